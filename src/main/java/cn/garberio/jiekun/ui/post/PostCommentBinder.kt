/*
 * Binds a comment row: avatar, name, content, relative time, a delete button and a nested reply
 * list. The delete button shows only when the comment's userId matches the current user. More than
 * two replies are cut to two with a "view all" link until isShowMore is set; the click handler
 * sets it and rebinds the row.
 */
package cn.garberio.jiekun.ui.post

import android.annotation.SuppressLint
import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.databinding.ItemCommentViewBinding
import cn.garberio.jiekun.extensions.getFriendTimeFromNow
import cn.garberio.jiekun.extensions.getUserId
import cn.garberio.jiekun.extensions.loadCircleUrl
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setVisible
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup

/** 评论项绑定逻辑 */
class PostCommentBinder(private val fragment: PostDetailsFragment) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        holder.getBinding<ItemCommentViewBinding>().bindView(fragment, holder.getModel<CommentBean>())
    }

    @SuppressLint("SetTextI18n")
    private fun ItemCommentViewBinding.bindView(
        fragment: PostDetailsFragment,
        model: CommentBean
    ) {
        avatarView.loadCircleUrl(model.userVo?.avatar ?: "")
        tvName.text = model.userVo?.nickname ?: ""
        // Null or empty content hides the text view.
        if (model.content.isNullOrEmpty()) {
            tvContent.setGone()
        } else {
            tvContent.setVisible()
            tvContent.text = model.content
        }
        tvTime.text = getFriendTimeFromNow(model.createAt ?: 0L)
        commentView.setVisible()
        // The separator line shows only when there are no replies.
        if (model.childComments.isNullOrEmpty()) {
            lineView.setVisible()
        } else {
            lineView.setGone()
        }
        if (model.userId != getUserId()) {
            deleteView.setGone()
        } else {
            deleteView.setVisible()
        }
        // The link stays hidden unless the branch for more than two unexpanded replies shows it.
        tvMoreView.setGone()
        tvMoreView.text = "查看全部${model.childComments?.size ?: 0}条回复"
        // Example: 5 unexpanded replies show the first 2, and the link reads 5. With 2 or fewer,
        // every reply is shown.
        val data = if ((model.childComments?.size ?: 0) > 2) {
            if (model.isShowMore) {
                tvMoreView.setGone()
                model.childComments ?: arrayListOf<CommentBean>()
            } else {
                tvMoreView.setVisible()
                (model.childComments ?: arrayListOf()).subList(0, 2)
            }
        } else {
            model.childComments ?: arrayListOf()
        }
        // Each bind sets the child list up again with ChildCommentSetup and replaces its models.
        childRecycler.linear().setup(ChildCommentSetup(fragment)).models = data
    }
}
