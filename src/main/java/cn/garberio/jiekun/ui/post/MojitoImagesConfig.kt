package cn.garberio.jiekun.ui.post

import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator

internal class MojitoImagesConfig(val imgs:ArrayList<String>) :Function1<MojitoBuilder,Unit>{
    override fun invoke(start: MojitoBuilder) {
        // Always opens at the first image; use MojitoPositionConfig to start elsewhere.
        start.urls(imgs)
        start.setIndicator(NumIndicator())
        start.position(0)
    }
}
