// Stands in for net.mikaelzero.mojito.Mojito (the Mojito image viewer, served by no registry
// here). Written from the app's callers: Mojito.start shows the images full screen on black, one
// page each (a ViewPager2 of ImageViews loaded with Glide), opening at the given position, with
// the indicator (if any) over them; a tap or back closes it.
package net.mikaelzero.mojito

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

object Mojito {

    fun start(context: Context, builder: MojitoBuilder.() -> Unit) {
        val config = MojitoBuilder().apply(builder)
        val urls = config.imageUrls
        if (urls.isEmpty()) return
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(context).apply { setBackgroundColor(Color.BLACK) }
        val pager = ViewPager2(context)
        pager.adapter = ImagesAdapter(urls) { dialog.dismiss() }
        root.addView(pager, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val indicator = config.shownIndicator
        indicator?.attach(root)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                indicator?.onShow(position, urls.size)
            }
        })
        val start = config.startPosition.coerceIn(0, urls.size - 1)
        pager.setCurrentItem(start, false)
        indicator?.onShow(start, urls.size)
        dialog.setContentView(root)
        dialog.show()
    }

    private class ImagesAdapter(
        private val urls: List<String>,
        private val onTap: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // A plain ImageView, without the library's pinch zoom and drag to close.
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
                setOnClickListener { onTap() }
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            Glide.with(holder.itemView).load(urls[position]).into(holder.itemView as ImageView)
        }

        override fun getItemCount(): Int = urls.size
    }
}
