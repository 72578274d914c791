/*
 * Shows banner entries in the Banner library's pager. onCreateHolder inflates item_banner_image
 * through data binding, and onBindView passes each entry to BannerViewHolder.bind, which loads the
 * entry's image URL into the bound image view.
 */
package cn.garberio.jiekun.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.databinding.ItemBannerImageBinding
import cn.garberio.jiekun.extensions.loadUrl
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(var data: List<BannerBean?>) : BannerAdapter<BannerBean?, HomeBannerAdapter.BannerViewHolder>(data) {

    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: BannerBean?) {
            // getBinding finds the binding attached by DataBindingUtil.inflate in onCreateHolder.
            // If the view has no binding, the result is null and no image is loaded.
            DataBindingUtil.getBinding<ItemBannerImageBinding>(itemView)?.apply {
                // A null entry or a null imgUrl is loaded as an empty string.
                imageView.loadUrl(item?.imgUrl ?: "")
            }

            itemView.setOnClickListener {
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = DataBindingUtil.inflate<ItemBannerImageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_banner_image, parent, false)
        return BannerViewHolder(binding.root)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerBean?,
        position: Int,
        size: Int
    ) {
        holder.bind(data)
    }
}
