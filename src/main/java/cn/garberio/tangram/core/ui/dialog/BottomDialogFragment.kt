/*
 * Base for bottom dialogs built on a data-binding layout: onCreate sets the style, onCreateView
 * inflates layoutId into dataBinding, onViewCreated ties the binding to the view lifecycle and
 * then calls initView, and onStart pins the window to the bottom at full width.
 */
package cn.garberio.tangram.core.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import cn.garberio.tangram.core.R

/**
 * 从底部弹出、占满宽度的弹窗，内容是数据绑定布局 [layoutId]；[dataBinding] 在 [initView] 前就绪。
 */
abstract class BottomDialogFragment<DB : ViewDataBinding> : DialogFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var dataBinding: DB

    @LayoutRes
    abstract fun layoutId(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CoreDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Using the view's lifecycle owner stops LiveData-driven binding updates once the view is
        // destroyed.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        initView(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, where the dialog is shown and its window exists; does nothing
        // when there is no dialog.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
