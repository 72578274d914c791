package cn.garberio.tangram.core.kit.social.base

/**
 * 分享目标
 */
enum class SOCIAL_TYPE {
    /** 微信好友 */
    WEIXIN,

    /** 微信朋友圈 */
    WEIXIN_TIMELINE
}
