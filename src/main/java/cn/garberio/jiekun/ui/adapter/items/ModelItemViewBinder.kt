/*
 * Binds a model bean as a list cell. It inflates item_model_view and loads the bean's cover URL
 * into coverView.
 */
package cn.garberio.jiekun.ui.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.ModelBean
import cn.garberio.jiekun.databinding.ItemModelViewBinding
import cn.garberio.jiekun.extensions.loadUrl
import cn.garberio.tangram.core.ui.items.base.BaseDataBindingHolder
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder

class ModelItemViewBinder : BaseItemViewBinder<ModelBean, BaseDataBindingHolder<ItemModelViewBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseDataBindingHolder<ItemModelViewBinding> {
        return BaseDataBindingHolder(inflater, R.layout.item_model_view, parent, false)
    }

    override fun onBindViewHolder(
        holder: BaseDataBindingHolder<ItemModelViewBinding>,
        item: ModelBean
    ) {
        super.onBindViewHolder(holder, item)
        // If the holder has no binding, nothing is loaded. A null cover is loaded as an empty
        // string.
        holder.dataBinding?.apply {
            coverView.loadUrl(item.cover ?: "")
        }
    }
}
