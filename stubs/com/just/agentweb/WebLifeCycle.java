// Stand-in for AgentWeb (com.just.agentweb): a small replacement on Android's WebView.
package com.just.agentweb;

/** Passes the screen's lifecycle on to the WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
