/*
 * A vertical layout of an optional title row over a three-column RecyclerView whose cells mirror
 * the private items list, plus one trailing add cell while the list is below the cap. The add cell
 * calls pick, which needs a fragment and hands chosen files to the upload action; the uploader
 * later calls doAfterUploadSuccess to append addresses. Every change to items is followed by
 * notifyDataSetChanged, but only upload additions and removals also reach the data-changed
 * listener. setItems, setMaxCount and setType just store state and redraw.
 */
package cn.garberio.tangram.core.ui.customview.imagepicker

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.ext.getFiles
import cn.garberio.tangram.core.ext.selectPicture
import cn.garberio.tangram.core.ui.items.decoration.SpaceItemDecoration
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import java.io.File

/**
 * 九宫格选图（每行 3 格）：已有图片各占一格（右上角 × 删除），未满 [setMaxCount] 时最后一格是"+"。
 * 点"+"从相册选图（要先 [setFragmentContext]），选中的文件交给 [setCustomUploadAction] 上传，
 * 上传方成功后调 [doAfterUploadSuccess] 把地址加进来。增删后回调 [setOnDataChangedListener]：
 * 本视图、全部地址、全部项和本视图的 tag（[setTag] 设的字符串）。
 */
class NineGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Single source for both the grid and the listener; setItems, setMaxCount and
     * doAfterUploadSuccess keep its size at most maxCount.
     */
    private val items = mutableListOf<NineGridItem>()
    private var fragment: Fragment? = null
    private var title: String? = null
    private var required = false
    /**
     * Cap on items; setMaxCount never lets it drop below 1.
     */
    private var maxCount = 9
    private var type = NineGridItem.PickType.IMAGE
    private var uploadAction: ((NineGridView, List<File>) -> Unit)? = null
    private var dataChangedListener: ((NineGridView, List<String>, List<NineGridItem>, String?) -> Unit)? = null

    private val titleView = TextView(context).apply {
        setTextColor(ContextCompat.getColor(context, R.color.black_text_33))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        visibility = View.GONE
    }
    private val adapter = GridAdapter()
    private val grid = RecyclerView(context).apply {
        layoutManager = GridLayoutManager(context, COLUMNS)
        addItemDecoration(SpaceItemDecoration(SizeUtils.dp2px(8f)))
        isNestedScrollingEnabled = false
        adapter = this@NineGridView.adapter
    }

    init {
        orientation = VERTICAL
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = SizeUtils.dp2px(8f)
        })
        addView(grid, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** 换成 [list] 中的项（超出 [setMaxCount] 的不要），不回调数据变化 */
    fun setItems(list: List<NineGridItem>) {
        items.clear()
        // Extra entries are dropped: with maxCount 9 and 12 given, the first 9 are kept.
        items.addAll(list.take(maxCount))
        adapter.notifyDataSetChanged()
    }

    /** 选图要用的页面 */
    fun setFragmentContext(fragment: Fragment) {
        this.fragment = fragment
    }

    /** 标题，null 时不显示标题行 */
    fun setTitle(title: String?) {
        this.title = title
        updateTitle()
    }

    /** 必填时标题前加红色 * */
    fun setRequired(required: Boolean) {
        this.required = required
        updateTitle()
    }

    fun setMaxCount(count: Int) {
        // A count of 0 or less becomes 1, and items past the new cap are removed in place, without
        // a data-changed callback.
        maxCount = count.coerceAtLeast(1)
        if (items.size > maxCount) {
            items.subList(maxCount, items.size).clear()
        }
        adapter.notifyDataSetChanged()
    }

    fun setType(type: NineGridItem.PickType) {
        // Only affects items appended later by doAfterUploadSuccess; existing items keep their
        // type.
        this.type = type
    }

    fun setCustomUploadAction(action: ((nineGridView: NineGridView, files: List<File>) -> Unit)?) {
        uploadAction = action
    }

    fun setOnDataChangedListener(
        listener: ((view: NineGridView, urls: List<String>, items: List<NineGridItem>, tag: String?) -> Unit)?
    ) {
        dataChangedListener = listener
    }

    /** 上传成功后加入这些地址（到 [setMaxCount] 为止） */
    fun doAfterUploadSuccess(urls: List<String>) {
        // Room is recomputed here rather than taken from pick, because items may have changed
        // while the upload ran: with cap 9, 7 items and 3 addresses, only the first 2 are added.
        val room = maxCount - items.size
        if (room <= 0 || urls.isEmpty()) return
        urls.take(room).forEach { items.add(NineGridItem(it, type)) }
        adapter.notifyDataSetChanged()
        notifyDataChanged()
    }

    /** 删除第 [position] 项 */
    fun remove(position: Int) {
        // Out-of-range positions are ignored, so a stale delete click does nothing.
        if (position !in items.indices) return
        items.removeAt(position)
        adapter.notifyDataSetChanged()
        notifyDataChanged()
    }

    /** 选图：最多选剩余的格数，选好后交给上传 */
    fun pick() {
        val host = fragment ?: return
        // Returns before opening the picker when full; multi-select is asked for only with more
        // than one free slot.
        val room = maxCount - items.size
        if (room <= 0) return
        // The picked files are cut to room again before upload, and nothing is uploaded when the
        // list comes back empty.
        host.selectPicture(isCamera = false, isMulti = room > 1) { uris ->
            val files = host.getFiles(uris).take(room)
            if (files.isNotEmpty()) uploadAction?.invoke(this, files)
        }
    }

    private fun notifyDataChanged() {
        // URLs skip null entries, so the URL list can be shorter than the item list; items go out
        // as a copy, and the tag only if it is a String, else null.
        dataChangedListener?.invoke(this, items.mapNotNull { it.url }, items.toList(), tag as? String)
    }

    private fun updateTitle() {
        val text = title
        // Without a title the row is hidden, but required stays stored and is applied when a title
        // arrives, so the two setters can be called in either order.
        if (text == null) {
            titleView.visibility = View.GONE
            return
        }
        val builder = SpannableStringBuilder()
        if (required) {
            builder.append("*")
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.red)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.append(text)
        titleView.text = builder
        titleView.visibility = View.VISIBLE
    }

    /** A cell as tall as it is wide. */
    private class SquareLayout(context: Context) : FrameLayout(context) {
        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Passing the width spec as the height makes each cell square, its size set by the
            // column width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        }
    }

    private class CellHolder(
        val cell: SquareLayout,
        val image: ImageView,
        val delete: TextView,
        val add: TextView
    ) : RecyclerView.ViewHolder(cell)

    private inner class GridAdapter : RecyclerView.Adapter<CellHolder>() {

        /**
         * One extra cell for the add button while below the cap: with cap 9 and 4 items there are
         * 5 cells, the add cell at position 4; with 9 items there are 9 cells and no add cell.
         */
        override fun getItemCount(): Int = if (items.size < maxCount) items.size + 1 else items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
            val context = parent.context
            val cell = SquareLayout(context)
            cell.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray))
            }
            cell.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val add = TextView(context).apply {
                text = "+"
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.black_text_99))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                setBackgroundColor(ContextCompat.getColor(context, R.color.bg_gray))
            }
            cell.addView(add, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            val size = SizeUtils.dp2px(20f)
            val delete = TextView(context).apply {
                text = "×"
                gravity = Gravity.CENTER
                setTextColor(Color.WHITE)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setBackgroundColor(0x99000000.toInt())
            }
            cell.addView(delete, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.END))
            return CellHolder(cell, image, delete, add)
        }

        /**
         * Holders are recycled between image and add cells, so each branch resets every visibility
         * and click listener the other branch sets.
         */
        override fun onBindViewHolder(holder: CellHolder, position: Int) {
            if (position < items.size) {
                holder.add.visibility = View.GONE
                holder.image.visibility = View.VISIBLE
                holder.delete.visibility = View.VISIBLE
                Glide.with(holder.image).load(items[position].url).into(holder.image)
                // Drops a pick listener left on this holder from when it was the add cell.
                holder.cell.setOnClickListener(null)
                holder.delete.setOnClickListener {
                    // Reads the position at click time, since removals shift later items;
                    // NO_POSITION while a layout is pending is ignored.
                    val at = holder.bindingAdapterPosition
                    if (at != RecyclerView.NO_POSITION) remove(at)
                }
            } else {
                // Cancels any image load still running for this recycled holder so it cannot
                // appear under the add cell.
                Glide.with(holder.image).clear(holder.image)
                holder.image.visibility = View.GONE
                holder.delete.visibility = View.GONE
                holder.add.visibility = View.VISIBLE
                holder.cell.setOnClickListener { pick() }
            }
        }
    }

    companion object {
        private const val COLUMNS = 3
    }
}
