// Stands in for net.mikaelzero.mojito.impl.NumIndicator (the Mojito image viewer, served by no
// registry here). Written from the app's callers: shows the index of the shown image as "n/total"
// at the top of the viewer.
package net.mikaelzero.mojito.impl

import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import net.mikaelzero.mojito.interfaces.IIndicator

class NumIndicator : IIndicator {

    private var textView: TextView? = null

    override fun attach(parent: FrameLayout) {
        val view = TextView(parent.context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            val top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, resources.displayMetrics).toInt()
            setPadding(0, top, 0, 0)
        }
        parent.addView(view, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
            Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        textView = view
    }

    override fun onShow(position: Int, total: Int) {
        textView?.text = "${position + 1}/$total"
    }
}
