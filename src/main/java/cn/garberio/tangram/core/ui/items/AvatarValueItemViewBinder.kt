/*
 * Binds an AvatarValueItem row. The title is set once per bind. The avatar image follows the
 * item's observable address through the holder's observe, so a later change to the field reloads
 * the image without a rebind.
 */
package cn.garberio.tangram.core.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder

class AvatarValueItemViewBinder : BaseItemViewBinder<AvatarValueItem, AvatarValueItemViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : ObservingViewHolder(view) {
        val title: TextView = ViewCompat.requireViewById(view, R.id.item_title)
        val avatar: ImageView = ViewCompat.requireViewById(view, R.id.item_avatar)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.core_item_avatar_value, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: AvatarValueItem) {
        // Calls super first so the base binder sets or clears the whole-row click for this holder.
        super.onBindViewHolder(holder, item)
        holder.title.text = item.title
        // observe first drops any field this recycled holder followed for an earlier item. It then
        // loads the current address at once.
        holder.observe(item.avatar) { url -> holder.avatar.loadAvatar(url) }
    }
}
