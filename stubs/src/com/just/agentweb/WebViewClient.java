// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: its WebViewClient
// base class, handing everything to Android's own.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
