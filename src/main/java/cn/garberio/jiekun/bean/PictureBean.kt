/*
 * Immutable record pairing a keyword with a content string and an id.
 */
package cn.garberio.jiekun.bean

data class PictureBean(
    val content: String? = null,
    val id: Long? = null,
    val keyword: String? = null
)
