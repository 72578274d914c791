/*
 * Maps a second counter i to one step of a breathing exercise. Each call either pauses through
 * suspend or reports a breathing category and an in or out state, then always reports the
 * remaining cycle count. slowOrFast picks the slow or fast schedule. Both schedules share the
 * file-level counter number, which is reset during the first 20 seconds and lowered at the end of
 * every cycle. Calls must therefore start at some i ≤ 20 and go up one second at a time, since
 * each count depends on earlier calls.
 */
package cn.garberio.jiekun.extensions

import com.blankj.utilcode.util.LogUtils

/**
 * type 为 1 时执行慢速呼吸，否则执行快速呼吸
 */
fun slowOrFast(type: Int, i: Int, breathe: (Int, BreathState) -> Unit, suspend: () -> Unit, result: (Int) -> Unit) {
    if (type == 1) slow(i, breathe, suspend, result) else fast(i, breathe, suspend, result)
}

/**
 * 剩余呼吸次数，每个呼吸周期结束时减一
 */
private var number = 0

/**
 * 慢速呼吸：先 6 秒一个周期（3 秒呼气、3 秒吸气），再 10 秒一个周期（5 秒呼气、5 秒吸气）
 */
fun slow(i: Int, breathe: (Int, BreathState) -> Unit, suspend: () -> Unit, result: (Int) -> Unit) {
    // Category 1 is reported for the 6-second cycles and category 2 for the 10-second cycles.
    val category = 1
    when {
        i <= 20 -> {
            // 45 equals the total cycles below (10 + 10 + 10 + 15), so a full run reaches 0 at i =
            // 425.
            number = 45
            LogUtils.e("1～20秒-------$i")
            suspend.invoke()
        }
        i in 21..80 -> {
            // For example, i = 21 gives remainder 1 (breathe out), i = 24 gives 4 (breathe in),
            // and i = 26 gives 0, the last in-second, which ends a cycle. The 60 seconds make 10
            // cycles.
            val remainder = (i - 20) % 6
            val state = when (remainder) {
                1, 2, 3 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(category, state)
            LogUtils.e("21～80秒-----$i-----$remainder----$state")
        }
        i in 81..90 -> {
            LogUtils.e("81～90秒-------$i")
            suspend.invoke()
        }
        i in 91..150 -> {
            val remainder = (i - 90) % 6
            val state = when (remainder) {
                1, 2, 3 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(category, state)
            LogUtils.e("91～150秒-------$i")
        }
        i in 151..160 -> {
            LogUtils.e("151～160秒-------$i")
            suspend.invoke()
        }
        i in 161..260 -> {
            // Remainders 1 to 5 breathe out, and 6 to 9 and 0 breathe in. 161..260 holds 10 cycles
            // and 276..425 holds 15.
            val remainder = (i - 160) % 10
            val state = when (remainder) {
                1, 2, 3, 4, 5 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(2, state)
            LogUtils.e("161～260秒-------$i")
        }
        i in 261..275 -> {
            LogUtils.e("261～275秒-------$i")
            suspend.invoke()
        }
        i in 276..425 -> {
            val remainder = (i - 275) % 10
            val state = when (remainder) {
                1, 2, 3, 4, 5 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(2, state)
            LogUtils.e("276～425秒-------$i")
        }
        else -> {
            // Every i after 425 pauses, and number keeps its last value.
            LogUtils.e("剩余时间-------$i")
            suspend.invoke()
        }
    }
    // Reported on pauses too, so the caller sees the count hold still during rests.
    result.invoke(number)
}

/**
 * 快速呼吸：先 6 秒一个周期（1 秒呼气、5 秒吸气），再 4 秒一个周期（1 秒呼气、3 秒吸气）
 */
fun fast(i: Int, breathe: (Int, BreathState) -> Unit, suspend: () -> Unit, result: (Int) -> Unit) {
    when {
        i <= 20 -> {
            // 50 equals the cycles below (10 + 15 + 10 + 15), so a full run reaches 0 at i = 330.
            number = 50
            LogUtils.e("1～20秒-------$i")
            suspend.invoke()
        }
        i in 21..80 -> {
            // Only remainder 1 breathes out: i = 21 is out, 22 to 26 are in, and 26 ends the
            // cycle.
            val remainder = (i - 20) % 6
            val state = when (remainder) {
                1 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(3, state)
            LogUtils.e("21～80秒-----$i-----$remainder----$state")
        }
        i in 81..100 -> {
            LogUtils.e("81～100秒-------$i")
            suspend.invoke()
        }
        i in 101..190 -> {
            val remainder = (i - 100) % 6
            val state = when (remainder) {
                1 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(3, state)
            LogUtils.e("101～190秒-------$i")
        }
        i in 191..210 -> {
            LogUtils.e("191～210秒-------$i")
            suspend.invoke()
        }
        i in 211..250 -> {
            // 4-second cycles: 211 is out, 212 to 214 are in, and 214 gives remainder 0, which
            // ends the cycle.
            val remainder = (i - 210) % 4
            val state = when (remainder) {
                1 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(4, state)
            LogUtils.e("211～250秒-------$i")
        }
        i in 251..270 -> {
            LogUtils.e("251～270秒-------$i")
            suspend.invoke()
        }
        i in 271..330 -> {
            // Like the other ranges, the offset is the second before the phase, so breathing out
            // falls on 271, 275, and so on.
            val remainder = (i - 270) % 4
            val state = when (remainder) {
                1 -> BreathState.BREATHE_OUT
                else -> BreathState.BREATHE_IN
            }
            if (remainder == 0) number--
            breathe.invoke(4, state)
            LogUtils.e("271～330秒-------$i")
        }
        else -> {
            // Every i after 330 pauses.
            LogUtils.e("剩余时间-------$i")
            suspend.invoke()
        }
    }
    result.invoke(number)
}
