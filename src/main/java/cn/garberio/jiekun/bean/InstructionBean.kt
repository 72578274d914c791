/*
 * Immutable record pairing a start and end second with a gear value and audit fields.
 */
package cn.garberio.jiekun.bean

/**
 * Every field is nullable and defaults to null, so any subset may be set.
 */
data class InstructionBean(
    val id: Long? = null,
    val modelId: Long? = null,
    val startSecond: Long? = null,
    val endSecond: Long? = null,
    val gear: Int? = null,
    val createAt: Long? = null,
    val deleted: Boolean? = null,
    val updateAt: Long? = null
)
