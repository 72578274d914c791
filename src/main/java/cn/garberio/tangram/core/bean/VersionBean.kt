package cn.garberio.tangram.core.bean

/**
 * The newest app version the server knows (GET v1/appVersion/{appType}): an update is offered
 * when [versionCode] is above the installed one.
 */
data class VersionBean(
    val versionCode: Int? = null,
    val versionName: String? = null,
    val content: String? = null,
    val url: String? = null
)
