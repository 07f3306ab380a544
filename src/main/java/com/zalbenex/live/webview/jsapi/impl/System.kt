/*
 * Answers page requests under the namespace "system". Version, app and device details, and server
 * time are returned through a CompletionHandler. The finish, loading and login calls act on the
 * host only when it implements LifecycleListener. Loading changes can be delayed by a "delay"
 * value in milliseconds, which is posted to a main-looper Handler, and onDestroy drops every
 * pending post.
 */
package com.zalbenex.live.webview.jsapi.impl

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import app.core.SessionStore
import com.google.gson.JsonObject
import com.zalbenex.live.model.BaseResp
import com.zalbenex.live.retrofit.ApiClient
import com.zalbenex.live.retrofit.Helper
import com.zalbenex.live.util.JsonUtils
import com.zalbenex.live.util.ToastUtils
import com.zalbenex.live.webview.dsbrige.CompletionHandler
import annotation.RequiresUiHost
import ui.control.JsApiModule
import ui.control.LifecycleListener

class System(context: AppCompatActivity) : JsApiModule(context) {
    override val nameSpace = "system"
    private val version = 1

    /**
     * Runs delayed loading changes on the main thread. Inside getApiVersion and
     * getServerTimestamp, the CompletionHandler parameter named handler shadows this field.
     */
    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun finish() {
        if (context is LifecycleListener) {
            context.finish()
        }
    }

    @JavascriptInterface
    @Keep
    fun getApiVersion(json: JsonObject, handler: CompletionHandler<BaseResp<ApiVersion>>) {
        val serverTime = ApiClient.getServerTime()
        ApiClient.getCurrentServerTime()
        handler.complete(BaseResp<ApiVersion>().apply {
            // A server time of 0 gives code 1 while the message stays "success". The data is
            // always platform "android" with the version field.
            setCode(if (serverTime == 0L) 1 else 0)
            setMsg("success")
            setData(ApiVersion("android", version))
        })
    }

    @JavascriptInterface
    @Keep
    fun getAppInfo(json: JsonObject, handler: CompletionHandler<BaseResp<AppInfo>>) {
        handler.complete(BaseResp<AppInfo>().apply {
            setCode(0)
            setMsg("success")
            // These arguments are positional and must follow AppInfo's constructor order;
            // Build.BRAND fills both deviceName and deviceBrand.
            setData(
                AppInfo(
                    Helper.getAppVersion(),
                    SessionStore.getChannelCode(),
                    Build.MODEL,
                    Build.BRAND,
                    "Android",
                    Build.BRAND,
                    Build.VERSION.INCREMENTAL,
                    Build.VERSION.RELEASE,
                    SessionStore.getOaid()
                ),
            )
        })
    }

    @JavascriptInterface
    @Keep
    fun getServerTimestamp(json: JsonObject, handler: CompletionHandler<BaseResp<Long>>) {
        val serverTime = ApiClient.getServerTime()
        val currentServeTime = ApiClient.getCurrentServerTime()
        handler.complete(BaseResp<Long>().apply {
            // The code follows the same rule as getApiVersion, where a server time of 0 gives code
            // 1. The data is the value from getCurrentServerTime.
            setCode(if (serverTime == 0L) 1 else 0)
            setMsg("success")
            setData(currentServeTime)
        })
    }

    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun hideLoading(json: JsonObject) {
        // A missing "delay" counts as 0. With a delay of 500, the hide runs on the main thread 500
        // ms later; with 0 or a negative value, it hides at once on the calling thread.
        val delay = JsonUtils.getLong(json, "delay", 0L)
        if (context is LifecycleListener) {
            if (delay > 0) {
                handler.postDelayed({
                    runHideLoading(this)
                }, delay)
            } else {
                (context as LifecycleListener).cancelLoading()
            }
        }
    }

    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun openLogin(json: JsonObject) {
        // A missing "back_url" becomes an empty string before it reaches showMessage.
        val backUrl = JsonUtils.getString(json, "back_url") ?: ""
        if (context is LifecycleListener) {
            (context as LifecycleListener).showMessage(backUrl)
        }
    }

    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun showLoading(json: JsonObject) {
        // Mirrors hideLoading: a positive delay posts postShowLoading to the main thread, and
        // otherwise it is called immediately on the calling thread.
        val delay = JsonUtils.getLong(json, "delay", 0L)
        if (context is LifecycleListener) {
            if (delay > 0) {
                handler.postDelayed({
                    runShowLoading(this)
                }, delay)
            } else {
                (context as LifecycleListener).postShowLoading()
            }
        }
    }

    @JavascriptInterface
    @Keep
    fun showLongToast(json: JsonObject) {
        // The toast is shown whatever the host type, using the text under the "message" key.
        ToastUtils.showLongToast(JsonUtils.getString(json, "message"))
    }

    @JavascriptInterface
    @Keep
    fun showShortToast(json: JsonObject) {
        ToastUtils.showShortToast(JsonUtils.getString(json, "message"))
    }

    override fun onDestroy() {
        // Passing null removes all callbacks and messages, so delayed show or hide posts never
        // reach a destroyed host.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * This helper and runHideLoading cast unchecked, relying on the LifecycleListener check their
     * callers make before posting.
     */
    private fun runShowLoading(system: System) {
        (system.context as LifecycleListener).postShowLoading()
    }

    private fun runHideLoading(system: System) {
        (system.context as LifecycleListener).cancelLoading()
    }

    /**
     * Holds the getApiVersion payload, for example platform "android" and version 1.
     */
    data class ApiVersion(
        private val platform: String,
        private val version: Int
    )

    data class AppInfo(
        private val appVersion: String,
        private val channel: String,
        private val deviceModel: String,
        private val deviceName: String,
        private val devicePlatform: String,
        private val deviceBrand: String,
        private val deviceVersion: String,
        private val osVersion: String,
        private val oaid: String
    )
}
