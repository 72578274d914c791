/*
 * Finds the comment behind a clicked row and acts by view id. The comment view opens a reply
 * dialog, and delete and like go to the fragment. The more link expands the replies and rebinds
 * the row.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.ui.dialog.CommentViewDialog
import com.drake.brv.BindingAdapter
import kotlin.collections.getOrNull

/** 评论项点击处理（回复 / 删除 / 点赞 / 查看更多） */
class CommentItemClickHandler(
    private val adapter: BindingAdapter,
    private val fragment: PostDetailsFragment
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) {
        // Headers are indexed by raw position, and models are offset by the header count. A row
        // whose data is not a CommentBean gives null, and the click is ignored.
        val model = with(adapter) {
            val position = holder.bindingAdapterPosition
            when {
                isHeader(position) -> headers[position] as? CommentBean
                // Footer index subtracts the headers and models: with 1 header and 5 models,
                // position 7 maps to footers[1].
                isFooter(position) -> footers[position - headerCount - modelCount] as? CommentBean
                else -> models?.getOrNull(position - headerCount) as? CommentBean
            }
        } ?: return
        with(fragment) {
            when (viewId) {
                R.id.comment_view -> CommentViewDialog(CommentTextSubmitter(fragment, model))
                    .show(childFragmentManager, "CommentViewDialog")

                R.id.delete_view -> deleteCommentView(model)
                R.id.like_view -> likeCommentView(model)
                R.id.tv_more_view -> {
                    model.isShowMore = true
                    model.notifyChange()
                    // Rebinding makes PostCommentBinder read isShowMore and list every reply.
                    holder.adapter.notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }
}
