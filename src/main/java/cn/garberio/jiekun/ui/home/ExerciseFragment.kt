/*
 * Runs a timed muscle-training session in two modes (slow or fast, per the `type` field), playing
 * a bundled audio track while a one-second tick logs pressure samples, drives the breathing
 * animations and updates the remaining-count text. A second main-thread loop sends the current
 * `gear` to the BLE device whenever playback is active and the gear is non-zero. Flow: `setUiView`
 * resets the mode, and the play button starts, pauses or resumes. When the track completes, the
 * user either starts another group (its data goes into `completeList`) or ends, which aggregates
 * all groups and opens the result page. A fragment result from that page triggers the upload, and
 * a successful upload pops back. `isPlay`, `gear`, `records`, `duration` and `completeList` are
 * shared between the click handlers, the dialogs and both loops, all on the main looper.
 */
package cn.garberio.jiekun.ui.home

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.body.ExerciseForm
import cn.garberio.jiekun.bean.body.RecordData
import cn.garberio.jiekun.core.AppConstant
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentExerciseBinding
import cn.garberio.jiekun.extensions.BreathState
import cn.garberio.jiekun.extensions.getUserId
import cn.garberio.jiekun.extensions.initFastScaleFiveAnim
import cn.garberio.jiekun.extensions.initFastScaleThreeAnim
import cn.garberio.jiekun.extensions.initScaleFiveAnim
import cn.garberio.jiekun.extensions.initScaleThreeAnim
import cn.garberio.jiekun.extensions.popBack
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.slowOrFast
import cn.garberio.jiekun.extensions.startAnim
import cn.garberio.jiekun.extensions.pauseAnim
import cn.garberio.jiekun.extensions.view.setInvisible
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.jiekun.viewmodel.ExerciseViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.plainStringValue
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.mediaplayer.MediaPlayInfoListener
import cn.garberio.tangram.core.kit.mediaplayer.MediaPlayerUtils
import cn.garberio.tangram.core.kit.utils.DateUtils
import cn.garberio.tangram.core.kit.utils.DialogUtil
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import java.math.BigDecimal

/**
 * Lifecycle hooks come from `AppTitleBarFragment`: `initView` wires the controls and starts the
 * BLE output loop, `createObserver` binds the results, and `onDestroy` stops both loops and
 * releases the player.
 */
class ExerciseFragment : AppTitleBarFragment<FragmentExerciseBinding>() {
    // 1 慢肌 2 快肌
    var type = 1

