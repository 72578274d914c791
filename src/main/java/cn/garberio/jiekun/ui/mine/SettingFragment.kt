/*
 * Shows a settings screen as a list with a profile row, a spacer and three title rows in a
 * MultiTypeAdapter. initView registers the row binders once and wires up the clicks. initData
 * rebuilds the row list on every onShow. Profile and account taps push other screens, and the
 * logout button posts a bus event after confirmation. The cache row and the clear-cache action
 * share the lazily created cacheSize field, so setting it after clearing changes the value that
 * row shows.
 */
package cn.garberio.jiekun.ui.mine

import android.os.Bundle
import android.view.View
import cn.garberio.jiekun.R
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentSettingBinding
import cn.garberio.jiekun.extensions.avatar
import cn.garberio.jiekun.extensions.nickname
import cn.garberio.jiekun.extensions.push
import cn.garberio.tangram.core.databind.StringObservableField
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.CacheDataUtils
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.items.AvatarTitleItem
import cn.garberio.tangram.core.ui.items.AvatarTitleItemViewBinder
import cn.garberio.tangram.core.ui.items.SectionItem
import cn.garberio.tangram.core.ui.items.SectionItemViewBinder
import cn.garberio.tangram.core.ui.items.TitleValueItem
import cn.garberio.tangram.core.ui.items.TitleValueItemViewBinder
import com.blankj.utilcode.util.BusUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.hjq.bar.TitleBar

class SettingFragment : AppTitleBarFragment<FragmentSettingBinding>() {

    private val adapter = MultiTypeAdapter()
    private val items = ArrayList<Any>()

    override fun onShow() {
        super.onShow()
        initData()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        dataBinding.listview.adapter = adapter

        val titleViewBinder = TitleValueItemViewBinder()
        // Which action runs depends on the position matched against the index constants, so those
        // constants must follow the order in which initData adds rows.
        titleViewBinder.setOnItemClick { _, position, _ ->
            when (position) {
                ACCOUNT_INDEX -> {
                    push(R.id.accountsSecurityFragment)
                }
                ABOUT_INDEX -> {
                    push(R.id.aboutUsFragment)
                }
                CACHE_INDEX -> {
                    DialogUtil.showMessageDialog("确定要清除缓存吗？",
                        callback = { isConfirm, _ ->
                            if (isConfirm) {
                                CacheDataUtils.clearAllCache(requireContext())
                                // The size is set to a fixed zero text rather than measured again,
                                // because cacheSize is only computed once, when first read.
                                cacheSize.set("0.00M")
                            }
                            false
                        })
                }
            }
        }
        adapter.register(TitleValueItem::class.java, titleViewBinder)
        adapter.register(SectionItem::class.java, SectionItemViewBinder())

        val binder = AvatarTitleItemViewBinder()
        binder.setOnItemClick { _, _, _ ->
            push(R.id.personalDataFragment)
        }
        adapter.register(AvatarTitleItem::class.java, binder)


        // Logout is not done here; it only posts the "tag_logout" event, and whatever subscribes
        // to that tag carries it out.
        dataBinding.logoutButton.debouncingClick {
            DialogUtil.showMessageDialog("确定要退出登录吗？",
                callback = { isConfirm, _ ->
                    if (isConfirm) {
                        BusUtils.post("tag_logout")
                    }
                    false
                })
        }
    }


    override fun initData() {

        // Clearing first stops each onShow from adding a second copy of every row.
        items.clear()
        // A missing avatar or nickname becomes an empty string, so the row never gets null.
        items.add(AvatarTitleItem(avatar ?: "", nickname ?: ""))

        items.add(SectionItem(12))
        items.add(TitleValueItem("账号与安全"))
        items.add(TitleValueItem("关于我们"))
        // Passing the observable field itself, not its text, lets the set in the cache action
        // reach this row.
        items.add(TitleValueItem("清除缓存", cacheSize, false))
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun createObserver() {
    }


    /**
     * Lazy creation runs on the first read in initData, while the fragment is attached, so
     * requireContext() is valid there.
     */
    private val cacheSize by lazy {
        StringObservableField(
            CacheDataUtils.getTotalCacheSize(
                requireContext()
            )
        )
    }

    override fun layoutId(): Int = R.layout.fragment_setting

    override fun getTitleBar(): TitleBar {
        return dataBinding.titleBar
    }

    companion object {
        /**
         * The rows are added in this order: avatar 0, section 1, account 2, about 3, cache 4.
         * Reordering rows without changing these values sends taps to the wrong action.
         */
        private const val AVATAR_INDEX = 0
        private const val ACCOUNT_INDEX = 2
        private const val ABOUT_INDEX = 3
        private const val CACHE_INDEX = 4
    }
}
