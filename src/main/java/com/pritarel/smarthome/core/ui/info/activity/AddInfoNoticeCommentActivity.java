/*
 * Lets the user write text about an info notice and sends it either as a new review of the notice
 * or as a reply to an existing review. The choice is made at submit time from the extras read in
 * initData: an empty review id means a review, and any other value means a reply. Both requests
 * follow the same path. Each is composed with RxSchedulers and tied to the DESTROY event, and on
 * retCode 0 it posts a refresh key on EventBus and shows a dialog that closes the screen.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ButtonStateWatcher;
import com.pritarel.smarthome.core.databinding.ActivityAddInfoNoticeCommentBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddInfoNoticeCommentActivity extends BaseActivity<ActivityAddInfoNoticeCommentBinding> {
    private String mInfoNoticeId;
    /**
     * Null or empty when the screen is opened for a new review; a non-empty value switches submit
     * to the reply call.
     */
    private String mInfoNoticeReviewId;
    /**
     * Created in initView and unbound in onDestroy, so it links the submit button to the content
     * field for the life of the screen.
     */
    private ButtonStateWatcher mInputTextHelper;

    /**
     * 点评资讯
     * @param infoNoticeId 资讯id
     * @param content 内容
     */
    private void reviewInformation(String infoNoticeId, String content) {
        // The notice id and content go as separate arguments here, while the reply call packs them
        // into a map.
        RetrofitClient.getApiService().reviewInformation(infoNoticeId, content, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.info_notice_comment_submiting)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        // A non-zero code leaves the screen open with the typed text in place;
                        // nothing else is done here.
                        if (response.getRetCode() == 0) {
                            //发布评论成功，刷新评论列表
                            EventBus.getDefault().post(new String[]{"InfoNoticeDetailActivity.REFRESH_INFO_NOTICE_COMMENT"});
                            getUiDelegate().showToastDialog(getString(R.string.info_notice_comment_submit_success), ToastDialog.Type.FINISH, dialog -> finish());
                        }
                    }
                });
    }

    /**
     * 回复评论
     * @param infoNoticeId 资讯id
     * @param infoNoticeReviewId 评论id
     * @param content 内容
     */
    private void informationReplyReview(String infoNoticeId, String infoNoticeReviewId, String content) {
        // Three keys: id, reviewId and content, which are the names the reply endpoint receives.
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", infoNoticeId);
        params.put("reviewId", infoNoticeReviewId);
        params.put("content", content);
        RetrofitClient.getApiService().replyInformationReview(params, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse>(this, true, getString(R.string.info_notice_comment_submiting)) {
                    @Override
                    public void onSuccess(DataResponse response) {
                        if (response.getRetCode() == 0) {
                            EventBus.getDefault().post(new String[]{"InfoNoticeDetailActivity.REFRESH_INFO_NOTICE_COMMENT"});

                            getUiDelegate().showToastDialog(getString(R.string.info_notice_comment_submit_success), ToastDialog.Type.FINISH, dialog -> finish());
                        }
                    }
                });
    }

    @Override
    public ActivityAddInfoNoticeCommentBinding createViewBinding() {
        return ActivityAddInfoNoticeCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // The bundle is used without a null check, so callers must start this screen with extras.
        mInfoNoticeId = bundle.getString("infoNoticeId");
        mInfoNoticeReviewId = bundle.getString("infoNoticeReviewId");
    }

    @Override
    public void initView() {
        mInputTextHelper = new ButtonStateWatcher(binding.tvAddInfoNoticeCommentSubmit);
        mInputTextHelper.bindEditTexts(binding.etAddInfoNoticeCommentContent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the watcher created in initView.
        mInputTextHelper.unbind();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.tv_add_info_notice_comment_submit)
                .subscribe(s -> {
                    //隐藏软键盘
                    hideSoftKeyBoard();

                    //评论内容
                    String content = getEditTextString(binding.etAddInfoNoticeCommentContent);

                    // Example: extras with infoNoticeReviewId "r1" send a reply to r1, while a
                    // null or empty value sends a review of the notice.
                    if(TextUtils.isEmpty(mInfoNoticeReviewId)) {
                        //点评内容
                        reviewInformation(mInfoNoticeId, content);
                    } else {
                        //回复评论
                        informationReplyReview(mInfoNoticeId, mInfoNoticeReviewId, content);
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_add_info_notice_comment;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }
}
