package cn.garberio.tangram.core.kit.pickerview

import android.os.Looper
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import cn.garberio.tangram.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ListPickerTest {

    private val reasons = listOf("广告", "色情", "其他")
    private val picked = mutableListOf<String>()

    private fun host(): Fragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        return fragment
    }

    @Test
    fun okHandsOverTheChosenEntry() {
        val dialog = host().showListPicker("举报原因", null, reasons) { picked += it }!!
        shadowOf(Looper.getMainLooper()).idle()
        val wheel = dialog.findViewById<NumberPicker>(R.id.picker_wheel)!!
        assertEquals(0, wheel.value)
        assertEquals("举报原因", dialog.findViewById<TextView>(R.id.picker_title)!!.text.toString())
        wheel.value = 2
        dialog.findViewById<TextView>(R.id.picker_ok)!!.performClick()
        assertEquals(listOf("其他"), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun startsAtTheSelectedEntryAndCancelHandsOverNothing() {
        val dialog = host().showListPicker(" ", "色情", reasons) { picked += it }!!
        assertEquals(1, dialog.findViewById<NumberPicker>(R.id.picker_wheel)!!.value)
        dialog.findViewById<TextView>(R.id.picker_cancel)!!.performClick()
        assertEquals(emptyList<String>(), picked)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anEmptyListShowsNothing() {
        assertNull(host().showListPicker(" ", null, emptyList()) { picked += it })
    }
}
