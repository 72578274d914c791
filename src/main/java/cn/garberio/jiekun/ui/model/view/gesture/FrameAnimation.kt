package cn.garberio.jiekun.ui.model.view.gesture

import android.widget.ImageView

/**
 * 帧动画：ImageView 依次显示 [frameRes] 中的图片，每帧 [duration] 毫秒。
 * It starts showing frame [startIndex]; [onlyPlay] steps frame by frame from the frame shown to
 * the one asked for and stops there. With [isLoop] the steps only go forward, wrapping from the
 * last frame to the first; otherwise they go straight up or down.
 */
class FrameAnimation(
    private val imageView: ImageView,
    private val frameRes: IntArray,
    private val duration: Int,
    private val isLoop: Boolean,
    startIndex: Int
) {

    /** The frame shown. */
    var currentIndex: Int = clamp(startIndex)
        private set

    private var targetIndex: Int = currentIndex

    private val step = object : Runnable {
        override fun run() {
            // Already at the target: nothing is shown and nothing is posted.
            if (currentIndex == targetIndex) return
            currentIndex = when {
                // Looping only moves forward: with 4 frames, going from 3 to 1 shows 0, then 1.
                isLoop -> (currentIndex + 1) % frameRes.size
                targetIndex > currentIndex -> currentIndex + 1
                else -> currentIndex - 1
            }
            show(currentIndex)
            // The first step runs at once from onlyPlay, and each later one runs duration ms after
            // the previous step.
            if (currentIndex != targetIndex) imageView.postDelayed(this, duration.toLong())
        }
    }

    init {
        if (frameRes.isNotEmpty()) show(currentIndex)
    }

    /** 播放到第 [index] 帧并停在那里（超出范围的取最近的一帧） */
    fun onlyPlay(index: Int) {
        if (frameRes.isEmpty()) return
        targetIndex = clamp(index)
        // Any pending step is dropped so that two step chains never run at the same time.
        imageView.removeCallbacks(step)
        step.run()
    }

    private fun show(index: Int) {
        imageView.setImageResource(frameRes[index])
    }

    /**
     * With an empty frameRes the range is 0..0. Every show call is guarded by an emptiness check.
     */
    private fun clamp(index: Int): Int = index.coerceIn(0, (frameRes.size - 1).coerceAtLeast(0))
}
