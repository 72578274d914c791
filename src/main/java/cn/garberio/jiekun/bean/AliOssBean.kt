/*
 * Holds object-storage bucket, endpoint, region, access values, token and expiry, each nullable.
 */
package cn.garberio.jiekun.bean

data class AliOssBean(
    val secret: String? = null,
    val bucketName: String? = null,
    val endpoint: String? = null,
    val access: String? = null,
    val expiresAt: String? = null,
    val region: String? = null,
    val securitytoken: String? = null
)
