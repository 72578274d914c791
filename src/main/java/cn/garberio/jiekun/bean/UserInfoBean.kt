package cn.garberio.jiekun.bean

/**
 * The signed-in user as the register and login calls return it, and the author shown on topics,
 * comments and exercises (`userVo`). Only the login responses carry a session; its token signs
 * every later request.
 */
data class UserInfoBean(
    val id: Long? = null,
    val phone: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int? = null,
    val birthday: Long? = null,
    val session: Session? = null
)
