// Stands in for com.hjq.toast.ToastUtils (the Toaster library, served by no registry here).
// Written from the app's callers: init once with the Application, then show text (or a string
// resource) as a short android.widget.Toast, from any thread.
package com.hjq.toast

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes

object ToastUtils {

    private var application: Application? = null
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    /** Shows [text]; empty text, or a call before [init], shows nothing. */
    @JvmStatic
    fun show(text: CharSequence?) {
        // Before init this stub shows nothing; the library throws IllegalStateException.
        val app = application ?: return
        if (text.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
        }
    }

    @JvmStatic
    fun show(@StringRes id: Int) {
        val app = application ?: return
        show(app.getString(id))
    }
}
