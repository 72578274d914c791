/*
 * Two steps for choosing images in a fragment: selectPicture opens the system photo picker or a
 * camera preview and passes uris to a callback, and getFiles turns those uris into files.
 * selectPicture registers each launcher on the activity's result registry under a fresh key,
 * launches it at once, and unregisters it inside its own result callback, so each call handles one
 * result. Camera shots are written as JPEG files in the cache folder, so every path hands the
 * callback uris.
 */
package cn.garberio.tangram.core.ext

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import java.io.File
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by all calls so that pickers open at the same time never register under the same key.
 */
private val pickerCount = AtomicInteger()

/**
 * Lets the user pick images with Android's photo picker (several with [isMulti]) or take one
 * with the camera ([isCamera]); [callback] gets their uris, and is not called when nothing was
 * chosen.
 */
fun Fragment.selectPicture(
    isCamera: Boolean = false,
    isMulti: Boolean = false,
    callback: (List<Uri>) -> Unit
) {
    // Registers on the activity's registry directly, which, unlike the fragment's
    // registerForActivityResult, may be done at any point in the lifecycle; requireActivity throws
    // if the fragment is detached.
    val activity = requireActivity()
    val registry = activity.activityResultRegistry
    val key = "tangram_select_picture_${pickerCount.getAndIncrement()}"
    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
    when {
        isCamera -> {
            // Declared before registering so the result lambda can refer to its own launcher and
            // unregister it.
            var launcher: ActivityResultLauncher<Void?>? = null
            launcher = registry.register(key, ActivityResultContracts.TakePicturePreview()) { bitmap ->
                launcher?.unregister()
                if (bitmap != null) {
                    val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
                    // Compresses the preview bitmap as JPEG at quality 90 into a file such as
                    // camera_<millis>.jpg.
                    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                    callback(listOf(Uri.fromFile(file)))
                }
            }
            launcher.launch(null)
        }
        isMulti -> {
            var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null
            launcher = registry.register(key, ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
                launcher?.unregister()
                // A cancelled picker returns an empty list, so the callback is not called.
                if (uris.isNotEmpty()) callback(uris)
            }
            launcher.launch(request)
        }
        else -> {
            var launcher: ActivityResultLauncher<PickVisualMediaRequest>? = null
            launcher = registry.register(key, ActivityResultContracts.PickVisualMedia()) { uri ->
                launcher?.unregister()
                if (uri != null) callback(listOf(uri))
            }
            launcher.launch(request)
        }
    }
}

/**
 * The picked images as files: `file:` uris as they are, others copied into the cache folder
 * (under their display name). Uris that can't be read are left out.
 */
fun Fragment.getFiles(uris: List<Uri>): List<File> {
    val context = requireContext()
    // Copies go into cache/picked, which is created here if it does not exist.
    val dir = File(context.cacheDir, "picked").apply { mkdirs() }
    // Entries that return null are dropped. The index keeps names distinct when several copies are
    // made in the same millisecond, giving names like <millis>_0_photo.jpg and
    // <millis>_1_photo.jpg.
    return uris.mapIndexedNotNull { index, uri ->
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // A file uri is used in place and not copied, and only if its file still exists.
            uri.path?.let { File(it) }?.takeIf { it.exists() }
        } else {
            try {
                // Reads the display name from the first row; a null cursor or an empty result
                // falls back to image.jpg.
                val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    ?.use { if (it.moveToFirst()) it.getString(0) else null }
                val file = File(dir, "${System.currentTimeMillis()}_${index}_${name ?: "image.jpg"}")
                // A null stream yields null, so that uri is left out.
                context.contentResolver.openInputStream(uri)?.use { input ->
                    file.outputStream().use { input.copyTo(it) }
                    file
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
