/*
 * Checks DialogUtil.showMessageDialog: with only a message it has no title and default button
 * words, with all words given it uses them, and the callback gets true for the positive button and
 * false for the negative one.
 */
package cn.garberio.tangram.core.kit.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogUtilTest {

    /**
     * Collects each callback answer in click order.
     */
    private val answers = mutableListOf<Boolean>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun words(dialog: MessageDialog) =
        dialog.dialogImpl.btnSelectPositive.text.toString() to dialog.dialogImpl.btnSelectNegative.text.toString()

    @Test
    fun theChoiceIsAnsweredAndTheCallbackDecidesWhetherItCloses() {
        DialogX.init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // This callback returns false and the dialog closes after the click; the one below returns
        // true and the dialog keeps showing.
        val plain = DialogUtil.showMessageDialog("确定吗？") { ok, _ -> answers += ok; false }
        // Runs the main looper so the dialog's views are built before they are read.
        idle()
        assertNull(plain.title)
        assertEquals("确定吗？", plain.message.toString())
        assertEquals("确定" to "取消", words(plain))
        plain.dialogImpl.btnSelectPositive.performClick()
        idle()
        assertFalse(plain.isShow)

        val worded = DialogUtil.showMessageDialog("确定吗？", "提示", "注销", "再想想") { ok, _ -> answers += ok; true }
        idle()
        assertEquals("提示", worded.title.toString())
        assertEquals("注销" to "再想想", words(worded))
        worded.dialogImpl.btnSelectNegative.performClick()
        idle()
        assertTrue(worded.isShow)
        assertEquals(listOf(true, false), answers)
    }
}
