/*
 * Shows how many people exercised this week, the user's own exercise record and a paged two-column
 * grid of exercise entries. initView sets up the adapter, the refresh control and the click
 * handlers, then calls loadData. loadData resets page to 0 and asks HomeViewModel for the summary
 * and for the first list page. createObserver turns each response into styled text or list
 * updates. The list observer and the load-more callback share page, which goes up before each
 * load-more request and back down if that request fails. Every "参加锻炼" path goes through
 * checkDeviceStatus, which opens the exercise screen only when the BLE device reports CONNECTED.
 */
package cn.garberio.jiekun.ui.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.ExerciseBean
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.databinding.FragmentExerciseItemBinding
import cn.garberio.jiekun.extensions.getFriendTimeFromNow
import cn.garberio.jiekun.extensions.parseListData
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.extensions.view.setGone
import cn.garberio.jiekun.extensions.view.setVisible
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.ui.adapter.items.ExerciseItemViewBinder
import cn.garberio.jiekun.viewmodel.HomeViewModel
import cn.garberio.tangram.core.base.BaseDbFragment
import cn.garberio.tangram.core.ext.init
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.plainStringValue
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.kit.utils.DialogUtil
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.drakeet.multitype.MultiTypeAdapter
import java.math.BigDecimal

class ExerciseItemFragment :
    BaseDbFragment<FragmentExerciseItemBinding>(),
    View.OnClickListener {

    /**
     * Current list page index: loadData sets it to 0 and each load-more adds 1.
     */
    var page: Int = 0
    /**
     * Resolved on first use, so BleManager.INSTANCE is not touched until the first device check.
     */
    private val bleManager: BleManager by lazy { BleManager.INSTANCE }
    private val viewModel: HomeViewModel by viewModels()

    val adapter = MultiTypeAdapter()

    override fun createObserver() {
        viewModel.exerciseDataResult.observe(viewLifecycleOwner) { responseState ->
            parseApiResponse(responseState, {
                // A null weekUserNum counts as 0. For example, 12 is drawn as a bold 28sp "12",
                // then two spaces, then a bold 14sp unit character.
                SpanUtils.with(dataBinding.tvExerciseNum)
                    .append((it.weekUserNum ?: 0).toString())
                    .setFontSize(28, true)
                    .setBold()
                    .appendSpace(2)
                    .append("人")
                    .setFontSize(14, true)
                    .setBold()
                    .create()
                // A null or zero myExerciseNum gets the "not yet exercised" prompt and hides
                // modelView. Any other count shows the count, the relative time of the latest
                // exercise and the latest session's figures.
                if ((it.myExerciseNum ?: 0) == 0) {
                    SpanUtils.with(dataBinding.tvExercise)
                        .append("你还未参加过锻炼").setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.black_text_66))
                        .appendSpace(4)
                        .append("参加锻炼").setFontSize(16, true).setBold()
                        .setClickSpan(ColorUtils.getColor(R.color.green_text_aa), false) {
                            // The click span goes through checkDeviceStatus, so tapping it without
                            // a connected device opens the binding dialog instead of navigating.
                            checkDeviceStatus {
                                push(R.id.exerciseFragment)
                            }
                        }
                        .create()

                    dataBinding.modelView.setGone()
                } else {
                    SpanUtils.with(dataBinding.tvExercise)
                        .append(
                            "训练 ${it.myExerciseNum ?: 0} 次，最近一次训练 ${
                                getFriendTimeFromNow(
                                    it.exerciseVo?.createAt ?: 0L
                                )
                            }"
                        )
                        .setFontSize(14, true)
                        .setForegroundColor(ColorUtils.getColor(R.color.black_text_66))
                        .appendSpace(4)
                        .append("参加锻炼").setFontSize(16, true).setBold()
                        .setClickSpan(ColorUtils.getColor(R.color.green_text_aa), false) {

                            checkDeviceStatus {
                                push(R.id.exerciseFragment)
                            }

                        }
                        .create()

                    dataBinding.modelView.setVisible()
                    // Missing session values fall back to zero so the fields never show null.
                    dataBinding.tvNumber.text = (it.exerciseVo?.num ?: 0).toString()
                    dataBinding.tvPressure.text = it.exerciseVo?.compact.plainStringValue(1).toString()
                    // seconds shown as minutes with one decimal
                    dataBinding.tvModelTime.text = (it.exerciseVo?.second ?: BigDecimal.ZERO).divide(
                        BigDecimal(
                            60
                        ),
                        1,
                        BigDecimal.ROUND_HALF_UP
                    ).plainStringValue(1).toString()

                }
            }, {
                // On failure only a toast appears, and the summary text and modelView keep their
                // previous state.
                toast(it.errorMessage)
            })
        }

        viewModel.exercisesResult.observe(viewLifecycleOwner) { responseState ->
            parseApiResponse(responseState, {
                // The received list goes to parseListData together with the shared page counter
                // and the refresh view.
                parseListData(true, page, it, adapter, dataBinding.refresh)
            }, {
                // On failure parseListData gets a false flag and null data.
                parseListData(false, page, null, adapter, dataBinding.refresh)
                // The failed page is asked for again on the next load-more.
                if (page > 0) page--
                toast(it.errorMessage)
            })
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // ExerciseBean items need their binder registered on the adapter before any list data
        // arrives.
        adapter.register(ExerciseBean::class.java, ExerciseItemViewBinder())
        // Two columns, stacked vertically, so items of different heights pack without row gaps.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        dataBinding.recycler.layoutManager = manager
        dataBinding.recycler.adapter = adapter
        // The same prompt as the zero-exercise case is shown until the first summary response
        // arrives.
        SpanUtils.with(dataBinding.tvExercise)
            .append("你还未参加过锻炼").setFontSize(14, true)
            .setForegroundColor(ColorUtils.getColor(R.color.black_text_66))
            .appendSpace(4)
            .append("参加锻炼").setFontSize(16, true).setBold()
            .setClickSpan(ColorUtils.getColor(R.color.green_text_aa), false) {
                checkDeviceStatus {
                    push(R.id.exerciseFragment)
                }
            }
            .create()

        // debouncingClick keeps rapid repeated taps from starting navigation more than once.
        dataBinding.btnTraining.debouncingClick {
            checkDeviceStatus {
                push(R.id.exerciseFragment)
            }
        }

        // The first callback restarts from page 0 through loadData, and the second requests the
        // next page.
        dataBinding.refresh.init({
            loadData()
        }, {
            // page is incremented before the request; a failed load-more steps it back.
            page++
            viewModel.getExercises(page)
        })

        // The first load runs as soon as the view is set up, without waiting for user input.
        loadData()
    }

    /**
     * Reloads both the summary and the first page, resetting any load-more progress.
     */
    fun handleExerciseEvent() {
        LogUtils.e(">>>>> handleExerciseEvent")
        loadData()
    }

    /**
     * page must be 0 before getExercises is called, because the request reads it. The two requests
     * are answered through separate observers.
     */
    private fun loadData() {
        page = 0
        viewModel.getExerciseData()
        viewModel.getExercises(page)
    }

    /**
     * The refresh container is returned as this fragment's content view.
     */
    override fun getContentView(): View {
        return dataBinding.refresh
    }

    override fun onStart() {
        super.onStart()
        LogUtils.e(">>>>> BusUtils.register")
        // Registration happens on every onStart, while unregistration happens in onDestroy.
        BusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.d(">>>>> BusUtils.unregister")
        BusUtils.unregister(this)
    }

    // Runs the callback only when a device is connected, otherwise offers to bind one
    fun checkDeviceStatus(callback: ((Unit) -> Unit)?) {
        // The BLE status LiveData is read synchronously. A null value or any status other than
        // CONNECTED leads to the dialog.
        if (bleManager.connectStatus.value == DeviceStatus.CONNECTED) {
            callback?.invoke(Unit)
        } else {
            DialogUtil.showMessageDialog(
                "需要先绑定设备才能进行该操作，是否去绑定设备",
                ok = "去绑定"
            ) { confirm, _ ->
                if (confirm) {
                    // Only a confirm opens the add-device screen; a cancel just closes the dialog.
                    push(R.id.addDeviceFragment)
                }
                false
            }
        }
    }

    override fun initData() {
    }

    override fun initImmersionBar() {
    }

    override fun layoutId(): Int = R.layout.fragment_exercise_item

    override fun onClick(v: View) {
    }

    companion object {
        /**
         * Builds an instance without arguments, since page and data are set up in initView.
         */
        fun newInstance() = ExerciseItemFragment()
    }

}
