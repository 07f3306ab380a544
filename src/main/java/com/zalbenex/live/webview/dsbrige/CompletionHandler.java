package com.zalbenex.live.webview.dsbrige;

/**
 * Hands the answer of an asynchronous JS bridge call back to the page (see DWebView).
 */
public interface CompletionHandler<T> {
    void complete(T retValue);
}
