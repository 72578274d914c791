package cn.garberio.tangram.core.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity: shows [layoutId], then runs [initView] and [createObserver] once in onCreate.
 */
abstract class BaseActivity : AppCompatActivity() {

    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content goes up before initView so the views exist there, and observers are attached
        // only after initView.
        setupContentView()
        initView(savedInstanceState)
        createObserver()
    }

    /** Puts [layoutId] on screen; data-binding activities inflate it through their binding. */
    protected open fun setupContentView() {
        setContentView(layoutId())
    }
}
