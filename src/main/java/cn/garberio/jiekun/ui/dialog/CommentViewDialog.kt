/*
 * A bottom-anchored comment input sheet. onCreateView inflates the view, and setDataView then
 * raises the keyboard and wires the submit button. onViewCreated sizes the window. Submitting
 * trimmed, non-empty text passes it to callback and closes the sheet, and dismiss hides the
 * keyboard before closing.
 */
package cn.garberio.jiekun.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.DialogCommentViewBinding
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import com.blankj.utilcode.util.KeyboardUtils

class CommentViewDialog(
    val callback: (String) -> Unit = {}
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system recreates has lost its callback, so it closes; the comment
        // button opens a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private var _binding: DialogCommentViewBinding? = null
    // Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogCommentViewBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // setDataView runs after _binding is assigned because it reads binding.
        createObserver()
        setDataView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow(dialog?.window)
    }

    fun setDataView() {
        KeyboardUtils.showSoftInput(binding.editView)
        binding.btnCommit.debouncingClick {
            // Whitespace-only input trims to empty, so it is rejected with a toast and the sheet
            // stays open.
            val content = binding.editView.text.toString().trim()
            if (content.isEmpty()){
                toast("请输入评论")
                return@debouncingClick
            }
            callback(content)
            dismiss()
        }
    }

    override fun dismiss() {
        // The keyboard is hidden before super.dismiss so the dialog window still exists when it is
        // used.
        KeyboardUtils.hideSoftInput(dialog?.window)
        super.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupWindow(window: Window?) {
        window?.let {
            val params = it.attributes
            // MATCH_PARENT width with WRAP_CONTENT height gives a full-width strip at the bottom
            // edge that is as tall as its content. The transparent background replaces the default
            // dialog frame.
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.3f // 背景变灰
            it.setGravity(Gravity.BOTTOM)
            it.attributes = params
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    fun createObserver() {

    }
}
