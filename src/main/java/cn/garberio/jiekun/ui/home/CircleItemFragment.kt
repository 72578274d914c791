/*
 * Shows a paged feed of topic posts, each with author, text, images and like, more and share
 * actions. initView builds the list and its refresh and load-more handlers, which set the page
 * counter and call loadData. The view model's listResult then delivers each page to
 * createObserver, which appends it or steps the counter back on failure. Item clicks find the
 * clicked TopicBean and open its details, like it, report, delete or share it. Deleting and
 * handleRefreshPostEvent both reload the list, and the fragment registers with BusUtils in onStart
 * and unregisters in onDestroy.
 */
package cn.garberio.jiekun.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.core.AppConstant
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.databinding.FragmentCircleItemBinding
import cn.garberio.jiekun.databinding.ItemPostViewBinding
import cn.garberio.jiekun.extensions.getUserId
import cn.garberio.jiekun.extensions.isDebug
import cn.garberio.jiekun.extensions.loadCircleUrl
import cn.garberio.jiekun.extensions.loadUrl
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.result
import cn.garberio.jiekun.extensions.toArrayList
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.ui.adapter.ShowImageAdapter
import cn.garberio.jiekun.ui.dialog.ShareDialogFragment
import cn.garberio.jiekun.viewmodel.CircleViewModel
import cn.garberio.tangram.core.base.BaseDbFragment
import cn.garberio.tangram.core.ext.px
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.pickerview.showListPicker
import cn.garberio.tangram.core.kit.social.wx.WXSocial
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.dialog.BottomSheetDialogFragment
import cn.garberio.tangram.core.ui.items.decoration.SpaceItemDecoration
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNetLife
import net.mikaelzero.mojito.Mojito
import net.mikaelzero.mojito.impl.NumIndicator

class CircleItemFragment : BaseDbFragment<FragmentCircleItemBinding>(), View.OnClickListener {

    /**
     * Zero-based page index sent to getTopics. Refresh resets it to 0, load-more raises it, and a
     * failed load lowers it again but never below 0.
     */
    private var page = 0
    private val viewModel: CircleViewModel by viewModels()

