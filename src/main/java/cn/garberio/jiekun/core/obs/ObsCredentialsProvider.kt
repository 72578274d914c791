/*
 * Supplies temporary OBS credentials fetched from the app's backend and keeps them until they near
 * expiry. getSecurityKey decides whether to refresh, refresh retries the fetch, and
 * getNewSecurityKey makes one blocking request and turns the response into a
 * LimitedTimeSecurityKey. The cached key is volatile, and an atomic flag lets one thread refresh
 * at a time; other threads get the current key, which may be stale or null.
 */
package cn.garberio.jiekun.core.obs

import cn.garberio.jiekun.network.apiService

import com.blankj.utilcode.util.LogUtils
import com.obs.services.IObsCredentialsProvider
import com.obs.services.internal.security.LimitedTimeSecurityKey
import com.obs.services.internal.security.SecurityKeyBean
import com.obs.services.model.ISecurityKey

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 华为OBS临时密钥提供者
 *
 * @property maxRetryTimes 获取密钥失败后最大重试次数
 */
class ObsCredentialsProvider(private val maxRetryTimes: Int = 3) : IObsCredentialsProvider {

    @Volatile
    private var securityKey: LimitedTimeSecurityKey? = null
    private val getNewKeyFlag = AtomicBoolean(false)

    /** 不支持此方法 */
    override fun setSecurityKey(securityKey: ISecurityKey?) {
        throw UnsupportedOperationException("EcsObsCredentialsProvider class does not support this method")
    }

    override fun getSecurityKey(): LimitedTimeSecurityKey? {
        if (getNewKeyFlag.compareAndSet(false, true)) {
            try {
                if (securityKey != null) {
                    // A missing key or one that will soon expire must be replaced, so its failures
                    // propagate. A key that is only about to expire is refreshed with failures
                    // ignored, so the old key stays.
                    if (securityKey!!.willSoonExpire()) {
                        refresh(false)
                    } else {
                        if (securityKey!!.aboutToExpire()) {
                            refresh(true)
                        }
                    }
                } else {
                    refresh(false)
                }
            } finally {
                // Reset in finally, so a refresh that throws does not block later refreshes.
                getNewKeyFlag.set(false)
            }
        } else {
            //当不能获取新的令牌时，有可能已经过期
            LogUtils.d("getSecurityKey: some other thread is refreshing")
        }
        return securityKey
    }


    private fun refresh(ignoreException: Boolean) {
        var success: Boolean
        // The range is inclusive, giving maxRetryTimes + 1 attempts: with 2, attempts 0, 1 and 2
        // run, and a failure on attempt 2 throws unless ignoreException is set.
        for (times in 0..maxOf(maxRetryTimes, 0)) {
            try {
                securityKey = getNewSecurityKey()
                success = true
            } catch (e: Exception) {
                success = false
                LogUtils.e(
                    "refresh new security key failed. times : " + times + "; maxRetryTimes is : "
                            + maxRetryTimes + "; ignoreException : " + ignoreException, e
                )

                if (times >= maxRetryTimes) {
                    LogUtils.e("refresh new security key failed", e)
                    if (!ignoreException) {
                        throw IllegalArgumentException(e)
                    }
                }
            }
            // A maxRetryTimes of zero or less stops after one attempt.
            if (success || maxRetryTimes <= 0) {
                break
            }
        }

    }

    private fun getNewSecurityKey(): LimitedTimeSecurityKey {
        val response = apiService.storageImg()!!.execute()
        val securityKey = response.body() ?: throw IllegalArgumentException("Invalid securityKey")

        var expiresDate: Date? = null
        try {
            val expiresStr = securityKey.expiresAt
            // Drops the last four characters of expiresAt, then parses the rest in the device's
            // default time zone. A null or too-short value fails here and is rethrown as
            // IllegalArgumentException.
            expiresDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").parse(
                expiresStr?.substring(
                    0,
                    expiresStr.length - 4
                )
            )
        } catch (e: Exception) {
            throw IllegalArgumentException("Date parse failed :" + e.localizedMessage)
        }

        val skb = SecurityKeyBean()
        skb.accessKey = securityKey.access
        skb.secretKey = securityKey.secret
        skb.securityToken = securityKey.securitytoken
        return LimitedTimeSecurityKey(
            skb.accessKey,
            skb.secretKey,
            skb.securityToken,
            expiresDate
        )
    }

}