    override fun initData() {

    }


    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.tabView1.debouncingClick {
            // Clicking the already-selected tab does nothing. If audio has started, playback is
            // paused before asking, so no samples are recorded while the dialog is open.
            // Cancelling resumes the session; confirming resets via `setUiView`, which discards
            // every finished group.
            if (type != 1) {
                //切换慢肌训练
                if (mediaPlayerUtils.isRunning()) {
                    //训练进行中，先暂停
                    pauseMedia()
                    DialogUtil.showMessageDialog("是否结束本次锻炼，开启慢肌训练") { confirm, cancel ->
                        if (confirm) {
                            type = 1
                            setUiView(type)
                        } else {
                            //暂停中
                            resumeMedia()
                        }
                        false
                    }
                } else {
                    type = 1
                    setUiView(type)
                }

            }
        }
        // Mirrors the first tab for mode 2, with the same pause-ask-resume or reset sequence.
        dataBinding.tabView2.debouncingClick {
            if (type != 2) {
                //切换快肌训练
                if (mediaPlayerUtils.isRunning()) {
                    pauseMedia()
                    DialogUtil.showMessageDialog("是否结束本次锻炼，开启快肌训练") { confirm, cancel ->
                        if (confirm) {
                            type = 2
                            setUiView(type)
                        } else {
                            //暂停中
                            resumeMedia()
                        }
                        false
                    }
                } else {
                    type = 2
                    setUiView(type)
                }
            }
        }
        //默认先是慢肌
        setUiView(type)
        // The play button behaves as a three-way toggle. A never-started or stopped player begins
        // a new group. A running player that is playing is paused. A running player that is paused
        // is resumed.
        dataBinding.playView.debouncingClick {
            //判断当前训练音乐是否已开始
            if (mediaPlayerUtils.isRunning()) {
                //是否是正在播放
                if (mediaPlayerUtils.isPlaying()) {
                    pauseMedia()
                } else {
                    //恢复
                    resumeMedia()
                }
            } else {
                //未开始，点击后开始训练
                startPlay()
            }
        }
        mediaPlayerUtils.setMediaPlayInfoListener(object : MediaPlayInfoListener {
            override fun onBufferingUpdate(mediaPlayer: MediaPlayer?, percent: Int) {

            }

            // Pausing first clears `isPlay`, so the tick loop stops logging while the next-group
            // dialog is shown. The lambda passed to `nextExercise` runs only if the user declines
            // another group.
            override fun onCompletion(mediaPlayer: MediaPlayer?) {
                pauseMedia()
                nextExercise() {
                    endTrain()
                }
            }

            override fun onSeekComplete(mediaPlayer: MediaPlayer?) {
            }

            override fun onSeekBarProgress(duration: Int) {
            }

            override fun onError(mediaPlayer: MediaPlayer, what: Int, extra: Int) {
            }
        })
        // Starts the BLE output loop once the view is set up. The loop writes only while `isPlay`
        // is true and `gear` is non-zero.
        continuous()
    }

    /**
     * 汇总所有组的训练数据
     */
    fun getTrainData(): ExerciseForm {
        // The total count sums each group's `num`, treating null as 0.
        val count = completeList.sumOf { it.num ?: 0 }
        // The average pressure is the plain mean of the per-group averages, not weighted by sample
        // count. For groups averaging 10 and 20 it is 15.0, built from the Double's string form,
        // so the BigDecimal reads "15.0". With no groups it is zero.
        val avgP = if (completeList.isNotEmpty()) {
            BigDecimal((completeList.map { (it.averagePressure ?: BigDecimal.ZERO).toDouble() }.sum() / completeList.size).toString())
        } else {
            BigDecimal.ZERO
        }
        val time = completeList.sumOf { it.second ?: 0 }
        var allList = arrayListOf<RecordData>()
        // Concatenates every group's samples in group order, so the merged list keeps each group's
        // own `duration`-based indexes, which restart at 0 per group.
        completeList.map { it.records ?: arrayListOf() }.forEach {
            allList.addAll(it)
        }
        return ExerciseForm(
            userId = getUserId(),
            num = count,
            second = time,
            records = allList,
            averagePressure = avgP
        )
    }

    /**
     * 结束本次训练，跳转到训练结果页
     */
    @SuppressLint("SuspiciousIndentation")
    fun endTrain() {
        //最后一组数据也存进去
        completeList.add(getResultData())
        //TODO 组装本次数据
        var data = getTrainData().also { trainData = it }
        // The current group must already be added to `completeList` before aggregation; otherwise
        // its samples and count would be missing from the result.
        val avgPressure = data.averagePressure
        val time = data.second ?: 0
        // Converts total seconds to minutes with one decimal, rounding half up. For example, 125 s
        // becomes 125/60 = 2.083, which rounds to 2.1.
        val minutes =
            BigDecimal(time).divide(
                BigDecimal(
                    60
                ), 1, BigDecimal.ROUND_HALF_UP
            ).plainStringValue(1
        )
        //跳转结果详情web页面
        push(R.id.exerciseResultFragment, Bundle().apply {
            putString("title", "详情")
            // The result page gets the average pressure and the minutes as query parameters on
            // `AppConstant.RESULT_URL`.
            putString("url", "${AppConstant.RESULT_URL}?pressure=${avgPressure}&time=${minutes}")
        })
    }

    fun createTrain(isShow: Boolean) {
        // When `endTrain` ran, `trainData` holds the snapshot taken there, so it is preferred over
        // recomputing from `completeList`.
        var data = trainData ?: getTrainData() // from endTrain: the return here re-runs initView, whose setUiView clears completeList
        // The `show` flag comes from the result page's `publish_key`. The upload outcome is
        // delivered through `viewModel.dataResult`, observed in `createObserver`.
        data.show = isShow
        viewModel.createExercises(data)
    }

    private val viewModel by viewModels<ExerciseViewModel>()

    private var trainData: ExerciseForm? = null

    /**
     * Holds the latest BLE pressure reading. The tick loop samples it once per second into
     * `records`.
     */
    var currentPressure = 0//当前压力值
    /**
     * This is the gate for both loops. The tick records and animates only while it is true, and
     * the BLE loop writes only while it is true.
     */
    var isPlay = false//是否正在播放

    private val mediaPlayerUtils by lazy { MediaPlayerUtils(requireContext()) }

    /**
     * A new group starts with empty samples and a zero tick counter. Callers that need the
     * previous group's data must call `getResultData` before this.
     */
    fun startPlay() {
        //清除中间数据列表
        records.clear()
        mediaPlayerUtils.start()
        duration = 0
        isPlay = true
        // Removing any pending tick before posting keeps only one tick chain alive, even when a
        // new group starts while an earlier chain is still scheduled.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 1000)
        updatePlayUi()
    }

    fun pauseMedia() {
        isPlay = false
        mediaPlayerUtils.pause()
        updatePlayUi()
    }

    fun resumeMedia() {
        isPlay = true
        mediaPlayerUtils.resume()
        updatePlayUi()
    }


    /**
     * 更新剩余时间
     */
    fun restTime() {
        // The remaining time is the difference between the player's duration and position, divided
        // by 1000 with integer division. For example, a difference of 7999 gives 7. Any result of
        // 0 or below shows "00:00".
        val second = (mediaPlayerUtils.duration - mediaPlayerUtils.currentPosition) / 1000
        val showTime =
            if (second > 0) DateUtils.secondsToString(
                second.toLong(),
                "mm:ss"
            ) else "00:00"
        dataBinding.tvRestTime.text = showTime
    }

    /**
     * 更新当前压力值
     */
    fun updatePressure(pressure: Int) {
        // Updates the stored value that the tick loop samples, as well as the number and the
        // progress ring.
        currentPressure = pressure
        dataBinding.tvPressure.text = "${pressure}"
        dataBinding.circleprogress.setProgress(pressure)

    }

    /**
     * 训练进行中时先确认是否退出，否则直接执行回调
     */
    fun controlBack(call: () -> Unit) {
        //判断训练音乐是否已开始
        if (mediaPlayerUtils.isRunning()) {
            // Pauses before the dialog so nothing is recorded while the user decides. Confirming
            // ends the training and opens the result page instead of running `call`; cancelling
            // resumes.
            pauseMedia()
            DialogUtil.showMessageDialog("是否退出训练") { confirm, cancel ->
                if (confirm) {
                    endTrain()
                } else {
                    //暂停中
                    resumeMedia()
                }
                false
            }
        } else {
            //可以退出
            call()
        }
    }

    /**
     * 退出页面
     */
    fun handleBackEvent() {
        // Exits immediately when no session audio has started. Otherwise it goes through the
        // confirm-and-end path.
        controlBack {
            popBack()
        }
    }

    /**
     * The gear level sent to the BLE device. It is 3 on slow-mode breathe-in, 7 on fast-mode
     * breathe-in, and 0 otherwise, which suppresses BLE writes.
     */
    var gear = 0


    /**
     * The number of ticks (seconds) in the current group. It is reset by `startPlay` and reported
     * as the group's `second`.
     */
    var duration = 0
    /**
     * Holds the current group's pressure samples, one per tick while playing. `getResultData`
     * copies this list because `startPlay` clears it.
     */
    val records = arrayListOf<RecordData>()

    private val runnable by lazy {
        object : Runnable {
            override fun run() {
                // Each active tick logs a sample indexed by the pre-increment `duration`. It then
                // passes the incremented counter to `slowOrFast`. That call's callbacks, in order,
                // report the phase and breathing state, signal a rest, and report the count shown
                // in `tvNumber`.
                if (isPlay) {
                    records.add(
                        RecordData(
                            duration,
                            duration,
                            BigDecimal(currentPressure)
                        )
                    )
                    //TODO 开始记录中间数据
                    duration++
                    type.slowOrFast(duration, { phase, state ->
                        //更新状态文字
                        dataBinding.tvState.text = state.text
                        //这里更新动画
                        when (phase) {
                            // Phases 1 and 2 run the slow three- and five-step scale animations,
                            // setting gear 3 on breathe-in and 0 otherwise.
                            1 -> {
                                //慢肌 3次
                                threeAnimStart()
                                if (state == BreathState.BREATHE_IN) {
                                    gear = 3
                                } else {
                                    gear = 0
                                }
                            }
                            2 -> {
                                //慢肌 5次
                                fiveAnimStart()
                                if (state == BreathState.BREATHE_IN) {
                                    gear = 3
                                } else {
                                    gear = 0
                                }

                            }
                            // In the fast phases, the animator is ended on exhale before it is
                            // started again. This makes each breath begin from the animation's
                            // start values.
                            3 -> {
                                //快肌 3次，吸气 7，呼气 0
                                if (state == BreathState.BREATHE_IN) {
                                    gear = 7
                                } else {
                                    gear = 0
                                    threeFastAnimatorSet.end()
                                }
                                threeFastAnimStart()
                            }
                            4 -> {
                                //快肌 5次
                                if (state == BreathState.BREATHE_IN) {
                                    gear = 7
                                } else {
                                    gear = 0
                                    fiveFastAnimatorSet.end()
                                }
                                fiveFastAnimStart()
                            }
                        }
                    }, {
                        // On the rest callback, the state text resets, gear drops to 0 so BLE
                        // writes stop, and every animation is paused and then ended at its start
                        // values.
                        dataBinding.tvState.text = "收紧"
                        gear = 0
                        pauseAnim()
                        setupStartValues()
                    }, {
                        dataBinding.tvNumber.text = it.toString()
                    })
                    // The countdown text refreshes on every active tick.
                    restTime()

                } else {
                    //用来暂停动画，但是不能清空动画
                    pauseAnim()
                }
                // Reposts itself every second even while paused, so resuming needs no new post.
                // Only `startPlay` and `onDestroy` remove it.
                handler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * 恢复初始状态
     */
    fun setupStartValues() {
        // Ending all four animator sets returns the circle to its start values.
        threeAnimatorSet.end()
        fiveAnimatorSet.end()
        threeFastAnimatorSet.end()
        fiveFastAnimatorSet.end()
    }

    /**
     * 三下 快肌
     */
    fun threeFastAnimStart() {
        threeFastAnimatorSet.startAnim()
    }

    /**
     * 5下 快肌
     */
    fun fiveFastAnimStart() {
        fiveFastAnimatorSet.startAnim()
    }

    /**
     * 3下 慢肌
     */
    fun threeAnimStart() {
        threeAnimatorSet.startAnim()
    }

    /**
     * 5下 慢肌
     */
    fun fiveAnimStart() {
        fiveAnimatorSet.startAnim()
    }

    /**
     * Pauses every set without ending it, so the circle keeps its current scale during a pause.
     */
    fun pauseAnim() {
        threeAnimatorSet.pauseAnim()
        fiveAnimatorSet.pauseAnim()
        threeFastAnimatorSet.pauseAnim()
        fiveFastAnimatorSet.pauseAnim()
    }

    /**
     * A running player that is not playing means paused, so it shows the play icon, the same as a
     * stopped player. Mode 1 uses the default icons; any other mode uses the green ones.
     */
    fun updatePlayUi() {
        if (type == 1) {
            if (mediaPlayerUtils.isRunning()) {
                if (mediaPlayerUtils.isPlaying()) {
                    dataBinding.playView.setImageResource(R.drawable.icon_music_stop)
                } else {
                    dataBinding.playView.setImageResource(R.drawable.icon_music_play)
                }
            } else {
                dataBinding.playView.setImageResource(R.drawable.icon_music_play)
            }
        } else {
            if (mediaPlayerUtils.isRunning()) {
                if (mediaPlayerUtils.isPlaying()) {
                    dataBinding.playView.setImageResource(R.drawable.icon_music_green_stop)
                } else {
                    dataBinding.playView.setImageResource(R.drawable.icon_music_green_play)
                }
            } else {
                dataBinding.playView.setImageResource(R.drawable.icon_music_green_play)
            }
        }
    }


    /**
     * Switching modes discards all finished groups and stops the player. It then loads the
     * matching audio and styling. The initial count text set here, 45 or 50, must match the totals
     * that `getResultData` subtracts from.
     */
    fun setUiView(type: Int) {
        //切换的时候，数据清空
        completeList.clear()
        gear = 0
        setupStartValues()
        mediaPlayerUtils.stop()
        when (type) {
            1 -> {
                //慢肌训练,绿色
                dataBinding.contentView.setBackgroundResource(R.drawable.icon_slow_bg)
                mediaPlayerUtils.setRawPlay(R.raw.slow_muscle)
                dataBinding.tvTabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                dataBinding.vLine1.setVisible()
                dataBinding.tvTabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                dataBinding.vLine2.setInvisible()
                dataBinding.circleView.setBackgroundResource(R.drawable.bg_shape_green_circle)
                dataBinding.tvState.setTextColor(ColorUtils.getColor(R.color.green_text_b5))
                dataBinding.tvPressure.setTextColor(ColorUtils.getColor(R.color.green_text_b5))
                dataBinding.circleprogress.ringColor = ColorUtils.getColor(R.color.green_text_b5)
                dataBinding.circleprogress.ringProgressColor =
                    ColorUtils.getColor(R.color.colorPrimary)
                // These are fixed initial texts shown before playback begins. `restTime` replaces
                // the countdown on the first active tick.
                dataBinding.tvRestTime.text = "07:24"
                dataBinding.tvNumber.text = "45"
            }
            2 -> {
                //快肌训练，红色
                dataBinding.contentView.setBackgroundResource(R.drawable.icon_touch_bg)
                mediaPlayerUtils.setRawPlay(R.raw.fast_music)
                dataBinding.tvTabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                dataBinding.vLine1.setInvisible()
                dataBinding.tvTabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                dataBinding.vLine2.setVisible()
                dataBinding.circleView.setBackgroundResource(R.drawable.bg_shape_red_circle)
                dataBinding.tvState.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                dataBinding.tvPressure.setTextColor(ColorUtils.getColor(R.color.colorPrimary))
                dataBinding.circleprogress.ringColor = ColorUtils.getColor(R.color.colorPrimary)
                dataBinding.circleprogress.ringProgressColor =
                    ColorUtils.getColor(R.color.green_text_b5)
                dataBinding.tvRestTime.text = "05:58"
                dataBinding.tvNumber.text = "50"
            }
        }
        // Resets the state label, then refreshes the play icon for the new mode and the stopped
        // player.
        dataBinding.tvState.text = "收紧"
        updatePlayUi()
    }

    //TODO 开始和暂停动画
    private val threeAnimatorSet by lazy {
        // These are lazy, so each animator set is built on first use against the bound
        // `circleView`.
        dataBinding.circleView.initScaleThreeAnim()
    }
    private val fiveAnimatorSet by lazy {
        dataBinding.circleView.initScaleFiveAnim()
    }

    val threeFastAnimatorSet by lazy {
        dataBinding.circleView.initFastScaleThreeAnim()
    }
    val fiveFastAnimatorSet by lazy {
        dataBinding.circleView.initFastScaleFiveAnim()
    }

    /**
     * 本次训练完成得数据
     */
    private val completeList = arrayListOf<ExerciseForm>()

    /**
     * The completed count is derived from the remaining count on screen. For example, in mode 1
     * with "30" shown, it is 45 − 30 = 15. Unparsable text counts as 0 remaining, giving 45.
     */
    fun getResultData(): ExerciseForm {
        val num = if (type == 1) {
            45 - (dataBinding.tvNumber.text.toString().toIntOrNull() ?: 0)
        } else {
            50 - (dataBinding.tvNumber.text.toString().toIntOrNull() ?: 0)
        }
        // The group average is the mean of the per-second samples, with null pressure counted as
        // 0. With no samples it is zero.
        val avgP = if (records.isNotEmpty()) {
            BigDecimal((records.map { (it.pressure ?: BigDecimal.ZERO).toDouble() }.sum() / records.size).toString())
        } else {
            BigDecimal.ZERO
        }
        return ExerciseForm(
            userId = getUserId(),
            num = num,
            second = duration,
            // 复制一份，避免下一组开始时清空 records 影响本组数据
            records = ArrayList(records),
            averagePressure = avgP
        )
    }

    /**
     * 下一次训练数据
     */
    fun nextExercise(call: () -> Unit) {
        // The next group's ordinal is `completeList.size + 2`, because the group just finished is
        // not yet in the list. For example, after the first group the dialog asks about group 2.
        DialogUtil.showMessageDialog("是否开始第${completeList.size + 2}次训练") { confirm, cancel ->
            if (confirm) {
                //这次的记录下来，开始下一次训练
                completeList.add(getResultData())
                startPlay()
            } else {
                //结束本次锻炼
                call()
            }
            false
        }
    }

    /**
     * A successful upload posts "tag_exercise_data" on the bus and leaves. A failure shows the
     * error message as a toast.
     */
    override fun createObserver() {
        viewModel.dataResult.observe(viewLifecycleOwner, Observer { resultState ->
            parseApiResponse(resultState, {
                BusUtils.post("tag_exercise_data")
                popBack()
            }, {
                //提示请求错误信息
                toast(it.errorMessage)
            })
        })
        // The result page returns "data_exercise" with a "publish_key" boolean, defaulting to
        // false. That boolean becomes the uploaded form's `show` flag.
        setFragmentResultListener("data_exercise") { key, bundle ->
            val result = bundle.getBoolean("publish_key", false)
            createTrain(result)
        }
        // Pressure readings from the BLE manager are observed with the view lifecycle, so updates
        // stop when the view is destroyed.
        bleManager.pressureValue.observe(viewLifecycleOwner) {
            //更新压力值
            updatePressure(it)
        }
    }

    private val bleManager: BleManager by lazy {
        BleManager.INSTANCE
    }

    override fun layoutId(): Int = R.layout.fragment_exercise

    override var backgroundResource: Int = R.color.white

    override fun initImmersionBar() {
        ImmersionBar.with(this, false)
            .keyboardEnable(true)
            .titleBar(dataBinding.titleBar)
            .navigationBarColor(R.color.navigationBarColor)
            .init()
    }

    override fun getTitleBar(): TitleBar? {
        return dataBinding.titleBar
    }

    /**
     * The title-bar back button follows the same confirm-before-exit path as `handleBackEvent`.
     */
    override fun onLeftClick(titleBar: TitleBar?) {
        controlBack {
            super.onLeftClick(titleBar)
        }
    }

    override fun onStart() {
        super.onStart()
        LogUtils.e(">>>>> BusUtils.register")
        // Registers with the bus in `onStart`, but the matching unregister happens in `onDestroy`.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(">>>>> BusUtils.unregister")
        BusUtils.unregister(this)
        // Clears `isPlay` and removes both loops' callbacks so neither keeps running after the
        // fragment is gone, then releases the player.
        isPlay = false
        handler.removeCallbacks(runnable)
        mediaPlayerUtils.destory()
        outputHandler.removeCallbacks(outputRunnable)
    }

    /**
     * Both handlers run on the main looper, so the loops, dialogs and view updates never run
     * concurrently.
     */
    val handler = Handler(Looper.getMainLooper())
    val outputHandler = Handler(Looper.getMainLooper())

    override fun onResume() {
        super.onResume()
    }

    private val outputRunnable by lazy {
        object : Runnable {
            override fun run() {
                // `outputHandler.post` re-queues this loop with no delay. It therefore writes the
                // gear command on every pass of the main looper while playing with a non-zero
                // gear.
                if (isPlay) {
                    if (gear != 0)
                        writeBle()
                }
                outputHandler.post(this)
            }
        }
    }

    fun writeBle() {
        // The command bytes are built from the current gear by `CommandExt.gearCommand` and sent
        // through the shared `BleManager` instance.
        val command = CommandExt.gearCommand(gear)
        //推送
        bleManager.sendCommand(command)
    }

    fun continuous() {
        // Removing before posting ensures that calling this again does not start a second output
        // loop.
        outputHandler.removeCallbacks(outputRunnable)
        outputHandler.post(outputRunnable)
    }
}
