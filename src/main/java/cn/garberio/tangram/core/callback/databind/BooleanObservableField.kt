package cn.garberio.tangram.core.callback.databind

import androidx.databinding.ObservableField

/** Observable Boolean for data binding whose [get] is never null (false until set). */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    /**
     * A set(null) makes the base return null; that reads as false.
     */
    override fun get(): Boolean = super.get() ?: false
}
