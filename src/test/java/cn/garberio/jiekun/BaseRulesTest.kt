/*
 * Checks shared rules below the screens. request posts Loading and then Success or Error carrying
 * the server's message. A non-JSON error response toasts its HTTP status message. debouncingClick
 * drops a repeated click within its window. parseListData pages a list through refresh, append,
 * no-more, failure and empty states. ListHost is a minimal BaseFragment whose RecyclerView sits
 * inside a SmartRefreshLayout subclass that exposes its no-more flag.
 */
package cn.garberio.jiekun

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.extensions.parseListData
import cn.garberio.jiekun.extensions.result
import cn.garberio.jiekun.network.apiService
import cn.garberio.tangram.core.base.BaseFragment
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.network.BaseViewModel
import cn.garberio.tangram.core.network.ResponseState
import cn.garberio.tangram.core.network.request
import com.drakeet.multitype.MultiTypeAdapter
import com.drakeet.multitype.ViewDelegate
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class BaseRulesTest : AppTestBase() {

    /**
     * Collects every state posted to a fresh UnPeekLiveData and returns once two have arrived:
     * Loading, then one result. observeForever needs no lifecycle owner.
     */
    private fun <T> states(block: suspend () -> T?): List<ResponseState<T>> {
        val live = UnPeekLiveData<ResponseState<T>>()
        val seen = mutableListOf<ResponseState<T>>()
        live.observeForever { seen += it }
        BaseViewModel().request(resultState = live, block = block)
        // The answer arrives off the main thread, so waitUntil idles the looper until the second
        // state is posted.
        waitUntil("request done") { seen.size == 2 }
        return seen
    }

    @Test
    fun requestPostsLoadingThenDataOrTheServersMessage() {
        val user = newUser()
        val ok = states { apiService.loginByPwd(user.phone!!, "abc12345") }
        assertEquals(ResponseState.Loading, ok[0])
        assertEquals(user.id, (ok[1] as ResponseState.Success).data.id)
        val bad = states { apiService.loginByPwd(user.phone!!, "wrong123") }
        assertEquals("手机号或密码错误", (bad[1] as ResponseState.Error).error.errorMessage)
        // A block returning null counts as an Error, not as a Success with null data.
        assertTrue(states<Any> { null }[1] is ResponseState.Error)
    }

    @Test
    fun anErrorAnswerThatIsNotJsonToastsItsStatus() {
        var ran = false
        // Builds a 502 response with an HTML body by hand. result must not run its block and must
        // toast the status message instead.
        Response.Builder().request(Request.Builder().url("http://${server.address}/").build()).protocol(Protocol.HTTP_1_1)
            .code(502).message("Bad Gateway").body("<html>502</html>".toResponseBody()).build().result { ran = true }
        // The toast is posted to the main looper, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ran)
        assertEquals("Bad Gateway", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aSecondClickWithinTheWindowIsDropped() {
        val one = View(app)
        val two = arrayOf(View(app), View(app))
        val clicked = mutableListOf<View>()
        // one uses the view extension. two[0] and two[1] share one registration through the
        // fragment extension, where the receiver is the clicked view.
        one.debouncingClick { clicked += it }
        Fragment().debouncingClick(*two) { clicked += this }
        one.performClick(); one.performClick(); two[0].performClick(); two[1].performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        one.performClick(); two[1].performClick()
        // In the first burst, one's repeat is dropped and two[0] passes. two[1] right after it is
        // dropped, so the two shared views share one window, apart from one's. After 500 ms, both
        // groups accept clicks again.
        assertEquals(listOf(one, two[0], one, two[1]), clicked)
    }

    /**
     * Exposes SmartRefreshLayout's mFooterNoMoreData so tests can assert when paging has ended.
     */
    class Refresh(context: Context) : SmartRefreshLayout(context) {
        val noMore get() = mFooterNoMoreData
    }

    class ListHost : BaseFragment() {
        val adapter = MultiTypeAdapter()
        lateinit var refresh: Refresh
        lateinit var list: RecyclerView
        override fun layoutId() = 0
        override fun initView(view: View, savedInstanceState: Bundle?) {}
        override fun getContentView(): View = refresh
        /**
         * Builds the views in code instead of from a layout: a RecyclerView inside Refresh, inside
         * a FrameLayout.
         */
        override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View = FrameLayout(requireContext()).apply {
            list = RecyclerView(context).also { it.layoutManager = LinearLayoutManager(context); it.adapter = adapter }
            refresh = Refresh(context).also { it.addView(list); addView(it) }
            // Registers String rows as plain TextViews, so shown() can read a row's text.
            adapter.register(String::class.java, object : ViewDelegate<String, TextView>() {
                override fun onCreateView(context: Context) = TextView(context)
                override fun onBindView(view: TextView, item: String) { view.text = item }
            })
        }
    }

    @Test
    fun listPagesRefreshAppendEndEmptyAndFail() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = ListHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        fun parse(ok: Boolean, offset: Int, data: List<String>?) {
            host.parseListData(ok, offset, data, host.adapter, host.refresh)
            // Each parse is followed by a wait for layout to finish, so positions and views are
            // settled before asserting.
            waitUntil("list drawn", 2_000) { !host.list.isLayoutRequested }
        }
        fun shown(position: Int): String? {
            // Scrolls first because only laid-out rows have holders; a row off screen would yield
            // null.
            host.list.scrollToPosition(position)
            waitUntil("scrolled", 2_000) { !host.list.isLayoutRequested }
            return (host.list.findViewHolderForAdapterPosition(position)?.itemView as? TextView)?.text?.toString()
        }
        fun emptyShown() = ArrayList<View>().also { host.requireView().findViewsWithText(it, "暂无数据", View.FIND_VIEWS_WITH_TEXT) }.any { it.isShown }
        val page = (1..20).map { "r$it" }

        // Offset 0 replaces the list. A full page of 20 leaves no-more off.
        parse(true, 0, page)
        assertEquals(page, host.adapter.items)
        assertFalse(host.refresh.noMore)
        val inserted = mutableListOf<Pair<Int, Int>>()
        host.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { inserted += positionStart to itemCount }
        })
        // Offset 1 appends. The 2 rows must arrive as one inserted range (20 to 2) rather than a
        // full reset, and a short page of 2 turns no-more on.
        parse(true, 1, listOf("a", "b"))
        assertEquals(page + listOf("a", "b"), host.adapter.items)
        assertEquals(listOf(20 to 2), inserted)
        assertEquals("b", shown(21))
        assertTrue(host.refresh.noMore)
        // A failure keeps the 22 rows already shown.
        parse(false, 2, null)
        assertEquals(22, host.adapter.items.size)
        // An empty first page clears the list and shows the empty text. The next full page hides
        // it and turns no-more off again.
        parse(true, 0, emptyList())
        assertEquals(0, host.adapter.items.size)
        assertTrue(emptyShown())
        parse(true, 0, page)
        assertFalse(emptyShown())
        assertEquals(page, host.adapter.items)
        assertFalse(host.refresh.noMore)
    }
}
