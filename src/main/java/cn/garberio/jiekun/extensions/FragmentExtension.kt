/*
 * Provides navigation, login gating, list paging and tab styling as extension functions for
 * fragments, activities, views and nav controllers. Every push variant ends in
 * NavController.navigate, using options from customNavOptions, which picks side or bottom slide
 * animations and an optional popUpTo target. When shouldLogin is set and hasLogin is false, the
 * requested destination and its args are dropped and the login destination is pushed instead. The
 * parseListData helpers treat offset 0 as a refresh and any other offset as a page append, keeping
 * the adapter contents and the refresh layout's loading state in step. The tab helpers inflate a
 * custom view for each tab and restyle it from a selection listener.
 */
package cn.garberio.jiekun.extensions

import android.app.Activity
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.TabCustomTitleBinding
import cn.garberio.jiekun.databinding.TabExerciseTitleBinding
import cn.garberio.tangram.core.base.BaseFragment
import cn.garberio.tangram.core.ext.showEmpty
import cn.garberio.tangram.core.ext.showSuccess
import cn.garberio.tangram.core.ui.emptyview.EmptyConfig
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Resolves the main nav host's controller through the hosting activity; it is null while the
 * fragment is not attached, so the Fragment helpers below then do nothing.
 */
val Fragment.mainNavController: NavController?
    get() = activity?.findNavController(R.id.nav_host_fragment_activity_main)
/**
 * Unlike the Fragment version this is non-null: the navigation library's
 * Activity.findNavController throws IllegalStateException when the view is missing or has no
 * controller.
 */
val Activity.mainNavController: NavController
    get() = findNavController(R.id.nav_host_fragment_activity_main)

/**
 * Short form with no popUpTo and the side animation; shouldLogin is forwarded so the login gate
 * still applies.
 */
fun Fragment.push(@IdRes resId: Int, args: Bundle? = null, shouldLogin: Boolean = false) = push(resId, args, null, null, shouldLogin)

fun Fragment.push(
    @IdRes resId: Int,
    args: Bundle? = null,
    @IdRes popUpToId: Int?,
    inclusive: Boolean?,
    shouldLogin: Boolean = false,
    isBottom: Boolean = false
) {
    /// 如果需要登陆，进行登陆验证
    if (shouldLogin && !hasLogin) {
        // The login push uses the short form with shouldLogin false, so it cannot loop back into
        // this gate; resId and args are not kept, so reaching that destination after login is left
        // to the caller.
        push(R.id.loginFragment)
        return
    }

    // A null popUpToId means the back stack is not trimmed before navigating.
    mainNavController?.navigate(resId, args, customNavOptions(popUpToId, inclusive, isBottom))
}


fun Activity.push(@IdRes resId: Int, args: Bundle? = null, shouldLogin: Boolean = false) =
    push(resId, args, null, null, shouldLogin)

fun Activity.push(
    @IdRes resId: Int,
    args: Bundle? = null,
    @IdRes popUpToId: Int?,
    inclusive: Boolean?,
    shouldLogin: Boolean = false,
    isBottom: Boolean = false
) {
    /// 如果需要登陆，进行登陆验证
    if (shouldLogin && !hasLogin) {
        push(R.id.loginFragment) // 跳转到登陆页面
        return
    }

   mainNavController?.navigate(resId, args, customNavOptions(popUpToId, inclusive, isBottom))
}

/**
 * Navigates on this controller itself, so it works for any nav host, not only the main one.
 */
fun NavController.push(@IdRes resId: Int, args: Bundle? = null, shouldLogin: Boolean = false) =
    push(resId, args, null, null, shouldLogin)

fun NavController.push(
    @IdRes resId: Int,
    args: Bundle? = null,
    @IdRes popUpToId: Int?,
    inclusive: Boolean?,
    shouldLogin: Boolean = false,
    isBottom: Boolean = false
) {
    /// 如果需要登陆，进行登陆验证
    if (shouldLogin && !hasLogin) {
        push(R.id.loginFragment) // 跳转到登陆页面
        return
    }

    navigate(resId, args, customNavOptions(popUpToId, inclusive, isBottom))
}

