// Stands in for com.drake.net.request.MediaConst (the Net library, served by no registry here).
// Written from the app's callers: the media type of JSON request bodies.
package com.drake.net.request

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object MediaConst {
    @JvmField
    val JSON: MediaType = "application/json; charset=utf-8".toMediaType()
}
