/*
 * Fetches banners, models, model details, exercises and exercise data through apiService, and
 * hands each reply to its own observable result holder. Each getter passes its call to the shared
 * request helper with the matching holder, so views observe the holder rather than a return value.
 * The calls share no state and can run in any order.
 */
package cn.garberio.jiekun.viewmodel

import cn.garberio.jiekun.bean.BannerBean
import cn.garberio.jiekun.bean.ExerciseBean
import cn.garberio.jiekun.bean.ExerciseDataBean
import cn.garberio.jiekun.bean.ModelBean
import cn.garberio.jiekun.network.apiService
import cn.garberio.tangram.core.network.BaseViewModel
import cn.garberio.tangram.core.network.request
import cn.garberio.tangram.core.network.ResponseState
import com.kunminx.architecture.ui.callback.UnPeekLiveData

class HomeViewModel : BaseViewModel() {

    /**
     * Each holder carries a ResponseState for one endpoint, so one holder is reused across
     * repeated calls to the same getter.
     */
    val bannersResult = UnPeekLiveData<ResponseState<List<BannerBean>>>()
    val modelsResult = UnPeekLiveData<ResponseState<List<ModelBean>>>()
    val detailsResult = UnPeekLiveData<ResponseState<ModelBean>>()
    val exercisesResult = UnPeekLiveData<ResponseState<List<ExerciseBean>>>()
    val exerciseDataResult = UnPeekLiveData<ResponseState<ExerciseDataBean>>()

    fun getBanners(position: Int) {
        request(isDialog = true, resultState = bannersResult) {
            apiService.getBanners(position)
        }
    }

    /**
     * Page 0 asks for items 0 to 19, and page 2 starts at offset 40. A negative page is passed on
     * unchecked.
     */
    fun getModels(page: Int) {
        request(isDialog = true, resultState = modelsResult) {
            // page index turned into an offset, 20 items per page
            apiService.getModels(page * 20, 20)
        }
    }

    fun getModelDetails(id: Long) {
        request(isDialog = true, resultState = detailsResult) {
            apiService.getModelDetails(id)
        }
    }

    fun getExercises(page: Int) {
        // Unlike the banner, model and detail calls, this one and getExerciseData pass isDialog
        // false.
        request(isDialog = false, resultState = exercisesResult) {
            // page index turned into an offset, 20 items per page
            apiService.getExercises(page * 20, 20)
        }
    }

    fun getExerciseData() {
        request(isDialog = false, resultState = exerciseDataResult) {
            apiService.getExerciseData()
        }
    }

}
