/*
 * A centered full-width dialog that loads the image at imageUrl. A long press opens a bottom sheet
 * with a single save option. Choosing it makes Glide fetch the image as a bitmap and write it to
 * the photo album as JPEG, with a toast shown only when the saved file exists. The sheet is shown
 * in the given fragment's child fragment manager, so that fragment must be attached when the long
 * press happens. closeView only dismisses.
 */
package cn.garberio.jiekun.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cn.garberio.jiekun.R
import cn.garberio.jiekun.databinding.DialogShowPictureViewBinding
import cn.garberio.jiekun.extensions.loadUrl
import cn.garberio.tangram.core.ext.toast
import cn.garberio.tangram.core.kit.click.debouncingClick
import cn.garberio.tangram.core.ui.dialog.BottomSheetDialogFragment
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File

class ShowPictureDialog(internal var context: Context, val fragment: Fragment, val imageUrl: String) :
    Dialog(context, R.style.DialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = DialogShowPictureViewBinding.inflate(layoutInflater)
        setContentView(view.root)
        //设置窗口以外是否可取消
        setCanceledOnTouchOutside(true)
        val window = window
        if (window != null) {
            val params = window.attributes
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            params.alpha = 1.0f
            window.setGravity(Gravity.CENTER)
            window.attributes = params
        }

        view.coverView.loadUrl(imageUrl)
        view.coverView.setOnLongClickListener {
            // The sheet lists one entry, so index 0 is the only choice that does anything; the
            // label s is not used.
            val bottomSheetFragment = BottomSheetDialogFragment(listOf("保存")) { index, s ->
                if (index == 0) {
                    // Glide loads the image again at full size into a CustomTarget, so saving
                    // waits for that load; the download does not block the tap.
                    Glide.with(context).asBitmap().load(imageUrl).into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap, transition: Transition<in Bitmap?>?
                        ) {
                            // save2Album returns a File or null. A null result or a file that does
                            // not exist on disk skips the toast, so the user gets no message then.
                            val file: File? = ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG)
                            if (file != null && file.exists()) {
                                toast("保存成功")
                            }
                        }

                        // The bitmap is only used inside onResourceReady, so nothing is held here
                        // that needs releasing.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }
                    })
                }
            }
            bottomSheetFragment.show(fragment.childFragmentManager, "bottom sheet")

            // Returning false tells the view that the long press was not consumed.
            false
        }
        view.closeView.debouncingClick {
            dismiss()
        }
    }
}
