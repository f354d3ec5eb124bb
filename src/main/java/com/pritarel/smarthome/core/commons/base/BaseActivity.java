/*
 * Abstract base for screens built on a ViewBinding. onCreate runs a fixed sequence: optional
 * full-screen flags, portrait lock, registration in ActivityStack and the request tracker,
 * inflation through createViewBinding with navigation-bar padding, the hooks initView, initData
 * and setListener in that order, then status-bar and title-bar setup. A static count of started
 * screens turns onStart and onStop into app foreground and background events. onDestroy undoes the
 * registrations and drops held references. Helpers cover navigation, lifecycle-bound throttled
 * clicks, keyboard handling, font-scale locking and a throttled device-offline dialog.
 */
package com.pritarel.smarthome.core.commons.base;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.view.inputmethod.InputMethodManager.HIDE_NOT_ALWAYS;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.impl.ActivityMessenger;
import com.pritarel.smarthome.core.commons.impl.DialogDelegate;
import com.pritarel.smarthome.core.commons.impl.EmptyCallback;
import com.pritarel.smarthome.core.commons.network.RequestInterceptor;
import com.pritarel.smarthome.core.commons.utils.ActivityStack;
import com.pritarel.smarthome.core.commons.utils.LinkTextHelper;
import com.pritarel.smarthome.core.commons.utils.NetworkUtils;
import com.pritarel.smarthome.core.commons.utils.ToastUtils;
import com.pritarel.smarthome.core.databinding.RecordSelectDateTypeTwoBinding;
import com.pritarel.smarthome.core.viewmodel.livedata.UserInteractionLiveData;

import delegate.AppDelegate;
import delegate.MessageCallback;
import delegate.MessageHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Listens to its own title bar and window layout: initImmersion registers it for both, and the
 * hooks are empty or default so subclasses override only what they need.
 */
public abstract class BaseActivity<VB extends ViewBinding> extends RxAppCompatActivity implements MessageCallback, OnTitleBarListener, ViewTreeObserver.OnGlobalLayoutListener {

    protected BaseActivity activity;
    public DialogDelegate uiDelegate;
    public AppDelegate appDelegate;
    private BaseDialog mOfflineDialog;
    private long mShowOfflineDialogTime;
    /**
     * Read once at the start of onCreate, so a subclass must call setFullMode before calling
     * super.onCreate for it to take effect.
     */
    private boolean mFullScreenMode = false;
    protected VB binding;
    /**
     * Bound only when the layout contains the include_record_select_date_type_two view; null
     * otherwise and after onDestroy.
     */
    protected RecordSelectDateTypeTwoBinding recordSelectDateTypeTwoBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (mFullScreenMode) getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        activity = this;
        // Keyed by the simple class name, the same string finish uses to mark the screen inactive
        // and getHttpRequestTag returns.
        RequestInterceptor.markLifecycleActive(getClass().getSimpleName());
        setActivityState(this);
        ActivityStack.push(this);
        // Creates the dialog delegate up front so the subclass hooks below can already show
        // dialogs.
        getUiDelegate();
        binding = createViewBinding();
        // Pads the root by the navigation-bar insets so content clears the navigation bar; the
        // insets are returned unconsumed for child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), ((v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        }));
        setContentView(binding.getRoot());
        if (findViewById(R.id.include_record_select_date_type_two) != null) {
            recordSelectDateTypeTwoBinding = RecordSelectDateTypeTwoBinding.bind(findViewById(R.id.include_record_select_date_type_two));
        }
        // The hooks run after the content view is set, so each of them can look up views.
        initView();
        initData(savedInstanceState);
        setListener();
        initImmersion();
        // Assigned here, before the first onStart, so the foreground check there finds a delegate.
        this.appDelegate = new EmptyCallback();
        mMessageHandler = new ActivityMessenger(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    protected void setFullMode(boolean fullMode) {
        this.mFullScreenMode = fullMode;
    }

    public void setActivityState(Activity activity) {
        //强制竖屏
        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Static, so it counts started-but-not-stopped instances of every subclass together. Example:
     * A starts (1, foreground), B starts (2), A stops (1), B stops (0, background).
     */
    private static int sStartedActivityCount;
    @Override
    protected void onStart() {
        super.onStart();
        ++sStartedActivityCount;

        // 第一个 Activity 启动时通知应用进入前台
        if (1 == sStartedActivityCount && null != appDelegate) {
            appDelegate.onAppForeground();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        --sStartedActivityCount;

        // 最后一个 Activity 停止时通知应用进入后台
        if (0 == sStartedActivityCount && null != appDelegate) {
            appDelegate.onAppBackground();
        }
    }

    public void finishResult(int resultCode) {
        finishResult(resultCode, null);
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        startActivityForResult(new Intent(this, clazz), requestCode);
    }

    /**
     * Passes the first click and ignores further clicks for 300 ms; the stream ends at DESTROY so
     * the subscription does not outlive the activity.
     */
    public Observable<Object> rxClickById(View view) {
        return RxView.clicks(view).throttleFirst(300, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY));
    }

    public void finishResult(int resultCode, Intent data) {
        setResult(resultCode, data);
        this.finish();
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    protected void startActivity(Class<?> clz) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        startActivity(intent);
    }

    @Override
    public void finish() {
        // The keyboard is hidden and the screen's requests marked inactive as soon as finishing
        // starts, before onDestroy.
        super.finish();
        hideSoftKeyBoard();
        RequestInterceptor.markLifecycleInactive(getClass().getSimpleName());

    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clz);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public Observable<Object> rxClickById(@IdRes int id) {
        return RxView.clicks(find(id)).throttleFirst(300, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY));
    }

    /**
     * time is the throttle window in milliseconds.
     */
    public Observable<Object> rxClickById(@IdRes int id, long time) {
        return RxView.clicks(find(id)).throttleFirst(time, TimeUnit.MILLISECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY));
    }


