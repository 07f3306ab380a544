/*
 * Exposes status-bar calls to the page's JavaScript bridge under the namespace "systemBar". Each
 * method first checks that the host activity implements PlaybackControl; if it does not, the
 * method either replies with a failure or silently returns. Color arguments come from the
 * "statusBarColor" string, fall back to white, and the resulting int is passed to the
 * PlaybackControl host.
 */
package com.zalbenex.live.webview.jsapi.impl

import android.graphics.Color
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.JsonObject
import com.zalbenex.live.model.BaseResp
import com.zalbenex.live.util.AppLog
import com.zalbenex.live.webview.dsbrige.CompletionHandler
import annotation.RequiresUiHost
import ui.control.JsApiModule
import ui.control.PlaybackControl

/**
 * 状态栏相关
 */
@Keep
class Bar(context: AppCompatActivity) : JsApiModule(context) {

    override val nameSpace = "systemBar"

    /**
     * 获取状态栏高度
     */
    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun getStatusBarHeight(
        json: JsonObject,
        handler: CompletionHandler<BaseResp<Int>>
    ) {
        // A host that is not a PlaybackControl gets code 1, message "failure" and data 0, and the
        // method returns before the success reply.
        if (context !is PlaybackControl) {
            handler.complete(BaseResp<Int>().apply {
                setCode(1)
                setMsg("failure")
                setData(0)
            })
            return
        }

        handler.complete(BaseResp<Int>().apply {
            setCode(0)
            setMsg("success")
            setData((context as PlaybackControl).currentPosition)
        })
    }

    /**
     * 设置状态栏暗黑模式
     */
    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun setStatusBarDarkMode(obj: JsonObject) {
        if (context !is PlaybackControl) return

        var color: Int = Color.WHITE
        try {
            // A missing or JSON-null key keeps white. An unparseable string such as "red1" makes
            // parseColor throw IllegalArgumentException, which is swallowed so white is kept.
            // "#000000" yields Color.BLACK.
            obj["statusBarColor"]?.takeUnless { it.isJsonNull }?.let { color = Color.parseColor(it.asString) }
        } catch (e: IllegalArgumentException) {
        }
        AppLog.debug(nameSpace, "color=$color")
        (context as PlaybackControl).seekTo(color)
    }

    /**
     * 设置状态栏亮色模式
     */
    @JavascriptInterface
    @RequiresUiHost
    @Keep
    fun setStatusBarLightMode(obj: JsonObject) {
        if (context !is PlaybackControl) return

        var color: Int = Color.WHITE
        try {
            // Only IllegalArgumentException from parseColor is caught, so an unrecognised color
            // string leaves the color white.
            color = Color.parseColor(obj["statusBarColor"].asString)
        } catch (e: IllegalArgumentException) {
        }

        AppLog.debug(nameSpace, "color=$color")
        (context as PlaybackControl).setVolume(color)
    }

    override fun onDestroy() {
    }

}
