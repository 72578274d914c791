/*
 * Immutable message carrying a type code and a gear value.
 */
package cn.garberio.jiekun.bean

/**
 * Both fields are non-null with no defaults, so each must be supplied.
 */
data class RemoteMessageBean (
    val type: Int,
    val gear: Int
)
