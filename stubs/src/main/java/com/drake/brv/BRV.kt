// Stands in for com.drake.brv.BRV (the BRV library, served by no registry here).
// Written from the app's callers: the data-binding variable id that each row's model is set to
// (the app's rows bind their model as "m"; the app's initializer sets BR.m).
package com.drake.brv

object BRV {
    /** The variable id rows get their model through; -1 sets none. */
    @JvmField
    var modelId: Int = -1
}
