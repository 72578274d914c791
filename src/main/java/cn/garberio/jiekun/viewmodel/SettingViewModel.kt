/*
 * Sends account and settings requests through apiService and publishes each outcome on its own
 * UnPeekLiveData, so a screen observes one channel per operation. Every method passes a lambda and
 * its matching result field to the base request helper. isDialog is true for phone change,
 * password reset, account deletion and SMS, and false for profile edits and feedback. The four
 * profile edits all call apiService.profile with userId and one named field each.
 */
package cn.garberio.jiekun.viewmodel

import cn.garberio.jiekun.extensions.userId
import cn.garberio.jiekun.network.apiService
import cn.garberio.tangram.core.bean.VersionBean
import cn.garberio.tangram.core.databind.StringObservableField
import cn.garberio.tangram.core.network.BaseViewModel
import cn.garberio.tangram.core.network.ResponseState
import cn.garberio.tangram.core.network.request

import com.kunminx.architecture.ui.callback.UnPeekLiveData

import okhttp3.ResponseBody

// 对用户信息进行修改或查询，包括修改头像、性别、出生日期等。
class SettingViewModel : BaseViewModel(){
     /**
      * None of the methods here read these fields; each request takes its values as parameters
      * instead.
      */
     var phone = StringObservableField()
     var avatar = StringObservableField()
     var nickname = StringObservableField()
     var gender = StringObservableField()
     var birth = StringObservableField()


    /**
     * Each result field receives the state of exactly one kind of request, so an observer knows
     * which call finished.
     */
    var profileAvatarResult  = UnPeekLiveData<ResponseState<ResponseBody>>()
    var profileGenderResult  = UnPeekLiveData<ResponseState<ResponseBody>>()
    var profileBirResult = UnPeekLiveData<ResponseState<ResponseBody>>()
    var profileNickResult = UnPeekLiveData<ResponseState<ResponseBody>>()
    var newPhoneResult = UnPeekLiveData<ResponseState<ResponseBody>>()
    var newPasswordResult = UnPeekLiveData<ResponseState<ResponseBody>>()
    var deleteUserResult = UnPeekLiveData<ResponseState<ResponseBody>>()
    val codeResult = UnPeekLiveData<ResponseState<ResponseBody>>()  //验证码
    /**
     * Unlike the other results, this one carries a parsed VersionBean rather than a raw
     * ResponseBody.
     */
    val versionResult = UnPeekLiveData<ResponseState<VersionBean>>()//服务器最新APP版本
    var feedbackResult = UnPeekLiveData<ResponseState<ResponseBody>>()


    //修改头像
    fun profileAvatar(avatar:String){
        request(isDialog = false, block = {apiService.profile(userId, avatar = avatar)}, resultState = profileAvatarResult)
    }
    //修改性别
    fun profileGender(gender:Int){
        // Only gender is named here, so the other profile arguments are left unset in this call.
        request(isDialog = false, block = {apiService.profile(userId, gender = gender)}, resultState = profileGenderResult)
    }

    //修改生日
    fun profileBir(birthday:Long){
        request(isDialog = false, block = {apiService.profile(userId, birthday = birthday)}, resultState = profileBirResult)
    }

    //修改昵称
    fun profileNick(nickname:String){
        request(isDialog = false, block = {apiService.profile(userId, nickname = nickname)}, resultState = profileNickResult)
    }

    //更换手机号
    fun changePhone(newPhone:String,code:String){
        request(isDialog = true, block = {apiService.changePhone(userId,newPhone,code)}, resultState = newPhoneResult)
    }

    //忘记密码，重置
    fun changePwd(newPassword:String,phone:String,code:String){
        // The account is picked by phone and code, not userId, and forgot takes phone before
        // newPassword, unlike this method's parameter order.
        request(isDialog = true, block = {apiService.forgot(phone,newPassword,code)}, resultState = newPasswordResult)
    }


    //注销账号
    fun deleteUser(){
        request(isDialog = true, block = {apiService.deleteUser(userId)}, resultState = deleteUserResult)
    }

    //发送验证码
    fun sendSms(phone: String,smsType: Int) {
        request(isDialog = true, block = { apiService.sendSms(phone,smsType) }, resultState = codeResult)
    }


    //获取最新的APP版本信息
    fun queryAppVersion(showHud: Boolean = true) {
        // showHud fills the first argument positionally, so callers can turn it off for background
        // checks.
        request(showHud, block = { apiService.queryAppVersion(0) }, resultState = versionResult)
    }

    //意见反馈
    fun feedback(message: String){
        // feedback takes the message before userId.
        request(isDialog = false, block = {apiService.feedback(message,userId)}, resultState = feedbackResult)
    }
}
