/*
 * Singleton refresh listener that does nothing when a refresh fires.
 */
package cn.garberio.jiekun.ui.post

import com.scwang.smart.refresh.layout.api.RefreshLayout

internal object NoOpRefreshAction : Function1<RefreshLayout, Unit> {
    override fun invoke(refreshLayout: RefreshLayout) {}
}
