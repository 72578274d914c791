/*
 * Wraps a nullable list of banners, which is null when nothing is supplied.
 */
package cn.garberio.jiekun.bean

data class BannerListBean(
    val list: List<BannerBean>? = null
)
