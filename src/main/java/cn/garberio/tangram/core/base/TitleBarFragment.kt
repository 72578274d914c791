package cn.garberio.tangram.core.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.OnTitleBarListener
import com.hjq.bar.TitleBar

/**
 * Data-bound fragment with a title bar ([getTitleBar]): the bar sits below the status bar, its
 * left button goes back ([onLeftClick]), its right one calls [onRightClick].
 */
abstract class TitleBarFragment<DB : ViewDataBinding> : BaseDbFragment<DB>(), OnTitleBarListener {

    /** The screen's title bar, or null when it has none. */
    open fun getTitleBar(): TitleBar? = null

    /** Subclasses call super: it connects the title bar's buttons. */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        getTitleBar()?.setOnTitleBarListener(this)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            getTitleBar()?.let { titleBar(it) }
            statusBarDarkFont(true)
        }.init()
    }

    /** Back: navigates up, or without a navigation host hands the press to the activity. */
    override fun onLeftClick(titleBar: TitleBar?) {
        val navigated = try {
            // findNavController throws IllegalStateException when the fragment has no navigation
            // host; that counts as not navigated.
            NavHostFragment.findNavController(this).navigateUp()
        } catch (e: IllegalStateException) {
            false
        }
        // Also taken when navigateUp returns false, as it does at the start destination.
        if (!navigated) activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onRightClick(titleBar: TitleBar?) {}
}
