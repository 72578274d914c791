/*
 * Shows a two-column grid with a banner row, a spacer, a heading and model cards, filled from the
 * banner and model results of HomeViewModel. initView registers the binders, sets the span lookup,
 * the item decoration and the refresh and load-more callbacks, then calls loadData. loadData
 * resets paging and asks for banners and the first page of models. createObserver rebuilds the
 * whole list through updateUIView when banners or the first page of models arrive, and appends
 * rows in place for later pages. Tapping a model card goes through checkDeviceStatus, which
 * navigates only while the BLE manager reports CONNECTED and otherwise offers to open device
 * binding.
 */
package cn.garberio.jiekun.ui.home

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.bean.ModelBean
import cn.garberio.jiekun.bean.config.TextValue
import cn.garberio.jiekun.bean.enumvalue.DeviceStatus
import cn.garberio.jiekun.databinding.FragmentPlayItemBinding
import cn.garberio.jiekun.extensions.parseListData
import cn.garberio.jiekun.extensions.push
import cn.garberio.jiekun.kit.ble.BleManager
import cn.garberio.jiekun.ui.adapter.items.BannerItemViewBinder
import cn.garberio.jiekun.ui.adapter.items.ModelItemViewBinder
import cn.garberio.jiekun.ui.adapter.items.TitleTextBean
import cn.garberio.jiekun.ui.adapter.items.TitleTextItemViewBinder
import cn.garberio.jiekun.viewmodel.HomeViewModel
import cn.garberio.tangram.core.base.BaseDbFragment
import cn.garberio.tangram.core.ext.getPx
import cn.garberio.tangram.core.ext.init
import cn.garberio.tangram.core.ext.parseApiResponse
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.utils.DialogUtil
import cn.garberio.tangram.core.ui.items.SectionItem
import cn.garberio.tangram.core.ui.items.SectionItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

class PlayItemFragment : BaseDbFragment<FragmentPlayItemBinding>(), View.OnClickListener {

    companion object {
        fun newInstance(): PlayItemFragment {
            return PlayItemFragment()
        }
    }

    /**
     * The model page last requested. Zero means a first load or refresh. Load-more raises it
     * before asking for the next page, and a failed page lowers it again.
     */
    private var page = 0
    private val bleManager by lazy { BleManager.INSTANCE }
    private val viewModel: HomeViewModel by viewModels()

    private val adapter = MultiTypeAdapter()
    /**
     * The list the adapter shows. The span lookup and the decoration index into it by adapter
     * position, so it must always match what the adapter displays.
     */
    private val items = arrayListOf<Any>()
    private val banners = arrayListOf<BannerBean>()
    private val models = arrayListOf<ModelBean>()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val modelItem = ModelItemViewBinder()
        modelItem.setOnItemClick { _, _, itemData ->
            checkDeviceStatus {
                // Ids 2, 3 and 4 open their own screens. Any other id opens regularModelFragment
                // with that id as an argument, and a null id is sent as 0.
                when (itemData.id) {
                    2L -> push(R.id.exerciseFragment)
                    3L -> push(R.id.sensorModelFragment)
                    4L -> push(R.id.touchModelFragment)
                    else -> {
                        push(R.id.regularModelFragment, Bundle().apply { putLong("id", itemData.id ?: 0) })
                    }
                }
            }
        }

        adapter.register(BannerItemViewBinder(this))
        adapter.register(SectionItem::class.java, SectionItemViewBinder())
        adapter.register(TitleTextBean::class.java, TitleTextItemViewBinder())
        adapter.register(ModelBean::class.java, modelItem)

