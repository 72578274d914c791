// Stands in for com.drake.brv.BindingAdapter (the BRV library, served by no registry here).
// Written from the app's callers: a RecyclerView adapter whose rows are inflated with
// DataBindingUtil from the layout registered for the model's class (addType), get their model as
// the variable BRV.modelId, and are bound by onBind; onClick ids get click listeners. Items are
// the headers, then the models, then the footers.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Layout of each model class, in the order added. */
    @PublishedApi
    internal val typePool = LinkedHashMap<Class<*>, Int>()

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(viewId: Int) -> Unit>()

    private val headerList = ArrayList<Any?>()
    private val footerList = ArrayList<Any?>()
    private var modelList: MutableList<Any?>? = null

    /** Registers [layout] as the row of models of class [M] (and its subclasses). */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        typePool[M::class.java] = layout
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** Calls [block] with the clicked id when a view of one of [id] in a row is clicked. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        id.forEach { clickListeners[it] = block }
    }

    var headers: List<Any?>
        get() = headerList
        set(value) {
            headerList.clear()
            headerList.addAll(value)
            notifyDataSetChanged()
        }

    var footers: List<Any?>
        get() = footerList
        set(value) {
            footerList.clear()
            footerList.addAll(value)
            notifyDataSetChanged()
        }

    val headerCount: Int get() = headerList.size

    val footerCount: Int get() = footerList.size

    val modelCount: Int get() = modelList?.size ?: 0

    /** The models between headers and footers; setting replaces them all. */
    var models: List<Any?>?
        get() = modelList
        @JvmName("replaceModels")
        set(value) {
            modelList = value?.toMutableList()
            notifyDataSetChanged()
        }

    fun setModels(models: List<Any?>?) {
        this.models = models
    }

    /** Appends [models] after the present ones. */
    fun addModels(models: List<Any?>?) {
        if (models.isNullOrEmpty()) return
        val list = modelList ?: ArrayList<Any?>().also { modelList = it }
        val start = headerCount + list.size
        list.addAll(models)
        notifyItemRangeInserted(start, models.size)
    }

    fun isHeader(position: Int): Boolean = position in 0 until headerCount

    fun isFooter(position: Int): Boolean = position >= headerCount + modelCount && position < itemCount

    /** The item at adapter [position]: a header, a model or a footer. */
    fun getItem(position: Int): Any? = when {
        isHeader(position) -> headerList[position]
        isFooter(position) -> footerList[position - headerCount - modelCount]
        else -> modelList?.getOrNull(position - headerCount)
    }

    override fun getItemCount(): Int = headerCount + modelCount + footerCount

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) ?: throw IllegalStateException("no item at $position")
        typePool[item.javaClass]?.let { return it }
        typePool.entries.firstOrNull { it.key.isInstance(item) }?.let { return it.value }
        throw IllegalStateException("no type added for ${item.javaClass.name} (addType)")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, viewType, parent, false)
        val view = binding?.root ?: inflater.inflate(viewType, parent, false)
        return BindingViewHolder(view, binding)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class BindingViewHolder(itemView: View, private val binding: ViewDataBinding?) :
        RecyclerView.ViewHolder(itemView) {

        /** The model of the row as last bound. */
        @PublishedApi
        internal var boundModel: Any? = null

        val adapter: BindingAdapter get() = this@BindingAdapter

        init {
            clickListeners.forEach { (id, block) ->
                itemView.findViewById<View>(id)?.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) block(this, id)
                }
            }
        }

        internal fun bind(item: Any?) {
            boundModel = item
            if (binding != null && BRV.modelId != -1) {
                binding.setVariable(BRV.modelId, item)
                binding.executePendingBindings()
            }
            onBind?.invoke(this)
        }

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        inline fun <reified M> getModelOrNull(): M? = boundModel as? M

        @Suppress("UNCHECKED_CAST")
        fun <B : ViewDataBinding> getBinding(): B =
            binding as? B ?: throw IllegalStateException("the row's layout has no data binding")
    }
}
