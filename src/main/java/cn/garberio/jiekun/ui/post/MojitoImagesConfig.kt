/*
 * Configures an image viewer builder with all given URLs and a numeric page indicator, opening at
 * the first image.
 */
package cn.garberio.jiekun.ui.post

import net.mikaelzero.mojito.MojitoBuilder
import net.mikaelzero.mojito.impl.NumIndicator

internal class MojitoImagesConfig(val imgs:ArrayList<String>) :Function1<MojitoBuilder,Unit>{
    override fun invoke(builder: MojitoBuilder) {
        builder.urls(imgs)
        builder.setIndicator(NumIndicator())
        builder.position(0)
    }
}
