/*
 * Submits an exercise form through apiService and publishes the raw response body as a
 * ResponseState in dataResult for observers.
 */
package cn.garberio.jiekun.viewmodel

import cn.garberio.jiekun.bean.body.ExerciseForm
import cn.garberio.jiekun.network.apiService
import cn.garberio.tangram.core.network.BaseViewModel
import cn.garberio.tangram.core.network.ResponseState
import cn.garberio.tangram.core.network.request
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import okhttp3.ResponseBody

class ExerciseViewModel : BaseViewModel() {
    val dataResult = UnPeekLiveData<ResponseState<ResponseBody>>()

    fun createExercises(
        form: ExerciseForm
    ) {
        request(
            true,
            resultState = dataResult
        ) {
            // The form is passed on as given, with no checks here. The outcome reaches callers
            // only through dataResult.
            apiService.createExercises(form)
        }
    }
}
