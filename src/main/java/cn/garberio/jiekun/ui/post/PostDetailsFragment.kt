/*
 * Shows one post's details screen. On view creation `loadData` asks `CircleViewModel` for the post
 * whose id comes from the fragment arguments. The observed `detailsResult` goes to
 * `PostDetailsTopicObserver`, and a failure ends the pull-to-refresh as unsuccessful.
 * `updateUiView` stores the post in `data`, copies the like and comment counts into the view
 * model, and fills the header, text, images and comment list. It also binds the like, comment and
 * share buttons. The title bar's right action reads the stored post, and comment actions and the
 * `commentResult` observer go through helper classes that are handed this fragment.
 */
package cn.garberio.jiekun.ui.post

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager

import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentPostDetailsBinding
import cn.garberio.jiekun.extensions.getFriendTimeFromNow
import cn.garberio.jiekun.extensions.getUserId
import cn.garberio.jiekun.extensions.loadCircleUrl
import cn.garberio.jiekun.extensions.loadUrl
import cn.garberio.jiekun.extensions.toArrayList
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.ui.adapter.ShowImageAdapter
import cn.garberio.jiekun.ui.dialog.CommentViewDialog
import cn.garberio.jiekun.ui.dialog.ShareDialogFragment
import cn.garberio.jiekun.viewmodel.CircleViewModel
import cn.garberio.tangram.core.ext.init
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.pickerview.showListPicker
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.dialog.BottomSheetDialogFragment
import cn.garberio.tangram.core.ui.items.decoration.SpaceItemDecoration

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ResourceUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import com.hjq.bar.TitleBar
import com.kongzue.dialogx.dialogs.MessageDialog

import net.mikaelzero.mojito.Mojito

