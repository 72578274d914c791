package cn.garberio.tangram.core.ui.items

import cn.garberio.tangram.core.databind.StringObservableField

/**
 * 标题 + 右侧取值的一行，[value] 变化时该行随之更新。
 * [showArrow] 是否显示右箭头；[needEmptyHint] 取值为空时以灰字显示的提示（如 "请选择"）。
 */
class TitleValueItem(
    val title: String,
    val value: StringObservableField? = null,
    val showArrow: Boolean = true,
    val needEmptyHint: String? = null
)