/**
 * 用户是否登陆验证
 */
fun Fragment.controlLogin(nextStep: () -> Unit) {
    // nextStep runs only when the user is already logged in; it is not queued to run after the
    // login screen closes.
    if (!hasLogin) {
        push(R.id.loginFragment)
    } else {
        nextStep()
    }
}

fun AppCompatActivity.controlLogin(nextStep: () -> Unit) {
    if (!hasLogin) {
        mainNavController?.push(R.id.loginFragment)
    } else {
        nextStep()
    }
}

fun View.controlLogin(nextStep: () -> Unit) {
    if (!hasLogin) {
        // Uses the controller found by walking up from this view, which can be a nested nav host
        // rather than the main one.
        this.findNavController().push(R.id.loginFragment)
    } else {
        nextStep()
    }
}

/**
 * 使用 Directions 跳转
 */
fun Fragment.pushDirections(directions: NavDirections) {
    // Forwards with no popUpTo and the side animation.
    pushDirections(directions, null, null, false)
}

fun Fragment.pushDirections(
    directions: NavDirections,
    @IdRes popUpToId: Int?,
    inclusive: Boolean?,
    isBottom: Boolean = false
) {
    val options = customNavOptions(popUpToId, inclusive, isBottom)
    // The directions carry both destination and args; unlike push, there is no login check on this
    // path.
    mainNavController?.navigate(directions, options)
}

fun Fragment.popBack(): Boolean? {
    // Returns null when no controller is reachable; otherwise returns the library's result, which
    // is true only if an entry was popped.
    return mainNavController?.popBackStack()
}

fun Activity.popBack(): Boolean? {
    return mainNavController?.popBackStack()
}

fun Fragment.popBack(@IdRes destinationId: Int, inclusive: Boolean = false, saveState: Boolean = false): Boolean? {
    // Pops back to destinationId, also removing it when inclusive is true; saveState asks the
    // library to keep the popped entries' state for a later restore.
    return mainNavController?.popBackStack(destinationId, inclusive, saveState)
}

fun Activity.popBack(@IdRes destinationId: Int, inclusive: Boolean = false, saveState: Boolean = false): Boolean? {
    return mainNavController?.popBackStack(destinationId, inclusive, saveState)
}

/// 自定义导航参数
fun customNavOptions(popUpToId: Int?, inclusive: Boolean?, isBottom: Boolean = false) = navOptions {
    // 跳转动画
    if (!isBottom) {
        // With isBottom false the slides are horizontal: the new screen enters from the right, and
        // going back reverses the motion.
        anim {
            enter = R.anim.slide_in_right // 进入
            exit = R.anim.slide_out_left // 退出
            popEnter = R.anim.slide_in_left // 返回进入
            popExit = R.anim.slide_out_right // 返回退出
        }
    } else {
        // With isBottom true the same pattern runs on the vertical axis.
        anim {
            enter = R.anim.slide_in_bottom // 进入
            exit = R.anim.slide_out_top // 退出
            popEnter = R.anim.slide_in_top // 返回进入
            popExit = R.anim.slide_out_bottom // 返回退出
        }
    }

    // popUpTo is added only when an id is given, and inclusive is set only when non-null,
    // otherwise the builder's default false applies; for example popUpToId = R.id.loginFragment
    // with inclusive = true removes the login screen and everything above it before the push.
    popUpToId?.let { id ->
        popUpTo(id) {
            inclusive?.let { this.inclusive = it }
        }
    }
}

/**
 * 解析列表数据
 */
