/*
 * Describes one exercise record with pressure, count and timing values, linked to a user by id and
 * profile.
 */
package cn.garberio.jiekun.bean

import java.math.BigDecimal

/**
 * BigDecimal keeps decimal values exact, and every field may be null.
 */
data class ExerciseBean(
    val averagePressure: BigDecimal? = null,
    val createAt: Long? = null,
    val id: Long? = null,
    val num: Int? = null,
    val compact: BigDecimal? = null,
    val second: BigDecimal? = null,
    val show: Boolean? = null,
    val userVo: UserInfoBean? = null,
    val userId: Long? = null
)