    public void startActivityFinish(Class<?> clz) {
        startActivity(new Intent(this, clz));
        finish();
    }
    public static void closeSoftKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    /**
     * True for null as well as for an empty list.
     */
    public static <T> boolean isEmpty(List<T> input) {
        return null == input || input.size() == 0;
    }
    /**
     * Called once in onCreate; its root becomes the content view.
     */
    public abstract VB createViewBinding();

    /**
     * Id of the screen's title bar view, or 0 when it has none.
     */
    public abstract int getTitleBarId();

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setListener();

    @SuppressWarnings("unchecked")
    public <T extends View> T find(@IdRes int viewId) {
        return (T) findViewById(viewId);
    }

    protected String getHttpRequestTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Wraps the base context so AUDIO_SERVICE comes from the application context, giving an
        // AudioManager not created with this activity's context; all other services come from the
        // wrapped context.
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }

    /**
     * 判断EditText是否为空
     */
    public boolean editContentIsNull(EditText editText) {
        if (editText == null) return true;
        String editString = getEditTextString(editText);
        // Whitespace-only text counts as empty, since getEditTextString trims it.
        return editString.equals("");
    }

    /**
     * 获取EditText的String串
     */
    public String getEditTextString(EditText editText) {
        // Null gives an empty string rather than throwing.
        if (editText == null) return "";
        return editText.getText().toString().trim();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //点击editText以外区域，收起键盘
        InputMethodManager mInputMetHodManager = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // Reached only for touches no view consumed, so a press on empty space hides the focused
        // view's keyboard.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                mInputMetHodManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(), HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public Resources getResources() {
        // Runs on every resource lookup; whenever the font scale differs from 1 it is reset and
        // the shared Resources updated, so text ignores the system font size. Example: a system
        // scale of 1.3 is replaced by 1.
        Resources res = super.getResources();
        /*
          禁止app字体大小跟随系统字体大小调节
         */
        if (res != null && res.getConfiguration().fontScale != 1) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1;//1 设置正常字体大小的倍数
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * Set at the end of onCreate and cleared in onDestroy, so hideSoftKeyBoard fetches it again
     * when it is missing.
     */
    private InputMethodManager mInputMethodManager;

    public void hideSoftKeyBoard() {
        View localView = getCurrentFocus();
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (localView != null && mInputMethodManager != null) {
            mInputMethodManager.hideSoftInputFromWindow(localView.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftKeyboard(View view, Context context) {
        // Asks for the keyboard only when the view actually took focus; SHOW_IMPLICIT marks the
        // request as not explicitly made by the user.
        if (view.requestFocus()) {
            InputMethodManager imm =
                    (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Mirrors the title onto the title bar when the screen has one.
        if (getTitleBar() != null) {
            getTitleBar().setTitle(title);
        }
    }

    @Nullable
    public TitleBar getTitleBar() {
        // Null when getTitleBarId is 0 or negative, or when that view is not a TitleBar.
        if (getTitleBarId() > 0 && findViewById(getTitleBarId()) instanceof TitleBar) {
            return (TitleBar) findViewById(getTitleBarId());
        }
        return null;
    }

    private MessageHandler mMessageHandler;

    @Override
    public void handleMessage(Message msg) {
    }

    public MessageHandler getMessageHandler() {
        // Created on demand because onDestroy clears the field and onCreate sets it only at its
        // end.
        if (null == mMessageHandler) {
            mMessageHandler = new ActivityMessenger(this);
        }
        return mMessageHandler;
    }

    @Override
    protected void onDestroy() {
        if (null != mMessageHandler) {
            // Pending messages are removed before the handler is dropped so none reach a destroyed
            // screen.
            mMessageHandler.removeAllMessages();
        }
        if (null != mOfflineDialog) mOfflineDialog.dismiss();
        uiDelegate = null;
        appDelegate = null;
        mMessageHandler = null;
        mInputMethodManager = null;
        binding = null;
        recordSelectDateTypeTwoBinding = null;
        // Undoes the push from onCreate.
        ActivityStack.remove(this);
        super.onDestroy();
    }

    protected void initImmersion() {
        // Returning false from isImmersionBarEnabled skips all status-bar and title-bar setup,
        // including the title-bar click routing.
        if (!isImmersionBarEnabled()) return;
        statusBarConfig().init();
        if (getTitleBarId() > 0) {
            // Lets ImmersionBar adjust the title bar for the status bar; when it is a TitleBar,
            // its clicks go to onLeftClick, onTitleClick and onRightClick.
            ImmersionBar.setTitleBar(this, findViewById(getTitleBarId()));
            if (findViewById(getTitleBarId()) instanceof TitleBar)
                ((TitleBar) findViewById(getTitleBarId())).setOnTitleBarListener(this);
        }
    }

    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected boolean statusBarDarkFont() {
        return false;
    }

    private ImmersionBar statusBarConfig() {
        // Status-bar icons are dark when statusBarDarkFont returns true; the next line registers
        // this activity so onGlobalLayout runs on every layout pass of the window.
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(statusBarDarkFont()).keyboardEnable(false, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        return immersionBar;
    }

    @Override
    public void onGlobalLayout() {
    }

    @Override
    public void onLeftClick(View v) {
        // The left title-bar button acts as back by default.
        onBackPressed();
    }

    @Override
    public void onTitleClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    public DialogDelegate getUiDelegate() {
        // Recreated on demand when onDestroy has cleared it.
        if (uiDelegate == null) {
            uiDelegate = DialogDelegate.create(this);
        }
        return uiDelegate;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismisses any delegate dialog and hides the keyboard whenever the screen leaves the
        // foreground.
        if (uiDelegate != null) {
            uiDelegate.dismissDialog();
        }
        hideSoftKeyBoard();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Warns once per creation, after onCreate and onStart, when no network is available.
        if (!NetworkUtils.isNetworkAvailable(this)) ToastUtils.showLongToast(this, getString(R.string.check_your_net_state));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Replaces the fragment state the support library stored under this key with null, so
        // fragments are not restored after recreation and subclasses must add them again.
        outState.putParcelable("android:support:fragments", null);
    }

    @Override
    public void onUserInteraction() {
        // Reports each touch, key or trackball interaction with this screen to the shared live
        // data.
        UserInteractionLiveData.getInstance().postValue(true);
    }

    protected void stopDisposable(Disposable disposable) {
        // Null and already-disposed values are ignored.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * 展示设备离线的dialog
     *
     * @param show    展示dialog，false 时关闭
     * @param type    离线图片的资源id，0 不设置
     * @param showNow 立即展示，否则距上次展示超过5分钟才展示
     */
    public void showOfflineDialog(boolean show, int type, boolean showNow, View.OnClickListener click) {
        // With no dialog built yet, a hide request has nothing to do.
        if (mOfflineDialog == null && !show) return;
        // Built once per activity; type and click apply only on this first build, so later calls
        // reuse the original image and link handler.
        if (mOfflineDialog == null) {
            mOfflineDialog = new BaseDialog.Builder<BaseDialog.Builder>(this).setContentView(R.layout.pop_8651_device_offline).setCancelable(false).create();
            TextView tvMsg = mOfflineDialog.findViewById(R.id.tv_8651_offline_msg);
            ImageView ivImg = mOfflineDialog.findViewById(R.id.iv_8651_offline_img);
            View finishOfflineView = mOfflineDialog.findViewById(R.id.bt_8651_offline_finish);
            View backOfflineView = mOfflineDialog.findViewById(R.id.iv_8651_offline_back);
            // type is a drawable resource id; 0 keeps the layout's image.
            if (ivImg != null && type != 0) {
                ivImg.setImageDrawable(getResources().getDrawable(type));
            }
            if (tvMsg != null) {
                LinkTextHelper.setClickableSpanFromResourcesDefaultColor(activity, tvMsg, R.string.pop_6013_offline_msg, R.string.pop_6013_offline_msg_span, click);
            }
            if (finishOfflineView != null) {
                // The finish button closes both the dialog and the screen, while the back icon
                // only closes the dialog.
                finishOfflineView.setOnClickListener(view -> {
                    if (mOfflineDialog != null) mOfflineDialog.dismiss();
                    activity.finish();
                });
            }
            if (backOfflineView != null) {
                backOfflineView.setOnClickListener(view -> mOfflineDialog.dismiss());
            }
        }
        if (show) {
            // showNow bypasses the throttle and leaves the timestamp unchanged.
            if (showNow) {
                mOfflineDialog.show();
            } else {
                // Shows only if more than 300000 ms (5 minutes) passed since the last throttled
                // show; the timestamp starts at 0, so the first throttled call shows. Example:
                // shown at t, skipped at t+200 s, shown at t+301 s. The absolute value also lets a
                // clock moved back by over 5 minutes trigger it.
                if (Math.abs(System.currentTimeMillis() - mShowOfflineDialogTime) > 300000) {
                    mShowOfflineDialogTime = System.currentTimeMillis();
                    mOfflineDialog.show();
                }
            }
        } else mOfflineDialog.dismiss();
    }


}
