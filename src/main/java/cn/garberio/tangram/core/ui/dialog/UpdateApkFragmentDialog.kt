/*
 * Shows an update prompt from a VersionBean and, on confirm, downloads the APK into app storage on
 * the IO dispatcher through its own OkHttp client with the host rewrite interceptor. Progress
 * reaches the Main thread as whole percents while the button row is hidden. On success the dialog
 * closes and the file goes to AppUtils.installApp; on an IOException the partial file is deleted
 * and the buttons come back.
 */
package cn.garberio.tangram.core.ui.dialog

import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.garberio.tangram.core.R
import cn.garberio.tangram.core.bean.VersionBean
import cn.garberio.tangram.core.network.HostSetting
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * 新版本提示：显示版本名和更新内容；"立即更新"从 [VersionBean.url] 下载安装包（显示进度），
 * 下载完交给系统安装器；"以后再说"关闭。下载中不能关闭，下载失败提示后可重试。
 */
class UpdateApkFragmentDialog(val data: VersionBean = VersionBean()) : DialogFragment() {

    private lateinit var progressView: ProgressBar
    private lateinit var percentView: TextView
    private lateinit var buttonsView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CoreDialog)
        // Back presses and outside taps do not close it; it closes only through dismiss, from the
        // cancel button or after a finished download.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.core_dialog_update_apk, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty versionName gives the title without a version.
        ViewCompat.requireViewById<TextView>(view, R.id.update_title).text =
            if (data.versionName.isNullOrEmpty()) "发现新版本" else "发现新版本 V${data.versionName}"
        ViewCompat.requireViewById<TextView>(view, R.id.update_content).text = data.content ?: ""
        progressView = ViewCompat.requireViewById(view, R.id.update_progress)
        percentView = ViewCompat.requireViewById(view, R.id.update_percent)
        buttonsView = ViewCompat.requireViewById(view, R.id.update_buttons)
        ViewCompat.requireViewById<View>(view, R.id.update_cancel).setOnClickListener { dismiss() }
        ViewCompat.requireViewById<View>(view, R.id.update_ok).setOnClickListener { download() }
    }

    override fun onStart() {
        super.onStart()
        // Width is the screen width less 64dp: at 1080px wide and density 3 that is 1080 − 192 =
        // 888px.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - SizeUtils.dp2px(64f),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun download() {
        val url = data.url
        if (url.isNullOrEmpty()) {
            ToastUtils.show("下载地址无效")
            return
        }
        // getExternalFilesDir can return null when shared storage is unavailable, and then the
        // internal cache is used.
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: requireContext().cacheDir
        // The name depends only on versionCode (0 when null), so a retry for the same version
        // overwrites the earlier file.
        val file = File(dir, "update_${data.versionCode ?: 0}.apk")
        // Switches to the progress view at 0% before the request starts; with an unknown length it
        // stays at 0 until the download ends.
        showProgress(0)
        // Tied to the view lifecycle, so destroying the view cancels the download coroutine.
        viewLifecycleOwner.lifecycleScope.launch {
            val ok = withContext(Dispatchers.IO) {
                try {
                    // Each progress callback launches a child of the withContext scope, and
                    // withContext waits for its children, so every percent update has run before
                    // ok is read.
                    downloadTo(url, file) { percent ->
                        launch(Dispatchers.Main) { showProgress(percent) }
                    }
                    true
                } catch (e: IOException) {
                    // Only IOException is caught here; the partly written file is removed.
                    file.delete()
                    false
                }
            }
            if (ok) {
                dismiss()
                install(file)
            } else {
                // Restores the buttons so the user can try again.
                ToastUtils.show("下载失败，请稍后再试")
                progressView.visibility = View.GONE
                percentView.visibility = View.GONE
                buttonsView.visibility = View.VISIBLE
            }
        }
    }

    private fun showProgress(percent: Int) {
        buttonsView.visibility = View.GONE
        progressView.visibility = View.VISIBLE
        percentView.visibility = View.VISIBLE
        progressView.progress = percent
        percentView.text = "正在下载 $percent%"
    }

    /** Streams [url] into [file]; [onProgress] gets whole percents when the length is known. */
    private fun downloadTo(url: String, file: File, onProgress: (Int) -> Unit) {
        // A new client per download, separate from UniversalApiClient, with the interceptor added
        // so the host setting also redirects the APK address.
        val client = OkHttpClient.Builder().addInterceptor(HostSetting.interceptor).build()
        // A non-2xx status and a null body become IOExceptions, so download() treats them as
        // failures.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
            val body = response.body ?: throw IOException("empty body")
            // contentLength is -1 when the length is unknown, and then no progress is reported.
            val total = body.contentLength()
            file.parentFile?.mkdirs()
            body.byteStream().use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    var done = 0L
                    // Starts at -1 so the first chunk reports even 0%, then only changes are sent:
                    // with total 2,000,000 bytes, 8,192 bytes give 819,200 / 2,000,000 = 0, and 1
                    // is first reported at 20,000 bytes.
                    var last = -1
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        output.write(buffer, 0, read)
                        done += read
                        if (total > 0) {
                            // done * 100 is a Long product, so files past about 21 MB do not
                            // overflow as an Int would.
                            val percent = (done * 100 / total).toInt()
                            if (percent != last) {
                                last = percent
                                onProgress(percent)
                            }
                        }
                    }
                }
            }
        }
    }

    /** Hands the file to the system installer (through utilcode's file provider). */
    private fun install(file: File) {
        try {
            // A RuntimeException from starting the installer becomes a toast instead of a crash.
            AppUtils.installApp(file)
        } catch (e: RuntimeException) {
            ToastUtils.show("无法打开安装程序")
        }
    }
}
