// Stand-in for AgentWeb (com.just.agentweb): a small replacement on Android's WebView.
package com.just.agentweb;

import android.webkit.WebView;

/** Gives the WebView that AgentWeb made. */
public interface WebCreator {
    WebView getWebView();
}
