/*
 * Resets the signed-in user's password with a code sent to the phone stored on the cached user.
 * That phone is read from the cached user on each access and shown in tvPhone. If no user is
 * cached, the phone is empty and both buttons only show a tip. One click handler serves the
 * send-code view and the commit button. The commit checks the code, the password's presence and
 * format, and the match with the confirmation field, in that order. The replies arrive on
 * codeResult and newPasswordResult, observed in createObserver.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.SmsType
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentChangePswBinding
import cn.garberio.jiekun.extensions.TimeCount
import cn.garberio.jiekun.extensions.getUserInfo
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.view.initListener
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.isValidPassword
import com.hjq.bar.TitleBar

/**
 * 修改登录密码：a code is sent to the signed-in user's phone, then the password is reset with it.
 */
class ChangePswFragment : AppTitleBarFragment<FragmentChangePswBinding>() {
    /**
     * Scoped to this fragment by viewModels, so the results observed here come only from this
     * screen's requests.
     */
    private val viewModel by viewModels<SettingViewModel>()

    /** The signed-in user's phone; the code goes there. */
    private val phone: String
        get() = getUserInfo()?.phone.orEmpty()

    override fun layoutId(): Int = R.layout.fragment_change_psw

    override fun initData() {

    }

    override fun createObserver() {
        viewModel.codeResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("发送成功")
                TimeCount(dataBinding.tvSendCode)
            }, { error ->
                toast(error.errorMessage)
            })
        }
        viewModel.newPasswordResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("密码修改成功")
                popBack()
            }, { error ->
                toast(error.errorMessage)
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Shown once when the view is created; the field is not refreshed if the cached user
        // changes later.
        dataBinding.tvPhone.text = phone

        dataBinding.btnCommit.initListener(
            arrayListOf(dataBinding.tvCode, dataBinding.tvPassword, dataBinding.tvNewPassword)
        )

        // The phone check comes first, so with no cached user neither a code request nor a reset
        // is ever sent.
        arrayOf(dataBinding.tvSendCode, dataBinding.btnCommit).debouncingClick { v ->
            if (phone.isEmpty()) {
                toast(R.string.tip_null_phone)
            } else if (v == dataBinding.tvSendCode) {
                viewModel.sendSms(phone, SmsType.CHANGEPSD.value)
            } else {
                val code = dataBinding.tvCode.text?.toString()?.trim().orEmpty()
                // The password is taken as typed, spaces included, while the code is trimmed.
                val password = dataBinding.tvPassword.text?.toString().orEmpty()
                if (code.isEmpty()) {
                    toast(R.string.tip_null_smscode)
                } else if (password.isEmpty()) {
                    toast(R.string.tip_null_password)
                } else if (!isValidPassword(password)) {
                    toast(R.string.tip_invalid_password)
                } else if (password != dataBinding.tvNewPassword.text?.toString()) {
                    toast("请确认密码是否一致")
                } else {
                    // The password goes first here, then the phone, then the code.
                    viewModel.changePwd(password, phone, code)
                }
            }
        }
    }

    override fun getTitleBar(): TitleBar = dataBinding.titleBar
}
