// Stands in for com.drake.brv.utils (setup, linear, grid, divider, models; the BRV library,
// served by no registry here). Written from the app's callers: set a RecyclerView's layout
// manager, spacing and BindingAdapter in one chain, and read or replace its models.
package com.drake.brv.utils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration

/** Gives this list a new BindingAdapter configured by [block] and returns it. */
fun RecyclerView.setup(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter {
    val bindingAdapter = BindingAdapter()
    bindingAdapter.block(this)
    adapter = bindingAdapter
    return bindingAdapter
}

/** A vertical list. */
fun RecyclerView.linear(): RecyclerView {
    layoutManager = LinearLayoutManager(context)
    return this
}

/** A vertical grid of [spanCount] columns. */
fun RecyclerView.grid(spanCount: Int): RecyclerView {
    layoutManager = GridLayoutManager(context, spanCount)
    return this
}

/** Adds the spacing between rows that [block] configures. */
fun RecyclerView.divider(block: DefaultDecoration.() -> Unit): RecyclerView {
    addItemDecoration(DefaultDecoration(context).apply(block))
    return this
}

/** The models of this list's BindingAdapter (set up first); setting replaces them. */
var RecyclerView.models: List<Any?>?
    get() = (adapter as? BindingAdapter)?.models
    set(value) {
        val bindingAdapter = adapter as? BindingAdapter
            ?: throw IllegalStateException("RecyclerView has no BindingAdapter: call setup first")
        bindingAdapter.models = value
    }
