// Stands in for com.drake.brv.PageRefreshLayout (the BRV library, served by no registry here).
// Written from the app's callers: a SmartRefreshLayout (refresh-layout-kernel) around a
// RecyclerView with a BindingAdapter that counts pages: pulling down (or refresh()) goes back to
// the first index and runs onRefresh, loading more steps the index and runs onLoadMore;
// addData puts a page in the list (replacing it on the first index), ends the refresh or
// load-more, and an empty page means there is no more.
package com.drake.brv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

open class PageRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SmartRefreshLayout(context, attrs) {

    /** The first index. */
    var startIndex = 1

    /** The index of the page being loaded. */
    var index = startIndex

    private var refreshBlock: (PageRefreshLayout.() -> Unit)? = null
    private var loadMoreBlock: (PageRefreshLayout.() -> Unit)? = null

    init {
        setOnRefreshListener { notifyRefresh() }
        setOnLoadMoreListener {
            index++
            (loadMoreBlock ?: refreshBlock)?.invoke(this)
        }
    }

    fun onRefresh(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        refreshBlock = block
        return this
    }

    fun onLoadMore(block: PageRefreshLayout.() -> Unit): PageRefreshLayout {
        loadMoreBlock = block
        return this
    }

    /** Reloads from the first index. */
    fun refresh() {
        notifyRefresh()
    }

    private fun notifyRefresh() {
        index = startIndex
        refreshBlock?.invoke(this)
    }

    /** Adds a loaded page: on the first index it replaces the list's models, else it appends. */
    fun addData(data: List<Any?>?) {
        val adapter = findRecyclerView(this)?.adapter as? BindingAdapter
            ?: throw IllegalStateException("PageRefreshLayout holds no RecyclerView with a BindingAdapter")
        if (index == startIndex) {
            adapter.models = data
            finishRefresh()
            setNoMoreData(false)
        } else {
            adapter.addModels(data)
        }
        if (data.isNullOrEmpty()) finishLoadMoreWithNoMoreData() else finishLoadMore()
    }

    private fun findRecyclerView(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findRecyclerView(view.getChildAt(i))?.let { return it }
        }
        return null
    }
}
