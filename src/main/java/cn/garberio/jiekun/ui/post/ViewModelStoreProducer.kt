/*
 * Supplies the view model store of whichever owner the producer returns, calling the producer
 * again on each invocation.
 */
package cn.garberio.jiekun.ui.post

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
