package cn.garberio.tangram.core.ui.customview.imagepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NineGridViewTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var grid: NineGridView
    private val uploaded = mutableListOf<File>()
    private val changes = mutableListOf<Pair<List<String>, String?>>()

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = Fragment()
        activity.supportFragmentManager.beginTransaction().add(host, "host").commitNow()
        grid = NineGridView(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(grid, 1080, 1920) })
        grid.setFragmentContext(host)
        grid.setTitle(null)
        grid.setRequired(false)
        grid.setMaxCount(2)
        grid.tag = "图片上传"
        grid.setType(NineGridItem.PickType.IMAGE)
        grid.setCustomUploadAction { view, files ->
            uploaded += files
            view.doAfterUploadSuccess(files.map { "https://obs.example/${it.name}" })
        }
        grid.setOnDataChangedListener { _, urls, items, tag ->
            assertEquals(urls, items.map { it.url })
            changes += urls to tag
        }
        layout()
    }

    private fun layout() {
        shadowOf(Looper.getMainLooper()).idle()
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        grid.layout(0, 0, 1080, 1920)
    }

    private fun cells(): List<ViewGroup> {
        val list = (0 until grid.childCount).map { grid.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
    }

    private fun pickFile(name: String): File {
        val file = File(activity.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        cells().last().performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(request)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        layout()
        return file
    }

    @Test
    fun startsWithOnlyTheAddCell() {
        assertEquals(1, cells().size)
    }

    @Test
    fun aPickedImageIsUploadedThroughTheActionAndShown() {
        val file = pickFile("a.jpg")
        assertEquals(listOf(file.name), uploaded.map { it.name })
        assertEquals(listOf(listOf("https://obs.example/a.jpg") to "图片上传"), changes)
        assertEquals(2, cells().size)
    }

    @Test
    fun theAddCellGoesAtTheMaximum() {
        pickFile("a.jpg")
        pickFile("b.jpg")
        assertEquals(listOf("https://obs.example/a.jpg", "https://obs.example/b.jpg"), changes.last().first)
        assertEquals(2, cells().size)
    }

    @Test
    fun removingAnImageReportsTheRest() {
        pickFile("a.jpg")
        pickFile("b.jpg")
        cells()[0].getChildAt(2).performClick()
        layout()
        assertEquals(listOf("https://obs.example/b.jpg"), changes.last().first)
        assertEquals(2, cells().size)
    }

    @Test
    fun setItemsShowsThemWithoutReportingAChange() {
        grid.setItems(listOf(NineGridItem("https://obs.example/x.jpg")))
        layout()
        assertEquals(2, cells().size)
        assertEquals(emptyList<Pair<List<String>, String?>>(), changes)
    }
}
