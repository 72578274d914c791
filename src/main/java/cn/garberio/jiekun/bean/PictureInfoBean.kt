/*
 * Immutable record holding two picture strings and two visibility flags.
 */
package cn.garberio.jiekun.bean

/**
 * show1 and show2 are Boolean?, so null must be handled apart from false.
 */
data class PictureInfoBean(
    val homePicture: String? = null,
    val userPicture: String? = null,
    val show1: Boolean? = null,
    val show2: Boolean? = null
)
