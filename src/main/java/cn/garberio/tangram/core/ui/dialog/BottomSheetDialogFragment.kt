/*
 * Builds a bottom menu when the view is created: each string in list becomes a row inflated from
 * core_item_bottom_sheet into sheet_items, with one-pixel gray dividers between rows, and
 * sheet_cancel closes it. The list and callback come only from the constructor, so an instance
 * recreated through the no-argument constructor gets the defaults, an empty list and no callback,
 * and shows only the cancel row.
 */
package cn.garberio.tangram.core.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import cn.garberio.tangram.core.R

/**
 * 底部选项菜单：每个 [list] 项一行，加一个"取消"。点选一项时先关闭菜单，再把位置和文字交给 [onItemClick]；
 * 取消或点外面只关闭。
 */
class BottomSheetDialogFragment(
    val list: List<String> = emptyList(),
    val onItemClick: ((position: Int, value: String) -> Unit)? = null
) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CoreDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.core_dialog_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = ViewCompat.requireViewById<LinearLayout>(view, R.id.sheet_items)
        list.forEachIndexed { position, value ->
            if (position > 0) {
                // Dividers go only between rows: three items give two dividers, one item none.
                items.addView(View(requireContext()).apply {
                    setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.bg_gray))
                }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1))
            }
            // The row layout's root must be a TextView, or this cast throws.
            val row = layoutInflater.inflate(R.layout.core_item_bottom_sheet, items, false) as TextView
            row.text = value
            row.setOnClickListener {
                // Closing comes first, so the menu is already dismissing when onItemClick runs;
                // the position is the index in list.
                dismiss()
                onItemClick?.invoke(position, value)
            }
            items.addView(row)
        }
        ViewCompat.requireViewById<View>(view, R.id.sheet_cancel).setOnClickListener { dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
