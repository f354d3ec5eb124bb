/*
 * Shows a policy page in an AgentWeb-hosted WebView, loading the URL and title given in the
 * intent, and can require the user to scroll to the bottom before accepting. The WebViewClient
 * records whether the main frame failed, and onPageFinished turns that into loadSuccess and shows
 * or hides the read panel. Over-scroll reports from the custom WebView go to handleWebViewScroll,
 * which sets readPolicyScrollBottom and swaps the button background. The button returns RESULT_OK
 * only once that flag is set. Pause, resume and destroy are passed on to AgentWeb's lifecycle.
 */
package com.pritarel.smarthome.core.ui.webview;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivityPolicyWebviewBinding;

public class PolicyWebViewActivity extends BaseActivity<ActivityPolicyWebviewBinding> {

    FrameLayout flWebview;
    View flReadPolicy;
    Button btnReadPolicy;

    public static final int REQUEST_READ_POLICY_CODE = 0x3e9;
    private AgentWeb mAgent;
    private String loadUrl;
    /**
     * True means the user needs no reading step, so the read panel stays gone and scroll tracking
     * does nothing.
     */
    private boolean hasReadPolicy;
    /**
     * Only handleWebViewScroll writes this, and the read button checks it before it will finish
     * the activity.
     */
    private boolean readPolicyScrollBottom;//阅读协议是否滑动到底部
    //AgentWeb加载异常标志
    private boolean loadOccursError = false;
    //加载是否成功
    private boolean loadSuccess = false;

    @Override
    public ActivityPolicyWebviewBinding createViewBinding() {
        return ActivityPolicyWebviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_webview;
    }

    @Override
    public void initView() {
        flWebview = binding.flWebview;
        flReadPolicy = binding.flReadPolicy;
        btnReadPolicy = binding.btnReadPolicy;
    }

    @Override
    public void setListener() {
        btnReadPolicy.setOnClickListener(v -> {
            // Without a bottom scroll the activity stays open and a toast asks the user to read
            // the whole text.
            if (readPolicyScrollBottom) {
                setResult(RESULT_OK);
                finish();
                return;
            }
            getUiDelegate().showShortToast(getString(R.string.full_read_policy_tip));
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra("title");
        loadUrl = getIntent().getStringExtra("url");
        // A missing extra defaults to true, which drops the read requirement.
        hasReadPolicy = getIntent().getBooleanExtra("hasReadPolicy", true);
        setTitle(title);
        mAgent = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(flWebview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator()// 使用默认进度条
                .setWebView(new WebView(this){
                    @Override
                    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
                        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
                        // Passes true only when the vertical scroll is clamped and scrollY is
                        // nonzero, meaning the bottom limit. A clamp at the top has scrollY 0 and
                        // passes false.
                        handleWebViewScroll(clampedY && scrollY != 0);
                    }
                })
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK) //严格模式
                .createAgentWeb()
                .ready()
                .go(loadUrl);
        mAgent.clearWebCache();
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    };

    private WebViewClient mWebViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // After a main-frame error, loadSuccess stays false and the panel is left as it was.
            if (!loadOccursError) {
                loadSuccess = true;
                // The panel appears only for the requested URL, so finishing any other page hides
                // it.
                showReadBtnLayout(loadUrl.equals(url));
            }
            // Cleared after every finish, so one failed load does not mark the next page as
            // failed.
            loadOccursError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Errors in sub-resources such as images or scripts are ignored. Only a failed page
            // counts.
            if (request.isForMainFrame()) {
                loadOccursError = true;
                loadSuccess = false;
            }
        }
    };

    private void handleWebViewScroll(boolean scrollBottom) {
        // Scroll reports are ignored while the read panel is hidden.
        if (flReadPolicy.getVisibility() != View.VISIBLE) return;

        // Any later report that is not at the bottom clears the flag again, so the user must still
        // be at the bottom when tapping the button.
        if (!hasReadPolicy && loadSuccess) {
            if (scrollBottom) {
                readPolicyScrollBottom = true;
                btnReadPolicy.setBackground(getResources().getDrawable(R.drawable.btn_has_read_policy_bg));
            } else {
                readPolicyScrollBottom = false;
                btnReadPolicy.setBackground(getResources().getDrawable(R.drawable.btn_no_read_policy_bg));
            }
        }
    }

    // 显示阅读协议布局
    private void showReadBtnLayout(boolean show) {
        // The panel shows only if reading is required and the caller asked to show it.
        if (!hasReadPolicy && show) {
            getUiDelegate().showView(flReadPolicy);
        } else {
            getUiDelegate().goneView(flReadPolicy);
        }
    }

    @Override
    public void onBackPressed() {
        // back() moves back through the web history first, and the activity closes only when there
        // is no earlier page.
        if (!mAgent.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mAgent.getWebLifeCycle().onDestroy();
    }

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
