/*
 * Holds the display settings for a title row: a background color resource defaulting to white,
 * optional icons and text values, and divider and copy flags that default to false.
 */
package cn.garberio.jiekun.ui.adapter.items

import cn.garberio.jiekun.R
import cn.garberio.jiekun.bean.config.TextValue

data class TitleTextBean(
    //背景颜色
    var backgroundRes: Int = R.color.white,
    //左边图标
    var leftIcon: Int? = null,
    //右边图标
    val rightIcon: Int? = null,
    //右边的文字
    var text: TextValue? = null,
    //标题
    var title: TextValue? = null,
    //是否分割线
    var line: Boolean = false,
    //是否复制
    var copy: Boolean = false,
    //左边的文字
    val des: TextValue? = null
)
