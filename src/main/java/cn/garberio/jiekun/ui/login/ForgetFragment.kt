/*
 * Resets a forgotten password from a phone number, an SMS code and a new password entered twice.
 * Each click reads the view model's observable fields, validates them and then calls sendSms or
 * forgot. The replies arrive through codeResult and forgotResult, which are observed in
 * createObserver. A successful code send starts a TimeCount on the send-code view, and a
 * successful reset pops back. Any failure toasts the server's error message.
 */
package cn.garberio.jiekun.ui.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.SmsType
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentForgetBinding
import cn.garberio.jiekun.extensions.TimeCount
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.view.initListener
import cn.garberio.jiekun.viewmodel.LoginViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.RuleUtils
import cn.garberio.tangram.core.kit.utils.isValidMobileExact
import cn.garberio.tangram.core.kit.utils.isValidPassword
import com.hjq.bar.TitleBar

/**
 * 忘记密码
 */
class ForgetFragment : AppTitleBarFragment<FragmentForgetBinding>() {
    /**
     * Scoped to this fragment, so the entered fields and results survive configuration changes but
     * not the fragment's removal.
     */
    private val viewModel by viewModels<LoginViewModel>()

    override fun layoutId(): Int {
        return R.layout.fragment_forget
    }

    override fun initData() {

    }

    override fun createObserver() {

        // parseApiResponse splits each reply into a success branch and an error branch.
        viewModel.codeResult.observe(viewLifecycleOwner, {
            parseApiResponse(it, {
                toast("发送成功")
                TimeCount(dataBinding.tvSendCode)
            }, {
                toast(it.errorMessage)
            })
        })
        viewModel.forgotResult.observe(viewLifecycleOwner, {
            parseApiResponse(it, {
                toast("修改成功")
                popBack()
            }, {
                toast(it.errorMessage)
            })
        })
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.viewmodel = viewModel

        // The four input fields are handed to the commit button's initListener.
        dataBinding.btnCommit.initListener(
            arrayListOf(
                dataBinding.tvPhone,
                dataBinding.tvCode,
                dataBinding.tvPassword,
                dataBinding.tvNewPassword
            )
        )

        // Both views share one debounced handler, which branches on the clicked view.
        arrayOf(dataBinding.tvSendCode, dataBinding.btnCommit).debouncingClick { v ->
            if (v == dataBinding.tvSendCode) {
                // Empty input is checked before format, so a null phone never reaches the
                // mobile-number check.
                if (viewModel.phone.get().isNullOrEmpty()) 
                {
                    toast(R.string.tip_null_phone)
                }
                else if (!isValidMobileExact(viewModel.phone.get())) {
                    toast(R.string.tip_invalid_phone)
                }
                else {
                    viewModel.sendSms(viewModel.phone.get(), SmsType.CHANGEPSD.value)
                }
            } else if (v == dataBinding.btnCommit) {
                // The checks run in a fixed order and stop at the first failure, so each click
                // shows at most one toast. For example, an empty code with a bad password reports
                // only the missing code.
                if (viewModel.phone.get().isNullOrEmpty()) {
                    toast(R.string.tip_null_phone)
                }
              else  if (!RuleUtils.isValidMobileExact(viewModel.phone.get())) {
                    toast(R.string.tip_invalid_phone)
                }
              else  if (viewModel.code.get().isNullOrEmpty()) {
                    toast(R.string.tip_null_smscode)
                }
                else if (viewModel.password.get().isNullOrEmpty()) {
                    toast(R.string.tip_null_password)
                } 
                else if (!isValidPassword(viewModel.password.get())) {
                    toast(R.string.tip_invalid_password)
                }
                else if(viewModel.password.get()!=viewModel.newPassword.get()){
                    toast("请确认密码是否一致")
                }

                else {
                    // newPassword is not sent; it only has to match password in the check above.
                    viewModel.forgot(
                        viewModel.phone.get(),
                        viewModel.code.get(),
                        viewModel.password.get()
                    )
                }
            }
        }
    }

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }
}
