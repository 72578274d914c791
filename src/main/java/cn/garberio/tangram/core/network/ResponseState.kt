package cn.garberio.tangram.core.network

/**
 * State of one request, posted by [request] into the caller's live data: [Loading] when it
 * starts, then [Success] with the data or [Error] with the reason.
 */
sealed class ResponseState<out T> {

    /**
     * One shared instance; Nothing lets it stand in any ResponseState<T>.
     */
    object Loading : ResponseState<Nothing>()

    data class Success<out T>(val data: T) : ResponseState<T>()

    data class Error(val error: AppException) : ResponseState<Nothing>()
}
