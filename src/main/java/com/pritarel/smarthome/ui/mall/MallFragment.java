/*
 * Shows a mall web page inside the fragment's FrameLayout through AgentWeb and lets that page call
 * back into native code. initData builds the web view, registers a JavaScript bridge and loads
 * MAL_URL. The chrome client posts an EventBus message as the page loads so the host can switch
 * its bottom bar. The bridge either clears web storage or opens a product link outside the page.
 * mAgent is shared by the bridge, the back-key listener and the lifecycle overrides, so initData
 * has to run before onPause, onResume or onDestroy use it.
 */
package com.pritarel.smarthome.ui.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.webview.WebviewActivity;

import org.greenrobot.eventbus.EventBus;

public class MallFragment extends BaseFragment {

    private static final String TAG = MallFragment.class.getSimpleName();

    private static final String MAL_URL = "https://apis.mall-cloud.example/lsc_h5_hash/#/museums/collection_list/museum/4fe7c774ded24e8a90309c34e00be17e/false/fromWebview";
    @BindView(R.id.fl_mall)
    FrameLayout flMall;

    private AgentWeb mAgent;

    /**
     * Sets an empty Bundle so getArguments returns a bundle rather than null.
     */
    public static MallFragment newFragment() {
        MallFragment mallFragment = new MallFragment();
        Bundle args = new Bundle();
        mallFragment.setArguments(args);
        return mallFragment;
    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Fires on every progress update, not once per page, so the same flag may be posted
            // many times. It sends "0" while the web view has history to go back to and "1" at the
            // first page; for example, after opening a detail page from the list, canGoBack is
            // true and "0" is posted.
            EventBus.getDefault().post(new String[]{"MainActivity.SHOW_OR_HIDE_BOTTOM_BAR", view.canGoBack() ? "0" : "1"});
        }
    };
    /**
     * Both page callbacks are empty overrides, so page start and finish trigger nothing here.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The -1 values are MATCH_PARENT, so the web view fills flMall. The bridge object is
        // exposed to page scripts under the name "Android".
        mAgent = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(flMall, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)// 严格模式
                .addJavascriptInterface("Android", new MallJsBridge() {
                    @Override
                    @JavascriptInterface
                    public void h5ClearWebViewCache() {

                        // Methods called from JavaScript run on a thread owned by WebView, not the
                        // UI thread. The WebView access is therefore handed to getMessageHandler()
                        // instead of being made here.
                        if (mAgent != null) {
                            getMessageHandler().postTask(new Runnable() {
                                @Override
                                public void run() {
                                    clearWebViewCache(mAgent.getWebCreator().getWebView());
                                }
                            });
                        }
                    }

                    @Override
                    @JavascriptInterface
                    public void h5GotoMall(String id, String url) {
                        // When the shopping app is installed, its launch intent is redirected to a
                        // fixed detail activity, with the page's url as data. Otherwise the url
                        // opens in WebviewActivity with a localized title.
                        if (WeekUtils.isAppInstalled(activity, "com.taobao.taobao")) {
                            Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
                            intent.setAction("android.intent.action.VIEW");
                            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", getString(R.string.tao_bao_detail));
                            bundle.putString("url", url);
                            startActivity(WebviewActivity.class, bundle);
                        }
                    }
                })
                .createAgentWeb()
                .ready()
                .go(MAL_URL);
        WebView webView = mAgent.getWebCreator().getWebView();
        // Only ACTION_DOWN of the back key with history is consumed, after going back one page.
        // Every other event returns false, so the back key at the first page reaches the hosting
        // activity.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {// 表示按返回键 时的操作
                        if (v instanceof WebView) {
                            WebView mWebView = (WebView) v;
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();   // 后退
                                return true;    // 已处理
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards the fragment lifecycle to AgentWeb so the web view is paused, resumed and
        // destroyed along with the fragment.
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
        // The key listener only receives events while the web view has focus, so focus is
        // requested again on each resume.
        mAgent.getWebCreator().getWebView().requestFocus();
    }

    /**
     * deleteAllData clears data held by the JavaScript storage APIs. LOAD_NO_CACHE then keeps
     * later loads in this web view from using the HTTP cache, and that setting stays for the rest
     * of the view's life.
     */
    private void clearWebViewCache(WebView webView) {
        WebStorage.getInstance().deleteAllData();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    interface MallJsBridge {

        /**
         * 清除缓存
         */
        @JavascriptInterface
        void h5ClearWebViewCache();

        /**
         * 跳转某购物平台
         */
        @JavascriptInterface
        void h5GotoMall(String id, String url);
    }
}
