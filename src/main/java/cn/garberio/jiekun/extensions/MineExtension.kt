package cn.garberio.jiekun.extensions

import android.app.DatePickerDialog
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.TimeUtils
import java.util.Calendar

/**
 * 选择日期：a date picker opened at [millis], no later than today; the chosen day goes to
 * [onSelect] as "yyyy-MM-dd".
 */
fun Fragment.showDateViewDialog(millis: Long, onSelect: (String) -> Unit): DatePickerDialog {
    val calendar = Calendar.getInstance().apply { timeInMillis = millis }
    val dialog = DatePickerDialog(
        requireContext(),
        { _, year, month, dayOfMonth ->
            val chosen = Calendar.getInstance().apply {
                clear()
                set(year, month, dayOfMonth)
            }
            onSelect(TimeUtils.millis2String(chosen.timeInMillis, "yyyy-MM-dd"))
        },
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    dialog.datePicker.maxDate = System.currentTimeMillis()
    dialog.show()
    return dialog
}
