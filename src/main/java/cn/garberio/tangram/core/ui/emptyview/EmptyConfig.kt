package cn.garberio.tangram.core.ui.emptyview

import androidx.annotation.DrawableRes

/**
 * 空数据页的内容：图标、标题和说明；为 null 的一项用空页面自己的默认值。
 */
data class EmptyConfig(
    @param:DrawableRes val icon: Int? = null,
    val title: String? = null,
    val desc: String? = null
)
