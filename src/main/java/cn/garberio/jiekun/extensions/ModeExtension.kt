package cn.garberio.jiekun.extensions

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import com.blankj.utilcode.util.SPUtils

/**
 * Helpers of the device modes and the guided exercise: the breathing states, the scale
 * animations of the breathing circle and the touch mode's "three-finger hint shown" flag.
 */
private const val KEY_MULTIPLE_SET = "is_multiple_set"

/** 呼吸状态（锻炼页显示 [text]） */
enum class BreathState(val text: String) {
    BREATHE_IN("吸气"), // 吸气
    BREATHE_OUT("呼气"), // 呼气
}

/** True once the touch mode has shown its three-finger hint. */
fun isMultipleSet(): Boolean = SPUtils.getInstance().getBoolean(KEY_MULTIPLE_SET, false)

fun setMultipleSet(value: Boolean) {
    SPUtils.getInstance().put(KEY_MULTIPLE_SET, value)
}

/** Largest scale of the breathing circle. */
private const val SCALE_MAX = 1.25f

/**
 * 慢肌 3 秒：放大 3 秒、缩小 3 秒，循环（一个 6 秒的呼吸周期）
 */
fun View.initScaleThreeAnim(): AnimatorSet = slowScale(3000L)

/**
 * 慢肌 5 秒：放大 5 秒、缩小 5 秒，循环（一个 10 秒的呼吸周期）
 */
fun View.initScaleFiveAnim(): AnimatorSet = slowScale(5000L)

/**
 * 快肌 3 秒：快速放大，再用余下的时间缩回，共 3 秒；每次收紧时重新开始
 */
fun View.initFastScaleThreeAnim(): AnimatorSet = fastScale(3000L)

/**
 * 快肌 5 秒：快速放大，再用余下的时间缩回，共 5 秒
 */
fun View.initFastScaleFiveAnim(): AnimatorSet = fastScale(5000L)

/**
 * Up for [half] ms and back for [half] ms, repeated; the values end at 1, so ending the set
 * brings the view back to its size.
 */
private fun View.slowScale(half: Long): AnimatorSet = AnimatorSet().apply {
    playTogether(
        scale("scaleX", half * 2, 1f, SCALE_MAX, 1f).repeatForever(),
        scale("scaleY", half * 2, 1f, SCALE_MAX, 1f).repeatForever()
    )
    interpolator = AccelerateDecelerateInterpolator()
}

/** A quick rise (a tenth of [total]) and a slow return, once. */
private fun View.fastScale(total: Long): AnimatorSet {
    val up = total / 10
    val rise = AnimatorSet().apply {
        playTogether(scale("scaleX", up, 1f, SCALE_MAX), scale("scaleY", up, 1f, SCALE_MAX))
    }
    val back = AnimatorSet().apply {
        playTogether(scale("scaleX", total - up, SCALE_MAX, 1f), scale("scaleY", total - up, SCALE_MAX, 1f))
        interpolator = DecelerateInterpolator()
    }
    return AnimatorSet().apply { playSequentially(rise, back) }
}

private fun View.scale(property: String, duration: Long, vararg values: Float): ObjectAnimator =
    ObjectAnimator.ofFloat(this, property, *values).setDuration(duration)

private fun ObjectAnimator.repeatForever(): ObjectAnimator = apply {
    repeatCount = ValueAnimator.INFINITE
    repeatMode = ValueAnimator.RESTART
}

/**
 * 开始或继续动画：暂停中的继续，未开始（或已结束）的从头开始，正在进行的不动。
 * The exercise calls this every second while a phase lasts.
 */
fun Animator.startAnim() {
    when {
        isPaused -> resume()
        !isStarted -> start()
    }
}

/** 暂停动画（保留进度，[startAnim] 从此处继续） */
fun Animator.pauseAnim() {
    if (isStarted && !isPaused) pause()
}

/** Receiver form of [slowOrFast] (SpeedExtension.kt): the receiver is the exercise type. */
fun Int.slowOrFast(i: Int, breathe: (Int, BreathState) -> Unit, suspend: () -> Unit, result: (Int) -> Unit) {
    slowOrFast(this, i, breathe, suspend, result)
}
