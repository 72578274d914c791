/*
 * Entry screen for adding a device: gray page and system bars, a status image, and one button that
 * moves to the device search screen. createObserver and initData stay empty because the screen
 * watches no state and loads nothing.
 */
package cn.garberio.jiekun.ui.device

import android.os.Bundle
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentAddDeviceBinding
import cn.garberio.jiekun.extensions.push
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.ui.bindadapter.CustomBindAdapter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

class AddDeviceFragment : AppTitleBarFragment<FragmentAddDeviceBinding>() {

    override var backgroundResource: Int = R.color.bg_gray

    override fun layoutId(): Int = R.layout.fragment_add_device

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this, false)
            .navigationBarColor(R.color.bg_gray)
            .statusBarColor(R.color.bg_gray)
            .init()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Loads the switch drawable into the status image once, when the view is set up.
        CustomBindAdapter.setImageAny(dataBinding.ivStatus, R.drawable.icon_switch)
        // Taps go through debouncingClick before push opens the search screen.
        dataBinding.button.debouncingClick {
            push(R.id.searchDeviceFragment)
        }
    }

    override fun createObserver() {

    }

    override fun initData() {

    }

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }


}
