package cn.garberio.jiekun.ui.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentLauncherBinding
import cn.garberio.jiekun.extensions.push

import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 *启动页
 */
class LauncherFragment : AppTitleBarFragment<FragmentLauncherBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_launcher
    }

    /**
     * Hides both system bars for the full-screen launch screen.
     */
    override fun initImmersionBar() {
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
        // Opens the main page after one second on the main thread; the posted task is not
        // cancelled if the fragment goes away first.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                toMainPage()
            }, 1000
        )
    }

    override var backgroundResource: Int = R.color.white

    override fun getTitleBar(): TitleBar? {
        return null
    }

    override fun initData() {

    }

    /**
     * Pops the launcher off the stack so back does not return to it.
     */
    fun toLoginPage() {
        push(R.id.loginFragment, popUpToId = R.id.launcherFragment, inclusive = true)
    }

    fun toMainPage() {
        push(R.id.mainFragment, popUpToId = R.id.launcherFragment, inclusive = true)
    }
}
