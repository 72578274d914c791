/*
 * ObservingViewHolder keeps at most one property-changed callback registered, on the field it was
 * last asked to follow, and pushes that field's value through a display lambda. loadAvatar turns
 * an address into a circle-cropped image, with a default picture for missing or failed loads.
 */
package cn.garberio.tangram.core.ui.items

import android.view.View
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.tangram.core.R
import com.bumptech.glide.Glide

/**
 * A holder that follows one observable field: [observe] shows its value now and on each change,
 * and drops the field it followed before (holders are recycled).
 */
open class ObservingViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private var field: ObservableField<String>? = null
    private var callback: Observable.OnPropertyChangedCallback? = null

    fun observe(field: ObservableField<String>?, show: (String?) -> Unit) {
        // Unregisters from the previously followed field first. Otherwise a recycled holder would
        // keep repainting for an item it no longer shows.
        callback?.let { this.field?.removeOnPropertyChangedCallback(it) }
        this.field = field
        callback = null
        // A null field still calls show once with null, so the row is cleared instead of keeping
        // the last item's value.
        show(field?.get())
        if (field != null) {
            val newCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    show(field.get())
                }
            }
            field.addOnPropertyChangedCallback(newCallback)
            callback = newCallback
        }
    }
}

/** 圆形头像，空地址或加载失败时显示默认头像 */
internal fun ImageView.loadAvatar(url: String?) {
    // An empty address becomes a null model, so Glide shows the fallback drawable without
    // attempting a load.
    Glide.with(this)
        .load(if (url.isNullOrEmpty()) null else url)
        .placeholder(R.drawable.ic_default_avatar)
        .error(R.drawable.ic_default_avatar)
        .fallback(R.drawable.ic_default_avatar)
        .circleCrop()
        .into(this)
}
