// Stands in for net.mikaelzero.mojito.interfaces.IIndicator (the Mojito image viewer, served by no
// registry here). Written from the app's callers: what the viewer shows over its pages to tell
// which image is on screen.
package net.mikaelzero.mojito.interfaces

import android.widget.FrameLayout

interface IIndicator {
    /** Adds the indicator's views to the viewer's [parent]. */
    fun attach(parent: FrameLayout)

    /** The page at [position] (0-based) of [total] is shown. */
    fun onShow(position: Int, total: Int)
}
