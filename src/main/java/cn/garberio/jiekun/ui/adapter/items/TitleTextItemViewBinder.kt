/*
 * Shows one titled row in a list of TitleTextBean items, using a data-binding holder inflated from
 * item_title_text_view. Each bind sets the background, the title, description and value texts,
 * optional left and right icons, and whether the divider and the copy button are visible. Rows get
 * reused, so every optional icon also has a branch that clears it; a recycled view then never
 * keeps the drawable from an earlier item. The copy button puts the row's value text, trimmed, on
 * the clipboard.
 */
package cn.garberio.jiekun.ui.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.ItemTitleTextViewBinding
import cn.garberio.jiekun.extensions.setValue
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.ui.bindadapter.CustomBindAdapter
import cn.garberio.tangram.core.ui.items.base.BaseDataBindingHolder
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.SizeUtils

class TitleTextItemViewBinder : BaseItemViewBinder<TitleTextBean, BaseDataBindingHolder<ItemTitleTextViewBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseDataBindingHolder<ItemTitleTextViewBinding> {
        return BaseDataBindingHolder(inflater, R.layout.item_title_text_view, parent, false)
    }

    override fun onBindViewHolder(holder: BaseDataBindingHolder<ItemTitleTextViewBinding>, item: TitleTextBean) {
        super.onBindViewHolder(holder, item)
        // With no binding on the holder, the bind stops here and leaves the view as it is.
        val binding = holder.dataBinding ?: return
        binding.let {
            it.constraintLayout.setBackgroundResource(item.backgroundRes)
            // The 9 dp gap is converted to pixels for the screen density, so about 18 px at
            // density 2.
            it.tvItemTitle.compoundDrawablePadding = SizeUtils.dp2px(9f)
            item.leftIcon?.let { icon ->
                val drawable = ResourceUtils.getDrawable(icon)
                // setCompoundDrawables needs bounds set beforehand or the drawable is not drawn,
                // so the drawable's minimum size is used.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvItemTitle.setCompoundDrawables(
                    drawable,
                    null, null, null
                )
            } ?: run {
                binding.tvItemTitle.setCompoundDrawables(
                    null,
                    null, null, null
                )
            }
            it.tvItemTitle.setValue(item.title)
            it.tvItemDes.setValue(item.des, true)
            it.tvItemValue.setValue(item.text)
            // The line and copy flags pick VISIBLE or GONE, so a hidden divider or copy button
            // takes no space.
            CustomBindAdapter.setVisibleOrGone(it.vLine, item.line)
            CustomBindAdapter.setVisibleOrGone(it.tvItemCopy, item.copy)
            item.rightIcon?.let { icon ->
                val drawable = ResourceUtils.getDrawable(icon)
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                binding.tvItemValue.setCompoundDrawables(
                    null, null, drawable, null
                )
            } ?: run {
                binding.tvItemValue.setCompoundDrawables(
                    null, null, null, null
                )
            }

            // The listener is replaced on every bind, so a click always uses the item that is
            // bound now.
            binding.tvItemCopy.setOnClickListener {
                // A null value copies an empty string.
                val str = item.text?.text ?: ""
                ClipboardUtils.copyText(str.trim())
                toast("复制成功")
            }
        }
    }

}
