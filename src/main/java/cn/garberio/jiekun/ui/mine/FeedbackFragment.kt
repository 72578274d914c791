/*
 * Sends a free-text feedback message and closes the screen once the server accepts it. A counter
 * under the field shows the typed length against MAX_LENGTH and is updated after each edit. The
 * message is trimmed before sending, so text made only of spaces counts as empty and is refused
 * with a tip. The reply comes back on the view model's feedbackResult, which createObserver
 * watches.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentFeedbackBinding
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import com.hjq.bar.TitleBar

/**
 * 意见反馈：sends the typed message; an empty one is refused.
 */
class FeedbackFragment : AppTitleBarFragment<FragmentFeedbackBinding>() {
    private val viewModel by viewModels<SettingViewModel>()

    override fun layoutId(): Int = R.layout.fragment_feedback

    /**
     * The base fragment sets this on the root view when the view is created; 0 would keep the
     * layout's own background.
     */
    override var backgroundResource: Int = R.color.white

    override fun initData() {

    }

    override fun createObserver() {
        // On failure the screen stays open with the text kept, so the user can send it again.
        viewModel.feedbackResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("提交成功，感谢您的反馈")
                popBack()
            }, { error ->
                toast(error.errorMessage)
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The counter follows the typed length; the layout caps it at MAX_LENGTH.
        dataBinding.tvNum.text = "0/$MAX_LENGTH"
        dataBinding.etContent.doAfterTextChanged {
            // The counter counts raw length, spaces included, while sending trims: "  hi  " shows
            // 6/200 but sends "hi".
            dataBinding.tvNum.text = "${it?.length ?: 0}/$MAX_LENGTH"
        }

        dataBinding.btnCommit.debouncingClick {
            val message = dataBinding.etContent.text?.toString()?.trim().orEmpty()
            // The check runs on the trimmed text, so blank input never reaches the view model.
            if (message.isEmpty()) {
                toast("请输入反馈内容")
            } else {
                viewModel.feedback(message)
            }
        }
    }

    override fun getTitleBar(): TitleBar = dataBinding.titleBar

    companion object {
        /** Matches android:maxLength of et_content. */
        private const val MAX_LENGTH = 200
    }
}
