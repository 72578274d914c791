/*
 * Shows a bottom dialog with a two-column grid of share targets built from a fixed list. Each cell
 * shows a title and an icon. Tapping a cell closes the dialog and passes that entry's SOCIAL_TYPE
 * to the optional callback. The cancel view only closes the dialog.
 */
package cn.garberio.jiekun.ui.dialog

import android.os.Bundle
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.DialogShareBinding
import cn.garberio.jiekun.databinding.ItemShareBinding
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.social.base.SOCIAL_TYPE
import cn.garberio.tangram.core.ui.dialog.BottomDialogFragment
import com.drake.brv.utils.grid
import com.drake.brv.utils.setup

/**
 * onItemClick may be null; then a tap still closes the dialog but reports nothing.
 */
class ShareDialogFragment(val onItemClick: ((SOCIAL_TYPE) -> Unit)? = null) :
    BottomDialogFragment<DialogShareBinding>() {

    override fun initView(view: View, savedInstanceState: Bundle?) {
        dataBinding.tvCancel.debouncingClick {
            dismiss()
        }
        dataBinding.recycler.grid(2).setup {
            addType<SocialShareBean>(R.layout.item_share)
            onBind {
                val binding = getBinding<ItemShareBinding>()
                val item = getModel<SocialShareBean>()
                binding.tvName.text = item.title
                binding.ivAvatar.setImageResource(item.icon)
            }
            // The click is handled on the view with id item inside each cell, not on the whole
            // row.
            onClick(R.id.item) {
                dismiss()
                val item = getModel<SocialShareBean>()
                onItemClick?.invoke(item.type)
            }
        }.setModels(getItems())
    }

    /**
     * List order sets grid order, so these two entries fill a single row of the two-column grid.
     */
    private fun getItems(): List<SocialShareBean> {
        return listOf(
            SocialShareBean(R.drawable.icon_share_wx, "微信", SOCIAL_TYPE.WEIXIN),
            SocialShareBean(R.drawable.icon_share_wxtimeline, "朋友圈", SOCIAL_TYPE.WEIXIN_TIMELINE),
        )
    }

    override fun layoutId(): Int {
        return R.layout.dialog_share
    }
}
