package cn.garberio.tangram.core.ui.items

/**
 * 大头像 + 标题（如昵称）的一行，[avatar] 为图片地址
 */
data class AvatarTitleItem(
    val avatar: String,
    val title: String
)