class PostDetailsFragment :
    AppTitleBarFragment<FragmentPostDetailsBinding>(),
    View.OnClickListener {

    /**
     * Holds the post last passed to `updateUiView`; it stays null until then, so `onRightClick`
     * does nothing before the first load fills it.
     */
    private var data: TopicBean? = null

    internal val viewModel: CircleViewModel by viewModels()

    /**
     * A single lazily built instance, so the remove-then-add in `updateUiView` finds the same
     * object and the grid spacing is not added twice on reloads.
     */
    private val imageItemDecoration: SpaceItemDecoration by lazy {
        SpaceItemDecoration(ConvertUtils.dp2px(4f))
    }

    override fun initData() {

    }

    override fun layoutId() = R.layout.fragment_post_details

    override fun createObserver() {
        // Observing with `viewLifecycleOwner` stops results from reaching bindings after the view
        // is destroyed.
        viewModel.detailsResult.observe(viewLifecycleOwner) {
            parseApiResponse(
                it,
                PostDetailsTopicObserver(this@PostDetailsFragment),
                { dataBinding.refresh.finishRefresh(false) }
            )
        }
        viewModel.commentResult.observe(viewLifecycleOwner) {
            parseApiResponse(
                it,
                PostDetailsReloadObserver(this@PostDetailsFragment),
                PostDetailsReloadErrorToast(this@PostDetailsFragment)
            )
        }
    }

    /**
     * 头部右边的点击事件回调
     */
    override fun onRightClick(titleBar: TitleBar?) {
        super.onRightClick(titleBar)
        // The explicit null check keeps a missing post from counting as authored when both
        // `data?.userId` and `getUserId()` are null.
        val isAuthor = (data != null && data?.userId == getUserId())
        if (isAuthor) {
            // Position 0 maps to report and 1 to delete, matching the order of the list; the value
            // argument is ignored.
            BottomSheetDialogFragment(listOf("举报", "删除")) { position, value ->
                when (position) {
                    0 -> data?.let { reportPost(it) }
                    1 -> data?.let { deletePost(it) }
                }
            }.show(childFragmentManager, "report dialog2")
        } else data?.let { reportPost(it) }

    }


    internal fun updateUiView(model: TopicBean) {
        data = model
        viewModel.like.set(model.like ?: false)
        viewModel.likeNum.set(model.likeNum ?: 0)
        viewModel.commentNum.set(model.commentNum ?: 0)
        // The icon is chosen with the same owner comparison that `onRightClick` uses, so it
        // matches the menu the tap will open.
        dataBinding.titleBar.rightIcon =
            if (model.userId != getUserId()) ResourceUtils.getDrawable(R.drawable.icon_post_report)
            else ResourceUtils.getDrawable(R.drawable.icon_post_more)
        // A missing creation time falls back to 0 before formatting.
        dataBinding.tvTime.text = getFriendTimeFromNow((model.createAt ?: 0))
        dataBinding.avatarView.loadCircleUrl(model.userVo?.avatar ?: "")
        dataBinding.tvName.text = model.userVo?.nickname ?: ""

        if (model.text.isNullOrEmpty()) dataBinding.tvContent.setGone()
        else {
            dataBinding.tvContent.setVisible()
            dataBinding.tvContent.text = model.text
        }
        // Picks one of three layouts: exactly one image uses `imageOne`, two or more use a
        // three-column grid, and none hides both.
        val imgs = model.imgs.toArrayList()
        if (imgs.size == 1) {
            with(dataBinding) {
                imageOne.setVisible()
                recycler.setGone()
                imageOne.loadUrl(imgs.firstOrNull() ?: "", 4)
                imageOne.debouncingClick {
                    // Tapping the single image opens the `Mojito` viewer over the full image list.
                    Mojito.start(requireContext(), MojitoImagesConfig(imgs))
                }
            }
        } else if (imgs.size > 1) {
            with(dataBinding) {
                imageOne.setGone()
                recycler.setVisible()
                recycler.layoutManager = GridLayoutManager(requireContext(), 3)
                // `updateUiView` runs again after every reload, so the decoration is removed first
                // to keep only one copy on the grid.
                recycler.removeItemDecoration(imageItemDecoration)
                recycler.addItemDecoration(imageItemDecoration)
                recycler.adapter = ShowImageAdapter(imgs) { position ->
                    Mojito.start(requireContext(), MojitoPositionConfig(imgs, position))
                }
            }
        } else {
            with(dataBinding) {
                imageOne.setGone()
                recycler.setGone()
            }
        }

        // Pull-to-refresh re-runs `loadData` with load-more turned off; this is set up again on
        // every update.
        dataBinding.refresh.init({ loadData() }, { }, enableLoadMore = false)
        dataBinding.commentRecycler.models = model.topicCommentGroupVos

        arrayOf(dataBinding.llLikeView, dataBinding.bottomLikeView).debouncingClick {
            // Sends the like request inside a dialog scope, then reloads the whole post so the
            // counts and comments shown come from the server.
            scopeDialog {
                likeTopic(this, model, this@PostDetailsFragment)
                loadData()
            }
        }


        arrayOf(dataBinding.commentView, dataBinding.tvBottomComment).debouncingClick {
            // Both comment entry points open the same dialog, with an action bound to this post.
            CommentViewDialog(CommentTopicAction(this@PostDetailsFragment, model))
                .show(childFragmentManager, "CommentViewDialog")
        }
        arrayOf(dataBinding.shareView, dataBinding.bottomShareView).debouncingClick {
            val fragment = ShareDialogFragment { platform ->
                ShareToWeChatAction(this@PostDetailsFragment, model)(platform)
            }
            fragment.show(childFragmentManager, "share")
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.viewmodel = viewModel
        // The comment list has one item type, and taps on its like, comment, delete and more views
        // are passed with the clicked id to `CommentItemClickHandler`.
        dataBinding.commentRecycler.linear().setup {
            addType<CommentBean>(R.layout.item_comment_view)
            onBind(PostCommentBinder(this@PostDetailsFragment))
            onClick(
                R.id.like_view,
                R.id.comment_view,
                R.id.delete_view,
                R.id.tv_more_view
            ) { id ->
                CommentItemClickHandler(this@setup, this@PostDetailsFragment)(this, id)
            }
        }
        // The first load happens here; later loads come from refresh, like or reload paths.
        loadData()
    }

    override fun onClick(v: View) {

    }

    fun likeCommentView(model: CommentBean) {
        scopeDialog {
            commentLikeRequest(this, model)
        }
    }

    fun deleteCommentView(model: CommentBean) {
        // The comment is deleted only after the user confirms in this dialog.
        DialogUtil.showMessageDialog(
            "是否删除该评论？"
        ) { confirm: Boolean, _: MessageDialog ->
            if (confirm) scopeDialog {
                deleteCommentCall(this, model)
            }
            false
        }

    }

    fun deletePost(model: TopicBean) {
        DialogUtil.showMessageDialog(
            "是否删除该帖子？"
        ) { confirm: Boolean, _: MessageDialog ->
            if (confirm) scopeDialog {
                deletePostCall(this, model)
            }
            false
        }
    }

    fun reportPost(model: TopicBean) {
        scopeNetLife {
            // Report reasons are fetched before the picker opens; `scopeNetLife` ties the request
            // to the fragment's lifecycle.
            val strings = Api.run { fetchReasons() }.await()
            this@PostDetailsFragment.showListPicker(" ", null, strings) { reason ->
                ReportReasonHandler(this@PostDetailsFragment, model)(reason)
            }
        }
    }

    /**
     * 加载详情列表数据
     */
    fun loadData() {
        // If the `id` argument is absent, 0 is requested.
        viewModel.getTopicsDetails((arguments?.getLong("id") ?: 0))
    }

    override fun getTitleBar(): TitleBar = dataBinding.titleBar

}
