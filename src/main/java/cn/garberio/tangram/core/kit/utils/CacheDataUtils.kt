/*
 * Sums and clears the app's internal and external cache directories, taking the external one only
 * when it exists, and walks each tree recursively.
 */
package cn.garberio.tangram.core.kit.utils

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * 应用缓存：内部缓存目录和外部缓存目录
 */
object CacheDataUtils {

    /** 缓存总大小，以 M 为单位保留两位小数，如 "0.00M"、"12.35M" */
    fun getTotalCacheSize(context: Context): String {
        val size = cacheDirs(context).sumOf { folderSize(it) }
        return formatSize(size)
    }

    /** 清空两个缓存目录的内容（目录本身保留） */
    fun clearAllCache(context: Context) {
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * Divides by 1024 twice; for example, 12949914 bytes gives "12.35M". Locale.US keeps the
     * decimal point a dot.
     */
    fun formatSize(bytes: Long): String = String.format(Locale.US, "%.2fM", bytes / 1024.0 / 1024.0)

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir).filter { it.exists() }

    /**
     * A directory whose listing fails counts as 0 bytes.
     */
    private fun folderSize(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { folderSize(it) } ?: 0L else file.length()
}
