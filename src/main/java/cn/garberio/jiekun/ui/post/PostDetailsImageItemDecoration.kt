/*
 * Builds a new SpaceItemDecoration for the image list on each invoke, with 5.px for both spacings.
 */
package cn.garberio.jiekun.ui.post

import cn.garberio.tangram.core.ext.px
import cn.garberio.tangram.core.ui.items.decoration.SpaceItemDecoration

/**
 * ### 图片列表的间隔
 */
internal object PostDetailsImageItemDecoration : () -> SpaceItemDecoration {
    override fun invoke(): SpaceItemDecoration {
        return SpaceItemDecoration(5.px, 5.px)
    }
}
