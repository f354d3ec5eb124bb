// Stand-in for AgentWeb (com.just.agentweb): a small replacement on Android's WebView.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

/** The browser-event client given to AgentWeb; its onProgressChanged drives the progress bar. */
public class WebChromeClient extends android.webkit.WebChromeClient {
    ProgressBar indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // An override that skips super stops the bar; the library moves it itself.
        if (indicator != null) {
            indicator.setProgress(newProgress);
            indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }
    }
}