        adapter.items = items
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {

            override fun getSpanSize(position: Int): Int {
                // Model cards take one of the two spans, which puts two cards on each row. Every
                // other row takes both spans and fills the full width.
                return if (items[position] is ModelBean) 1 else 2
            }
        }
        dataBinding.recycler.layoutManager = layoutManager
        dataBinding.recycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val layoutManager: GridLayoutManager = parent.layoutManager as GridLayoutManager
                val lp: GridLayoutManager.LayoutParams = view.layoutParams as GridLayoutManager.LayoutParams
                val position = parent.getChildAdapterPosition(view)
                val spanCount = layoutManager.spanCount
                val spanSize = lp.spanSize
                val spanIndex = lp.spanIndex
                // Only model cells get offsets. Banner, section and title rows keep zero insets
                // and stay edge to edge.
                // A view on its way out has no adapter position.
                if (position == RecyclerView.NO_POSITION || items[position] !is ModelBean) return
                if (spanSize == spanCount) {
                    outRect.left = 15.getPx()
                    outRect.right = 15.getPx()
                } else {
                    // Split the 15px gutter across columns so outer and inner gaps stay even
                    outRect.left = (15.getPx() * (spanCount - spanIndex) / spanCount.toFloat()).toInt()
                    outRect.right = (15.getPx() * (spanCount + 1) / spanCount.toFloat() - outRect.left).toInt()
                }
                // Every model cell gets the same bottom gap, including the cells in the last row.
                outRect.bottom = 12.getPx()
            }
        })
        dataBinding.recycler.adapter = adapter

        // The first lambda handles pull-to-refresh and reloads everything. The second handles
        // load-more: it asks only for the next page of models and leaves the banners as they are.
        dataBinding.refresh.init({
            loadData()
        }, {
            page++
            viewModel.getModels(page)
        })
        loadData()
    }

    override fun createObserver() {
        viewModel.bannersResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, { data ->
                banners.clear()
                banners.addAll(data)
                // Rebuilds the list from the current models too, so the banner and first-page
                // responses can arrive in either order.
                updateUIView()
            }, {
                toast(it.errorMessage)
            })
        }
        viewModel.modelsResult.observe(viewLifecycleOwner) {
            parseApiResponse(it, { data ->
                if (page == 0) {
                    models.clear()
                    models.addAll(data)
                    updateUIView()
                } else {
                    models.addAll(data)
                    items.addAll(data) // the span lookup and decoration read items by adapter position
                    parseListData(true, page, data, adapter, dataBinding.refresh)
                }
            }, {
                // Ends the refresh or load-more; a failed page is asked for again next time.
                parseListData(false, page, null, adapter, dataBinding.refresh)
                if (page > 0) page--
                toast(it.errorMessage)
            })
        }
    }

    private fun loadData() {
        page = 0
        viewModel.getBanners(1)
        viewModel.getModels(page)
    }

    private fun updateUIView() {
        items.clear()
        // The whole banner list goes in as one item, so it takes a single full-width row.
        items.add(banners)
        items.add(SectionItem(8))
        items.add(
            TitleTextBean(
                title = TextValue(
                    text = "推荐模式",
                    style = R.style.Text16Black33Bold
                )
            )
        )
        items.addAll(models)
        // Hands the full rebuilt list and the current page to parseListData.
        parseListData(true, page, items, adapter, dataBinding.refresh)
    }

    override fun getContentView(): View {
        return dataBinding.refresh
    }

    private fun checkDeviceStatus(callback: ((Unit) -> Unit)?) {
        // Reads the connection status once, at the moment of the tap. The callback runs right away
        // only when the device is connected.
        if (bleManager.connectStatus.value == DeviceStatus.CONNECTED) {
            callback?.invoke(Unit)
        } else {
            DialogUtil.showMessageDialog("需要先绑定设备才能进行该操作，是否去绑定设备", ok = "去绑定") { confirm, _ ->
                if (confirm) push(R.id.addDeviceFragment)
                false
            }
        }
    }

    override fun initData() {
    }

    override fun layoutId(): Int = R.layout.fragment_play_item

    override fun initImmersionBar() {
    }

    override fun onClick(v: View) {
    }

}
