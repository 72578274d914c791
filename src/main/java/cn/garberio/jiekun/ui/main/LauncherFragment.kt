/*
 * Launch screen shown full screen with the system bars hidden, dark bar icons, a white background
 * and no title bar. After a one-second delay it navigates to the main page and removes itself from
 * the back stack. toLoginPage does the same navigation toward the login page instead.
 */
package cn.garberio.jiekun.ui.main

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentLauncherBinding
import cn.garberio.jiekun.extensions.push

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *启动页
 */
class LauncherFragment : AppTitleBarFragment<FragmentLauncherBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_launcher
    }

    override fun initImmersionBar() {
        // Hides both status and navigation bars; the dark icon settings apply if the bars are
        // shown again.
        ImmersionBar.with(this, false).apply {
            hideBar(BarHide.FLAG_HIDE_BAR)
            statusBarDarkFont(true)
            navigationBarDarkIcon(true)
            init()
        }
    }


    override fun createObserver() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Opens the main page after one second, once the screen is resumed; leaving the screen
        // first cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            viewLifecycleOwner.withResumed {
                toMainPage()
            }
        }
    }

    override var backgroundResource: Int = R.color.white

    /**
     * Returning null leaves this screen without a title bar.
     */
    override fun getTitleBar(): TitleBar? {
        return null
    }

    override fun initData() {

    }

    fun toLoginPage() {
        // popUpToId with inclusive removes launcherFragment itself before pushing, so back from
        // the target cannot return to the launch screen.
        push(R.id.loginFragment, popUpToId = R.id.launcherFragment, inclusive = true)
    }

    fun toMainPage() {
        push(R.id.mainFragment, popUpToId = R.id.launcherFragment, inclusive = true)
    }
}
