/*
 * Supplies a view model factory and resolves the owner again on every call.
 */
package cn.garberio.jiekun.ui.post

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryProducer(private val ownerProducer: () -> Any,val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
       // If the owner offers no default factory, the safe cast yields null and the fragment's own
       // factory is used.
       return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }
}
