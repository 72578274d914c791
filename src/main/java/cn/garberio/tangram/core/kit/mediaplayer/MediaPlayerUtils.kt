/*
 * Wraps one lazily created Android MediaPlayer that plays raw resources, tracking two flags:
 * prepared (a source is loaded) and running (started and not yet stopped). setRawPlay must come
 * first; until it succeeds, start, pause and resume do nothing, and the duration and position
 * getters return 0. A main-looper handler runs a runnable that reposts itself every second from
 * start until stop, completion or destory removes it, and it reports the position only while
 * playing. The function listener is notified after each state change.
 */
package cn.garberio.tangram.core.kit.mediaplayer

import android.content.ContentResolver
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.annotation.RawRes
import com.blankj.utilcode.util.LogUtils

/**
 * 音频播放（Android MediaPlayer）
 *
 * [setRawPlay] 设置并准备音源；[start] 从头开始播放；[pause]/[resume] 暂停与继续；
 * [stop] 停止（之后需再次 [setRawPlay]）；[destory] 释放。
 * "Running" means started and not yet stopped: playing or paused.
 */
class MediaPlayerUtils(context: Context) {

    /**
     * Keeps the application context so that the player never holds on to an activity.
     */
    private val context: Context = context.applicationContext

    private var mediaPlayer: MediaPlayer? = null

    private var prepared = false
    private var running = false

    private var infoListener: MediaPlayInfoListener? = null
    private var functionListener: MediaPlayFunctionListener? = null

    /**
     * Uses the main looper, so progress callbacks arrive on the UI thread whichever thread called
     * start.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val progressRunnable = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (prepared && player.isPlaying) infoListener?.onSeekBarProgress(player.currentPosition)
            // Reposts even while paused, so position reports come back after resume without
            // restarting the timer.
            handler.postDelayed(this, 1000)
        }
    }

    fun setMediaPlayInfoListener(listener: MediaPlayInfoListener?) {
        infoListener = listener
    }

    fun setMediaPlayFunctionListener(listener: MediaPlayFunctionListener?) {
        functionListener = listener
    }

    /** 设置 raw 资源为音源并同步准备，不开始播放 */
    fun setRawPlay(@RawRes resId: Int) {
        // player() creates and wires the player on first use; reset clears any earlier source so
        // the same player can be reused.
        val player = player()
        player.reset()
        prepared = false
        running = false
        functionListener?.reset()
        try {
            val uri = Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
            player.setDataSource(context, uri)
            // prepare is synchronous and blocks the caller until the source is ready. If it
            // throws, prepared stays false and start is ignored.
            player.prepare()
            prepared = true
            functionListener?.prepared()
        } catch (e: Exception) {
            LogUtils.e("MediaPlayerUtils", "prepare failed", e)
        }
    }

    /** 从头开始播放 */
    fun start() {
        val player = mediaPlayer ?: return
        if (!prepared) return
        // Seeking to 0 makes start always play from the beginning, unlike resume.
        player.seekTo(0)
        player.start()
        running = true
        functionListener?.start()
        // Removes any pending run before posting, so repeated start calls do not stack timers.
        handler.removeCallbacks(progressRunnable)
        handler.post(progressRunnable)
    }

    fun pause() {
        val player = mediaPlayer ?: return
        // The MediaPlayer is paused only when prepared and playing, but the listener's pause is
        // called in every case.
        if (prepared && player.isPlaying) player.pause()
        functionListener?.pause()
    }

    /** 从暂停处继续 */
    fun resume() {
        val player = mediaPlayer ?: return
        // Only start sets running, so resume before start, or after stop, does nothing.
        if (!prepared || !running) return
        if (!player.isPlaying) player.start()
        functionListener?.start()
    }

    /** 停止播放；音源需重新设置 */
    fun stop() {
        handler.removeCallbacks(progressRunnable)
        val player = mediaPlayer ?: return
        if (prepared) {
            try {
                player.stop()
            } catch (e: IllegalStateException) {
                LogUtils.e("MediaPlayerUtils", "stop failed", e)
            }
        }
        // After stop the same source cannot be played again until setRawPlay prepares a source
        // anew.
        prepared = false
        running = false
        functionListener?.stop()
    }

    fun isRunning(): Boolean = running

    fun isPlaying(): Boolean = prepared && mediaPlayer?.isPlaying == true

    /** 总时长（毫秒），未准备好时为 0 */
    val duration: Int
        get() = if (prepared) mediaPlayer?.duration ?: 0 else 0

    /** 当前位置（毫秒），未准备好时为 0 */
    val currentPosition: Int
        get() = if (prepared) mediaPlayer?.currentPosition ?: 0 else 0

    /** 释放播放器 */
    fun destory() {
        handler.removeCallbacks(progressRunnable)
        // After release, the next setRawPlay creates a new player through player().
        mediaPlayer?.release()
        mediaPlayer = null
        prepared = false
        running = false
    }

    private fun player(): MediaPlayer = mediaPlayer ?: MediaPlayer().also { player ->
        player.setOnBufferingUpdateListener { mp, percent -> infoListener?.onBufferingUpdate(mp, percent) }
        // On completion the timer is stopped, but running stays true.
        player.setOnCompletionListener { mp ->
            handler.removeCallbacks(progressRunnable)
            infoListener?.onCompletion(mp)
        }
        player.setOnSeekCompleteListener { mp -> infoListener?.onSeekComplete(mp) }
        player.setOnErrorListener { mp, what, extra ->
            infoListener?.onError(mp, what, extra)
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        mediaPlayer = player
    }
}
