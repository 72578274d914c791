package cn.garberio.tangram.core.databind

import androidx.databinding.ObservableField

/** Observable String for data binding whose [get] is never null ("" until set). */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    /**
     * A set(null) reads as "", so bound text never receives null.
     */
    override fun get(): String = super.get() ?: ""
}
