/*
 * Shows a list of banner beans as one cell of a multi-type list. On bind, the banner widget is
 * tied to the fragment's view lifecycle and given a HomeBannerAdapter over a copy of the list. It
 * starts at position 0, does not auto-loop and uses CustomRectangleIndicator. A click routes to
 * the clicked bean's paths and title.
 */
package cn.garberio.jiekun.ui.adapter.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.core.CustomRectangleIndicator
import cn.garberio.jiekun.databinding.ItemBannerViewBinding
import cn.garberio.jiekun.extensions.route
import cn.garberio.jiekun.ui.adapter.HomeBannerAdapter
import cn.garberio.tangram.core.ui.items.base.BaseDataBindingHolder
import cn.garberio.tangram.core.ui.items.base.BaseItemViewBinder

class BannerItemViewBinder(val fragment: Fragment) : BaseItemViewBinder<List<BannerBean>, BaseDataBindingHolder<ItemBannerViewBinding>>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseDataBindingHolder<ItemBannerViewBinding> {
        return BaseDataBindingHolder(inflater, R.layout.item_banner_view, parent, false)
    }

    override fun onBindViewHolder(
        holder: BaseDataBindingHolder<ItemBannerViewBinding>,
        item: List<BannerBean>
    ) {
        super.onBindViewHolder(holder, item)
        holder.dataBinding?.apply {
            // viewLifecycleOwner throws if the fragment has no view, and requireContext throws if
            // the fragment is not attached. Binding must therefore happen while the fragment's
            // view exists. ArrayList(item) gives the adapter its own copy of the list.
            banner.addBannerLifecycleObserver(fragment.viewLifecycleOwner).setStartPosition(0).setAdapter(HomeBannerAdapter(ArrayList(item)), false)
                .isAutoLoop(false).setIndicator(CustomRectangleIndicator(fragment.requireContext()))

            // The clicked data is cast to BannerBean; null paths or title are routed as empty
            // strings.
            banner.setOnBannerListener { data, _ ->
                fragment.route((data as BannerBean).paths ?: "", data.title ?: "")
            }
        }
    }
}
