package cn.garberio.tangram.core.ui.dialog

import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import cn.garberio.tangram.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BottomSheetDialogFragmentTest {

    private val picked = mutableListOf<Pair<Int, String>>()

    private fun show(): BottomSheetDialogFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = BottomSheetDialogFragment(listOf("举报", "删除")) { position, value -> picked += position to value }
        sheet.show(activity.supportFragmentManager, "sheet")
        activity.supportFragmentManager.executePendingTransactions()
        shadowOf(Looper.getMainLooper()).idle()
        return sheet
    }

    private fun rows(sheet: BottomSheetDialogFragment): List<TextView> {
        val items = sheet.requireView().findViewById<LinearLayout>(R.id.sheet_items)!!
        return (0 until items.childCount).map { items.getChildAt(it) }.filterIsInstance<TextView>()
    }

    @Test
    fun listsEveryChoiceInOrder() {
        val sheet = show()
        assertEquals(listOf("举报", "删除"), rows(sheet).map { it.text.toString() })
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun aChoiceClosesTheSheetAndReportsPositionAndText() {
        val sheet = show()
        rows(sheet)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1 to "删除"), picked)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun cancelOnlyCloses() {
        val sheet = show()
        sheet.requireView().findViewById<TextView>(R.id.sheet_cancel)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<Int, String>>(), picked)
        assertFalse(sheet.isAdded)
    }
}
