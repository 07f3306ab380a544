package ui.control

import androidx.appcompat.app.AppCompatActivity

/**
 * One module of the web page's JS bridge (see com.zalbenex.live.webview.dsbrige.DWebView): the
 * page calls its methods as "nameSpace.method" and they act on the host activity.
 */
abstract class JsApiModule(val context: AppCompatActivity) {

    abstract val nameSpace: String

    /** Called when the web view that carries the module is destroyed. */
    abstract fun onDestroy()
}
