/*
 * Exposes one shared ApiService, built on first use from ApiClient's singleton.
 */
@file:JvmName("ApiServiceKt")

package cn.garberio.jiekun.network

import kotlin.LazyThreadSafetyMode

val apiService: ApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    ApiClient.INSTANCE.apiClient(ApiService::class.java, "https://api.service.example/")
}
