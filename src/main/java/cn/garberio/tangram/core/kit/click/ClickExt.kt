package cn.garberio.tangram.core.kit.click

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment

/** Clicks closer together than this (ms) count once. */
private const val DEBOUNCE_INTERVAL = 500L

/** One shared window: a click on any of the views within the interval of the last is dropped. */
private class Debouncer {
    private var lastClick = 0L

    fun pass(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // 0 means there has been no click yet, so the first click always passes; elapsedRealtime
        // is not affected by wall-clock changes.
        if (lastClick != 0L && now - lastClick < DEBOUNCE_INTERVAL) return false
        lastClick = now
        return true
    }
}

/** Click listener that ignores repeated taps within the debounce interval. */
fun View.debouncingClick(onClick: (View) -> Unit) {
    // Each view gets its own debouncer, so taps on other views are not blocked.
    val debouncer = Debouncer()
    setOnClickListener { if (debouncer.pass()) onClick(it) }
}

/** One debounced listener for all the views: a tap on any of them blocks the others too. */
fun Array<out View>.debouncingClick(onClick: (View) -> Unit) {
    // One debouncer serves the whole array, so all the views share one window.
    val debouncer = Debouncer()
    forEach { view -> view.setOnClickListener { if (debouncer.pass()) onClick(it) } }
}

/** Fragment form: one debounced listener for [views]; the clicked view is `this` in [onClick]. */
fun Fragment.debouncingClick(vararg views: View, onClick: View.() -> Unit) {
    views.debouncingClick { it.onClick() }
}
