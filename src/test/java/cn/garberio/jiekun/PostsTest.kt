/*
 * Drives the circle tab and the post screens end to end through Robolectric against `server`. Each
 * test creates users and topics there, launches MainActivity logged in, and works on rows, dialogs
 * and toasts through small view helpers. Every step that waits on async work goes through
 * waitUntil, and tap runs the main looper 600 ms ahead after each click, so later lookups see a
 * settled screen. Rows are fetched anew through row(i) each time, since the list rebinds and
 * recycles item views as it reloads. Topics come back newest first, so row indexes run in the
 * reverse of creation order.
 */
package cn.garberio.jiekun

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.bean.CommentBean
import cn.garberio.jiekun.bean.TopicBean
import cn.garberio.jiekun.bean.UserInfoBean
import cn.garberio.jiekun.databinding.ItemCommentViewBinding
import cn.garberio.jiekun.ui.home.CircleItemFragment
import cn.garberio.jiekun.ui.post.PostDetailsFragment
import cn.garberio.stubs.wechat.StandInWeChat
import com.drake.brv.BindingAdapter
import com.drake.brv.PageRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.google.android.material.tabs.TabLayout
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.interfaces.BaseDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI
import java.time.Duration

class PostsTest : AppTestBase() {

    /**
     * Flattens the fragment tree depth first, each fragment followed by all that its child manager
     * holds, so tabs and dialogs nested inside other fragments are found too.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }
    /**
     * Returns the first fragment of type T in that depth-first order, or null while none is
     * attached; callers poll it inside waitUntil.
     */
    private inline fun <reified T : Fragment> MainActivity.find(): T? = supportFragmentManager.all().firstNotNullOfOrNull { it as? T }
    private fun View.rv(id: Int) = findViewById<RecyclerView>(id)
    /**
     * The models of the list's BindingAdapter, or an empty list when none are set; any other
     * adapter type fails the cast.
     */
    private fun RecyclerView.models() = (adapter as BindingAdapter).models.orEmpty()
    /**
     * Only bound rows have a view holder, so the list is scrolled to i and the call waits until
     * that row is laid out; the returned view belongs to the current binding and can be recycled
     * by a later reload.
     */
    private fun RecyclerView.row(i: Int): View { scrollToPosition(i); waitUntil("row $i") { findViewHolderForAdapterPosition(i) != null }; return findViewHolderForAdapterPosition(i)!!.itemView }
    /**
     * Clicks this view, or its child with the given id, then runs the main looper 600 ms ahead so
     * that work the click posts with a delay has run before the next step.
     */
    private fun View.tap(id: Int = View.NO_ID) { (if (id == View.NO_ID) this else findViewById(id)).performClick(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }
    /**
     * Waits until the child fragment with that tag has a view and returns it; it throws if the
     * fragment is gone again by the time of the lookup.
     */
    private fun Fragment.dialog(tag: String): View { waitUntil(tag) { childFragmentManager.findFragmentByTag(tag)?.view != null }; return childFragmentManager.findFragmentByTag(tag)!!.requireView() }
    /**
     * Depth-first search for a TextView whose text equals s: a non-matching leaf throws a cast
     * error and a branch with no match throws from firstNotNullOf, runCatching turns both into
     * null at each level, and only the top call lets the failure through when nothing matches.
     */
    private fun View.text(s: String): View = if (this is TextView && text.toString() == s) this else (this as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { g.getChildAt(it).text(s) }.getOrNull() } }
    /**
     * Resets the toast record after a match, so a second call with the same text waits for a new
     * toast instead of passing on the old one.
     */
    private fun toast(s: String) { waitUntil("toast $s") { ShadowToast.getTextOfLatestToast() == s }; ShadowToast.reset() }

    private fun confirm() {
        // A MessageDialog has no dialogImpl until its views are built, so the wait needs both; the
        // last running one is clicked as the newest.
        waitUntil("confirm") { BaseDialog.getRunningDialogList().any { it is MessageDialog && it.dialogImpl != null } }
        BaseDialog.getRunningDialogList().filterIsInstance<MessageDialog>().last().dialogImpl.btnSelectPositive.performClick()
    }

