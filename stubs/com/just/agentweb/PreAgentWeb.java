// Stand-in for AgentWeb (com.just.agentweb): a small replacement on Android's WebView.
package com.just.agentweb;

/** An AgentWeb whose WebView is made but has loaded nothing yet. */
public class PreAgentWeb {
    private final AgentWeb agentWeb;

    PreAgentWeb(AgentWeb agentWeb) {
        this.agentWeb = agentWeb;
    }

    public PreAgentWeb ready() {
        // Does nothing here; the library's ready() applies the settings and clients.
        return this;
    }

    /** Loads the address (nothing when null or empty). */
    public AgentWeb go(String url) {
        if (url != null && !url.isEmpty()) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
        }
        return agentWeb;
    }
}
