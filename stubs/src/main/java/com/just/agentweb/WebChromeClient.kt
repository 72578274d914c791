// Stands in for com.just.agentweb.WebChromeClient (the AgentWeb library, served by no registry
// here). Written from the app's callers: an android.webkit.WebChromeClient whose progress also
// drives AgentWeb's loading bar (when the override calls super).
package com.just.agentweb

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

open class WebChromeClient : android.webkit.WebChromeClient() {

    /** The loading bar that AgentWeb gives this client; null when it has none. */
    internal var indicator: ProgressBar? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Unlike AgentWeb, needs overrides to call super.
        indicator?.let {
            it.progress = newProgress
            it.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        }
        super.onProgressChanged(view, newProgress)
    }
}