    /**
     * The observer is tied to viewLifecycleOwner, so results only reach the current view's binding
     * and stop once that view is destroyed.
     */
    override fun createObserver() {
        // 获取列表
        viewModel.listResult.observe(viewLifecycleOwner) { resultState ->
            parseApiResponse(resultState,
                { list ->
                    dataBinding.page.addData(list)
                },
                {
                    // A failed page ends the refresh or load-more, and the next load-more asks
                    // for it again.
                    if (page > 0) page--
                    dataBinding.page.finishRefresh(false)
                    // Both finish calls are made because the observer cannot tell whether a
                    // refresh or a load-more started the failed request.
                    dataBinding.page.finishLoadMore(false)
                    toast(it.errorMessage)
                })
        }

    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        dataBinding.apply {

            rv.linear().divider {
                setDivider(8, true)
                startVisible = true
            }.setup {
                // TopicBean is the only row type registered, so every bound or clicked row model
                // is expected to be one.
                addType<TopicBean>(R.layout.item_post_view)
                onBind {
                    getBinding<ItemPostViewBinding>().apply {
                        val model = getModel<TopicBean>()

                        // 头像
                        avatarView.loadCircleUrl(model.userVo?.avatar ?: "")
                        // 用户名
                        tvName.text = model.userVo?.nickname ?: ""
                        // 如果内容为空的话就隐藏内容区域
                        if (model.text.isNullOrEmpty()) {
                            tvContent.setGone()
                        } else {
                            tvContent.setVisible()
                            tvContent.text = model.text
                        }

                        // 自己的帖子显示更多，别人的显示举报
                        if (model.userId != getUserId()) {
                            moreView.setImageResource(R.drawable.icon_post_report)
                        } else {
                            moreView.setImageResource(R.drawable.icon_post_more)
                        }

                        // 如果图片不为空的话，就加载图片
                        val list = model.imgs.toArrayList()
                        // Exactly one URL uses the single image view, two or more use a
                        // three-column grid, and none hides both. For example, four URLs make a
                        // grid with rows of 3 and 1.
                        if (list.size == 1) {
                            imageOne.setVisible()
                            recycler.setGone()
                            imageOne.loadUrl(list.firstOrNull() ?: "",4)
                            // The viewer gets the whole list and opens at index 0, the only image.
                            imageOne.debouncingClick {
                                Mojito.start(requireContext()) {
                                    urls(list)
                                    setIndicator(NumIndicator())
                                    position(0)//默认开始的位置
                                }
                            }
                        } else if (list.size > 1) {
                            imageOne.setGone()
                            recycler.setVisible()
                            recycler.layoutManager = GridLayoutManager(requireContext(), 3)
                            // The row and its inner recycler are reused on rebind, and the same
                            // lazy decoration is shared by every row, so removing it first keeps
                            // the spacing from stacking on each bind.
                            recycler.removeItemDecoration(itemDecoration)
                            recycler.addItemDecoration(itemDecoration)

                            // A new adapter is made on each bind for this row's own URLs, and the
                            // tapped position becomes the viewer's starting image.
                            recycler.adapter = ShowImageAdapter(list) { position ->
                                Mojito.start(requireContext()) {
                                    urls(list)
                                    setIndicator(NumIndicator())
                                    position(position)//默认开始的位置
                                }
                            }
                        } else {
                            imageOne.setGone()
                            recycler.setGone()
                        }
                    }
                }
                onClick(R.id.ll_like_view, R.id.content_view, R.id.more_view, R.id.share_view) {
                    // The model is found from the holder's adapter position: headers come first,
                    // then models offset by headerCount, then footers offset by headerCount plus
                    // modelCount. With 1 header and 10 models, position 11 is footer 0. A missing
                    // entry or one that is not a TopicBean ends the click.
                    val model = when {
                        isHeader(bindingAdapterPosition) -> headers[bindingAdapterPosition] as? TopicBean

                        isFooter(bindingAdapterPosition) -> {
                            footers[bindingAdapterPosition - headerCount - modelCount] as? TopicBean
                        }
                        else -> models?.getOrNull(bindingAdapterPosition - headerCount) as? TopicBean
                    } ?: return@onClick
                    when (it) {
                        R.id.content_view -> {
                            // 进入帖子详情页
                            this@CircleItemFragment.push(R.id.postDetailsFragment, Bundle().apply {
                                // A null id falls back to 0 here and in every request below.
                                putLong("id", model.id ?: 0)
                            })
                        }

                        R.id.ll_like_view -> {
                            scopeDialog {
                                // The same request serves liking and unliking, and local state
                                // only flips after result reports success. Starting from like =
                                // null and likeNum = null, one tap gives like = true and likeNum =
                                // 1.
                                with(Api) { topicLike(model.id ?: 0) }.await().result {
                                    model.like = !(model.like ?: false)
                                    if (model.like == true) {
                                        // 点赞数加一
                                        model.likeNum = (model.likeNum ?: 0) + 1
                                    } else {
                                        // 点赞数减一
                                        model.likeNum = (model.likeNum ?: 0) - 1
                                    }
                                    // notifyChange runs once, after both the flag and the count
                                    // are set, so observers of the model see both new values
                                    // together.
                                    model.notifyChange()
                                }
                            }
                        }
                        R.id.more_view -> {
                            // Other users' posts go straight to reporting. Own posts open a bottom
                            // sheet where position 0 reports and position 1 deletes.
                            if (model.userId != getUserId()) {
                                reportPost(model)
                            } else {
                                BottomSheetDialogFragment(listOf("举报", "删除")) { position, value ->
                                    run {
                                        when (position) {
                                            0 -> {
                                                reportPost(model)
                                            }
                                            1 -> {
                                                deletePost(model)
                                            }
                                        }
                                    }
                                }.show(childFragmentManager, "report dialog1")
                            }
                        }

                        R.id.share_view -> {

                            ShareDialogFragment { socialType ->
                                val url =
                                    AppConstant.SHARE_POST_URL + "?topicId=${model.id ?: 0}${if (isDebug()) "&test=true" else ""}"
                                val title = "我们最遥远的距离是你还有点击这里"
                                val description = "进入介昆圈，带你探索另一个世界"
                                val thumb =
                                    ImageUtils.getBitmap(R.mipmap.ic_launcher, 512, 512)
                                // The platform picked in the share dialog arrives as socialType
                                // and decides where WXSocial sends the link.
                                WXSocial(
                                    requireActivity(),
                                    socialType
                                ).sendWebUrl(url,title,description,thumb)
                            }.show(childFragmentManager, "share")

                        }
                    }
                }
            }

            // Refresh restarts from page 0 before loading.
            dataBinding.page.onRefresh {
                this@CircleItemFragment.page = 0
                loadData()
            }

            // The page is advanced before the request, and the result is appended through addData
            // in the observer, which steps the page back if the request fails.
            page.onLoadMore {
                // The page is advanced before the request, and the result is appended through
                // addData in the observer (which steps it back if the request fails).
                this@CircleItemFragment.page++
                loadData()
            }

            // The first load uses whatever page the field holds when the view is created.
            loadData()
        }

    }

