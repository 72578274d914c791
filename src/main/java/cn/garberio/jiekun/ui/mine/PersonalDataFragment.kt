/*
 * Shows the signed-in user's profile as a list of rows. It lets the user change the avatar, gender
 * and birthday, and opens a separate page for the nickname. initData fills SettingViewModel fields
 * from the cached user info and builds the row list that the index constants depend on, while
 * initView registers row binders whose click handlers start each edit. A new avatar is uploaded to
 * OBS, and the first returned address is then sent to the profile API. A picked gender or birthday
 * is stored in a field and sent through the view model, and createObserver writes it to the cache
 * only after a successful response.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.enumvalue.GenderType
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.core.obs.ObsViewModel
import cn.garberio.jiekun.databinding.FragmentPersonalDataBinding
import cn.garberio.jiekun.extensions.avatar
import cn.garberio.jiekun.extensions.nickname
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.result
import cn.garberio.jiekun.extensions.showDateViewDialog
import cn.garberio.jiekun.extensions.updateUserInfo
import cn.garberio.jiekun.extensions.userInfo
import cn.garberio.jiekun.viewmodel.SettingViewModel
import cn.garberio.tangram.core.ext.dismissLoading
import cn.garberio.tangram.core.ext.getFiles
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.selectPicture
import cn.garberio.tangram.core.ext.showLoading
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.ui.dialog.BottomSheetDialogFragment
import cn.garberio.tangram.core.ui.items.AvatarValueItem
import cn.garberio.tangram.core.ui.items.AvatarValueItemViewBinder
import cn.garberio.tangram.core.ui.items.SectionItem
import cn.garberio.tangram.core.ui.items.SectionItemViewBinder
import cn.garberio.tangram.core.ui.items.TitleValueItem
import cn.garberio.tangram.core.ui.items.TitleValueItemViewBinder
import com.blankj.utilcode.util.TimeUtils
import com.drake.net.utils.scopeDialog
import com.drakeet.multitype.ItemViewDelegate
import com.drakeet.multitype.MultiTypeAdapter
import com.hjq.bar.TitleBar

class PersonalDataFragment : AppTitleBarFragment<FragmentPersonalDataBinding>() {

    //获取Fragment并绑定ViewModel,使用此方法可以在管理Fragment内存中的ViewModel
    private val viewModel: SettingViewModel by viewModels()
    /**
     * Used only for the avatar upload; the uploaded file addresses arrive through its success
     * callback.
     */
    private val obsViewModel: ObsViewModel by viewModels()

    private val adapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()

    //更新性别、生日需要的变量
    private var gender = 0
    /**
     * These hold the last picked gender value and birthday millis until the result is observed, so
     * the cache gets what was sent; they must be set before the view model call.
     */
    private var birthday = 0L

    /**
     * Row positions in the list built by initData: avatar 0, divider 1, nickname 2, divider 3,
     * gender 4, birthday 5. Reordering the items there means changing these too.
     */
    companion object {
        private const val AVATAR_INDEX = 0
        private const val NICKNAME_INDEX = 2
        private const val GENDER_INDEX = 4
        private const val BIRTH_INDEX = 5
    }

    override fun layoutId() = R.layout.fragment_personal_data

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.listview.adapter = adapter

        //昵称、性别、出生日期
        val titleViewBinder = TitleValueItemViewBinder()
        // The position is matched against the row constants; dividers and the avatar row never
        // reach this handler.
        titleViewBinder.setOnItemClick { _, position, _ ->
            when (position) {
                NICKNAME_INDEX -> push(R.id.fixNicknameFragment)
                GENDER_INDEX -> {
                    BottomSheetDialogFragment(
                        list = listOf("男", "女"),
                    ) { position, title ->
                        val genderType = if (position == 0) GenderType.MALE else GenderType.FEMALE
                        // Dialog position 0 is the first entry, so it maps to MALE and any other
                        // position to FEMALE.
                        gender = genderType.value
                        viewModel.profileGender(genderType.value)
                    }.show(childFragmentManager, "gender dialog")
                }
                BIRTH_INDEX -> {
                    //选择生日
                    showDateViewDialog(System.currentTimeMillis()) {
                        // A picked string such as "1990-05-12" is parsed with the same pattern
                        // used for display, and the resulting millis are both kept here and sent
                        // to the server.
                        birthday = TimeUtils.string2Millis(it, "yyyy-MM-dd")
                        viewModel.profileBir(
                            TimeUtils.string2Millis(
                                it,
                                "yyyy-MM-dd"
                            )
                        )
                    }
                }
            }
        }
        adapter.register(TitleValueItem::class.java, titleViewBinder)

        //分割线
        adapter.register(SectionItem::class.java, SectionItemViewBinder())

        //头像
        val avatarViewBinder = AvatarValueItemViewBinder()
        // The position is ignored because only the avatar row uses this binder.
        avatarViewBinder.setOnItemClick { _, _, _ ->
            //更改头像
            selectPicture(isCamera = false, isMulti = true) { files ->
                showLoading("上传中...")

                //上传到OBS
                obsViewModel.uploadObjects(getFiles(files), {
                    // The loading indicator closes before the profile request, which shows its own
                    // dialog through scopeDialog.
                    dismissLoading()

                    //上传到服务器
                    scopeDialog {
                        // Only the first uploaded address is sent, even when several pictures were
                        // picked; with none, an empty string is sent.
                        with(Api) { profile(it.firstOrNull() ?: "") }.await().result {
                            toast("头像修改成功")
                            //更新头像显示
                            viewModel.avatar.set(it.firstOrNull() ?: "")
                            //更新缓存的用户信息
                            updateUserInfo(avatar = viewModel.avatar.get())
                        }
                    }

                }, {
                    // An upload failure leaves the shown avatar and the cached info unchanged.
                    dismissLoading()
                    toast("上传失败，请稍后再试")
                })


            }
        }
        adapter.register(AvatarValueItem::class.java, avatarViewBinder)
    }

    override fun createObserver() {
        //性别
        viewModel.profileGenderResult.observe(viewLifecycleOwner) {
            // On success, the stored gender is written into the cached user info and the row shows
            // what the cache returns, falling back to 0 if that is null; the error branch only
            // shows the server message.
            parseApiResponse(it, {
                toast("性别修改成功")
                viewModel.gender.set(GenderType.fromInt(updateUserInfo(gender = gender)?.gender ?: 0).text)
            }, { error ->
                toast(error.errorMessage)
            })
        }
        //出生日期
        viewModel.profileBirResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, {
                toast("出生日期修改成功")
                // The birthday millis kept in the field are cached, then formatted back to
                // "yyyy-MM-dd" for the row; a null cache result formats 0 millis.
                viewModel.birth.set(
                    TimeUtils.millis2String(
                        updateUserInfo(birthday = birthday)?.birthday ?: 0L,
                        "yyyy-MM-dd"
                    )
                )
            }, { error ->
                toast(error.errorMessage)
            })
        }
    }

    override fun initData() {
        viewModel.avatar.set(avatar ?: "")
        viewModel.nickname.set(nickname ?: "")
        viewModel.gender.set(GenderType.fromInt(userInfo?.gender ?: 0).text)
        // A missing birthday gives an empty string, so the row shows its "请选择" hint instead of a
        // date.
        viewModel.birth.set(
            if (userInfo?.birthday != null) TimeUtils.millis2String(
                userInfo?.birthday ?: 0L, "yyyy-MM-dd"
            ) else ""
        )


        // Clearing first keeps repeated calls from appending duplicate rows.
        items.clear()
        items += AvatarValueItem("头像", viewModel.avatar)
        items += SectionItem(10)
        items += TitleValueItem("昵称", viewModel.nickname)
        items += SectionItem(10)
        items += TitleValueItem("性别", viewModel.gender)
        items += TitleValueItem("出生日期", viewModel.birth, needEmptyHint = "请选择")
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onShow() {
        super.onShow()
        // The nickname is re-read from the cache each time the page shows, so a change made on the
        // page opened at NICKNAME_INDEX appears on return.
        viewModel.nickname.set(nickname ?: "")
    }

    override fun getTitleBar(): TitleBar = dataBinding.titleBar
}
