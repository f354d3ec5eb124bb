/*
 * Abstract base for fragments that must be hosted by a BaseActivity: onCreate checks and caches
 * the host, builds the UI delegate and a FragmentMessageHandler, then onCreateView inflates
 * getLayoutId(), binds ButterKnife and forwards root touches to the activity, and onViewCreated
 * calls initView. Each onResume registers a fresh back callback, and on the first resume after
 * creation or after onDestroyView it runs initData and then setListener. onDestroy releases the
 * handler, disables the back callback, drops cached references and unbinds views.
 */
package com.pritarel.smarthome.commons.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import c.d.a.d.i;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.pritarel.smarthome.core.BaseView;
import com.pritarel.smarthome.core.MessageHandler;
import com.pritarel.smarthome.core.ui.FragmentMessageHandler;
import com.pritarel.smarthome.core.ui.UiDelegate;
import com.pritarel.smarthome.core.util.WeekUtils;

import io.reactivex.z;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends RxFragment implements BaseView {
    protected BaseActivity activity;
    private MessageHandler mMessageHandler;
    private Unbinder mUnbinder;
    public UiDelegate uiDelegate;
    private OnBackPressedCallback mOnBackPressedCallback;
    private View mRootView;
    private Bundle mSavedInstanceState;

    /**
     * 是否首次加载，为true时在onResume中执行initData和setListener
     */
    private boolean mIsFirstLoad;

    public BaseFragment() {
        // Starts true so the first onResume runs initData and setListener; onDestroyView sets it
        // back to true so a recreated view is initialised again.
        mIsFirstLoad = true;
    }

    public static void closeSoftKeybord(EditText myEditText, Context context)
    {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(myEditText.getWindowToken(), 0);
    }

    public static <T> boolean isEmpty(List<T> list) {
        return (list == null || list.size() == 0);
    }

    private void registerBackEventListener() {
        // Every onResume adds another callback to the dispatcher, so the previous one is disabled
        // first; otherwise an older enabled callback could still call onBack.
        if (mOnBackPressedCallback != null)
            mOnBackPressedCallback.setEnabled(false);
        // The callback is enabled only if monitorBackKey() returns true at registration, so a
        // subclass must override that method to receive onBack.
        mOnBackPressedCallback = new OnBackPressedCallback(monitorBackKey()){
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        };
        // The single-argument addCallback is not tied to a lifecycle owner, so the callback stops
        // acting only through the disable calls here and in onDestroy.
        requireActivity().getOnBackPressedDispatcher().addCallback(mOnBackPressedCallback);
    }

    /**
     * EditText的内容是否为空
     */
    public boolean editContentIsNull(EditText et) {
        // Null and whitespace-only text both count as empty because getEditTextString trims, e.g.
        // "  " becomes "".
        if (et == null) {
            return true;
        } else if ("".equals(getEditTextString(et))) {
            return true;
        } else {
            return false;
        }
    }

    public <T extends View> T find(@IdRes int viewId) {
        // Searches the inflated root, so it only works after onCreateView and before onDestroy
        // clears mRootView.
        return mRootView.findViewById(viewId);
    }

    /**
     * 得到EditText输入的内容(去除空格)
     */
    public String getEditTextString(EditText et) {
        return (et == null ? "" : et.getText().toString().trim());
    }

    public MessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    /**
     * 获取ui处理者
     */
    public UiDelegate getUiDelegate() {
        // Built once and reused until onDestroy clears it; getActivity is used when the activity
        // has not been cached yet.
        if (uiDelegate == null) {
            if (activity == null) {
                activity = (BaseActivity) getActivity();
            }
            uiDelegate = UiDelegate.create(activity);
        }
        return uiDelegate;
    }

    protected void hideProductInfo(View container) {
        // Only ever hides the container; it never makes it visible again.
        if (!WeekUtils.isShowProductInfo()) {
            container.setVisibility(View.GONE);
        }
    }

    /**
     * 处理
     */
    public abstract void handleMessage(Message msg);

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        // Every touch on the root view is passed on to the host activity's onTouchEvent.
        mRootView.setOnTouchListener((v, event) -> handleTouchEvent(v, event));
        return mRootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // Any other host type stops creation with a RuntimeException, so the activity field always
        // holds a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            activity = (BaseActivity) getActivity();
            // Called for its side effect of creating uiDelegate from the activity cached just
            // above.
            getUiDelegate();
        } else {
            throw new RuntimeException("不是BaseActivity的实例");
        }

        if (mMessageHandler == null) {
            mMessageHandler = new FragmentMessageHandler(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mMessageHandler != null) {
            // Released before the reference is set to null below.
            mMessageHandler.release();
        }
        if (mOnBackPressedCallback != null) {
            mOnBackPressedCallback.setEnabled(false);
            mOnBackPressedCallback = null;
        }
        activity = null;
        mRootView = null;
        uiDelegate = null;
        mMessageHandler = null;
        mUnbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After the view is recreated, e.g. when the fragment returns from the back stack, the
        // next onResume runs initData and setListener again.
        mIsFirstLoad = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so monitorBackKey() is read again each time and its current value
        // decides whether onBack is called.
        registerBackEventListener();
        if (mIsFirstLoad) {
            // Receives the Bundle saved in onCreate, which is null on a fresh start.
            initData(mSavedInstanceState);
            setListener();
            mIsFirstLoad = false;
        }
    }

    /**
     * 处理返回事件，监听条件为monitorBackKey()返回true，并重写该方法
     */
    public void onBack() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before onResume, so views are ready when initData and setListener run.
        initView();
    }

    public boolean monitorBackKey() {
        return false;
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(activity, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void showSoftKeyboard(View et, Context context) {
        // The input method is asked to show the keyboard only if the view actually took focus.
        boolean result = et.requestFocus();
        if (result) {
            InputMethodManager inputMethodManager = (InputMethodManager) context
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * 启动Activity
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(activity, clazz));
    }

    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        // With a null bundle the intent is sent without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 传递参数to下一个Activity
     */
    public void startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent();
        // The parameter named activity is the target class and shadows the field, so this.activity
        // is the launching context.
        intent.setClass(this.activity, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    private boolean handleTouchEvent(View view, MotionEvent event) {
        activity.onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the root view's own touch handling still
        // runs.
        return false;
    }

    public z<Object> rxClickById(@IdRes int viewId, long duration) {
        // Wraps the view found by id, passes duration in milliseconds to q6, and applies
        // bindUntilEvent(DESTROY) so the stream ends when the fragment is destroyed.
        return i.c(find(viewId)).q6(duration, TimeUnit.MILLISECONDS).r0(bindUntilEvent(FragmentEvent.DESTROY));
    }

    public z<Object> rxClickById(@IdRes int viewId) {
        // Same chain with a fixed duration of 300 milliseconds.
        return i.c(find(viewId)).q6(300, TimeUnit.MILLISECONDS).r0(bindUntilEvent(FragmentEvent.DESTROY));
    }

    public z<Object> rxClickById(View view) {
        // Takes the view directly, so it also works for views that are outside mRootView or have
        // no id.
        return i.c(view).q6(300, TimeUnit.MILLISECONDS).r0(bindUntilEvent(FragmentEvent.DESTROY));
    }
}
