package cn.garberio.tangram.core.kit.utils

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheDataUtilsTest {

    private lateinit var app: Application

    @Before
    fun emptyCaches() {
        app = RuntimeEnvironment.getApplication()
        CacheDataUtils.clearAllCache(app)
    }

    @Test
    fun emptyCacheIsZero() {
        assertEquals("0.00M", CacheDataUtils.getTotalCacheSize(app))
    }

    @Test
    fun sizeCountsBothCacheFoldersAndTheirSubfolders() {
        File(app.cacheDir, "a.bin").writeBytes(ByteArray(512 * 1024))
        File(app.cacheDir, "images/b.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(256 * 1024))
        val external = app.externalCacheDir
        if (external != null) {
            File(external, "c.bin").writeBytes(ByteArray(256 * 1024))
            assertEquals("1.00M", CacheDataUtils.getTotalCacheSize(app))
        } else {
            assertEquals("0.75M", CacheDataUtils.getTotalCacheSize(app))
        }
    }

    @Test
    fun clearingEmptiesTheFoldersButKeepsThem() {
        File(app.cacheDir, "images/b.bin").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(1024))
        CacheDataUtils.clearAllCache(app)
        assertEquals("0.00M", CacheDataUtils.getTotalCacheSize(app))
        assertTrue(app.cacheDir.isDirectory)
        assertEquals(0, app.cacheDir.listFiles()!!.size)
    }

    @Test
    fun sizeIsInMegabytesWithTwoDecimals() {
        assertEquals("12.35M", CacheDataUtils.formatSize((12.345 * 1024 * 1024).toLong() + 1))
        assertEquals("0.00M", CacheDataUtils.formatSize(0))
    }
}
