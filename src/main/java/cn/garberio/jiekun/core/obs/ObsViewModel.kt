package cn.garberio.jiekun.core.obs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.launch

/**
 * 上传文件到华为 OBS（HuaweiObsService 在登录后由 MainFragment 配置，密钥由 ObsCredentialsProvider 提供）
 */
class ObsViewModel : ViewModel() {

    /**
     * Uploads the files one after another and hands back their object URLs in the same order; the
     * first failure (or an object without URL) goes to [fail] instead. Both callbacks run on the
     * main thread.
     */
    fun uploadObjects(files: List<File>, success: (List<String>) -> Unit, fail: (Throwable) -> Unit) {
        // viewModelScope dispatches on the main thread, which is why both callbacks run there.
        viewModelScope.launch {
            val urls = try {
                // Empty files gives success with an empty list and no upload.
                files.map { file ->
                    // putObject takes a path (String) or a Uri.
                    HuaweiObsService.instance.putObject(file.path).ifEmpty {
                        throw IllegalStateException("upload failed: ${file.path}")
                    }
                }
            } catch (e: Throwable) {
                fail(e)
                // Objects uploaded before the failure stay stored; fail is not told about them.
                return@launch
            }
            success(urls)
        }
    }
}
