/*
 * Screen for composing a post made of text and up to nine images picked in a nine-grid view.
 * Picked images are uploaded through ObsViewModel while a loading indicator shows, and the grid's
 * data-change listener stores the resulting items in images. On commit, the trimmed text and the
 * items' non-null URLs, combined by the sum extension, go to CircleViewModel.createTopics.
 * createObserver watches createResult: on success it posts a bus event and pops back, and on
 * failure it toasts the error message.
 */
package cn.garberio.jiekun.ui.post

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.core.obs.ObsViewModel
import cn.garberio.jiekun.databinding.FragmentCreatePostBinding
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.sum
import cn.garberio.jiekun.viewmodel.CircleViewModel
import cn.garberio.tangram.core.ext.dismissLoading
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.showLoading
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.ui.customview.imagepicker.NineGridItem

import com.blankj.utilcode.util.BusUtils
import com.hjq.bar.TitleBar

class CreatePostFragment : AppTitleBarFragment<FragmentCreatePostBinding>(), View.OnClickListener {

    private val viewModel: CircleViewModel by viewModels()
    private val obsViewModel: ObsViewModel by viewModels()

    /**
     * Holds the grid's latest items for the commit handler. Only the data-change listener replaces
     * it, so it stays empty until the grid reports a change.
     */
    var images: List<NineGridItem> = emptyList()

    override var backgroundResource: Int = R.color.white

    override fun layoutId(): Int = R.layout.fragment_create_post
    override fun initData() {
    }

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }

    override fun onClick(v: View) {
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner ties the observer to the view, so it stops when the
        // view is destroyed.
        viewModel.createResult.observe(viewLifecycleOwner){
            parseApiResponse(it, success = {
                toast("创建帖子成功")
                BusUtils.post("tag_tab_create_post")
                popBack()
            },fail = {
                toast(it.errorMessage)
            })
        }


    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        with(dataBinding){

            nineGridView.apply {
                // Seeds the grid with the current list, which is empty on first creation.
                setItems(images)
                setFragmentContext(this@CreatePostFragment)
                setTitle(null)
                setRequired(false)
                setMaxCount(9)
                setTag("图片上传")
                setType(NineGridItem.PickType.IMAGE)

                // Replaces the grid's own upload step. The grid receives results only through
                // doAfterUploadSuccess, and both outcomes dismiss the loading dialog.
                setCustomUploadAction { nineGridView, images->
                    showLoading("上传中...")
                    obsViewModel.uploadObjects(images,success = {
                        dismissLoading()
                        nineGridView.doAfterUploadSuccess(it)
                    },fail = {
                        dismissLoading()
                        dataBinding.toast("上传失败，请稍后再试")
                    })
                }

                setOnDataChangedListener { imageView, urls, items, tag ->
                     this@CreatePostFragment.images = items
                }
            }


            btnCommit.debouncingClick {
                val content = etContent.text.toString().trim()

                // Items whose url is null are dropped before the URLs are combined.
                val images = this@CreatePostFragment.images.mapNotNull {
                    it.url
                }.sum()

                // Empty or whitespace-only content is rejected, while posting with zero images is
                // allowed.
                if (content.isEmpty()) {
                    dataBinding.toast("请输入帖子内容")
                } else {
                    viewModel.createTopics(content,images)
                }

            }
        }
    }


}
