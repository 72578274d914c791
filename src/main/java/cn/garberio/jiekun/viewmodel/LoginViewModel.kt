/*
 * Holds the login, registration and password-reset form fields and runs the requests behind them.
 * Each request method calls apiService inside request and posts the outcome into one of the
 * UnPeekLiveData results, which the screens observe. Both login methods post to the same
 * loginResult, so an observer receives a UserInfoBean state without knowing which login produced
 * it.
 */
package cn.garberio.jiekun.viewmodel

import cn.garberio.jiekun.bean.UserInfoBean
import cn.garberio.jiekun.network.apiService
import cn.garberio.tangram.core.callback.databind.BooleanObservableField
import cn.garberio.tangram.core.databind.StringObservableField
import cn.garberio.tangram.core.network.BaseViewModel
import cn.garberio.tangram.core.network.ResponseState
import cn.garberio.tangram.core.network.request

import com.kunminx.architecture.ui.callback.UnPeekLiveData

import okhttp3.ResponseBody

// 登录、注册、忘记密码：输入框双向绑定的字段与各自的请求结果。
class LoginViewModel : BaseViewModel() {
    /**
     * These are vars, so a field can be swapped for a new instance; anything bound to the old
     * instance keeps the old one.
     */
    var phone = StringObservableField()
    var code = StringObservableField()
    var password = StringObservableField()
    var newPassword = StringObservableField()
    var inviteCode = StringObservableField()

    /** 是否勾选了用户协议 */
    var check = BooleanObservableField()

    val codeResult = UnPeekLiveData<ResponseState<ResponseBody>>()   //验证码
    val regResult = UnPeekLiveData<ResponseState<UserInfoBean>>()    //注册
    val loginResult = UnPeekLiveData<ResponseState<UserInfoBean>>()  //登录（密码或验证码）
    val forgotResult = UnPeekLiveData<ResponseState<ResponseBody>>() //重置密码

    //发送验证码
    fun sendSms(phone: String, smsType: Int) {
        // smsType is passed through unchanged; the screens pass values from SmsType to pick the
        // purpose of the code.
        request(isDialog = true, block = { apiService.sendSms(phone, smsType) }, resultState = codeResult)
    }

    //使用密码注册；邀请码为空时不上传
    fun regByPwd(phone: String, code: String, password: String, inviteCode: String?) {
        // takeIf turns an empty invite code into null, so "" and null are sent the same way; the
        // API takes the password before the code, the reverse of this method's parameters.
        request(isDialog = true, block = {
            apiService.regByPwd(phone, password, code, inviteCode?.takeIf { it.isNotEmpty() })
        }, resultState = regResult)
    }

    //使用密码登录
    fun loginByPwd(phone: String, password: String) {
        request(isDialog = true, block = { apiService.loginByPwd(phone, password) }, resultState = loginResult)
    }

    //使用验证码登录
    fun loginByPhone(phone: String, code: String) {
        // Posts to the same loginResult as loginByPwd.
        request(isDialog = true, block = { apiService.loginByPhone(phone, code) }, resultState = loginResult)
    }

    //忘记密码，重置
    fun forgot(phone: String, code: String, password: String) {
        // As with registration, the password is passed to the API before the code.
        request(isDialog = true, block = { apiService.forgot(phone, password, code) }, resultState = forgotResult)
    }
}
