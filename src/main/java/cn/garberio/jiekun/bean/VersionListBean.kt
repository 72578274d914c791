/*
 * Wraps a list of VersionBean entries; the list defaults to null.
 */
package cn.garberio.jiekun.bean

import cn.garberio.tangram.core.bean.VersionBean

data class VersionListBean(
    val list: List<VersionBean>?=null
)