    /**
     * The topic is deleted only after the user confirms. On success the whole list reloads through
     * refresh instead of removing the single row.
     */
    fun deletePost(model: TopicBean) {
        DialogUtil.showMessageDialog("是否删除该帖子？") { confirm, _ ->
            if (confirm) {
                scopeDialog {
                    val result = with(Api) { deleteTopic(model.id ?: 0) }.await()
                    result.result {
                        dataBinding.page.refresh()
                    }
                }
            }
            false
        }
    }

    /**
     * Report reasons are fetched in scopeNetLife, which shows no loading dialog, and are then
     * offered in a picker. The picked value is sent with the topic id, and only that report
     * request runs under a dialog.
     */
    fun reportPost(model: TopicBean) {
        scopeNetLife {
            val reasons = with(Api) { fetchReasons() }.await()
            showListPicker(" ", null, reasons) {
                scopeDialog {
                    val report = with(Api) { report(model.id ?: 0, it) }.await()
                    report.result {
                        toast("举报成功")
                    }
                }
            }
        }
    }

    override fun initData() {
    }

    /**
     * The response does not come back from this call. It arrives through listResult in
     * createObserver.
     */
    private fun loadData() {
        viewModel.getTopics(page)
    }

    companion object {
        /**
         * Returns a plain instance with no arguments, since the fragment needs none to load its
         * feed.
         */
        fun newInstance(): CircleItemFragment {
            return CircleItemFragment()
        }
    }

    override fun initImmersionBar() {
    }

    override fun layoutId(): Int {
        return R.layout.fragment_circle_item
    }

    /**
     * Spacing of 5, converted with px, in both directions, created on first use and shared by the
     * image grids of all rows.
     */
    private val itemDecoration: SpaceItemDecoration by lazy {
        SpaceItemDecoration(5.px,5.px)
    }

    override fun onClick(v: View) {
    }

    /**
     * Registration happens on every start, and unregistering happens only in onDestroy.
     */
    override fun onStart() {
        super.onStart()
        LogUtils.e(">>>>> BusUtils.register")
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(">>>>> BusUtils.unregister")
        BusUtils.unregister(this)
    }

    /**
     * Reloads the list through the page layout's refresh, the same path deletePost uses after a
     * successful delete.
     */
    fun handleRefreshPostEvent() {
        dataBinding.page.refresh()
    }
}
