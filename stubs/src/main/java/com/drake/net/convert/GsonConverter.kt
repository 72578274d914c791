// Stands in for the Gson converter used with com.drake.net (the Net library, served by no registry
// here). Written from the app's callers: JSON bodies are the beans themselves, read with Gson;
// a String is asked for as the raw text.
package com.drake.net.convert

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.Response

class GsonConverter(private val gson: Gson = Gson()) : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        val text = response.body?.string() ?: return null
        if (succeed == String::class.java) return text as R
        if (text.isBlank()) return null
        return gson.fromJson<R>(text, succeed)
    }
}
