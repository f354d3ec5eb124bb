// Stand-in for AgentWeb (com.just.agentweb): a small replacement on Android's WebView.
package com.just.agentweb;

/** The page-event client given to AgentWeb; a plain Android WebViewClient. */
public class WebViewClient extends android.webkit.WebViewClient {
}
