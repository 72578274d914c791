/*
 * A RecyclerView holder that reuses a binding already attached to its view or else tries to create
 * one. dataBinding stays null when the layout is not a data-binding layout.
 */
package cn.garberio.tangram.core.ui.items.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 持有一个数据绑定布局的 ViewHolder；[dataBinding] 在视图不是绑定布局时为 null。
 */
open class BaseDataBindingHolder<DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * getBinding returns an existing binding, so a view that is already bound is not bound twice.
     * bind throws IllegalArgumentException for a plain layout, which is caught and yields null.
     */
    val dataBinding: DB? = DataBindingUtil.getBinding(view) ?: try {
        DataBindingUtil.bind<DB>(view)
    } catch (e: IllegalArgumentException) {
        null
    }

    /** Inflates [layoutId] into [parent]'s layout params; the item view is never attached here. */
    constructor(
        inflater: LayoutInflater,
        @LayoutRes layoutId: Int,
        parent: ViewGroup,
        @Suppress("UNUSED_PARAMETER") attachToParent: Boolean = false
    ) : this(inflater.inflate(layoutId, parent, false))
}
