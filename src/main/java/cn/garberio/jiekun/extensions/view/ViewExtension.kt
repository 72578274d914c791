package cn.garberio.jiekun.extensions.view

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.util.WeakHashMap

/** The inputs and watcher that initListener last tied to each button. */
private val inputWatchers = WeakHashMap<View, Pair<List<EditText>, TextWatcher>>()

/**
 * Enables this button only while every input holds text, re-checked on each edit. A later call
 * replaces the inputs of the earlier one.
 */
fun View.initListener(inputs: List<EditText>) {
    inputWatchers.remove(this)?.let { (old, watcher) -> old.forEach { it.removeTextChangedListener(watcher) } }
    val update = { isEnabled = inputs.all { !it.text.isNullOrEmpty() } }
    val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = update()
    }
    inputs.forEach { it.addTextChangedListener(watcher) }
    inputWatchers[this] = inputs to watcher
    update()
}

/** Shows the view, or with false removes it from the layout. */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setGone() {
    visibility = View.GONE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.visibleOrGone(visible: Boolean) = setVisible(visible)
