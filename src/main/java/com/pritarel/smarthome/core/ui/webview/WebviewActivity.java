/*
 * Loads the "url" extra into an AgentWeb view that fills binding.flWebview and shows the "title"
 * extra in the toolbar. Only initData does real work; the view, listener and message hooks are
 * left empty. mAgent, built there, is the only shared state, and the activity's pause, resume and
 * destroy callbacks are passed on to its web lifecycle.
 */
package com.pritarel.smarthome.core.ui.webview;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityWebviewBinding;

/**
 * A plain viewer for the "title" and "url" extras, without the read-policy button or scroll
 * tracking.
 */
public class WebviewActivity extends BaseActivity<ActivityWebviewBinding> {

    private static final String TAG = WebviewActivity.class.getSimpleName();

    private AgentWeb mAgent;

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("url");
        setTitle(title);
        // The builder attaches the web view to flWebview at full size, adds the default progress
        // bar, installs the two clients below and uses strict security. go(url) then starts the
        // load.
        mAgent = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(binding.flWebview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()
                .ready()
                .go(url);
        // The cache is cleared only after go(url) has been called.
        mAgent.clearWebCache();
    }

    @Override
    public ActivityWebviewBinding createViewBinding() {
        return ActivityWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_webview;
    }

    @Override
    public void initView() {


    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * onProgressChanged only calls through to the superclass, so AgentWeb's default progress
     * handling stays in place.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    /**
     * onPageStarted is the only override, so every other page callback keeps AgentWeb's default
     * behaviour.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        // Does not call super, so AgentWeb's own page-start handling is not run.
        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mAgent is created in initData, so the lifecycle hooks assume it has run first.
        mAgent.getWebLifeCycle().onDestroy();
    }

    /**
     * onPause and onResume call super first, then forward to the web view.
     */
    @Override
    public void onPause() {
        super.onPause();
        mAgent.getWebLifeCycle().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mAgent.getWebLifeCycle().onResume();
    }
}
