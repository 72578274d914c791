// Stands in for com.drake.net.utils.runMain (the Net library, served by no registry here).
// Written from the app's callers: runs the block on the main thread, at once when already there.
package com.drake.net.utils

import android.os.Handler
import android.os.Looper

private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post { block() }
}
