/*
 * A blocking first-run agreement dialog that the back key and outside touches cannot close, so the
 * user must confirm or cancel. Confirm runs confirmClick and closes the dialog, while cancel exits
 * the app through AppUtils. initPrivacy assembles the body text into one styled string with two
 * clickable spans. Each span pushes R.id.appWebActivity with a bundle carrying a url.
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
import cn.garberio.jiekun.databinding.DialogFirstAgreementBinding
import cn.garberio.jiekun.extensions.push
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils

class FirstAgreementDialog(
    var confirmClick: () -> Unit = {}
) : DialogFragment() {

    private var _binding: DialogFirstAgreementBinding? = null
    // Valid only between onCreateView and onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system recreates has lost its callback; the activity shows a new one.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFirstAgreementBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // setDataView reads binding, so it must follow the assignment of _binding.
        setDataView()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWindow(dialog?.window)
        // Set here, once the dialog exists, so neither the back key nor a tap outside closes it.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    fun setDataView() {
        initPrivacy()
        binding.btnConfirm.setOnClickListener {
            confirmClick()
            dismiss()
        }
        binding.btnCancel.setOnClickListener {
            // Cancelling ends the whole app rather than just the dialog, and confirmClick is never
            // invoked on this path.
            AppUtils.exitApp()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun setupWindow(window: Window?) {
        window?.let {
            val params = it.attributes
            params.gravity = Gravity.CENTER // ✅ 居中显示
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.dimAmount = 0.3f // 背景变灰
            it.setGravity(Gravity.CENTER)
            it.attributes = params
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    fun initPrivacy(){
        // SpanUtils applies each setClickSpan to the text appended just before it, so only the two
        // bracketed titles become tappable, drawn in colorPrimary without underline. create writes
        // the result into tvContent.
        SpanUtils.with(binding.tvContent)
            .append("亲爱的用户，感谢您信任并使用介昆App！\n我们非常重视您的个人信息和隐私保护。为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读")
            .append("《用户协议》")
            .setClickSpan(ColorUtils.getColor(R.color.colorPrimary), false, {
                var bundle = Bundle()
                // A fresh Bundle is built on every tap, so repeated taps never share extras.
                bundle.putString("url","https://api.app.example/v1/h5/user-policy")
                push(R.id.appWebActivity, bundle)
            })
            .append("及")
            .append("《隐私政策》")
            .setClickSpan(ColorUtils.getColor(R.color.colorPrimary), false, {
                var bundle = Bundle()
                bundle.putString("url","https://api.app.example/v1/h5/privacy")
                push(R.id.appWebActivity, bundle)
            })
            .append("内的所有条款，尤其是：\n1、我们对您的个人信息的收集/保存/使用/保护等规则条款，以及您的用户权利等条款；\n" +
                    "2、为保障您的账号与使用安全，您需要授权我们获取您的设备信息，您有权拒绝或取消授权，取消后不会影响您使用我们提供的其他服务；\n" +
                    "3、约定我们的限制责任、免责条款;")
            .create()
    }
}
