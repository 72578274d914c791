package cn.garberio.tangram.core.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.WaitDialog
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Base of the app's view models; network calls go through [request]. */
open class BaseViewModel : ViewModel()

/**
 * Runs [block] in the view model's scope and posts its states into [resultState]:
 * [ResponseState.Loading], then [ResponseState.Success] with the data or [ResponseState.Error]
 * (a null result counts as an error). With [isDialog] a loading dialog covers the top activity
 * until the request ends. It starts on a later main-looper turn, so a screen that requests before
 * it observes [resultState] (which keeps no value for late observers) still gets every state.
 */
fun <T> BaseViewModel.request(
    isDialog: Boolean = false,
    resultState: UnPeekLiveData<ResponseState<T>>,
    block: suspend () -> T?
) {
    /**
     * Main, so every resultState write and both dialog calls run on the main thread; block runs
     * there too unless it switches context.
     */
    viewModelScope.launch(Dispatchers.Main) {
        // Taken once, so the dialog is dismissed on the same activity it was shown on, even if
        // another one comes on top.
        val activity = if (isDialog) ActivityUtils.getTopActivity() else null
        activity?.let { WaitDialog.show(it, "请求网络中...") }
        resultState.value = ResponseState.Loading
        try {
            val data = block()
            resultState.value = if (data != null) {
                ResponseState.Success(data)
            } else {
                ResponseState.Error(AppException(0, "数据为空"))
            }
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled request, e.g. after the view model is cleared, ends
            // quietly instead of posting an Error.
            throw e
        } catch (e: Throwable) {
            resultState.value = ResponseState.Error(e.toAppException())
        } finally {
            // Closes the dialog on success, error and cancellation alike.
            activity?.let { WaitDialog.dismiss(it) }
        }
    }
}
