/*
 * Abstract base for fragments that must be hosted by a BaseActivity, built on an RxFragment.
 * onCreate checks and caches the host, builds the dialog delegate and a FragmentMessenger.
 * onCreateView asks the subclass for its view binding and binds the two optional date-selector
 * includes. onViewCreated then calls initView, initData and setListener. Back presses reach onBack
 * through a dispatcher callback added on each resume and removed on pause. onDestroy drops pending
 * messages and nulls cached references, so helpers such as find, rxClickById and startActivity
 * only work between view creation and destroy.
 */
package com.pritarel.smarthome.core.commons.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jakewharton.rxbinding3.view.RxView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.impl.DialogDelegate;
import com.pritarel.smarthome.core.commons.impl.FragmentMessenger;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.RecordSelectDateTypeOneBinding;
import com.pritarel.smarthome.core.databinding.RecordSelectDateTypeTwoBinding;

import delegate.MessageCallback;
import delegate.MessageHandler;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class BaseFragment<VB extends ViewBinding> extends RxFragment implements MessageCallback {

    /**
     * Created by createViewBinding in onCreateView; null before that and after onDestroy.
     */
    protected VB binding;
    /**
     * Both include bindings are set only when the layout contains the matching include id,
     * otherwise they stay null and subclasses must check them.
     */
    protected RecordSelectDateTypeOneBinding recordSelectDateTypeOneBinding;
    protected RecordSelectDateTypeTwoBinding recordSelectDateTypeTwoBinding;
    public BaseActivity activity;
    public DialogDelegate uiDelegate; //UI代理操作
    /**
     * A FragmentMessenger wrapping this fragment, created once in onCreate; onDestroy removes its
     * pending messages and nulls it.
     */
    private MessageHandler mMessageHandler;
    /**
     * Rebuilt on every onResume and removed on onPause, so back presses reach this fragment only
     * while it is resumed.
     */
    private OnBackPressedCallback mOnBackPressedCallback;
    private View mRootView;
    /**
     * Set to true by the dialog's not_prompt button; nothing in this class reads or resets it.
     */
    protected boolean mOfflineLowPowerTipNoShowAgain;
    private BaseDialog mOfflineLowPowerTipDialog;
    /**
     * Kept from onCreate because onViewCreated passes this, not its own argument, to initData.
     */
    private Bundle mSavedInstanceState;
    /**
     * True until onViewCreated has run initData and setListener; onDestroyView sets it back to
     * true.
     */
    private boolean mIsFirstLoad = true;

    protected void readyGoForResult(Class<?> clazz, int requestCode) {
        // Uses the cached host as context, so this fails after onDestroy has nulled activity.
        Intent intent = new Intent(activity, clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * activity跳转
     *
     * @param clazz
     */
    protected void startActivity(Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        startActivity(intent);
    }

    /**
     * activity跳转
     *
     * @param clazz
     */
    protected void readyGoForResult(Class<?> clazz, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, clazz);
        // A null bundle simply starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * activity跳转
     *
     * @param clazz
     * @param mBundle
     */

    public void startActivity(Class<?> clazz, Bundle mBundle) {
        Intent intent = new Intent();
        intent.setClass(activity, clazz);
        if (mBundle != null) {
            intent.putExtras(mBundle);
        }
        startActivity(intent);
    }

    public <T extends View> T find(@IdRes int id){
        // mRootView is set in onCreateView and nulled in onDestroy; calling outside that span
        // throws NullPointerException.
        return mRootView.findViewById(id);
    }

    public Observable<Object> rxClickById(View view) {
        // Passes the first click and drops others for 300 ms; taps at 0, 100 and 350 ms yield
        // events at 0 and 350. The stream completes at the fragment's DESTROY event.
        return RxView.clicks(view).throttleFirst(300, TimeUnit.MILLISECONDS).compose(this.bindUntilEvent(FragmentEvent.DESTROY));
    }

    public Observable<Object> rxClickById(View view, long timeout) {
        // Same as above with the throttle window given in milliseconds.
        return RxView.clicks(view).throttleFirst(timeout, TimeUnit.MILLISECONDS).compose(this.bindUntilEvent(FragmentEvent.DESTROY));
    }

    public Observable<Object> rxClickById(@IdRes int viewId) {
        // Resolves the view through find, so it needs the root view from onCreateView.
        return RxView.clicks(find(viewId)).throttleFirst(300, TimeUnit.MILLISECONDS).compose(this.bindUntilEvent(FragmentEvent.DESTROY));
    }

    public Observable<Object> rxClickById(@IdRes int viewId, long timeout) {
        return RxView.clicks(find(viewId)).throttleFirst(timeout, TimeUnit.MILLISECONDS).compose(this.bindUntilEvent(FragmentEvent.DESTROY));
    }

    public void showSoftKeyboard(View view, Context mContext) {
        //open软键盘
        boolean requestFocus = view.requestFocus();
        // The keyboard is requested only when the view actually took focus.
        if (requestFocus) {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }

    }
    /**
     * Called by the back callback; empty by default, overridden together with monitorBackKey.
     */
    public void onBack(){

    }

    /**
     * Read when the back callback is built in onResume: true enables it so onBack intercepts back
     * presses, false leaves them to the activity. A changed result applies only from the next
     * resume.
     */
    public boolean monitorBackKey(){
        return false;
    }

    protected void hideProductInfo(View view){
        // Only hides the view for non-Chinese locales; it never makes the view visible again.
        if (!SmartHomeUtils.isChineseLanguage())
            view.setVisibility(View.GONE);
    }
    public DialogDelegate getUiDelegate() {
        // Builds the delegate lazily, filling activity from getActivity first when it is null; the
        // cast fails if the host is not a BaseActivity.
        if (this.uiDelegate == null) {
            if (activity == null) {
                activity = (BaseActivity) getActivity();
            }
            uiDelegate = DialogDelegate.create(activity);

        }
        return uiDelegate;
    }

    /**
     * 编辑文字框关闭软件键盘
     */
    public static void closeSoftKeybord(EditText mEditText, Context mContext) {
        // Hides the keyboard for the window the edit text is attached to; flag 0 sets no extra
        // hide conditions.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        // A null or non-BaseActivity host fails here, since the activity field, getUiDelegate and
        // the touch forwarding rely on BaseActivity.
        if (!(getActivity() instanceof BaseActivity)){
            throw new RuntimeException("不是BaseActivity的实例");
        }
        this.activity = (BaseActivity) getActivity();
        getUiDelegate();
        if (mMessageHandler == null) {
            mMessageHandler = new FragmentMessenger(this);
        }
    }

    public MessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    /**
     * Empty MessageCallback implementation; subclasses override it to act on messages.
     */
    public void handleMessage(Message msg) {

    }


    /**
     * The returned binding's root becomes the fragment's view.
     */
    public abstract VB createViewBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * Id of the fragment's title bar view, or 0 when it has none.
     */
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Runs on every onViewCreated, before initData and setListener.
     */
    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void setListener();

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createViewBinding(inflater, container);
        mRootView = binding.getRoot();
        // Each include id is looked up on the root; a binding is made only when the include
        // exists.
        if (mRootView.findViewById(R.id.include_record_select_date_type_one) != null)
            recordSelectDateTypeOneBinding = RecordSelectDateTypeOneBinding.bind(mRootView.findViewById(R.id.include_record_select_date_type_one));
        if (mRootView.findViewById(R.id.include_record_select_date_type_two) != null)
            recordSelectDateTypeTwoBinding = RecordSelectDateTypeTwoBinding.bind(mRootView.findViewById(R.id.include_record_select_date_type_two));
        // Forwards every touch on the root to the host's onTouchEvent and returns false, so the
        // view's normal touch handling still runs.
        mRootView.setOnTouchListener(((v, event) -> {
            activity.onTouchEvent(event);
            return false;
        }));
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The flag stops initData and setListener from running twice for one view.
        if (mIsFirstLoad) {
            initData(mSavedInstanceState);
            setListener();
            mIsFirstLoad = false;
        }
    }

    protected String getHttpRequestTag() {
        // Falls back to "MainActivity" when the fragment is detached from any activity.
        return getActivity() == null ? "MainActivity" :
                getActivity().getClass().getSimpleName();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-registers so the callback's enabled state reflects monitorBackKey at this resume.
        registerBackEventListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mOnBackPressedCallback != null)
            mOnBackPressedCallback.remove();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A re-created view will run initData and setListener again.
        mIsFirstLoad = true;
    }

    @Override
    public void onDestroy() {
        // Pending messages are cleared before the handler reference is released, so none are
        // delivered after destroy.
        if (mMessageHandler != null) {
            mMessageHandler.removeAllMessages();
        }
        if (mOnBackPressedCallback != null){
            // Disabled as well as dropped, so a callback still held by the dispatcher no longer
            // calls onBack.
            mOnBackPressedCallback.setEnabled(false);
            mOnBackPressedCallback = null;
        }
        // After this, methods using activity, mRootView or binding throw if called.
        activity = null;
        mRootView = null;
        uiDelegate = null;
        mMessageHandler = null;
        binding = null;
        recordSelectDateTypeOneBinding = null;
        recordSelectDateTypeTwoBinding = null;
        super.onDestroy();
    }

    /**
     * 非空判断。
     *
     * @param list List集合对象
     * @param <T>  The generic type
     * @return true, if list is null or empty
     */
    public static <T> boolean isEmpty(List<T> list) {
        // Returns true for both null and a zero-size list.
        return list == null || list.size() == 0;
    }

    public boolean editContentIsNull(EditText edit) {
        // A null edit or text that is only whitespace counts as empty, because getEditTextString
        // trims.
        if (edit == null) {
            return true;
        }
        return "".equals(getEditTextString(edit));
    }

    public String getEditTextString(EditText edit) {
        if (edit == null) {
            return "";
        }
        // Trims leading and trailing whitespace, so "  ab " returns "ab".
        return edit.getText().toString().trim();
    }

    private void registerBackEventListener() {
        // The previous callback is removed so only the newest one can receive back presses.
        if (mOnBackPressedCallback != null)
            mOnBackPressedCallback.remove();

        // The enabled state is fixed from monitorBackKey at construction.
        mOnBackPressedCallback = new OnBackPressedCallback(monitorBackKey()) {
            @Override
            public void handleOnBackPressed() {
                onBack();
            }
        };
        // The dispatcher tries callbacks added later first, so this one runs before ones the
        // activity added earlier.
        requireActivity().getOnBackPressedDispatcher().addCallback(mOnBackPressedCallback);
    }

    protected void showOfflineLowPowerTipDialog(boolean show, int resId, String msg){
        // Built once: resId and msg from the first call stay in the dialog, and later calls only
        // show or dismiss it.
        if (mOfflineLowPowerTipDialog == null){
            mOfflineLowPowerTipDialog = new BaseDialog.Builder<>(getContext())
                    .setContentView(R.layout.pop_6223_device_offline)
                    .setCancelable(false)
                    .create();
            final TextView tvMsg = mOfflineLowPowerTipDialog.findViewById(R.id.tv_6223_offline_msg);
            View btnFinish = mOfflineLowPowerTipDialog.findViewById(R.id.bt_6223_offline_finish);
            Button btnReConnect = mOfflineLowPowerTipDialog.findViewById(R.id.bt_6013_offline_re_connect);
            View btnBack = mOfflineLowPowerTipDialog.findViewById(R.id.iv_6223_offline_back);
            ImageView ivTip = mOfflineLowPowerTipDialog.findViewById(R.id.iv_tip);
            ivTip.setImageDrawable(getResources().getDrawable(resId));
            tvMsg.setText(msg);
            btnFinish.setOnClickListener(v -> {
                // Dismisses through a call with show false, then finishes the host activity.
                showOfflineLowPowerTipDialog(false, resId, msg);
                activity.finish();
            });
            // The back icon only dismisses; the activity stays open.
            btnBack.setOnClickListener(v -> mOfflineLowPowerTipDialog.dismiss());
            btnReConnect.setText(getString(R.string.not_prompt));
            // Relabelled with not_prompt, this button only sets the flag and leaves the dialog
            // showing.
            btnReConnect.setOnClickListener(v -> {
                mOfflineLowPowerTipNoShowAgain = true;
            });
        }
        if (show){
            mOfflineLowPowerTipDialog.show();
        }else{
            mOfflineLowPowerTipDialog.dismiss();
        }
    }

    protected void stopDisposable(Disposable disposable){
        // Null or already disposed values are ignored, so repeated calls are harmless.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
