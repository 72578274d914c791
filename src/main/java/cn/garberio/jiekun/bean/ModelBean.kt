/*
 * Immutable record for a model that nests its InstructionBean list beside display, sort and audit
 * fields.
 */
package cn.garberio.jiekun.bean

/**
 * A null instructions list differs from an empty one, so callers must handle both.
 */
data class ModelBean(
    val cover: String? = null,
    val createAt: Long? = null,
    val deleted: Boolean? = null,
    val id: Long? = null,
    val instructions: List<InstructionBean>? = null,
    val isDefault: Boolean? = null,
    val name: String? = null,
    val sort: Int? = null,
    val updateAt: Long? = null
)
