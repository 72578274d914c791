package cn.garberio.tangram.core.ext

import androidx.fragment.app.Fragment
import cn.garberio.tangram.core.network.AppException
import cn.garberio.tangram.core.network.ResponseState

/**
 * Hands a request's state to [success] (with its data) or [fail] (with the reason);
 * [ResponseState.Loading] calls neither.
 */
fun <T> Fragment.parseApiResponse(
    state: ResponseState<T>,
    success: (T) -> Unit,
    fail: (AppException) -> Unit
) {
    when (state) {
        is ResponseState.Success -> success(state.data)
        is ResponseState.Error -> fail(state.error)
        // Loading is ignored: callers only hear about finished requests.
        ResponseState.Loading -> Unit
    }
}
