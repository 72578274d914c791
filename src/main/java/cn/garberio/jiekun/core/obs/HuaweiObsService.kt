/*
 * Uploads local files to a Huawei OBS bucket through one lazily created, process-wide instance.
 * config must run first: it stores the bucket and endpoint and builds the ObsClient, which asks
 * ObsCredentialsProvider for keys when it needs them. putObject then turns a path or Uri into a
 * File, names the object with getObjectKey and uploads it on the IO dispatcher, returning the
 * object's URL.
 */
package cn.garberio.jiekun.core.obs

import android.net.Uri
import android.util.Log
import android.webkit.MimeTypeMap

import cn.garberio.tangram.core.network.HostSetting

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.model.PutObjectRequest

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HuaweiObsService private constructor() {
    companion object {
        val instance: HuaweiObsService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HuaweiObsService()
        }
    }

    private lateinit var endpoint: String
    private lateinit var bucketName: String

    private var obs: ObsClient? = null

    fun config(endpoint: String, bucketName: String) {
        this.endpoint = endpoint
        this.bucketName = bucketName


        // Allows two retries after a failed key fetch, so each refresh makes at most three
        // attempts.
        val obsCredentialsProvider = ObsCredentialsProvider(2)

        val obsConfiguration = ObsConfiguration()
        obsConfiguration.socketTimeout = 30 * 1000
        obsConfiguration.connectionTimeout = 10 * 1000
        // The bare host becomes an HTTPS URL, which HostSetting.rewrite may alter before the
        // client uses it.
        obsConfiguration.endPoint = HostSetting.rewrite("https://$endpoint")
        obsConfiguration.maxErrorRetry = 3

        obs = ObsClient(obsCredentialsProvider, obsConfiguration)
    }

    /**
     * 上传文件，返回对象地址，失败时返回空字符串
     */
    suspend fun putObject(fileUrl: Any?): String = withContext(Dispatchers.IO) {
        // If config has not been called, this throws instead of returning an empty string.
        if (obs == null) {
            LogUtils.w("putObject: obs client is null")
            throw IllegalArgumentException("obs client is null")
        }

        var file: File? = null
        // Only String paths and Uri values are resolved; any other type leaves file null and fails
        // the check below.
        when (fileUrl) {
            is String -> {
                file = File(fileUrl)
            }
            is Uri -> {
                file = UriUtils.uri2File(fileUrl)
            }
        }

        if (file == null || !file.exists()) {
            LogUtils.w("putObject: file not exists")
            throw IllegalArgumentException("file not exists")
        }

        val objKey: String = getObjectKey(fileUrl)

        val request = PutObjectRequest(bucketName, objKey)
        request.file = file
        request.setProgressListener {
            // 获取传输平均速率
            Log.i(">>>>>>>>> PutObject", "AverageSpeed:" + it.averageSpeed)
            // 获取传输进度百分比
            Log.i(">>>>>>>>> PutObject", "TransferPercentage:" + it.transferPercentage)
        }

        val result = obs?.putObject(request)
        // An empty string comes back only when the client call yields no result.
        return@withContext result?.objectUrl ?: ""
    }


    /**
     * 通过文件类型请求不同 获取不同的objKey
     */
    private fun getObjectKey(url: Any?): String {
        var objStr: String = ""
        var extensionStr: String = ""
        when (url) {
            is String -> {
                objStr = FileUtils.getFileNameNoExtension(url)
                extensionStr = FileUtils.getFileExtension(url)
            }
            is Uri -> {
                objStr = FileUtils.getFileName(url.toString())
                extensionStr =
                    MimeTypeMap.getSingleton()
                        .getExtensionFromMimeType(Utils.getApp().contentResolver.getType(url)).toString()
            }
        }

        // Joins the base name, an underscore, the current milliseconds with a random 0 to 99
        // appended straight after, then a dot and the extension; for example, photo.jpg at 1000 ms
        // with random 42 gives photo_100042.jpg.
        return objStr + "_" + System.currentTimeMillis() + (Math.random() * 100).toInt() +
                "." + extensionStr
    }
}
