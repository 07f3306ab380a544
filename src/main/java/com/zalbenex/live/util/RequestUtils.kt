/*
 * Helpers for building request parameters and bodies: a key-sorted query string, an MD5 signature
 * over it, and JSON bodies. The two builders that take a JSON object first write channel_code from
 * SessionStore into the caller's own object.
 */
package com.zalbenex.live.util

import app.core.SessionStore
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.EncryptUtils
import com.google.gson.JsonObject
import com.hjq.gson.factory.GsonFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestUtils {

    /**
     * Keys sort in natural String order and null values become empty, so {b=2, a=null} gives
     * a=&b=2.
     */
    @JvmStatic
    fun toSortedQueryString(map: Map<String, Any?>) = map.entries.sortedWith(
        Comparator { a, b ->
            compareValues(a.key, b.key)
        }).joinToString(separator = "&") { "${it.key}=${it.value?.toString() ?: ""}" }

    /**
     * Signs the sorted string with &key= appended, as lowercase MD5 hex.
     */
    @JvmStatic
    fun buildSignature(map: Map<String, Any?>, key: String): String {
        val signSource =
            toSortedQueryString(map) + "&key=$key"
        // log without the signing key
        AppLog.debug("RequestUtils", signSource.substringBeforeLast("&key="))
        val signature = EncryptUtils.encryptMD5ToString(signSource).lowercase()
        return signature
    }

    @JvmStatic
    fun toFastJsonBody(jsonObject: JSONObject): RequestBody {
        // Mutates the caller's object, replacing any existing channel_code; toGsonBody does the
        // same.
        jsonObject.put("channel_code", SessionStore.getChannelCode())
        val postData = jsonObject.toJSONString()
        return postData.toRequestBody("application/json".toMediaTypeOrNull())
    }

    @JvmStatic
    fun toGsonBody(jsonObject: JsonObject): RequestBody {
        jsonObject.addProperty("channel_code", SessionStore.getChannelCode())
        val postData = jsonObject.toString()

        return postData.toRequestBody("application/json".toMediaTypeOrNull())
    }

    @JvmStatic
    fun withChannelCode(map: MutableMap<String, Any?>): MutableMap<String, Any?> {
        map.put("channel_code", SessionStore.getChannelCode())
        return map
    }


    /**
     * Unlike the two builders above, adds no channel_code.
     */
    @JvmStatic
    fun toJsonBody(map: Map<String, *>): RequestBody {
        return GsonFactory.getSingletonGson().toJson(map)
            .toRequestBody("application/json".toMediaTypeOrNull())
    }
}
