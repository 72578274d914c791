/*
 * Adapts MediaPlayerUtils' listener interface to a single callback. Each of the five listener
 * events is turned into the matching MediaState value.
 */
package cn.garberio.jiekun.extensions

import cn.garberio.tangram.core.kit.mediaplayer.MediaPlayFunctionListener
import cn.garberio.tangram.core.kit.mediaplayer.MediaPlayerUtils

/**
 * 播放音频(回调播放状态)
 */
fun MediaPlayerUtils.onPlayResult(block: (MediaState) -> Unit) {
    this.setMediaPlayFunctionListener(object : MediaPlayFunctionListener {
        override fun prepared() {
            block.invoke(MediaState.PREPARED)
        }

        override fun start() {
            block.invoke(MediaState.START)
        }

        override fun pause() {
            block.invoke(MediaState.PAUSE)
        }

        override fun stop() {
            block.invoke(MediaState.STOP)
        }

        override fun reset() {
            block.invoke(MediaState.RESET)
        }
    })
}
