/*
 * Player state callbacks; MediaPlayerUtils also sends start on resume.
 */
package cn.garberio.tangram.core.kit.mediaplayer

/**
 * 播放器状态变化的回调
 */
interface MediaPlayFunctionListener {
    fun prepared()
    fun start()
    fun pause()
    fun stop()
    fun reset()
}
