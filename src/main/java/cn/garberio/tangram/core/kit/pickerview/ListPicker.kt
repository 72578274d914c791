/*
 * Bottom-anchored, single-column picker built from a platform NumberPicker inside a plain Dialog.
 * The wheel's values are the list indices 0 to size-1, with the strings shown through
 * displayedValues, so the confirm button maps wheel.value back into the list.
 */
package cn.garberio.tangram.core.kit.pickerview

import android.app.Dialog
import android.view.Gravity
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import cn.garberio.tangram.core.R

/**
 * 列表滚轮选择：底部弹出 [title]、取消、确定和一列 [list]，确定时把选中项交给 [onSelect]。
 * [selected] 为初始选中项（不在列表中或为 null 时选第一项）；空列表不弹出，返回 null。
 */
fun Fragment.showListPicker(
    title: String?,
    selected: String?,
    list: List<String>,
    onSelect: (String) -> Unit
): Dialog? {
    if (list.isEmpty()) return null
    val dialog = Dialog(requireContext(), R.style.CoreDialog)
    val view = layoutInflater.inflate(R.layout.core_dialog_list_picker, null)
    dialog.setContentView(view)
    dialog.window?.apply {
        setGravity(Gravity.BOTTOM)
        setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val wheel = ViewCompat.requireViewById<NumberPicker>(view, R.id.picker_wheel)
    wheel.minValue = 0
    // The empty list was rejected above, so maxValue is at least 0.
    wheel.maxValue = list.size - 1
    wheel.displayedValues = list.toTypedArray()
    wheel.wrapSelectorWheel = false
    // indexOf gives -1 for a null or unlisted selection, which is raised to 0. For example, "B" in
    // [A, B, C] gives 1.
    wheel.value = list.indexOf(selected).coerceAtLeast(0)
    ViewCompat.requireViewById<TextView>(view, R.id.picker_title).text = title
    ViewCompat.requireViewById<TextView>(view, R.id.picker_cancel).setOnClickListener { dialog.dismiss() }
    // The dialog is dismissed before onSelect runs, so the callback may open another dialog.
    ViewCompat.requireViewById<TextView>(view, R.id.picker_ok).setOnClickListener {
        dialog.dismiss()
        onSelect(list[wheel.value])
    }
    dialog.show()
    return dialog
}
