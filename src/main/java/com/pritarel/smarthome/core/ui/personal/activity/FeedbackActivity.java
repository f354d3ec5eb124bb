/*
 * Collects free-text feedback and submits it to the server. A ButtonStateWatcher created in
 * initView ties the submit button to the content field and is unbound in onDestroy. A submit click
 * hides the keyboard, reads the text and sends it with a fixed language tag and the device's UTC
 * offset. A zero return code shows a success toast, and that toast's callback closes the screen.
 */
package com.pritarel.smarthome.core.ui.personal.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityFeedbackBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * 输入文本的帮助类，用于监听输入框内容变化
     */
    private ButtonStateWatcher mInputTextHelper;

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public ActivityFeedbackBinding createViewBinding() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_use_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The watcher holds the submit button and the content field; onDestroy calls unbind on it,
        // so it must have been created here first.
        mInputTextHelper = new ButtonStateWatcher(binding.tvFeedbackSubmit);
        mInputTextHelper.bindEditTexts(binding.etFeedbackContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind is the counterpart of bindEditTexts in initView.
        mInputTextHelper.unbind();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Each click emission triggers one submission. No emptiness check is made at this point,
        // so the text goes to questionFeedback exactly as read.
        rxClickById(R.id.tv_feedback_submit).subscribe(o -> {
            hideSoftKeyBoard();
            String accountName = getEditTextString(binding.etFeedbackContent);
            questionFeedback(accountName);
        });
    }

    /**
     * 问题反馈
     */
    private void questionFeedback(String question) {
        // An initial capacity of 3 matches the three keys put below.
        Map<String, Object> params = new HashMap<>(3);
        params.put("content", question);
        // The language sent is always the fixed tag zh-CN, whatever the device locale.
        params.put("language", "zh-CN");
        params.put("timeZone", DateUtils.getUtcTimeZoneOffset());
        RetrofitClient.getApiService().questionFeedback(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse data) {
                        // A non-zero return code produces nothing in this override, so the page
                        // stays open with the text intact.
                        if (data.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.feedback_submit_success),
                                    ToastDialog.Type.FINISH, dialog -> onToastDismissed(dialog));
                        }
                    }

                    /**
                     * 提交成功后，弹窗消失，手动关闭当前页面
                     */
                    private void onToastDismissed(DialogInterface dialog) {
                        // This runs from the toast callback, so the page closes only when that
                        // callback fires, not at the moment success arrives.
                        finish();
                    }
                });
    }
}
