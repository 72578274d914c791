/*
 * Checks that the cache size counts the internal and external cache dirs and that clearing empties
 * them.
 */
package cn.garberio.tangram.core.kit.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheDataUtilsTest {

    @Test
    fun sizeCountsBothCachesAndClearingEmptiesThem() {
        val app = RuntimeEnvironment.getApplication()
        CacheDataUtils.clearAllCache(app)
        assertEquals("0.00M", CacheDataUtils.getTotalCacheSize(app))
        // 768 KiB plus 256 KiB plus 5300 bytes is 1,053,876 bytes, about 1.0051 of 1024×1024,
        // shown as 1.01M; the file in a subfolder is counted too.
        File(app.cacheDir, "images/b.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(768 * 1024))
        File(app.externalCacheDir!!, "c.bin").writeBytes(ByteArray(256 * 1024 + 5300))
        assertEquals("1.01M", CacheDataUtils.getTotalCacheSize(app))
        CacheDataUtils.clearAllCache(app)
        assertEquals("0.00M", CacheDataUtils.getTotalCacheSize(app))
        // Clearing keeps the cache dir itself.
        assertTrue(app.cacheDir.isDirectory && app.cacheDir.list()!!.isEmpty())
    }
}
