/*
 * Web chrome client that logs JavaScript alerts and progress changes at info level, leaving the
 * parent's behaviour and alert result unchanged.
 */
package web;

import android.util.Log;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.just.agentweb.WebChromeClient;

public class LoggingWebChromeClient extends WebChromeClient {
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        Log.i("Info", "onJsAlert:"+url);
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Only a fixed label is logged; the newProgress value is not included.
        Log.i("Info", "onProgressChanged:");
    }
}
