// Stands in for com.drake.net.utils.scopeNetLife / scopeDialog (the Net library, served by no
// registry here). Written from the app's callers: run a block of requests on the main thread,
// cancelled when the caller's lifecycle (a fragment's view, else the owner itself) is destroyed;
// a failure (ResponseException, network error, ...) is caught and shown as a toast.
// scopeDialog also shows a loading dialog (NetConfig.dialogFactory) while the block runs;
// cancelling that dialog cancels the block.
package com.drake.net.utils

import android.app.Dialog
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.net.NetConfig
import com.drake.net.exception.ResponseException
import com.hjq.toast.ToastUtils
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/** Runs [block] tied to this owner's lifecycle (for a fragment with a view: the view's). */
fun LifecycleOwner.scopeNetLife(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val owner = (this as? Fragment)?.viewLifecycleOwnerLiveData?.value ?: this
    return NetCoroutineScope(owner).start(block)
}

/** Like scopeNetLife, showing the loading dialog while [block] runs. May be called from any thread. */
fun Fragment.scopeDialog(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
    val owner: LifecycleOwner = viewLifecycleOwnerLiveData.value ?: this
    return DialogCoroutineScope(requireActivity(), owner).start(block)
}

open class NetCoroutineScope(private val lifecycleOwner: LifecycleOwner?) : CoroutineScope {

    override val coroutineContext: CoroutineContext =
        Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e -> handleError(e) }

    private val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) cancel()
    }

    fun start(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launch {
            val lifecycle = lifecycleOwner?.lifecycle
            if (lifecycle != null) {
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    cancel()
                    return@launch
                }
                lifecycle.addObserver(observer)
            }
            try {
                onStart()
                supervisorScope { block() }
            } catch (e: CancellationException) {
                // cancelled with the lifecycle or the dialog: nothing to report
            } catch (e: Throwable) {
                handleError(e)
            } finally {
                lifecycle?.removeObserver(observer)
                onFinally()
            }
        }
        return this
    }

    protected open fun onStart() {}

    protected open fun onFinally() {}

    protected open fun handleError(e: Throwable) {
        Log.w("Net", "request failed", e)
        val message = when (e) {
            is ResponseException -> e.message
            is IOException -> "网络连接失败，请稍后再试"
            else -> "请求失败，请稍后再试"
        }
        ToastUtils.show(message)
    }
}

class DialogCoroutineScope(
    private val activity: FragmentActivity,
    lifecycleOwner: LifecycleOwner?
) : NetCoroutineScope(lifecycleOwner) {

    private var dialog: Dialog? = null

    override fun onStart() {
        if (activity.isFinishing || activity.isDestroyed) return
        val shown = NetConfig.dialogFactory?.invoke(activity) ?: progressDialog()
        shown.setOnCancelListener { cancel() }
        shown.show()
        dialog = shown
    }

    override fun onFinally() {
        val shown = dialog ?: return
        dialog = null
        if (!activity.isDestroyed) runCatching { shown.dismiss() }
    }

    private fun progressDialog(): Dialog = Dialog(activity).apply {
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        setContentView(FrameLayout(activity).apply {
            addView(ProgressBar(activity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        setCanceledOnTouchOutside(false)
    }
}
