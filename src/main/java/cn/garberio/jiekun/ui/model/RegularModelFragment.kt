/*
 * Shows a massage mode screen with two band tabs, a start/stop switch and one of two ways of
 * choosing the gear, picked by the model detail result. In default mode a horizontal drag area and
 * minus/plus buttons set a gear from 1 to 10, shown by a frame animation. In the other mode a list
 * of timed instructions sets the gear each second. Both paths then start two main-thread loops:
 * one sends the gear and band type over BLE, the other advances the pattern clock. The play flag
 * gates both loops and starts or stops a looping GIF.
 */
package cn.garberio.jiekun.ui.model

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.InstructionBean
import cn.garberio.jiekun.core.base.AppTitleBarFragment
import cn.garberio.jiekun.databinding.FragmentRegularModelBinding
import cn.garberio.jiekun.extensions.loadUrl
import cn.garberio.jiekun.extensions.ofRes
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setInvisible
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.kit.ble.CommandExt
import cn.garberio.jiekun.ui.model.view.gesture.FrameAnimation
import cn.garberio.jiekun.ui.model.view.gesture.GestureRelativeLayout
import cn.garberio.jiekun.viewmodel.HomeViewModel
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar

/**
 *
 * 定频模式
 *
 */
class RegularModelFragment : AppTitleBarFragment<FragmentRegularModelBinding>(), GestureRelativeLayout.GestureListener {

    private val viewModel: HomeViewModel by viewModels()

    /**
     * Set only by initGesture, which runs only in default mode; updateGearUi reads it, so that
     * method must not run before initGesture.
     */
    private lateinit var frameAnimation: FrameAnimation

    /**
     * Last index of the gear icon array; it is the upper bound a drag can move the progress to.
     */
    private var totalSize: Int = 0

    override fun getTitleBar(): TitleBar =
        dataBinding.titleBar

    override var backgroundResource: Int = R.drawable.icon_touch_bg

