package cn.garberio.tangram.core.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentContainerView
import cn.garberio.tangram.core.base.BaseFragment

/**
 * Shows the empty state over the fragment's content view ([BaseFragment.getContentView]): an
 * optional [icon], a [title] ("暂无数据" when null) and an optional [desc]. The content stays
 * underneath (pull-to-refresh keeps working) until [showSuccess].
 */
fun BaseFragment.showEmpty(
    @DrawableRes icon: Int? = null,
    title: CharSequence? = null,
    desc: CharSequence? = null
) {
    // Does nothing when the content view can't be wrapped, either because it has no parent or its
    // parent is a fragment container.
    val layout = ContentStateLayout.of(getContentView(), create = true) ?: return
    layout.showEmpty(icon, title ?: "暂无数据", desc)
}

/** Shows the content view again (hides the empty state of [showEmpty]). */
fun BaseFragment.showSuccess() {
    // Before any showEmpty there is no wrapper, so there is nothing to hide.
    ContentStateLayout.of(getContentView(), create = false)?.showContent()
}

/**
 * Wrapper put in the content view's place on the first [showEmpty]: same layout params and id,
 * the content inside, the empty view above it.
 */
@SuppressLint("ViewConstructor")
internal class ContentStateLayout(context: Context) : FrameLayout(context) {

    private val emptyView = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    private val iconView = ImageView(context)
    private val titleView = TextView(context).apply {
        setTextColor(Color.parseColor("#999999"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        gravity = Gravity.CENTER
    }
    private val descView = TextView(context).apply {
        setTextColor(Color.parseColor("#BBBBBB"))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        gravity = Gravity.CENTER
    }

    init {
        emptyView.addView(iconView, LinearLayout.LayoutParams(WRAP, WRAP))
        emptyView.addView(titleView, LinearLayout.LayoutParams(WRAP, WRAP).apply { topMargin = 12.px })
        emptyView.addView(descView, LinearLayout.LayoutParams(WRAP, WRAP).apply { topMargin = 6.px })
        // The content is inserted later at index 0, below this view.
        addView(emptyView, LayoutParams(MATCH, MATCH))
    }

    fun showEmpty(icon: Int?, title: CharSequence, desc: CharSequence?) {
        // 0 is never a resource id, so it hides the icon just as null does.
        if (icon != null && icon != 0) {
            iconView.setImageResource(icon)
            iconView.visibility = View.VISIBLE
        } else {
            iconView.visibility = View.GONE
        }
        titleView.text = title
        descView.text = desc
        descView.visibility = if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        emptyView.visibility = View.VISIBLE
        // Keeps the empty view on top even when children were added after it.
        emptyView.bringToFront()
    }

    fun showContent() {
        emptyView.visibility = View.GONE
    }

    companion object {
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT

        /** The wrapper around [content]; with [create] it is made when missing. */
        fun of(content: View, create: Boolean): ContentStateLayout? {
            (content.parent as? ContentStateLayout)?.let { return it }
            // showSuccess never creates a wrapper just to hide it.
            if (!create) return null
            // A fragment container takes only fragments' own views, so a whole fragment view
            // can't be wrapped: screens with an empty state name a view inside their layout.
            val parent = content.parent as? ViewGroup ?: return null
            if (parent is FragmentContainerView) return null
            // The wrapper takes the content's slot, params and id, so the parent lays it out the
            // same way.
            val index = parent.indexOfChild(content)
            val params = content.layoutParams
            val layout = ContentStateLayout(content.context)
            layout.id = content.id
            // The content is removed first because a view can have only one parent.
            parent.removeViewAt(index)
            // Index 0 keeps the content beneath the empty view.
            layout.addView(content, 0, LayoutParams(MATCH, MATCH))
            parent.addView(layout, index, params)
            return layout
        }
    }
}
