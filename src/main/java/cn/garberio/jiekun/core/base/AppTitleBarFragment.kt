/*
 * Abstract base fragment typed by a data-binding class, built on TitleBarFragment; its lifecycle
 * and view-setup overrides only call the superclass, so subclasses get that behavior unchanged.
 */
package cn.garberio.jiekun.core.base

import android.os.Bundle
import android.view.View

import androidx.databinding.ViewDataBinding

import cn.garberio.tangram.core.base.TitleBarFragment

/**
 * 自定义标题栏Fragment
 */
abstract class AppTitleBarFragment<DB : ViewDataBinding> : TitleBarFragment<DB>() {
    var showCartButton: Boolean = false

    override fun onResume() {
        super.onResume()

    }

    override fun onShow() {
        super.onShow()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

    }

}
