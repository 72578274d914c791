// Stands in for net.mikaelzero.mojito.MojitoBuilder (the Mojito image viewer, served by no
// registry here). Written from the app's callers: what Mojito.start shows: the image addresses,
// the one to open at, and an optional indicator.
package net.mikaelzero.mojito

import net.mikaelzero.mojito.interfaces.IIndicator

class MojitoBuilder {

    internal var imageUrls: List<String> = emptyList()
    internal var startPosition = 0
    internal var shownIndicator: IIndicator? = null

    fun urls(urls: List<String>): MojitoBuilder {
        imageUrls = urls.toList()
        return this
    }

    /** Opens at the image at [position] (0-based). */
    fun position(position: Int): MojitoBuilder {
        startPosition = position
        return this
    }

    fun setIndicator(indicator: IIndicator?): MojitoBuilder {
        shownIndicator = indicator
        return this
    }
}
