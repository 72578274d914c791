/*
 * Centre-crops and then rounds an image for Glide, and supplies the equality, hash and disk-cache
 * key that Glide needs to tell one radius from another.
 */
package cn.garberio.jiekun.core

import android.graphics.Bitmap
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Glide transformation that centre-crops to the target size, then rounds the corners by radius dp.
 */
class GlideRoundTransform(private val radius: Int = 4) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
        // The radius is given in dp and turned into pixels here, so the default 4 becomes 12 px on
        // a 3x screen.
        return TransformationUtils.roundedCorners(pool, cropped, SizeUtils.dp2px(radius.toFloat()))
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
        // The radius is added as four big-endian bytes, so cached results differ per radius.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array())
    }

    private companion object {
        const val ID = "cn.garberio.jiekun.core.GlideRoundTransform"
    }
}
