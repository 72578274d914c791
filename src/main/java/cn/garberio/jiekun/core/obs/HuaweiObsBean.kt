package cn.garberio.jiekun.core.obs

/**
 * 华为OBS所需认证信息
 * @property [access] 公钥
 * @property [secret] 私钥
 * @property [securitytoken] 安全令牌
 * @property [bucketName] 桶名
 * @property [expiresAt] 到期时间，格式为"yyyy-MM-dd'T'HH:mm:ss.SSS"
 * @property [endpoint] 桶所在服务器
 */
data class HuaweiObsBean(
    /** 公钥  */
    val access: String?,

    /** 桶名  */
    val bucketName: String?,

    /** 桶所在服务器  */
    val endpoint: String?,

    /** 到期时间，格式为"yyyy-MM-dd'T'HH:mm:ss.SSS"  */
    val expiresAt: String?,

    /** 私钥  */
    val secret: String?,

    /** 安全令牌  */
    val securitytoken: String?
)
