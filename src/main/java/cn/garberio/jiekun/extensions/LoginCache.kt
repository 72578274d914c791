package cn.garberio.jiekun.extensions

import cn.garberio.jiekun.bean.UserInfoBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils

/**
 * The login cache: the signed-in user (with its session) and the first-launch flag, kept in
 * SharedPreferences so they survive restarts. Values are read from the preferences on every call,
 * so the network interceptor always signs with the current session.
 */
private const val KEY_USER_INFO = "user_info"
private const val KEY_FIRST_HOME = "is_first_home"

private val sp: SPUtils get() = SPUtils.getInstance()

/** Stores the user returned by register or login; it is the login from then on. */
fun saveUserInfo(userInfo: UserInfoBean) {
    sp.put(KEY_USER_INFO, GsonUtils.toJson(userInfo), true)
}

fun getUserInfo(): UserInfoBean? =
    sp.getString(KEY_USER_INFO, "").takeIf { it.isNotEmpty() }?.let {
        runCatching { GsonUtils.fromJson(it, UserInfoBean::class.java) }.getOrNull()
    }

val userInfo: UserInfoBean?
    @JvmName("userInfoValue") get() = getUserInfo()

/** Logged in while a user with a session token is stored. */
fun getHasLogin(): Boolean = !getUserInfo()?.session?.token.isNullOrEmpty()

val hasLogin: Boolean
    @JvmName("hasLoginValue") get() = getHasLogin()

/** The user's id, 0 when logged out. */
fun getUserId(): Long = getUserInfo()?.id ?: 0L

val userId: Long
    @JvmName("userIdValue") get() = getUserId()

val token: String
    get() = getUserInfo()?.session?.token ?: ""

val nickname: String?
    get() = getUserInfo()?.nickname

val avatar: String?
    get() = getUserInfo()?.avatar

/**
 * Writes the given profile fields into the stored user (the others are kept) after the server has
 * accepted them, and returns the updated user; null when logged out.
 */
fun updateUserInfo(
    nickname: String? = null,
    avatar: String? = null,
    gender: Int? = null,
    birthday: Long? = null
): UserInfoBean? {
    val old = getUserInfo() ?: return null
    val new = old.copy(
        nickname = nickname ?: old.nickname,
        avatar = avatar ?: old.avatar,
        gender = gender ?: old.gender,
        birthday = birthday ?: old.birthday
    )
    saveUserInfo(new)
    return new
}

/** Forgets the user and session; the first-launch flag stays. */
fun clearCacheAfterLogout() {
    sp.remove(KEY_USER_INFO, true)
}

/** True once the first-launch agreement has been accepted. */
var isFirstHome: Boolean
    get() = sp.getBoolean(KEY_FIRST_HOME, false)
    set(value) = sp.put(KEY_FIRST_HOME, value, true)

/** A debuggable build, which marks shared links as test links. */
fun isDebug(): Boolean = AppUtils.isAppDebug()
