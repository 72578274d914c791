/*
 * Result screen with two exits: retry pops one entry off the navigation stack, and the back button
 * pops all the way to mainFragment. It has no observers or data to load. Like the other device
 * screens, it paints the status and navigation bars bg_gray through ImmersionBar.
 */
package cn.garberio.jiekun.ui.device

import android.os.Bundle
import android.view.View

import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentScanResultBinding
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.tangram.core.kit.click.debouncingClick

import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

class ScanResultFragment : AppTitleBarFragment<FragmentScanResultBinding>() {
    override fun createObserver() {}

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        dataBinding.buttonRetry.debouncingClick {
            popBack()
        }

        dataBinding.buttonBack.debouncingClick {
            // Passing a destination id returns to mainFragment rather than to the screen directly
            // below.
            popBack(R.id.mainFragment)
        }
    }

    override fun initData() {
    }

    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override fun layoutId(): Int =  R.layout.fragment_scan_result

    override var backgroundResource: Int=R.color.bg_gray

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false).apply {
            navigationBarColor(R.color.bg_gray)
            statusBarColor(R.color.bg_gray)
        }.init()
    }

}
