/*
 * Input checks for phone numbers and passwords; both return false on null or empty input before
 * any pattern runs. The phone check uses the utility library's exact-mobile regex.
 */
package cn.garberio.tangram.core.kit.utils

import com.blankj.utilcode.util.RegexUtils

/**
 * 输入校验规则
 */
object RuleUtils {

    /** 6-20 位，只含字母和数字，且两者都有 */
    private val PASSWORD = Regex("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,20}$")

    /** 精确的中国大陆手机号（11 位）；null 或空为 false */
    fun isValidMobileExact(phone: CharSequence?): Boolean =
        !phone.isNullOrEmpty() && RegexUtils.isMobileExact(phone)

    /** 密码：6-20 位字母和数字（须同时包含）；null 或空为 false */
    fun isValidPassword(password: CharSequence?): Boolean =
        !password.isNullOrEmpty() && PASSWORD.matches(password)
}

/**
 * These top-level functions forward to RuleUtils so callers can skip the object name.
 */
fun isValidMobileExact(phone: CharSequence?): Boolean = RuleUtils.isValidMobileExact(phone)

fun isValidPassword(password: CharSequence?): Boolean = RuleUtils.isValidPassword(password)
