package cn.garberio.tangram.core.ext

import android.view.View
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

/** No tooltip pops up on a long press of the bar's items. */
fun BottomNavigationView.disableTooltipText() {
    for (i in 0 until menu.size()) {
        findViewById<View>(menu.getItem(i).itemId)?.let { item ->
            TooltipCompat.setTooltipText(item, null)
            // Returning true consumes the long press, so the item does nothing else on it.
            item.setOnLongClickListener { true }
        }
    }
}
