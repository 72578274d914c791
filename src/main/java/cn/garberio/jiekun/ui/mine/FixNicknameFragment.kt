/*
 * Edits the user's nickname. The field starts with the current nickname and the cursor at its end.
 * The trimmed input is sent to the server. The name sent is kept in newNickname until the reply
 * arrives on profileNickResult. On success that name is written into the cached user with
 * updateUserInfo, and the screen closes. On failure only the server's message is shown.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentFixNicknameBinding
import cn.garberio.jiekun.extensions.nickname
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.updateUserInfo
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import com.hjq.bar.TitleBar

/**
 * 修改昵称：saves the typed nickname to the profile, then to the cached user.
 */
class FixNicknameFragment : AppTitleBarFragment<FragmentFixNicknameBinding>() {
    private val viewModel by viewModels<SettingViewModel>()

    /** The nickname sent, written into the cached user once the server accepts it. */
    private var newNickname = ""

    override fun layoutId(): Int = R.layout.fragment_fix_nickname

    /**
     * Applied to the root view by the base fragment when the view is created.
     */
    override var backgroundResource: Int = R.color.white

    override fun initData() {

    }

    override fun createObserver() {
        viewModel.profileNickResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("昵称修改成功")
                updateUserInfo(nickname = newNickname)
                popBack()
            }, { error ->
                toast(error.errorMessage)
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // A null nickname shows as an empty field rather than the text "null".
        dataBinding.etName.setText(nickname.orEmpty())
        // Puts the cursor after the last character, so typing appends to the current name.
        dataBinding.etName.setSelection(dataBinding.etName.length())

        dataBinding.btnCommit.debouncingClick {
            // A name made only of spaces trims to empty and is refused.
            val name = dataBinding.etName.text?.toString()?.trim().orEmpty()
            if (name.isEmpty()) {
                toast("请输入昵称")
            } else {
                // Stored before the request so the success observer writes exactly the name that
                // was sent, not whatever the field holds when the reply arrives.
                newNickname = name
                viewModel.profileNick(name)
            }
        }
    }

    override fun getTitleBar(): TitleBar = dataBinding.titleBar
}
