/*
 * Takes the text typed into an edit field and sends it either as a new comment on an information
 * notice or as a reply to an existing review. The choice depends on whether a review id arrived in
 * the launch extras. initData reads both ids from the intent, and initView hands the submit button
 * and edit text to an InputTextHelper. setListener sends submit clicks to submitComment. On a zero
 * return code, both request paths post the same refresh event on the default EventBus and show a
 * toast whose dismissal finishes the activity.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.InputTextHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddInfoNoticeCommentActivity extends BaseActivity {

    @BindView(R.id.et_add_info_notice_comment_content)
    AppCompatEditText etAddInfoNoticeCommentContent;

    @BindView(R.id.tv_add_info_notice_comment_submit)
    TextView tvAddInfoNoticeCommentSubmit;

    private InputTextHelper mInputTextHelper;

    private String mInfoNoticeId;

    private String mInfoNoticeReviewId;

    /**
     * The keyboard is hidden first. TextUtils.isEmpty treats null and "" alike, so extras without
     * "infoNoticeReviewId" (getString returns null) go to reviewInformation, and any non-empty
     * review id goes to informationReplyReview.
     */
    private void submitComment(Object o) throws Exception {
        hideSoftKeyBoard();

        String content = getEditTextString(etAddInfoNoticeCommentContent);

        if (TextUtils.isEmpty(mInfoNoticeReviewId)) {
            reviewInformation(mInfoNoticeId, content);
        } else {
            informationReplyReview(mInfoNoticeId, mInfoNoticeReviewId, content);
        }
    }

    private void informationReplyReview(String infoNoticeId, String noticeReviewId, String content) {
        // The capacity of 3 matches the three entries. The keys "id", "reviewId" and "content"
        // form the request body passed to replyReview.
        Map<String, Object> hashMap = new HashMap<>(3);
        hashMap.put("id", infoNoticeId);
        hashMap.put("reviewId", noticeReviewId);
        hashMap.put("content", content);
        // The ioMain composition sets the threads for the request and its callbacks, and
        // bindUntilEvent(DESTROY) stops delivery once the activity is destroyed. The observer gets
        // the flag true plus a "submitting" message string.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).replyReview(hashMap)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true,
                        getString(R.string.info_notice_comment_submiting)) {

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        // Only return code 0 is acted on; any other code leaves the screen open,
                        // and this method does nothing further.
                        if (dataResponse.getRetCode() == 0) {
                            // The event is a one-element String array, so a subscriber must accept
                            // String[] and compare the element to receive it.
                            EventBus.getDefault().post(new String[]{"InfoNoticeDetailActivity.REFRESH_INFO_NOTICE_COMMENT"});
                            getUiDelegate().showToast(getString(R.string.info_notice_comment_submit_success),
                                    ToastDialog.Type.FINISH, dialog -> finish());
                        }
                    }
                });
    }

    private void reviewInformation(String infoNoticeId, String content) {
        // Unlike the reply path, the notice id and content go to reviewInformation as two separate
        // arguments, not as a map.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).reviewInformation(infoNoticeId, content)
                .compose(RxSchedulers.ioMain())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse>(this, true,
                        getString(R.string.info_notice_comment_submiting)) {

                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"InfoNoticeDetailActivity.REFRESH_INFO_NOTICE_COMMENT"});
                            getUiDelegate().showToast(getString(R.string.info_notice_comment_submit_success),
                                    ToastDialog.Type.FINISH, dialog -> finish());
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_info_notice_comment;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_info_notice_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        // The launch intent must carry extras; getExtras returns null without them. infoNoticeId
        // is always used, while infoNoticeReviewId may be absent and, when present, switches
        // submission to reply mode.
        mInfoNoticeId = bundle.getString("infoNoticeId");
        mInfoNoticeReviewId = bundle.getString("infoNoticeReviewId");
    }

    @Override
    public void initView() {

        // The helper created here is released in onDestroy, so initView must have run before the
        // activity is destroyed.
        mInputTextHelper = new InputTextHelper(tvAddInfoNoticeCommentSubmit);
        mInputTextHelper.bindEditText(etAddInfoNoticeCommentContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        mInputTextHelper.release();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {

        // The returned subscription is not kept, which is why the CheckResult lint warning is
        // suppressed. Clicks end only through the method reference submitComment.
        this.rxClickById(R.id.tv_add_info_notice_comment_submit)
                .subscribe(this::submitComment);
    }

    @Override
    public void handleMessage(Message msg) {

    }
}
