/*
 * Holds one optional configuration entry: content, keyword, id, timestamps and deleted flag.
 */
package cn.garberio.jiekun.bean

data class SetConfigBean(
    val content: String? = null,
    val created: Long? = null,
    val deleted: Boolean? = null,
    val id: Long? = null,
    val keyword: String? = null,
    val updated: Long? = null
)
