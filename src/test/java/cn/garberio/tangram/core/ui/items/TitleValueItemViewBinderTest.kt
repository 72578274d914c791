package cn.garberio.tangram.core.ui.items

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.databind.StringObservableField
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TitleValueItemViewBinderTest {

    @Test
    fun rowsShowTheirValuesFollowChangesAndReportClicks() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })

        val cache = StringObservableField("1.50M")
        val birth = StringObservableField()
        val clicks = mutableListOf<Pair<Int, String>>()
        val binder = TitleValueItemViewBinder()
        binder.setOnItemClick { _, position, data -> clicks += position to data.title }
        val adapter = MultiTypeAdapter()
        adapter.register(TitleValueItem::class.java, binder)
        adapter.register(SectionItem::class.java, SectionItemViewBinder())
        adapter.items = listOf(
            TitleValueItem("清除缓存", cache, false),
            SectionItem(10),
            TitleValueItem("出生日期", birth, needEmptyHint = "请选择")
        )
        list.adapter = adapter
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        shadowOf(Looper.getMainLooper()).idle()

        fun value(position: Int) =
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.item_value)!!.text.toString()

        assertEquals("1.50M", value(0))
        assertEquals("请选择", value(2))
        cache.set("0.00M")
        birth.set("2000-01-01")
        assertEquals("0.00M", value(0))
        assertEquals("2000-01-01", value(2))

        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(2 to "出生日期"), clicks)
    }
}
