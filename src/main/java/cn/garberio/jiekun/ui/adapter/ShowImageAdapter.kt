/*
 * Lists image URL strings in a BaseQuickAdapter using the item_show_image layout and loads each
 * URL with the extra argument 4. Clicks are debounced globally and report the item's position to
 * itemClick.
 */
package cn.garberio.jiekun.ui.adapter

import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.ItemShowImageBinding
import cn.garberio.jiekun.extensions.loadUrl
import com.blankj.utilcode.util.ClickUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class ShowImageAdapter(data: ArrayList<String>, var itemClick: (Int) -> Unit) : BaseQuickAdapter<String, BaseDataBindingHolder<ItemShowImageBinding>>(R.layout.item_show_image, data){

    override fun convert(helper: BaseDataBindingHolder<ItemShowImageBinding>, item: String) {
        helper.dataBinding?.apply {
            ivImage.loadUrl(item, 4)
        }
        ClickUtils.applyGlobalDebouncing(helper.itemView) {
            // The position is read when the click happens, not at bind time, so it reflects later
            // moves in the list.
            itemClick(helper.bindingAdapterPosition)
        }
    }
}
