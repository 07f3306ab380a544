/*
 * Forwards page log calls under the namespace "Log" to AppLog by level, with v routed to the debug
 * level like d. Each method reads "tag" and "msg" from its JSON argument.
 */
package com.zalbenex.live.webview.jsapi.impl

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.zalbenex.live.util.AppLog
import ui.control.JsApiModule

@Keep
class Log(context: AppCompatActivity) : JsApiModule(context) {

    override val nameSpace = "Log"

    @JavascriptInterface
    @Keep
    fun d(json: JsonObject) {
        // toString on a JsonElement returns its JSON text, so {"tag":"A"} logs the tag as "A" with
        // the quotes included. A missing key passes null.
        AppLog.debug(json["tag"]?.toString(), json["msg"]?.toString())
    }

    @JavascriptInterface
    @Keep
    fun e(json: JsonObject) {
        AppLog.error(json["tag"]?.toString(), json["msg"]?.toString())
    }

    @JavascriptInterface
    @Keep
    fun i(json: JsonObject) {
        AppLog.info(json["tag"]?.toString(), json["msg"]?.toString())
    }

    @JavascriptInterface
    @Keep
    fun v(json: JsonObject) {
        AppLog.debug(json["tag"]?.toString(), json["msg"]?.toString())
    }

    @JavascriptInterface
    @Keep
    fun w(json: JsonObject) {
        AppLog.warn(json["tag"]?.toString(), json["msg"]?.toString())
    }

    override fun onDestroy() {
    }

}
