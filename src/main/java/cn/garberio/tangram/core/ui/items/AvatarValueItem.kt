package cn.garberio.tangram.core.ui.items

import cn.garberio.tangram.core.databind.StringObservableField

/**
 * 标题 + 右侧圆形头像的一行，[avatar]（图片地址）变化时头像随之更新
 */
class AvatarValueItem(
    val title: String,
    val avatar: StringObservableField
)
