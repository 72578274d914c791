/*
 * Playback event callbacks that MediaPlayerUtils forwards from the Android MediaPlayer's own
 * listeners, plus a position report from its once-a-second timer on the main thread.
 */
package cn.garberio.tangram.core.kit.mediaplayer

import android.media.MediaPlayer

/**
 * 播放过程的信息回调
 */
interface MediaPlayInfoListener {
    fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int)

    /** 播放到结尾 */
    fun onCompletion(mediaPlayer: MediaPlayer?)

    fun onSeekComplete(mediaPlayer: MediaPlayer?)

    /** 播放中每秒回调一次当前位置（毫秒） */
    fun onSeekBarProgress(duration: Int)

    fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int)
}
