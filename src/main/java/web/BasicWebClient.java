package web;

import com.just.agentweb.WebViewClient;

/**
 * Overrides nothing, so it behaves exactly as WebViewClient.
 */
public class BasicWebClient extends WebViewClient {
}
