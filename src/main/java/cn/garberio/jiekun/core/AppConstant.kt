/*
 * Fixed web page addresses for the mall, an exercise result and a shared post, kept as
 * compile-time constants.
 */
package cn.garberio.jiekun.core

object AppConstant {
    /** 商城（小程序）页面 */
    const val APP_MALL_URL = "https://api.app.example/v1/h5/mall"

    /** 锻炼结果页面 */
    const val RESULT_URL = "https://api.app.example/v1/h5/exercise-result"

    /** 分享帖子页面 */
    const val SHARE_POST_URL = "https://api.app.example/v1/h5/topic"
}
