/*
 * Configures an image viewer builder with the given URLs and a numeric page indicator, opening at
 * the caller's index rather than the first image.
 */
package cn.garberio.jiekun.ui.post

import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator

internal class MojitoPositionConfig(val imgs:ArrayList<String>,val index:Int) :Function1<MojitoBuilder,Unit>{
    override fun invoke(builder: MojitoBuilder) {
        builder.urls(imgs)
        builder.setIndicator(NumIndicator())
        builder.position(index)
    }
}
