package cn.garberio.tangram.core.ext

import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Wires pull-to-refresh to [onRefresh] and load-more to [onLoadMore]; load-more is off with
 * [enableLoadMore] false.
 */
fun SmartRefreshLayout.init(
    onRefresh: (RefreshLayout) -> Unit,
    onLoadMore: (RefreshLayout) -> Unit,
    enableLoadMore: Boolean = true
) {
    // Refresh is always on; only load-more follows the flag.
    setEnableRefresh(true)
    setEnableLoadMore(enableLoadMore)
    setOnRefreshListener { onRefresh(it) }
    // The listener is set even when load-more is off, so enabling it later needs no rewiring.
    setOnLoadMoreListener { onLoadMore(it) }
}
