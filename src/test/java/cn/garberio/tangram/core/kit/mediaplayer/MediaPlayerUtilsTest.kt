package cn.garberio.tangram.core.kit.mediaplayer

import android.app.Application
import android.media.MediaPlayer
import android.net.Uri
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaPlayerUtilsTest {

    private lateinit var app: Application
    private val states = mutableListOf<String>()
    private var completions = 0
    private val progress = mutableListOf<Int>()

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // Robolectric plays a data source only when told its length: the raw resource as
        // MediaPlayerUtils addresses it, one minute long.
        val uri = Uri.parse("android.resource://${app.packageName}/$RAW")
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, uri), ShadowMediaPlayer.MediaInfo(60_000, 0))
    }

    private fun player() = MediaPlayerUtils(app).apply {
        setMediaPlayFunctionListener(object : MediaPlayFunctionListener {
            override fun prepared() { states += "prepared" }
            override fun start() { states += "start" }
            override fun pause() { states += "pause" }
            override fun stop() { states += "stop" }
            override fun reset() { states += "reset" }
        })
        setMediaPlayInfoListener(object : MediaPlayInfoListener {
            override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, i: Int) {}
            override fun onCompletion(mediaPlayer: MediaPlayer?) { completions++ }
            override fun onSeekComplete(mediaPlayer: MediaPlayer?) {}
            override fun onSeekBarProgress(duration: Int) { progress += duration }
            override fun onError(msg: MediaPlayer, num1: Int, num2: Int) {}
        })
    }

    private fun advance(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun preparedButNotRunningUntilStarted() {
        val player = player()
        player.setRawPlay(RAW)
        assertEquals(listOf("reset", "prepared"), states)
        assertFalse(player.isRunning())
        assertFalse(player.isPlaying())
        assertEquals(60_000, player.duration)
    }

    @Test
    fun startPauseResumeAndStop() {
        val player = player()
        player.setRawPlay(RAW)
        player.start()
        assertTrue(player.isRunning())
        assertTrue(player.isPlaying())
        advance(3_000)
        assertTrue(player.currentPosition >= 2_000)
        assertTrue(progress.isNotEmpty())

        player.pause()
        assertTrue(player.isRunning())
        assertFalse(player.isPlaying())
        player.resume()
        assertTrue(player.isPlaying())

        player.stop()
        assertFalse(player.isRunning())
        assertFalse(player.isPlaying())
        assertEquals(0, player.duration)
        assertEquals(listOf("reset", "prepared", "start", "pause", "start", "stop"), states)
        player.destory()
    }

    @Test
    fun theEndIsReportedAndStartPlaysAgainFromTheTop() {
        val player = player()
        player.setRawPlay(RAW)
        player.start()
        advance(61_000)
        assertEquals(1, completions)
        player.start()
        assertTrue(player.isPlaying())
        assertTrue(player.currentPosition < 1_000)
        player.destory()
    }

    @Test
    fun anUnknownSourceLeavesThePlayerIdle() {
        val player = player()
        player.setRawPlay(RAW + 1)
        player.start()
        assertFalse(player.isRunning())
        assertEquals(0, player.duration)
    }

    private companion object {
        const val RAW = 0x7f120001
    }
}
