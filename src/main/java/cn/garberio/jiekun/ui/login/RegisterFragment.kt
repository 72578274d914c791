/*
 * Drives a phone-number registration screen whose phone, SMS code and password values are read
 * from a LoginViewModel bound to the layout. Clicks are checked locally before the view model's
 * sendSms or regByPwd is called. Their outcomes come back through the codeResult and regResult
 * LiveData watched in createObserver, and each is split into a success branch and an error branch
 * that shows the error message. A successful registration saves the user info, posts a tag_login
 * bus event and moves to the main screen.
 */
package cn.garberio.jiekun.ui.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.SmsType
import cn.garberio.jiekun.core.ClickableMovementMethod
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentRegisterBinding
import cn.garberio.jiekun.extensions.TimeCount
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.saveUserInfo
import cn.garberio.jiekun.extensions.view.initListener
import cn.garberio.jiekun.viewmodel.LoginViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.RuleUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.hjq.bar.TitleBar

class RegisterFragment : AppTitleBarFragment<FragmentRegisterBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    override var backgroundResource: Int = R.color.white

    override fun createObserver() {

        // Observing with viewLifecycleOwner stops these callbacks once the fragment's view is
        // destroyed, so they never touch a dead binding.
        viewModel.codeResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("发送成功")

                // The send-code view is passed to TimeCount only after the server accepts the
                // request, so a failed send leaves it untouched.
                TimeCount(dataBinding.tvSendCode)
            },{
                toast(it.errorMessage)
            })
        }

        viewModel.regResult.observe(viewLifecycleOwner) { resultState ->
            parseApiResponse(resultState, {
                saveUserInfo(it)
                BusUtils.post("tag_login")
                toast("注册成功")
                // Popping up to and including loginFragment removes both the login and register
                // screens from the back stack, so Back from the main screen does not return here.
                push(R.id.mainFragment, popUpToId = R.id.loginFragment, inclusive = true)
            },{
                toast(it.errorMessage)
            })
        }

    }

    override fun layoutId(): Int = R.layout.fragment_register

    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // Validation below reads the view model's observable fields, not the EditText text, so the
        // layout must expose these to keep them current.
        dataBinding.viewmodel = viewModel
        dataBinding.ivLogo.setImageResource(R.mipmap.ic_launcher)

        SpanUtils.with(dataBinding.tvCheckText)
                .append("注册即表示同意")
                .append("《用户服务协议》").setClickSpan(
                    ColorUtils.getColor(R.color.colorPrimary), false) {
                    push(R.id.appWebFragment, bundleOf("url" to "https://api.app.example/v1/h5/user-policy"))
                }
                .append("、").append("《隐私协议》").setClickSpan(
                    ColorUtils.getColor(R.color.colorPrimary), false ) {
                    push(R.id.appWebFragment, bundleOf("url" to "https://api.app.example/v1/h5/privacy"))
                }
                .create()

        // Without a movement method that handles touches, the two click spans above render
        // coloured but never fire.
        dataBinding.tvCheckText.movementMethod = ClickableMovementMethod.getInstance()

        dataBinding.btnCommit
            .initListener(
                arrayListOf<EditText>(
                    dataBinding.tvPhone,
                    dataBinding.tvCode,
                    dataBinding.tvPassword
                )
            )

        // One debounced handler serves all three views; `this` is the clicked view, matched by
        // identity in the when.
        debouncingClick(dataBinding.llCheck, dataBinding.tvSendCode, dataBinding.btnCommit){
            when(this){
                dataBinding.llCheck -> {
                    // Flips the agreement flag that the commit branch requires to be true.
                    viewModel.check.set(!viewModel.check.get())
                }
                dataBinding.tvSendCode -> {
                    when{
                        viewModel.phone.get().isNullOrEmpty() -> {
                            toast(R.string.tip_null_phone)
                        }
                        !RuleUtils.isValidMobileExact(viewModel.phone.get()) -> {
                            toast(R.string.tip_invalid_phone)
                        }
                        else -> viewModel.sendSms(viewModel.phone.get(), SmsType.REGISTER.value)
                    }
                }
                dataBinding.btnCommit -> {
                    // Checks run in a fixed order and only the first failure is shown. For
                    // example, a valid phone with an empty password shows tip_null_password and
                    // never reaches the code or agreement checks. The SMS code is only tested for
                    // emptiness, not format.
                    when {
                        viewModel.phone.get().isNullOrEmpty() -> {
                            toast(R.string.tip_null_phone)
                        }
                        !RuleUtils.isValidMobileExact(viewModel.phone.get()) -> {
                            toast(R.string.tip_invalid_phone)
                        }
                        viewModel.password.get().isNullOrEmpty() -> {
                            toast(R.string.tip_null_password)
                        }
                        !RuleUtils.isValidPassword(viewModel.password.get()) -> {
                            toast(R.string.tip_invalid_password)
                        }
                        viewModel.code.get().isNullOrEmpty() -> {
                            toast(R.string.tip_null_smscode)
                        }
                        !viewModel.check.get() -> {
                            toast(R.string.tip_check_agreement)
                        }
                        else -> {
                            // inviteCode is passed through without any validation, so it may be
                            // null or empty.
                            viewModel.regByPwd(viewModel.phone.get(), viewModel.code.get(), viewModel.password.get(),viewModel.inviteCode.get())
                        }
                    }
                }
            }
        }

    }

    /**
     * Nothing to load up front; every request here starts from a click.
     */
    override fun initData() {

    }
}
