// Stand-in for AgentWeb (com.just.agentweb), which no registry here serves: its WebChromeClient
// base class, handing everything to Android's own.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
