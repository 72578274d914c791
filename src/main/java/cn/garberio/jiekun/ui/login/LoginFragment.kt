package cn.garberio.jiekun.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.SmsType
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentLoginBinding
import cn.garberio.jiekun.extensions.TimeCount
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.saveUserInfo
import cn.garberio.jiekun.extensions.view.initListener
import cn.garberio.jiekun.extensions.view.visibleOrGone
import cn.garberio.jiekun.viewmodel.LoginViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.RuleUtils
import com.blankj.utilcode.util.BusUtils

/**
 * 登录：手机号 + 密码，或手机号 + 短信验证码；可去注册、忘记密码。
 */
class LoginFragment : AppTitleBarFragment<FragmentLoginBinding>() {

    private val viewModel by viewModels<LoginViewModel>()

    /** false: 密码登录, true: 验证码登录 */
    private var byCode = false

    override fun layoutId(): Int = R.layout.fragment_login

    override fun createObserver() {
        viewModel.codeResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("发送成功")
                // Counting down only after the server confirms the send leaves a failed send
                // retryable at once.
                TimeCount(dataBinding.tvSendCode)
            }, {
                toast(it.errorMessage)
            })
        }

        viewModel.loginResult.observe(viewLifecycleOwner) { resultState ->
            parseApiResponse(resultState, {
                saveUserInfo(it)
                // Posted after saving, so subscribers read the new login.
                BusUtils.post("tag_login")
                toast("登录成功")
                push(R.id.mainFragment, popUpToId = R.id.loginFragment, inclusive = true)
            }, {
                toast(it.errorMessage)
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.viewmodel = viewModel
        dataBinding.ivLogo.setImageResource(R.mipmap.ic_launcher)
        showMode()

        // One debounced handler for all views, so a double tap cannot send two requests.
        debouncingClick(
            dataBinding.tvSendCode,
            dataBinding.btnCommit,
            dataBinding.tvSwitchMode,
            dataBinding.tvRegister,
            dataBinding.tvForget
        ) {
            when (this) {
                dataBinding.tvSwitchMode -> {
                    byCode = !byCode
                    showMode()
                }
                dataBinding.tvRegister -> push(R.id.registerFragment)
                dataBinding.tvForget -> push(R.id.forgetFragment)
                dataBinding.tvSendCode -> {
                    when {
                        viewModel.phone.get().isNullOrEmpty() -> toast(R.string.tip_null_phone)
                        !RuleUtils.isValidMobileExact(viewModel.phone.get()) -> toast(R.string.tip_invalid_phone)
                        else -> viewModel.sendSms(viewModel.phone.get(), SmsType.LOGIN.value)
                    }
                }
                dataBinding.btnCommit -> {
                    when {
                        viewModel.phone.get().isNullOrEmpty() -> toast(R.string.tip_null_phone)
                        !RuleUtils.isValidMobileExact(viewModel.phone.get()) -> toast(R.string.tip_invalid_phone)
                        byCode && viewModel.code.get().isNullOrEmpty() -> toast(R.string.tip_null_smscode)
                        byCode -> viewModel.loginByPhone(viewModel.phone.get(), viewModel.code.get())
                        // An existing password is only checked for presence: the server judges it.
                        viewModel.password.get().isNullOrEmpty() -> toast(R.string.tip_null_password)
                        else -> viewModel.loginByPwd(viewModel.phone.get(), viewModel.password.get())
                    }
                }
            }
        }
    }

    /** Shows the password or the code input and ties the login button to the inputs shown. */
    private fun showMode() {
        dataBinding.llPassword.visibleOrGone(!byCode)
        dataBinding.llCode.visibleOrGone(byCode)
        dataBinding.tvSwitchMode.setText(if (byCode) R.string.account_login_by_password else R.string.account_login_by_code)
        dataBinding.btnCommit.initListener(
            listOf(dataBinding.tvPhone, if (byCode) dataBinding.tvCode else dataBinding.tvPassword)
        )
    }

    override fun initData() {

    }
}
