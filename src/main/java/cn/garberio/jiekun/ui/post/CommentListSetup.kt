/*
 * Sets up the comment list for PostDetailsFragment. Each CommentBean row shows an avatar, a name,
 * optional content, a relative time, and a delete button that only the comment's author sees. Taps
 * on the like and delete views go back to the fragment, which does the actual work.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.databinding.ItemCommentViewBinding
import cn.garberio.jiekun.extensions.getFriendTimeFromNow
import cn.garberio.jiekun.extensions.loadCircleUrl
import cn.garberio.jiekun.extensions.userId
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setVisible
import com.drake.brv.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

internal class CommentListSetup(private val fragment: PostDetailsFragment) : (BindingAdapter, RecyclerView) -> Unit {

    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        adapter.addType<CommentBean>(R.layout.item_comment_view)
        adapter.onBind {
            val binding = getBinding<ItemCommentViewBinding>()
            val model = getModel<CommentBean>()
            // 加载头像
            binding.avatarView.loadCircleUrl(model.userVo?.avatar ?: "")
            // 评论用户名
            binding.tvName.text = model.userVo?.nickname ?: ""
            // 评论内容
            if (model.content.isNullOrEmpty()) {
                binding.tvContent.setGone()
            } else {
                binding.tvContent.setVisible()
                binding.tvContent.text = model.content
            }

            // 时间
            binding.tvTime.text = getFriendTimeFromNow(model.createAt ?: 0L)
            // The reply view is hidden on every bind, so no row ever shows it.
            binding.commentView.setGone()
            // The null check stops a comment with no userId from matching a current userId that is
            // also null, so only the real author sees delete.
            if (model.userId == null || model.userId != userId) {
                binding.deleteView.setGone()
            } else {
                binding.deleteView.setVisible()
            }
        }
        adapter.onClick(R.id.like_view, R.id.delete_view) {
            val model = getModelOrNull<CommentBean>()
            // A click on a row with no bound model is ignored; it holds the id of the clicked
            // view.
            model?.run {
                if (it == R.id.like_view) {
                    // 赞/踩
                    fragment.likeCommentView(this)
                } else if (it == R.id.delete_view) {
                    // 删除
                    fragment.deleteCommentView(this)
                }
            }
        }
    }
}