fun BaseFragment.parseListData(
    isSuccess: Boolean,
    offset: Int,
    data: List<Any>?,
    adapter: MultiTypeAdapter,
    smartRefreshLayout: SmartRefreshLayout,
    limit: Int = 20,
) {
    // Offset 0 means the first page, which is a refresh; any other offset is treated as a
    // load-more append.
    val isRefresh = offset == 0
    if (isSuccess) {
        showSuccess()
        if (isRefresh) {
            // 刷新
            val list = mutableListOf<Any>()
            // A new list is built so the adapter holds its own copy; null data counts as an empty
            // page and shows the empty view.
            list.addAll(data ?: arrayListOf())
            adapter.items = list
            if (list.isEmpty()) showEmpty()
            smartRefreshLayout.finishRefresh()
            // A page shorter than limit marks the end of the data: with limit 20, a first page of
            // 12 rows turns load-more off, while exactly 20 rows turn it on. Null data leaves the
            // no-more-data flag unchanged.
            if (data != null) {
                if (data.size < limit) {
                    smartRefreshLayout.setNoMoreData(true)
                } else {
                    smartRefreshLayout.setNoMoreData(false)
                }
            }
            // The whole list was replaced, so a full change is announced.
            adapter.notifyDataSetChanged()
        } else {
            // Example: with 40 rows shown and a page of 20 arriving, the list grows to 60 and
            // positions 40 to 59 are reported as inserted.
            val list = mutableListOf<Any>()
            list.addAll(adapter.items)
            if (data != null) {
                list.addAll(data)
            }
            adapter.items = list
            // When data is null, neither finish call runs, so the footer's load-more state is not
            // changed here.
            if (data != null) {
                if (data.size < limit) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    smartRefreshLayout.finishLoadMore()
                }
            }
            // The appended rows are announced as inserted after the earlier pages.
            adapter.notifyItemRangeInserted(list.size - (data?.size ?: 0), data?.size ?: 0)
        }
    } else {
        // On failure the success state is still shown so existing rows stay visible; only the
        // refresh or load-more indicator is finished with a failed result.
        showSuccess()
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false)
        } else {
            smartRefreshLayout.finishLoadMore(false)
        }
    }
}

/**
 * 解析列表数据2
 */
