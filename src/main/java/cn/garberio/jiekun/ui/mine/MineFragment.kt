/*
 * Shows the user's profile tab: avatar, nickname, gender icon, a manually paged banner and three
 * menu rows that push other screens. initView sets up the banner and click handlers, then calls
 * loadData. onShow calls loadData again and reapplies the immersion bar, so the profile fields and
 * banner data are refreshed each time it runs. The fragment registers with BusUtils in onStart and
 * unregisters in onDestroy. handleTabMineEvent runs showPictures, which shows a picture dialog
 * only when the fetched config allows it and isMineToday is false.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.bean.PictureBean
import cn.garberio.jiekun.bean.PictureInfoBean
import cn.garberio.jiekun.core.Api
import cn.garberio.jiekun.core.CustomRectangleIndicator
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentMineBinding
import cn.garberio.jiekun.extensions.avatar
import cn.garberio.jiekun.extensions.isMineToday
import cn.garberio.jiekun.extensions.mineTime
import cn.garberio.jiekun.extensions.nickname
import cn.garberio.jiekun.extensions.userInfo
import cn.garberio.jiekun.extensions.loadCircleUrl
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.route
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.ui.adapter.HomeBannerAdapter
import cn.garberio.jiekun.ui.dialog.ShowPictureDialog
import cn.garberio.tangram.core.kit.click.debouncingClick

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.drake.net.Get
import com.drake.net.utils.scopeNetLife
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

class MineFragment : AppTitleBarFragment<FragmentMineBinding>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(dataBinding.titleBar)
            navigationBarColor(R.color.navigationBarColor)
            statusBarDarkFont(resources.getBoolean(R.bool.statusBarDarkfont))
            init()
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // The banner starts with an empty adapter at position 0 and auto looping off; its items
        // arrive later through setDatas in loadData.
        dataBinding.banner.addBannerLifecycleObserver(this)
            .setStartPosition(0)
            .setAdapter(HomeBannerAdapter(mutableListOf()), false)
            .isAutoLoop(false)
            .setIndicator(CustomRectangleIndicator(requireContext()))
        // Each clicked item is cast to BannerBean, so the banner must only ever be given
        // BannerBean data; null paths or title become empty strings before routing.
        dataBinding.banner.setOnBannerListener { data, _ ->
            (data as BannerBean).run {
                route(paths ?: "", name = title ?: "")
            }
        }

        dataBinding.setting.iconView.setImageResource(R.drawable.icon_personal_setting)
        dataBinding.feedback.iconView.setImageResource(R.drawable.icon_personal_feedback)
        dataBinding.about.iconView.setImageResource(R.drawable.icon_personal_about)

        dataBinding.setting.tvName.text = "隐私设置"
        dataBinding.feedback.tvName.text = "意见反馈"
        dataBinding.about.tvName.text = "关于我们"

        dataBinding.infoView.debouncingClick {
            push(R.id.personalDataFragment)
        }

        dataBinding.setting.root.debouncingClick {
            push(R.id.settingFragment)
        }

        dataBinding.feedback.root.debouncingClick {
            push(R.id.feedbackFragment)
        }

        dataBinding.about.root.debouncingClick {
            push(R.id.aboutUsFragment)
        }

        loadData()
    }

    private fun loadData() {
        // Null avatar and nickname fall back to empty strings rather than leaving earlier values
        // in place.
        dataBinding.ivAvatar.loadCircleUrl(avatar.orEmpty())
        dataBinding.tvNickName.text = nickname.orEmpty()
        // Only gender 0 picks the male icon; any other value, including a null userInfo, shows the
        // female icon, and the icon is made visible in both branches.
        when (userInfo?.gender) {
            0 -> {
                dataBinding.ganderIcon.setVisible()
                dataBinding.ganderIcon.setImageResource(R.drawable.icon_male)
            }
            else -> {
                dataBinding.ganderIcon.setVisible()
                dataBinding.ganderIcon.setImageResource(R.drawable.icon_female)
            }
        }

        // The request runs in a scope tied to the fragment's lifecycle, and the fetchBanner(2)
        // result replaces the whole banner list.
        scopeNetLife {
            val list = with(Api) { fetchBanner(2) }.await()
            dataBinding.banner.setDatas(list)
        }
    }

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }

    override fun initData() {

    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.fragment_mine
    }

    override var backgroundResource: Int = R.color.white

    override fun onShow() {
        super.onShow()

        loadData()

        initImmersionBar()
    }


    /**
     * 每天显示一次的图片
     */
    fun showPictures() {
        scopeNetLife {
            val pictures = Get<PictureBean>(Api.PICTURES).await()
            // The response's content field is itself a JSON string, parsed here into
            // PictureInfoBean.
            val bean = GsonUtils.fromJson<PictureInfoBean>(pictures.content, GsonUtils.getType(PictureInfoBean::class.java))
            // A null show2 counts as false. mineTime is written before the dialog opens, so a
            // repeat call the same day is skipped once isMineToday reflects it; a null userPicture
            // is passed as an empty string.
            if (bean.show2 == true && !isMineToday) {
                mineTime = System.currentTimeMillis()
                ShowPictureDialog(requireContext(), this@MineFragment, bean.userPicture ?: "").show()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        LogUtils.e(">>>>> BusUtils.register")
        // Registration starts at onStart but removal waits until onDestroy.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(">>>>> BusUtils.unregister")
        BusUtils.unregister(this)
    }

    /**
     * Logs the call, then delegates entirely to showPictures.
     */
    fun handleTabMineEvent() {
        LogUtils.e(">>>>> handleTabMineEvent")
        showPictures()
    }

}
