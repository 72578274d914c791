package cn.garberio.tangram.core.callback.databind

import androidx.databinding.ObservableField

/** Observable Int for data binding whose [get] is never null (0 until set). */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {

    /**
     * A set(null) reads as 0, so a binding never unboxes a null.
     */
    override fun get(): Int = super.get() ?: 0
}
