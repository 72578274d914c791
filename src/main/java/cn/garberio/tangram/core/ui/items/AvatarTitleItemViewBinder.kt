/*
 * Row binder for AvatarTitleItem: onCreateViewHolder inflates core_item_avatar_title, the holder
 * looks up the avatar and title views once, and each bind runs the base binding, passes
 * item.avatar to loadAvatar and sets the title text.
 */
package cn.garberio.tangram.core.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder

class AvatarTitleItemViewBinder : BaseItemViewBinder<AvatarTitleItem, AvatarTitleItemViewBinder.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the layout lacks the id, so a missing view fails when the
         * holder is created rather than on bind.
         */
        val avatar: ImageView = ViewCompat.requireViewById(view, R.id.item_avatar)
        val title: TextView = ViewCompat.requireViewById(view, R.id.item_title)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder =
        ViewHolder(inflater.inflate(R.layout.core_item_avatar_title, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, item: AvatarTitleItem) {
        super.onBindViewHolder(holder, item)
        holder.avatar.loadAvatar(item.avatar)
        holder.title.text = item.title
    }
}