fun <T> BaseFragment.parseListData2(
    isSuccess: Boolean,
    offset: Int,
    data: List<T>?,
    adapter: BaseQuickAdapter<T, *>,
    smartRefreshLayout: SmartRefreshLayout,
    limit: Int = 20,
    emptyConfig: EmptyConfig = EmptyConfig()
) {
    // Follows the same paging rules as parseListData, for a BaseQuickAdapter of T; the empty view
    // takes its icon, title and description from emptyConfig.
    val isRefresh = offset == 0
    if (isSuccess) {
        showSuccess()
        if (isRefresh) {
            // 刷新
            val list = mutableListOf<T>()
            list.addAll(data ?: arrayListOf())
            // setList replaces the adapter's data with this copy.
            adapter.setList(list)
            if (list.isEmpty()) showEmpty(emptyConfig.icon, emptyConfig.title, emptyConfig.desc)
            smartRefreshLayout.finishRefresh()
            if (data != null) {
                if (data.size < limit) {
                    smartRefreshLayout.setNoMoreData(true)
                } else {
                    smartRefreshLayout.setNoMoreData(false)
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            val list = mutableListOf<T>()
            // adapter.data holds the rows already shown, and the new page is appended after them.
            list.addAll(adapter.data)
            if (data != null) {
                list.addAll(data)
            }
            adapter.setList(list)
            if (data != null) {
                if (data.size < limit) {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    smartRefreshLayout.finishLoadMore()
                }
            }
            // Unlike parseListData, only the position at offset is notified, with the new page as
            // payload.
            adapter.notifyItemChanged(offset, data)
        }
    } else {
        showSuccess()
        if (isRefresh) {
            smartRefreshLayout.finishRefresh(false)
        } else {
            smartRefreshLayout.finishLoadMore(false)
        }
    }
}

//扩展  自定义 TabLayout 的 Tab 样式
fun Fragment.setTabView(
    tablayout: TabLayout,
    list: MutableList<String>,
    mIndex: Int = 0,
    minWidth: Float = 70F,
    selectColor: Int = R.color.tab_select_color,
    unselectColor: Int = R.color.tab_unselect_color,
    isLine: Boolean = true,
    isBold: Boolean = true,
    selectSize: Float = 17F,
    unselectSize: Float = 15F
) {
    // The tabs must already exist in tablayout; for an index with no tab, getTabAt returns null
    // and the inflated view is not attached, though its text is still set.
    for (i in 0 until list.size) {
        val tabAt = tablayout.getTabAt(i)
        // Each tab gets its own binding, which the listener below retrieves again from the tab's
        // custom view through DataBindingUtil.getBinding.
        val binding = TabCustomTitleBinding.inflate(layoutInflater)
        tabAt?.customView = binding.root
        binding.tvTabTitle.text = list[i]
        // minWidth is given in sp and converted to pixels; for example, at a scaled density of 2,
        // 70 becomes 140 px.
        binding.llContent.minimumWidth = SizeUtils.sp2px(minWidth)
        binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vLine.visibility = View.INVISIBLE
        // Only the tab at mIndex is styled as selected; this does not select it in the TabLayout,
        // so it has to match the layout's current selection for the listener's later restyling to
        // stay consistent.
        if (i == mIndex) {
            if (isBold) binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (isLine) binding.vLine.visibility = View.VISIBLE
            // selectColor and unselectColor are colour resource ids resolved by ColorUtils, not
            // colour values.
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(selectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize)
        } else {
            binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.vLine.visibility = View.INVISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(unselectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectSize)
        }
    }
    // Each call adds another listener, so repeated calls on one TabLayout stack listeners.
    tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Both !! require that every tab reached by selection had its custom view set by the
            // loop above; a tab beyond list.size would throw here.
            val binding: TabCustomTitleBinding = DataBindingUtil.getBinding(tab.customView!!)!!
            if (isBold) binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (isLine) binding.vLine.visibility = View.VISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(selectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val binding: TabCustomTitleBinding = DataBindingUtil.getBinding(tab.customView!!)!!
            binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.vLine.visibility = View.INVISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(unselectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectSize)
        }

        // Reselecting keeps the current style, so nothing changes.
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}


//扩展  有选中接口
fun Fragment.setTabSelectView(
    tablayout: TabLayout,
    list: MutableList<String>,
    mIndex: Int = 0,
    minWidth: Float = 70F,
    selectColor: Int = R.color.white,
    unselectColor: Int = R.color.white90,
    isLine: Boolean = true,
    isBold: Boolean = true,
    selectSize: Float = 17F,
    unselectSize: Float = 15F,
    tabSelected: (Int) -> Unit = {}
) {
    // Uses the same styling flow as setTabView, but inflates TabExerciseTitleBinding, has its own
    // default colours and reports selections through tabSelected.
    for (i in 0 until list.size) {
        val tabAt = tablayout.getTabAt(i)
        val binding = TabExerciseTitleBinding.inflate(layoutInflater)
        tabAt?.customView = binding.root
        binding.tvTabTitle.text = list[i]
        binding.llContent.minimumWidth = SizeUtils.sp2px(minWidth)
        binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.vLine.visibility = View.INVISIBLE
        // The initial styling at mIndex does not call tabSelected; only later selection events do.
        if (i == mIndex) {
            if (isBold) binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (isLine) binding.vLine.visibility = View.VISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(selectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize)
        } else {
            binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.vLine.visibility = View.INVISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(unselectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectSize)
        }
    }
    tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            val binding: TabExerciseTitleBinding = DataBindingUtil.getBinding(tab.customView!!)!!
            if (isBold) binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            if (isLine) binding.vLine.visibility = View.VISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(selectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize)
            // tab.position is the zero-based index of the tab.
            tabSelected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            val binding: TabExerciseTitleBinding = DataBindingUtil.getBinding(tab.customView!!)!!
            binding.tvTabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            binding.vLine.visibility = View.INVISIBLE
            binding.tvTabTitle.setTextColor(ColorUtils.getColor(unselectColor))
            binding.tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, unselectSize)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselecting the current tab reports its position again without restyling, so callers
            // see both new and repeated selections.
            tabSelected(tab.position)
        }
    })
}