    override fun layoutId(): Int {
        return R.layout.fragment_regular_model
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this, false).apply {
            titleBar(dataBinding.titleBar)
            navigationBarColor(R.color.navigationBarColor)
        }.init()
    }

    override fun initData() {

    }

    /**
     * Toggled by the switch button; while false, neither loop sends or advances anything and the
     * GIF is kept stopped.
     */
    private var isPlay = false

    // 是否默认模式
    private var isDefault = true

    private var type = 1  // 波段类型

    /**
     * Buttons and drags keep this within 1..10 in default mode; in pattern mode it is 0 outside
     * every instruction, and the send loop skips 0.
     */
    private var gear = 5 // 当前档位

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        dataBinding.tabView1.debouncingClick {
            if (type != 1) {
                this.type = 1
                setUiView(type)
            }
        }
        dataBinding.tabView2.debouncingClick {
            if (type != 2) {
                this.type = 2
                setUiView(type)
            }
        }
        setUiView(type)
        // A missing argument bundle or key both request details for id 0.
        val id = arguments?.getLong("id", 0L) ?: 0L
        viewModel.getModelDetails(id)

        dataBinding.btnSwitch.debouncingClick {
            isPlay = !isPlay
            setBtnView()
        }
        // isPlay starts false, so the first call shows the start label and stops the GIF.
        setBtnView()
        initGif()
    }

    fun initGif() {
        Glide.with(this)
            .asGif()
            .load(R.drawable.sound_waves)
            .into(dataBinding.gifView)
        // The GIF loads asynchronously, so stopping is delayed until a GifDrawable is likely set;
        // gifStop does nothing if it is not yet a GifDrawable.
        dataBinding.gifView.postDelayed({ gifStop() }, 200)
    }

    /**
     * If not playing, the GIF is stopped again after a short delay, so the paused look holds when
     * the screen is shown again.
     */
    override fun onShow() {
        super.onShow()
        if (!isPlay) {
            dataBinding.gifView.postDelayed({ gifStop() }, 200)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isPlay) {
            dataBinding.gifView.postDelayed({ gifStop() }, 200)
        }
    }

    /**
     * Does nothing until Glide has set a GifDrawable, and does not restart one that is already
     * running.
     */
    fun gifStart() {
        if (dataBinding.gifView.drawable is GifDrawable) {
            val gifDrawable = dataBinding.gifView.drawable as GifDrawable
            if (!gifDrawable.isRunning) {
                gifDrawable.start()
            }
        }
    }

    fun gifStop() {
        if (dataBinding.gifView.drawable is GifDrawable) {
            val gifDrawable = dataBinding.gifView.drawable as GifDrawable
            if (gifDrawable.isRunning) {
                gifDrawable.stop()
            }
        }
    }

    fun updateGearUi() {
        // Keeping newProgress equal to gear makes the next drag start from the gear the buttons
        // last set.
        newProgress = gear
        frameAnimation.onlyPlay(gear)
        dataBinding.tvGearValue.text = "第${gear}档"
    }

    /**
     * The chosen tab gets 17sp text and a visible underline, and the other tab gets 15sp.
     * Invisible rather than gone keeps the line's space, so the tabs do not shift. Values other
     * than 1 or 2 change nothing.
     */
    fun setUiView(tabType: Int) {
        when (tabType) {
            1 -> {
                dataBinding.tvTabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                dataBinding.vLine1.setVisible()

                dataBinding.tvTabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                dataBinding.vLine2.setInvisible()
            }
            2 -> {
                dataBinding.tvTabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                dataBinding.vLine1.setInvisible()

                dataBinding.tvTabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                dataBinding.vLine2.setVisible()
            }
        }
    }

    fun setBtnView() {
        if (isPlay) {
            dataBinding.btnSwitch.setImageResource(R.drawable.icon_fixed_switch_off)
            dataBinding.tvBtnTip.text = "停止按摩"
            gifStart()
        } else {
            dataBinding.btnSwitch.setImageResource(R.drawable.icon_fixed_switch_on)
            dataBinding.tvBtnTip.text = "开始按摩"
            gifStop()
        }
    }

    private val bleManager: BleManager by lazy {
        BleManager.INSTANCE
    }

    private val outputHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Re-posts itself with no delay, so it runs again on each pass of the main looper for as long
     * as it is posted, sending the current gear and band whenever playing.
     */
    private val outputRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (isPlay) {
                    if (gear!=0) {
                        bleManager.sendCommand(CommandExt.gearCommand(gear, type))
                    }
                }
                outputHandler.post(this)
            }
        }
    }

    /**
     * Searched in list order, so when inclusive ranges share a second, the earlier instruction
     * wins.
     */
    private val instructions: ArrayList<InstructionBean> = ArrayList()

    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Each second in pattern mode while playing, it advances the clock and picks the gear. Take
     * instructions 0..10 at gear 3 and 11..20 at gear 6. Duration 11 gives gear 6. At 20, which is
     * at least the last end, the clock resets to 0, so the next tick, at 1, gives gear 3 again.
     * With an empty list the last end counts as 0, so the clock resets every tick and the gear
     * stays 0.
     */
    private val runnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                if (!isDefault && isPlay) {
                    duration +=1
                    val bean = instructions.find {
                        ((it.startSecond ?: 0L)..(it.endSecond ?: 0L)).contains(duration)
                    }
                    if (bean!=null){
                        gear = bean.gear ?:0
                    }else{
                        gear = 0
                    }
                    if (duration >= (instructions.lastOrNull()?.endSecond ?: 0L)){
                        duration = 0
                    }
                }
                handler.postDelayed(this, 1000L)
            }

        }
    }

    /**
     * Seconds into the pattern; it only advances while playing, so pausing keeps the position.
     */
    private var duration = 0

    /**
     * Both detail branches end here, so both loops start only after the first detail result
     * arrives.
     */
    fun continuous(){
        // Removing first keeps a second detail result from starting a second copy of the send
        // loop or of the once-a-second runnable.
        outputHandler.removeCallbacks(outputRunnable);
        outputHandler.post(outputRunnable)

        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable,1000)
    }

    /**
     * Both loops re-post themselves forever, so they are removed here to stop BLE sends after the
     * fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        outputHandler.removeCallbacks(outputRunnable);
        handler.removeCallbacks(runnable)
    }

    override fun createObserver() {
        viewModel.detailsResult.observe(viewLifecycleOwner) { resultState ->
            parseApiResponse(resultState, {
                dataBinding.coverView.loadUrl(it.cover ?: "")
                // A missing flag is treated as pattern mode.
                isDefault = it.isDefault ?: false
                if (isDefault) {
                    initGesture()
                    dataBinding.fixedTopView.setVisible()
                    dataBinding.customTopView.setGone()

                    dataBinding.gearReduction.debouncingClick {
                        // Clamped so that pressing minus at gear 1 stays at 1; plus stops at 10
                        // the same way.
                        gear--
                        if (gear<1){
                            gear = 1
                        }
                        updateGearUi()

                    }
                    dataBinding.gearAdd.debouncingClick {
                        gear++
                        if (gear>10){
                            gear = 10
                        }
                        updateGearUi()

                    }

                    updateGearUi()
                }else{
                    dataBinding.fixedTopView.setGone()
                    dataBinding.customTopView.setVisible()
                    gear = 0 // nothing until the pattern's first second (not the fixed mode's 5)
                    instructions.clear()
                    instructions.addAll(it.instructions?: arrayListOf())
                }
                continuous()

            }, {
                toast(it.errorMessage)
            })
        }
    }

    /**
     * Both start at 5 to match the initial gear.
     */
    private var newProgress: Int = 5
    private var oldProgress: Int = 5

    fun initGesture() {
        // 设置手势监听
        dataBinding.grlView.setGestureListener(this)
        val iconIds: IntArray = ofRes(R.array.mode_fixed_icon)
        // For example, 11 icons give a totalSize of 10.
        totalSize = iconIds.size-1
        frameAnimation = FrameAnimation(
            dataBinding.gearView,
            iconIds,
            50,
            false,
            newProgress
        )
    }


    override fun onDown(e: MotionEvent?) {
        // Drag offsets are measured against the progress at touch-down, not against the previous
        // move event.
        oldProgress = newProgress
    }

    override fun onSingleTapGesture(e: MotionEvent?) {
    }

    override fun onDoubleTapGesture(e: MotionEvent?) {
    }

    override fun onFF_REWGesture(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ) {
        // Positive when the finger has moved left of where it touched down.
        val offsetX: Float = e1!!.x - e2!!.x
        Log.d("Gesture_Horsttop", "onFF_REWGesture: offset $offsetX")
        Log.d("Gesture_Horsttop", "onFF_REWGesture: ly_VG.getWidth()" + dataBinding.grlView.width)


        if (offsetX > 0) {
            // A drag across the full width spans totalSize steps. With width 1000, totalSize 10
            // and old 5, a 300px left drag gives 5 − 3 = 2, and a 300px right drag gives 8. toInt
            // truncates toward zero. A left drag can only lower the value, so only the floor of 1
            // is checked; a right drag only checks the top.
            newProgress = (oldProgress - offsetX / dataBinding.grlView.width * totalSize).toInt()
            if (newProgress < 1) newProgress = 1
            Log.d("Gesture_Horsttop", "newProgress = $newProgress")
        } else {
            newProgress = (oldProgress - offsetX / dataBinding.grlView.width * totalSize).toInt()
            if (newProgress > totalSize) newProgress = totalSize
            Log.d("Gesture_Horsttop", "newProgress = $newProgress")
        }

        if (newProgress != oldProgress) {
            Log.d("Gesture_Horsttop", "current progress :$newProgress old progress: $oldProgress")
            // Progress values outside 1..10, possible if the icon array has more than 11 entries,
            // move nothing.
            if (IntRange(1,10).contains(newProgress)){
                gear = newProgress
                updateGearUi()
            }
        }
    }

    override fun onEndFF_REW(e: MotionEvent?) {
    }



}
