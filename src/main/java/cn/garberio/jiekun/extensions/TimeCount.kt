package cn.garberio.jiekun.extensions

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The send-code countdown, started at once: the button is disabled and shows the seconds left,
 * then becomes usable again as "重新获取".
 */
class TimeCount(
    private val view: TextView,
    millisInFuture: Long = 60_000L,
    countDownInterval: Long = 1_000L
) : CountDownTimer(millisInFuture, countDownInterval) {

    init {
        view.isEnabled = false
        start()
    }

    override fun onTick(millisUntilFinished: Long) {
        view.isEnabled = false
        view.text = "${(millisUntilFinished + 999) / 1000}s后重发"
    }

    override fun onFinish() {
        view.isEnabled = true
        view.text = "重新获取"
    }
}
