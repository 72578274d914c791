/*
 * Changes the signed-in user's phone number in two steps: a code is requested for the typed
 * number, then the number and the code are sent together. One click handler serves both the
 * send-code view and the commit button, and it checks the typed number before either request. The
 * server's replies come back through the view model's codeResult and newPhoneResult, which
 * createObserver watches. The number sent with the change is kept in newPhone until the reply, and
 * on success it is written into the cached user before the screen closes.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.SmsType
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentChangePhoneBinding
import cn.garberio.jiekun.extensions.TimeCount
import cn.garberio.jiekun.extensions.getUserInfo
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.saveUserInfo
import cn.garberio.jiekun.extensions.view.initListener
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.isValidMobileExact
import com.hjq.bar.TitleBar

/**
 * 修改手机号：a code is sent to the new number, then the number is changed with it.
 */
class ChangePhoneFragment : AppTitleBarFragment<FragmentChangePhoneBinding>() {
    /**
     * viewModels gives a SettingViewModel scoped to this fragment, so only this screen observes
     * the results of the requests it starts.
     */
    private val viewModel by viewModels<SettingViewModel>()

    /** The number sent for the change, written into the cached user once the server accepts it. */
    private var newPhone = ""

    override fun layoutId(): Int = R.layout.fragment_change_phone

    override fun initData() {

    }

    override fun createObserver() {
        // codeResult answers sendSms; parseApiResponse routes each state to the success block or
        // to the error block, which shows the server's message.
        viewModel.codeResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("发送成功")
                TimeCount(dataBinding.tvSendCode)
            }, { error ->
                toast(error.errorMessage)
            })
        }
        viewModel.newPhoneResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("手机号修改成功")
                // newPhone is used rather than the field, so the cached number is the one the
                // server accepted even if the field was edited since; with no cached user nothing
                // is saved, but the screen still closes.
                getUserInfo()?.let { user -> saveUserInfo(user.copy(phone = newPhone)) }
                popBack()
            }, { error ->
                toast(error.errorMessage)
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        dataBinding.btnCommit.initListener(arrayListOf(dataBinding.tvPhone, dataBinding.tvCode))

        // v tells which view was clicked; the number is trimmed and checked for emptiness and then
        // format before either request, so an empty or malformed number never reaches the server.
        arrayOf(dataBinding.tvSendCode, dataBinding.btnCommit).debouncingClick { v ->
            val phone = dataBinding.tvPhone.text?.toString()?.trim().orEmpty()
            if (phone.isEmpty()) {
                toast(R.string.tip_null_phone)
            } else if (!isValidMobileExact(phone)) {
                toast(R.string.tip_invalid_phone)
            } else if (v == dataBinding.tvSendCode) {
                viewModel.sendSms(phone, SmsType.CHANGEPHONE.value)
            } else {
                val code = dataBinding.tvCode.text?.toString()?.trim().orEmpty()
                // The code is required only for the commit; sending a code needs just the number.
                if (code.isEmpty()) {
                    toast(R.string.tip_null_smscode)
                } else {
                    // The trimmed value is stored, so typing " 13800000000 " saves "13800000000"
                    // once the change succeeds.
                    newPhone = phone
                    viewModel.changePhone(phone, code)
                }
            }
        }
    }

    override fun getTitleBar(): TitleBar = dataBinding.titleBar
}
