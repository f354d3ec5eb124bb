/*
 * Hosts a shop web page in the fragment's layout through an AgentWeb-managed WebView and links it
 * to native code. initData builds the WebView, loads a fixed page address, exposes a JavaScript
 * object named Android, and installs a back-key handler. The lifecycle overrides then forward
 * pause, resume and destroy to AgentWeb through the shared mAgent field. On every progress change
 * an EventBus message reports whether the page has back history. Page scripts can ask to wipe web
 * storage and stop caching, or to open an external shop by type.
 */
package com.pritarel.smarthome.core.ui.mall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.AppUtils;
import com.pritarel.smarthome.core.databinding.FragmentMallBinding;

import org.greenrobot.eventbus.EventBus;

public class MallFragment extends BaseFragment<FragmentMallBinding> {

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            boolean canGoBack = view.canGoBack();
            // The flag is "0" when the WebView has history to go back to and "1" at its first
            // page, so a subscriber to this key can react to in-page navigation depth.
            EventBus.getDefault().post(new String[]{"MainActivity.SHOW_OR_HIDE_BOTTOM_BAR", canGoBack ? "0" : "1"});
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    private static final String TAG = "MallFragment";

    /**
     * Fixed start page loaded by go() in initData; nothing else navigates the WebView from native
     * code.
     */
    private static final String MAL_URL = "https://apis.mall.example/lsc_h5_hash/#/museums/collection_list/museum/4fe7c774ded24e8a90309c34e00be17e/false/fromWebview";

    private AgentWeb mAgent;

    /**
     * The arguments bundle is empty, so initData receives no caller data from here.
     */
    public static MallFragment newFragment() {
        MallFragment fragment = new MallFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public FragmentMallBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMallBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle bundle) {
        mAgent = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(binding.flMall, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .addJavascriptInterface("Android", new MallJsBridge() {
                    @Override
                    @JavascriptInterface
                    public void h5ClearWebViewCache() {
                        // WebView invokes JavaScript interface methods on a background thread, so
                        // the clearing is posted through getMessageHandler instead of touching the
                        // WebView directly; a call before mAgent is assigned is ignored.
                        if (mAgent != null)
                            getMessageHandler().post(new Runnable() {
                                @Override
                                public void run() {

                                    clearWebViewCache(mAgent.getWebCreator().getWebView());
                                }
                            });
                    }

                    @Override
                    @JavascriptInterface
                    public void h5GotoMall(String url, String type) {
                        // Only type is passed on; the url argument from the page is not used.
                        AppUtils.openTaobao(activity, type);
                    }
                }).createAgentWeb()
                .ready()
                .go(MAL_URL);

        // Consumes BACK on key-down only while the page has history, stepping back one page;
        // otherwise false lets the host handle BACK normally.
        mAgent.getWebCreator().getWebView().setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (v instanceof WebView) {
                        WebView webView = (WebView) v;
                        if (webView.canGoBack()) {
                            webView.goBack();
                            return true;
                        }
                    }
                }
            }
            return false;
        });
    }

    @Override
    public void initView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Assumes initData has already assigned mAgent; the same holds for onPause and onResume.
        mAgent.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAgent.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mAgent.getWebLifeCycle().onResume();
        // A view's key listener only receives keys while it has focus, so focus is reclaimed here
        // to keep the back handling working after resume.
        mAgent.getWebCreator().getWebView().requestFocus();
    }

    @Override
    public void setListener() {

    }

    interface MallJsBridge {

        /**
         * 清理android系统webview缓存
         */
        @JavascriptInterface
        void h5ClearWebViewCache();


        @JavascriptInterface
        void h5GotoMall(String url, String type);
    }


    /**
     * 清除webView缓存
     */
    private void clearWebViewCache(WebView webView) {

        //清理Webview缓存数据
        WebStorage.getInstance().deleteAllData();
        // The cache mode stays on this WebView's settings, so every later load skips the cache,
        // not just the next one.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }
}
