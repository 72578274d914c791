/*
 * Describes one banner entry with its image, title, display window, ordering, status and target
 * fields, all nullable and defaulting to null.
 */
package cn.garberio.jiekun.bean

data class BannerBean(
    val color: String? = null,
    val createAt: Long? = null,
    val description: String? = null,
    val endTime: Long? = null,
    val id: Long? = null,
    val imgUrl: String? = null,
    val paths: String? = null,
    val position: Int? = null,
    val routeId: Long? = null,
    val sort: Int? = null,
    val startTime: Long? = null,
    val status: Int? = null,
    val targetId: String? = null,
    val title: String? = null
)
