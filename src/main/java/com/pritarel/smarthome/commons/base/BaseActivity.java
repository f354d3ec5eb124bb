/*
 * Abstract base for the app's screens, built on RxAppCompatActivity. onCreate locks the screen to
 * portrait, adds the activity to ActivityStackUtils, creates the UiDelegate, inflates
 * getLayoutId() and binds ButterKnife. It then runs the subclass hooks initView, initData and
 * setListener in that order, and sets up the immersion status bar and title bar last. A static
 * count of started activities, shared by every subclass, decides when appDelegate hears foreground
 * and background events. The soft keyboard is hidden on finish, on pause and on unhandled
 * touch-down, and helpers cover navigation, results, EditText reading and click streams that end
 * on DESTROY.
 */
package com.pritarel.smarthome.commons.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.d.a.d.i;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.core.AppDelegate;
import com.pritarel.smarthome.core.BaseView;
import com.pritarel.smarthome.core.MessageHandler;
import com.pritarel.smarthome.core.impl.ActivityMessageHandler;
import com.pritarel.smarthome.core.impl.DefaultAppDelegate;
import com.pritarel.smarthome.core.impl.UiDelegate;
import com.pritarel.smarthome.core.util.ActivityStackUtils;
import com.pritarel.smarthome.core.util.NetworkUtils;
import com.pritarel.smarthome.core.util.ToastUtils;
import com.pritarel.smarthome.viewmodel.livedata.UserInteractionLiveData;