    /** Picks the report reason at [i] in the list picker; the server gets it. */
    private fun report(i: Int) {
        // The picker is taken as the latest dialog still showing that holds picker_wheel; setting
        // value directly skips scrolling the wheel.
        waitUntil("reasons") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.picker_wheel) != null }
        val d = ShadowDialog.getLatestDialog()
        d.findViewById<NumberPicker>(R.id.picker_wheel).value = i
        d.findViewById<View>(R.id.picker_ok).performClick()
        // Index i must point at the same reason in the picker and in the reasons of server.data,
        // since the wait below looks for that text among the reports the server received.
        val reason = server.data["reasons"].asJsonArray[i].asString
        waitUntil("report") { server.reports.any { it["reportReason"].asString == reason } }
    }

    /**
     * Reads the image viewer's counter: the second child of the first view under the content frame
     * of the latest showing dialog, such as 2/3 for the second of three images; null while no
     * dialog shows or that child is no TextView.
     */
    private fun viewer(): String? = (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView as? ViewGroup)
        ?.let { (it.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as? TextView }?.text?.toString()

    private fun circle(me: UserInfoBean): Pair<MainActivity, RecyclerView> {
        val a = launch(me).get()
        // Tab index 2 opens the circle list; the wait ends once its first page has arrived.
        a.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)!!.select()
        waitUntil("circle") { a.find<CircleItemFragment>()?.view?.rv(R.id.rv)?.models()?.isNotEmpty() == true }
        return a to a.list()
    }

    /**
     * Looks the list up again on each call, since leaving and coming back gives a new fragment and
     * view.
     */
    private fun MainActivity.list() = find<CircleItemFragment>()!!.requireView().rv(R.id.rv)

    @Test
    fun circleListsPagesAndRefreshes() {
        val me = newUser()
        // 23 topics fill one page of 20 and leave 3 for the second; topic 0 is the oldest, so it
        // only shows on page 2.
        repeat(23) { server.addTopic(me.id!!, "帖子$it") }
        val (a, rv) = circle(me)
        val page = a.find<CircleItemFragment>()!!.requireView().findViewById<PageRefreshLayout>(R.id.page)
        assertEquals(20, rv.models().size)
        // While offline both a refresh and a load-more must end with the same failure toast; the
        // refresh has to settle to None first so the load-more starts from an idle layout.
        offline {
            page.autoRefresh()
            toast("网络连接失败，请稍后重试")
            waitUntil("refresh ended") { page.state == RefreshState.None }
            page.autoLoadMore()
            toast("网络连接失败，请稍后重试")
        }
        // The failed load-more has to finish before the next one is asked for.
        waitUntil("load-more ended") { page.state == RefreshState.None }
        page.autoLoadMore()
        // Page 2 is appended to page 1, so the list grows past 20 and reaches the oldest topic.
        waitUntil("page 2") { rv.models().size > 20 && rv.models().any { (it as TopicBean).text == "帖子0" } }
        server.addTopic(me.id!!, "新帖")
        // autoRefresh reports whether a refresh started, so it is retried until one does.
        waitUntil("pull") { page.autoRefresh() }
        // A refresh drops page 2 and starts over at 20 rows with the newest topic on top.
        waitUntil("refresh") { rv.models().size == 20 && (rv.models()[0] as TopicBean).text == "新帖" }
    }

    @Test
    fun circleRowsLikeReportShareViewAndDelete() {
        val me = newUser()
        val other = newUser()
        // Created oldest first, so row 0 is mine, row 1 the one-image topic and row 2 the
        // three-image topic.
        server.addTopic(other.id!!, "三图", "http://img/1.png,http://img/2.png,http://img/3.png")
        server.addTopic(other.id!!, "一图", "http://img/a.png")
        val mine = server.addTopic(me.id!!, "我的")
        val (a, rv) = circle(me)
        val f = a.find<CircleItemFragment>()!!
        // Row 1 is the other user's one-image topic; its like count must read 1 after the tap.
        rv.row(1).tap(R.id.ll_like_view)
        waitUntil("liked") { rv.row(1).findViewById<TextView>(R.id.tv_like_num).text == "1" }
        rv.row(1).tap(R.id.more_view)
        report(1)
        // A single image opens the viewer at 1/1; in the three-image row the grid's second cell
        // opens it at 2/3, counting from 1.
        rv.row(1).tap(R.id.image_one)
        waitUntil("viewer 1") { viewer() == "1/1" }
        ShadowDialog.getLatestDialog().dismiss()
        rv.row(2).rv(R.id.recycler).row(1).tap()
        waitUntil("viewer 2") { viewer() == "2/3" }
        ShadowDialog.getLatestDialog().dismiss()

        // The share sheet's second target posts to WeChat: with no client it only toasts, and once
        // StandInWeChat is installed it sends one request to the timeline scene whose link carries
        // my topic's id.
        rv.row(0).tap(R.id.share_view)
        f.dialog("share").rv(R.id.recycler).row(1).tap()
        toast("您还未安装微信客户端")
        StandInWeChat.install(app)
        rv.row(0).tap(R.id.share_view)
        f.dialog("share").rv(R.id.recycler).row(1).tap()
        val req = StandInWeChat.received().single()
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene)
        assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.contains("topicId=$mine"))

        // The more dialog of my own topic holds the delete entry, and the prompt must be confirmed
        // before the topic leaves the list.
        rv.row(0).tap(R.id.more_view)
        f.dialog("report dialog1").text("删除").tap()
        confirm()
        waitUntil("deleted") { rv.models().none { (it as TopicBean).id == mine } }
        // After the reload the one-image topic is at row 0 and still carries the like given above,
        // so the like survives the reload.
        assertEquals(true, (rv.models()[0] as TopicBean).like)
        rv.row(0).tap(R.id.content_view)
        waitUntil("details") { a.destination() == R.id.postDetailsFragment }
    }

    @Test
    fun detailsLikesCommentsRepliesAndDeletes() {
        val me = newUser()
        val other = newUser()
        val mine = server.addTopic(me.id!!, "我的")
        server.addTopic(other.id!!, "别人的", "http://img/a.png")
        var (a, rv) = circle(me)
        // Row 0 is the other user's topic, the newer of the two.
        rv.row(0).tap(R.id.content_view)
        waitUntil("details") { a.find<PostDetailsFragment>()?.view?.findViewById<TextView>(R.id.tv_content)?.text == "别人的" }
        val f = a.find<PostDetailsFragment>()!!
        val v = f.requireView()
        v.tap(R.id.bottom_like_view)
        // Likes are read through the view model, which must show one like and the liked flag.
        waitUntil("like") { f.viewModel.likeNum.get() == 1 && f.viewModel.like.get() }
        v.tap(R.id.comment_view)
        // Committing an empty comment only toasts; the dialog is looked up again for the second
        // try.
        f.dialog("CommentViewDialog").tap(R.id.btn_commit)
        toast("请输入评论")
        f.dialog("CommentViewDialog").findViewById<EditText>(R.id.edit_view).setText("评论")
        f.dialog("CommentViewDialog").tap(R.id.btn_commit)
        val comments = v.rv(R.id.comment_recycler)
        waitUntil("comment") { comments.models().size == 1 }
        // Each reply goes to comment 0, and its childComments count must rise to i.
        for (i in 1..3) {
            comments.row(0).tap(R.id.comment_view)
            f.dialog("CommentViewDialog").findViewById<EditText>(R.id.edit_view).setText("回复$i")
            f.dialog("CommentViewDialog").tap(R.id.btn_commit)
            waitUntil("reply $i") { (comments.models()[0] as CommentBean).childComments?.size == i }
        }
        val more = { DataBindingUtil.getBinding<ItemCommentViewBinding>(comments.row(0))!!.tvMoreView }
        // With three replies the row shows two plus a more link whose text counts all three;
        // tapping it loads the third.
        waitUntil("see all") { comments.row(0).rv(R.id.child_recycler).models().size == 2 && more().visibility == View.VISIBLE }
        assertEquals("查看全部3条回复", more().text)
        more().tap()
        waitUntil("all replies") { comments.row(0).rv(R.id.child_recycler).models().size == 3 }
        comments.row(0).tap(R.id.like_view)
        waitUntil("comment liked") { (comments.models()[0] as CommentBean).likeNum == 1 }
        // Deleting the last of the three replies needs the confirm prompt and leaves two.
        comments.row(0).rv(R.id.child_recycler).row(2).tap(R.id.delete_view)
        confirm()
        waitUntil("reply deleted") { (comments.models()[0] as CommentBean).childComments?.size == 2 }
        // The title bar's third child opens the report picker for the post; reason 2 is sent.
        f.getTitleBar().getChildAt(2).tap()
        report(2)
        // An open comment dialog must not come back after the activity is recreated, while the
        // details fragment itself is restored.
        v.tap(R.id.comment_view)
        f.dialog("CommentViewDialog")
        launched.last().recreate()
        a = launched.last().get()
        val again = a.find<PostDetailsFragment>()!!
        waitUntil("closed after a turn") { again.view != null && again.childFragmentManager.findFragmentByTag("CommentViewDialog") == null }

        // Back returns to the main screen and removes the details fragment.
        a.onBackPressedDispatcher.onBackPressed()
        waitUntil("back") { a.destination() == R.id.mainFragment && a.find<PostDetailsFragment>() == null }
        // Row 1 is my own, older topic; its title bar menu offers delete, and after the confirm
        // the app returns to main without it.
        a.list().row(1).tap(R.id.content_view)
        waitUntil("mine") { a.find<PostDetailsFragment>()?.view?.findViewById<TextView>(R.id.tv_content)?.text == "我的" }
        a.find<PostDetailsFragment>()!!.getTitleBar().getChildAt(2).tap()
        a.find<PostDetailsFragment>()!!.dialog("report dialog2").text("删除").tap()
        confirm()
        waitUntil("post deleted") { a.destination() == R.id.mainFragment && a.list().models().none { (it as TopicBean).id == mine } }
    }

    @Test
    fun newPostUploadsImagesAndRefreshesCircle() {
        val me = newUser()
        server.addTopic(me.id!!, "旧帖")
        val (a, _) = circle(me)
        // The new-post button shows on the circle tab and opens the create screen.
        a.findViewById<View>(R.id.new_post).apply { assertTrue(isShown) }.tap()
        waitUntil("create") { a.destination() == R.id.createPostFragment }
        val v = a.current().requireView()
        // An empty post only toasts.
        v.tap(R.id.btn_commit)
        toast("请输入帖子内容")
        // Ten files that differ in their last byte, one more than the 9 the grid ends up holding.
        val files = (1..10).map { File(app.cacheDir, "p$it.png").apply { writeBytes(byteArrayOf(1, 2, it.toByte())) } }
        // Cell 0 of the grid's list starts the picker; its result returns all ten as ClipData
        // items, the first as the clip's initial item.
        v.findViewById<ViewGroup>(R.id.nine_grid_view).let { (it.getChildAt(1) as RecyclerView).row(0).tap() }
        val pick = shadowOf(a).nextStartedActivityForResult
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply {
            clipData = ClipData.newRawUri("", Uri.fromFile(files[0])).apply { files.drop(1).forEach { addItem(ClipData.Item(Uri.fromFile(it))) } }
        })
        v.findViewById<EditText>(R.id.et_content).setText("新帖子")
        // The grid holds 9 items once the picks settle, the tenth dropped.
        waitUntil("uploaded") { ((v.findViewById<ViewGroup>(R.id.nine_grid_view).getChildAt(1) as RecyclerView).adapter!!.itemCount) == 9 }
        v.tap(R.id.btn_commit)
        waitUntil("posted") { a.destination() == R.id.mainFragment && (a.list().models()[0] as TopicBean).text == "新帖子" }
        // imgs is a comma-separated list of URLs; each URL's path names an object on the server
        // whose bytes must match the first nine files in order.
        val urls = (a.list().models()[0] as TopicBean).imgs!!.split(",")
        assertEquals(files.take(9).map { it.readBytes().toList() }, urls.map { server.objectBytes(URI(it).path)!!.toList() })
    }
}
