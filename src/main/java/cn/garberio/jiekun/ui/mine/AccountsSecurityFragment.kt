/*
 * Builds the account and security menu as a list of three title rows and routes each tap by the
 * row's title. Two rows push the change-phone or change-password screens, and the third asks for
 * confirmation before calling deleteUser. The phone row shares viewModel.phone, which is refreshed
 * from the stored user info in initView and again in onShow. createObserver turns the delete
 * result into a logout event or an error toast.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentAccountsSecurityBinding
import cn.garberio.jiekun.extensions.getUserInfo
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.items.TitleValueItem
import cn.garberio.tangram.core.ui.items.TitleValueItemViewBinder
import com.blankj.utilcode.util.BusUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.hjq.bar.TitleBar

class AccountsSecurityFragment : AppTitleBarFragment<FragmentAccountsSecurityBinding>() {
    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override fun layoutId(): Int = R.layout.fragment_accounts_security

    override fun initData() {

    }

    private val viewModel by viewModels<SettingViewModel>()

    private val adapters = MultiTypeAdapter()
    private val items = arrayListOf<Any>()
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Falls back to an empty string when there is no user info or no phone.
        viewModel.phone.set(getUserInfo()?.phone ?: "")

        val binder = TitleValueItemViewBinder()
        // Taps are matched on the exact title text, so renaming a row's title below needs the same
        // change here.
        binder.setOnItemClick { v, _, data ->
            when (data.title) {
                "修改手机号" -> {
                    push(R.id.changePhoneFragment)
                }
                "注销账户" -> {
                    DialogUtil.showMessageDialog(
                        "确定要注销当前帐号？注销后所有账户信息将清空，当前操作不可逆",
                        null, "注销", "再想想"){ isOK, _ ->
                        if (isOK){
                            viewModel.deleteUser()
                        }
                        false
                    }
                }
                "修改登录密码" -> {
                    push(R.id.changePswFragment)
                }
            }
        }
        adapters.register(TitleValueItem::class.java,binder)
        // Clearing first stops the rows from doubling if initView runs again on this fragment
        // instance.
        items.clear()
        items.add(TitleValueItem("修改手机号",viewModel.phone))
        items.add(TitleValueItem("修改登录密码"))
        items.add(TitleValueItem("注销账户"))
        adapters.items = items
        dataBinding.recycler.run {
            adapter = adapters
        }
    }

    override fun onShow() {
        super.onShow()
        // Reading the phone again here lets a number changed on another screen show when this
        // screen becomes visible again.
        viewModel.phone.set(getUserInfo()?.phone ?: "")

    }
    override fun createObserver() {
        viewModel.deleteUserResult.observe(viewLifecycleOwner){
            parseApiResponse(it, {
                // On success this posts the "tag_logout" bus event; whatever subscribes to that
                // tag carries out the logout.
                BusUtils.post("tag_logout")
            },{
                toast(it.errorMessage)
            })
        }
    }


}