import io.reactivex.z;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseActivity extends RxAppCompatActivity implements BaseView, OnTitleBarListener,
        ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Static, so one count serves all instances. It rises in onStart and falls in onStop, and zero
     * means no activity of this family is started.
     */
    private static int sStartedActivityCount;
    /**
     * Read in onCreate before super.onCreate, so setFullMode only takes effect if a subclass calls
     * it before calling super.onCreate.
     */
    private boolean mFullScreenMode = false;
    private MessageHandler mMessageHandler;
    private Unbinder mUnbinder;
    private InputMethodManager mInputMethodManager;

    /**
     * Assigned at the end of onCreate and cleared in onDestroy, so onStart and onStop check it for
     * null.
     */
    public AppDelegate appDelegate;
    public UiDelegate uiDelegate;

    public static void closeSoftKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * True for a null list or one of size 0.
     */
    public static <T> boolean isEmpty(List<T> list) {
        return null == list || list.size() == 0;
    }

    private ImmersionBar statusBarConfig() {
        // Passes the subclass's statusBarDarkFont() choice to ImmersionBar.
        ImmersionBar bar = ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont()).keyboardEnable(false,
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Registers this activity as a global layout listener on the decor view each time this
        // runs. onGlobalLayout is empty here, so subclasses override it to react to layout
        // changes.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return bar;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Audio service lookups are answered by the application context, and every other service
        // name goes to the wrapped base context.
        Context contextWrapper = new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        };
        super.attachBaseContext(contextWrapper);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * 输入框内容是否为空
     */
    public boolean editContentIsNull(EditText contentTv) {
        // A null field, or text that is empty after trimming, counts as empty; for example "   "
        // returns true.
        return contentTv == null
                || getEditTextString(contentTv).equals("");
    }

    public <T extends View> T find(@IdRes int id) {
        return findViewById(id);
    }

    /**
     * 获取当前页面自动传入的 Message 对象
     */
    public abstract void handleMessage(Message msg);

    @Override
    public void finish() {
        super.finish();
        hideSoftKeyBoard();
    }

    /**
     * 保留返回值的 finish
     */
    public void finishResult(int resultCode) {
        finishResult(resultCode, null);
    }

    public String getEditTextString(EditText destStr) {
        // Trims surrounding whitespace, and a null EditText yields "" rather than throwing.
        return destStr == null ? "" : destStr.getText().toString().trim();
    }

    public MessageHandler getMessageHandler() {
        // Lazily created. onCreate assigns a new handler anyway, and onDestroy releases and clears
        // it, so a call after onDestroy builds a fresh one.
        if (mMessageHandler == null) {
            mMessageHandler = new ActivityMessageHandler(this);
        }
        return mMessageHandler;
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Forces fontScale back to 1 whenever the system value differs; for example 1.3 becomes 1.
        // Layouts therefore ignore the user's font size setting.
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * 获取标题栏对象
     */
    @Nullable
    public TitleBar getTitleBar() {
        // Returns null when the id is not positive or when the view under it is not a TitleBar.
        if (getTitleBarId() > 0 &&
                (findViewById(getTitleBarId())) instanceof TitleBar) {
            return findViewById(getTitleBarId());
        }
        return null;
    }

    public UiDelegate getUiDelegate() {
        if (uiDelegate == null) {
            uiDelegate = UiDelegate.create(this);
        }
        return uiDelegate;
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyBoard() {
        View view = getCurrentFocus();
        // The cached manager is null after onDestroy, so it is fetched again here.
        if (mInputMethodManager == null) {
            mInputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        }
        // With no focused view there is no window token to use, so nothing happens.
        if (view != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onGlobalLayout() {

    }

    /**
     * 初始化沉浸式状态栏
     */
    protected void initImmersion() {
        //开启沉浸式状态栏
        if (isImmersionBarEnabled()) {
            //指定状态栏颜色配置
            statusBarConfig().init();
            //配置默认标题栏
            if (getTitleBarId() > 0) {
                // The listener is attached only when the view is a TitleBar, which routes its
                // clicks to onLeftClick, onRightClick and onTitleClick.
                ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
                if (findViewById(getTitleBarId()) instanceof TitleBar) {
                    ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
                }
            }
        }
    }

    /**
     * 是否初始化沉浸式状态栏
     *
     * @return 返回 true 则代表使用沉浸式，反之拒绝使用
     */
    protected boolean isImmersionBarEnabled() {
        // Subclasses return false to skip both the status bar setup and the title bar listener.
        return true;
    }

    @Override
    public void onLeftClick(View v) {
        // A left title bar click behaves like the back key.
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window flags must be set before super.onCreate and setContentView build the decor.
        if (mFullScreenMode) {
            //全屏，状态栏透明
            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        super.onCreate(savedInstanceState);

        setActivityState(this);

        // Paired with removeActivity in onDestroy.
        ActivityStackUtils.addActivity(this);
        //处理界面基本功能实现类
        getUiDelegate();
        setContentView(getLayoutId());
        // Bound after setContentView so that the annotated views exist. The unbinder is released
        // in onDestroy, which relies on onCreate having reached this line.
        mUnbinder = ButterKnife.bind(this);

        // 初始化控件
        initView();

        // 初始化数据
        initData(savedInstanceState);

        // 添加监听事件
        setListener();

        // 初始化沉浸式状态栏
        initImmersion();

        // Assigned after the subclass hooks, so appDelegate is still null while initView, initData
        // and setListener run, and any handler they obtained through getMessageHandler is replaced
        // here.
        appDelegate = new DefaultAppDelegate();
        mMessageHandler = new ActivityMessageHandler(this);
        mInputMethodManager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @Override
    protected void onDestroy() {
        // The handler is released before the fields are cleared.
        if (mMessageHandler != null) {
            mMessageHandler.release();
        }
        uiDelegate = null;
        appDelegate = null;
        mMessageHandler = null;
        mInputMethodManager = null;
        // 解绑
        mUnbinder.unbind();
        ActivityStackUtils.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // uiDelegate is set in onCreate and cleared in onDestroy, hence the null check.
        if (uiDelegate != null) {
            uiDelegate.pause();
        }
        hideSoftKeyBoard();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Shown once per creation, after onCreate and onStart, whenever no network is connected.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(this, getString(R.string.check_your_net_state));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(@e.b.a.d_2 Bundle outState) {
        super.onSaveInstanceState(outState);
        //不保存 Fragment 的状态
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Only the 0 to 1 step reports foreground. When A starts B, B's onStart runs before A's
        // onStop, so the count goes 1, 2, 1 and fires neither callback.
        ++sStartedActivityCount;
        if (sStartedActivityCount == 1 && appDelegate != null) {
            appDelegate.onForeground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only the 1 to 0 step, when the last started activity stops, reports background.
        --sStartedActivityCount;
        if (sStartedActivityCount == 0 && appDelegate != null) {
            appDelegate.onBackground();
        }
    }

    /**
     * 按下时隐藏软键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE) ;
        // Activity.onTouchEvent sees only touches that no view consumed, so a press on empty space
        // hides the keyboard of the focused field.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null){
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
        return super.onTouchEvent(event);
    }


    @Override
    public void onUserInteraction() {
        // Posts true on every user interaction. postValue can be called from any thread, and
        // values posted close together may be merged.
        UserInteractionLiveData.getInstance().postValue(true);
    }

    protected void readyGoForResult(Class<?> clz, int requestCode) {
        startActivityForResult(new Intent(this, clz), requestCode);
    }

    /**
     * 此方法用于初始化沉浸式
     *
     * @return 返回 true 表示深色字体
     */
    protected boolean statusBarDarkFont() {
        return true;
    }

    protected void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }


    /**
     * 設置view點擊
     *
     * @param view
     */
    public z<Object> rxClickById(View view) {

        // Passes 300 milliseconds to q6. The bindUntilEvent(DESTROY) transformer ends the stream
        // when the activity is destroyed.
        return i.c(view).q6(300, TimeUnit.MILLISECONDS)
                .r0(this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * 设置屏幕为竖屏
     *
     * @param activity 要设置的页面
     */
    public void setActivityState(Activity activity) {

        // Applied from onCreate, so every subclass is portrait-only.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

    }

    protected void setFullMode(boolean fullMode) {
        this.mFullScreenMode = fullMode;
    }

    /**
     * 设置页面标题，同时设置标题栏标题
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        final TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
    }

    public void showSoftKeyboard(View view, Context cttx) {
        // The keyboard is requested only if the view accepts focus.
        if (view.requestFocus()) {
            InputMethodManager imm = (InputMethodManager) cttx.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 带参数跳转并等待返回结果
     */
    protected void readyGoForResult(Class<?> clz, int requestCode, @Nullable Bundle bundle) {
        final Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * finish 带参
     *
     * @param resultCode result incode
     * @param data       在此混搭 intent
     */
    public void finishResult(int resultCode, Intent data) {
        // The result is set before finish, and finish also hides the keyboard.
        setResult(resultCode, data);
        finish();
    }

    /**
     * 在此配置结束此页面，跳转到目标界面
     */
    public void startActivityFinish(Class<?> clz) {
        startActivity(new Intent(this, clz));
        // The target is started first, then this screen closes.
        finish();
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        // A null bundle simply adds no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public z<Object> rxClickById(@IdRes int viewId) {

        return i.c(find(viewId)).q6(300, TimeUnit.MILLISECONDS)
                .r0(this.bindUntilEvent(ActivityEvent.DESTROY));
    }

    public z<Object> rxClickById(@IdRes int viewId, long outTime) {

        // outTime is in milliseconds and takes the place of the fixed 300 of the other overloads.
        return i.c(find(viewId)).q6(outTime, TimeUnit.MILLISECONDS)
                .r0(this.bindUntilEvent(ActivityEvent.DESTROY));
    }

}
