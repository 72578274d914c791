// Stands in for com.drake.net.convert.NetConverter (the Net library, served by no registry here).
// Written from the app's callers: turns a successful (200) response into the type a request asked for.
package com.drake.net.convert

import java.lang.reflect.Type
import okhttp3.Response

interface NetConverter {
    /** Called off the main thread with the response of a 200; returns the body as [succeed]. */
    fun <R> onConvert(succeed: Type, response: Response): R?
}
