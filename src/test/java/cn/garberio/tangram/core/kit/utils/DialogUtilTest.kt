package cn.garberio.tangram.core.kit.utils

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.dialogs.MessageDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DialogUtilTest {

    private val answers = mutableListOf<Pair<Boolean, MessageDialog>>()

    @Before
    fun showActivity() {
        DialogX.init(RuntimeEnvironment.getApplication())
        Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun show(keepOpen: Boolean = false, title: String? = null, ok: String? = null, cancel: String? = null): MessageDialog {
        val callback: (Boolean, MessageDialog) -> Boolean = { confirmed, dialog ->
            answers += confirmed to dialog
            keepOpen
        }
        val dialog = when {
            ok != null && cancel != null -> DialogUtil.showMessageDialog("确定吗？", title, ok, cancel, callback)
            else -> DialogUtil.showMessageDialog("确定吗？", title, callback = callback)
        }
        idle()
        return dialog
    }

    @Test
    fun showsTheTextAndTheDefaultWords() {
        val dialog = show()
        assertEquals("确定吗？", dialog.message.toString())
        assertNull(dialog.title)
        assertEquals("确定", dialog.okButton.toString())
        assertEquals("取消", dialog.cancelButton.toString())
        assertEquals("确定", dialog.dialogImpl.btnSelectPositive.text.toString())
        assertEquals("取消", dialog.dialogImpl.btnSelectNegative.text.toString())
    }

    @Test
    fun showsTheGivenTitleAndWords() {
        val dialog = show(title = "提示", ok = "注销", cancel = "再想想")
        assertEquals("提示", dialog.title.toString())
        assertEquals("注销", dialog.dialogImpl.btnSelectPositive.text.toString())
        assertEquals("再想想", dialog.dialogImpl.btnSelectNegative.text.toString())
    }

    @Test
    fun okGivesTrueAndClosesWhenTheCallbackReturnsFalse() {
        val dialog = show()
        dialog.dialogImpl.btnSelectPositive.performClick()
        idle()
        assertEquals(listOf(true), answers.map { it.first })
        assertSame(dialog, answers.single().second)
        assertFalse(dialog.isShow)
    }

    @Test
    fun cancelGivesFalse() {
        val dialog = show()
        dialog.dialogImpl.btnSelectNegative.performClick()
        idle()
        assertEquals(listOf(false), answers.map { it.first })
        assertFalse(dialog.isShow)
    }

    @Test
    fun theDialogStaysWhenTheCallbackReturnsTrue() {
        val dialog = show(keepOpen = true)
        dialog.dialogImpl.btnSelectPositive.performClick()
        idle()
        assertEquals(listOf(true), answers.map { it.first })
        assertTrue(dialog.isShow)
    }
}
