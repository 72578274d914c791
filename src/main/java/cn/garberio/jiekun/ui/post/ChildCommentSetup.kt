package cn.garberio.jiekun.ui.post

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter

/**
 * 子评论（回复）列表的 setup：回复行与评论行用同一个 item_comment_view，绑定与点赞/删除由
 * CommentListSetup 完成（回复不能再被回复，所以回复按钮隐藏）。
 * （Kotlin 2 不允许扩展函数类型作父类型，故用 (BindingAdapter, RecyclerView) -> Unit，可直接传给 setup。）
 * 显示哪些回复（前两条，展开后全部）和"查看全部N条回复"由 PostCommentBinder 决定。
 */
internal class ChildCommentSetup(fragment: PostDetailsFragment) :
    (BindingAdapter, RecyclerView) -> Unit by CommentListSetup(fragment)
