/*
 * Shows one information notice: its body in an embedded web page, plus a like bar, the list of
 * users who liked it and a paged list of reviews with their nested replies. initData reads the
 * notice id, title and picture from the intent extras, loads the web page and fires the first
 * detail and review requests, whose callbacks fill the shared lists and the adapters bound to
 * them. Like, comment and reply taps either call the server and update the views, or open the
 * add-comment screen. A string-array event carrying REFRESH_INFO_NOTICE_COMMENT resets paging and
 * reloads everything.
 */
package com.pritarel.smarthome.ui.info.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.framework.log.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.l.n;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.CommentsBean;
import com.pritarel.smarthome.bean.QueryInformationDetailBean;
import com.pritarel.smarthome.bean.QueryInformationReviewBean;
import com.pritarel.smarthome.bean.UserBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.info.adapter.InfoNoticeDetailCommentAdapter;
import com.pritarel.smarthome.ui.info.adapter.InfoNoticeDetailPraiseAdapter;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 消息详情
 */
public class InfoNoticeDetailActivity extends BaseActivity {

    /**
     * Key other screens post as the first element of a String[] event to make this screen reload
     * its detail and reviews from page 1.
     */
    public static final String REFRESH_INFO_NOTICE_COMMENT = "InfoNoticeDetailActivity.REFRESH_INFO_NOTICE_COMMENT";
    /**
     * Base address of the web page; the notice id is appended to it to build both the page loaded
     * here and the link that is shared.
     */
    private static final String H5_INFORMATION_DETAIL = "https://h5.vendor.example:16082/h5/#/intelligent/notice_info_detail/";

    @BindView(R.id.tb_info_notice_detail)
    TitleBar tbInfoNoticeDetail;
    @BindView(R.id.cl_info_notice_detail_content)
    ConstraintLayout clInfoNoticeDetailContent;
    @BindView(R.id.nv_info_notice_detail)
    NestedScrollView nvInfoNoticeDetail;
    @BindView(R.id.rv_info_notice_detail_praise)
    RecyclerView rvInfoNoticeDetailPraise;
    @BindView(R.id.tv_info_notice_detail_praise_num)
    TextView tvInfoNoticeDetailPraiseNum;
    @BindView(R.id.rv_info_notice_detail_comment)
    AutoLoadRecyclerView rvInfoNoticeDetailComment;
    @BindView(R.id.tv_info_notice_detail_comment_num)
    TextView tvInfoNoticeDetailCommentNum;
    @BindView(R.id.srl_info_notice_detail)
    SmartRefreshLayout srlInfoNoticeDetail;
    @BindView(R.id.tv_info_notice_detail_like)
    TextView tvInfoNoticeDetailLike;
    @BindView(R.id.tv_info_notice_detail_comment)
    TextView tvInfoNoticeDetailComment;
    @BindView(R.id.ll_info_notice_detail_praise)
    LinearLayout llInfoNoticeDetailPraise;

    /**
     * Both adapters are created in initView and are handed the lists below, so callbacks change
     * those lists in place and then call notifyDataSetChanged instead of passing new lists.
     */
    private InfoNoticeDetailPraiseAdapter mInfoNoticeDetailPraiseAdapter;
    private InfoNoticeDetailCommentAdapter mInfoNoticeDetailCommentAdapter;

    /**
     * Cleared and refilled on each successful detail response.
     */
    private List<QueryInformationDetailBean.PraiseListBean> mPraiseList = new ArrayList<>();
    /**
     * Grows page by page and is cleared only when page 1 is loaded again.
     */
    private List<QueryInformationReviewBean.ReviewListBean> mCommentList = new ArrayList<>();
    private AgentWeb mAgentWeb;
    private String mInfoNoticeId;
    private String mInfoNoticeTitle;
    private String mInfoNoticePic;
    /**
     * Next review page to request. It starts at 1 and moves on only after a page that returned at
     * least one review, so an empty page is asked for again on the next load-more.
     */
    private int mCurPage = 1;
    /**
     * Built once in initData and reused as the share link.
     */
    private String mInfoNoticContentUrl;
    /**
     * Last detail result; null until the first detail request succeeds, which onLikeClick checks
     * before reading it.
     */
    private QueryInformationDetailBean mQueryInformationDetailBean;

    /**
     * Resizes the web view each time a page finishes loading.
     */
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            // Width is set to the full screen width; height becomes the view's current height
            // minus the scroll view's height.
            params.width = getResources().getDisplayMetrics().widthPixels;
            //铺满全屏幕，不留白边
            params.height = view.getHeight() - nvInfoNoticeDetail.getHeight();
            //运用LayoutParams改变宽高
            view.setLayoutParams(params);
            view.setLayerType(View.LAYER_TYPE_NONE, null);

        }
    };

    /**
     * Only a failure is shown to the user; result, cancel and start are only logged.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Logger.e("onResult");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Logger.e("onError");
            // The message is built from the platform name, a failure string and the exception
            // message.
            getUiDelegate().showToast(platform + getString(R.string.info_notice_detail_shared_failure) + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Logger.e("onCancel");
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.e("onStart");
        }

    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras must carry the keys read below; the same keys are written by
        // startAddCommentActivity for the add-comment screen.
        Bundle bundle = getIntent().getExtras();
        mInfoNoticeId = bundle.getString("infoNoticeId");
        mInfoNoticeTitle = bundle.getString("infoNoticeTitle");
        mInfoNoticePic = bundle.getString("infoNoticePic");

        // Example: id "42" gives the base address followed by "42".
        mInfoNoticContentUrl = H5_INFORMATION_DETAIL.concat(mInfoNoticeId);

        tbInfoNoticeDetail.setTitle(mInfoNoticeTitle);

        // The web view is placed in the content layout with match-parent size (-1, -1) and loads
        // the notice page at once.
        mAgentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(clInfoNoticeDetailContent, new FrameLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .setWebChromeClient(new WebChromeClient())
                .setWebViewClient(mWebViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(mInfoNoticContentUrl);

        // Detail and first review page are requested together; each response updates its own part
        // of the screen.
        queryInformationDetail(mInfoNoticeId);
        queryInformationReview(mInfoNoticeId, mCurPage);
    }

    @Override
    public void initView() {
        // Pull to refresh is disabled; load-more stays enabled for further review pages.
        srlInfoNoticeDetail.setEnableRefresh(false);
        // Horizontal row of users who liked the notice.
        srlInfoNoticeDetail.setEnableLoadMore(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInfoNoticeDetailPraise.setLayoutManager(linearLayoutManager);
        mInfoNoticeDetailPraiseAdapter = new InfoNoticeDetailPraiseAdapter();
        rvInfoNoticeDetailPraise.setAdapter(mInfoNoticeDetailPraiseAdapter);
        // Adapters get the list fields here, so later in-place changes reach them.
        mInfoNoticeDetailPraiseAdapter.setData(mPraiseList);

        mInfoNoticeDetailCommentAdapter = new InfoNoticeDetailCommentAdapter();
        rvInfoNoticeDetailComment.setLayoutManager(new LinearLayoutManager(this));
        rvInfoNoticeDetailComment.setAdapter(mInfoNoticeDetailCommentAdapter);
        mInfoNoticeDetailCommentAdapter.setData(mCommentList);

    }

    @Override
    protected void onDestroy() {
        // The web lifecycle calls are forwarded so the embedded page follows the activity's pause,
        // resume and destroy.
        mAgentWeb.getWebLifeCycle().onDestroy();
        // Matches the register call in setListener.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(String[] apiResult) {
        // Any other string-array event is ignored, as is this one when no notice id was passed in.
        if (REFRESH_INFO_NOTICE_COMMENT.equals(apiResult[0])) {
            if (!TextUtils.isEmpty(mInfoNoticeId)) {
                // Paging restarts so the review callback clears the old list before adding page 1.
                mCurPage = 1;
                queryInformationDetail(mInfoNoticeId);
                queryInformationReview(mInfoNoticeId, mCurPage);
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();//恢复
        super.onResume();
    }

    /**
     * Share button: the notice picture is loaded as a bitmap first, and the share board opens only
     * after it arrives.
     */
    @Override
    public void onRightClick(View view) {
        Glide.with(this)
                .asBitmap()
                .load(mInfoNoticePic)
                .into(new n<Bitmap>() {
                    @Override
                    public void c(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> glideAnimation) {
                        new ShareAction(InfoNoticeDetailActivity.this)
                                .withText(getString(R.string.app_name))
                                .setDisplayList(
                                        SHARE_MEDIA.WEIXIN,
                                        SHARE_MEDIA.WEIXIN_CIRCLE,
                                        SHARE_MEDIA.SINA,
                                        SHARE_MEDIA.QQ,
                                        SHARE_MEDIA.WEIXIN_FAVORITE,
                                        SHARE_MEDIA.QZONE
                                )
                                .setShareboardclickCallback((snsPlatform, share_media) -> {
                                    // A null platform shows a warning and nothing is shared.
                                    if (share_media == null) {
                                        getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_shared_failure), ToastDialog.Type.WARN);
                                        return;
                                    }
                                    // The loaded bitmap serves as the image and its own thumbnail,
                                    // attached to a web link holding the notice page address,
                                    // title and a fixed description.
                                    UMImage image = new UMImage(InfoNoticeDetailActivity.this, resource);
                                    image.setThumb(image);
                                    UMWeb web = new UMWeb(mInfoNoticContentUrl);
                                    web.setTitle(mInfoNoticeTitle);
                                    web.setThumb(image);
                                    web.setDescription(getString(R.string.info_notice_detail_shared_description));
                                    // A second share action sends that link straight to the
                                    // platform the user picked.
                                    new ShareAction(InfoNoticeDetailActivity.this)
                                            .setPlatform(share_media)
                                            .withMedia(web)
                                            .setCallback(umShareListener)
                                            .share();
                                })
                                .open();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_notice_detail;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_info_notice_detail;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return true;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);

        // Each load-more asks for page mCurPage; the review callback advances it.
        srlInfoNoticeDetail.setOnLoadMoreListener(this::loadMoreReviews);

        rxClickById(R.id.tv_info_notice_detail_like)
                .D5(this::onLikeClick);

        rxClickById(R.id.tv_info_notice_detail_comment)
                .D5(this::onCommentClick);

        mInfoNoticeDetailPraiseAdapter.setOnItemClickListener((view, position, praiseListBean) -> {

        });

        // This listener dereferences the adapters created in initView, so it relies on initView
        // having already run.
        mInfoNoticeDetailCommentAdapter.setOnItemClickListener(new InfoNoticeDetailCommentAdapter.OnCommentItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, QueryInformationReviewBean.ReviewListBean reviewListBean) {
                // Views are told apart by id; a click on any other id does nothing.
                switch (itemView.getId()) {
                    case R.id.tv_info_notice_comment_like:
                        // "0" in isTop marks a review this user already liked, so only a warning
                        // is shown and no request is sent.
                        if ("0".equals(reviewListBean.getIsTop())) {
                            getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praised), ToastDialog.Type.WARN);
                        } else {
                            informationTopReview(mInfoNoticeId, reviewListBean.getReviewId(), (TextView) itemView, position);
                        }
                        break;
                    case R.id.tv_info_notice_comment_review:
                        // Replying to a review passes its id as the review id for the new comment.
                        startAddCommentActivity(mInfoNoticeId, reviewListBean.getReviewId());
                        break;
                }
            }

            @Override
            public void onCommentClick(CommentsBean commentsBean) {
                // Replying inside the flattened reply list passes that reply's id instead.
                startAddCommentActivity(mInfoNoticeId, commentsBean.getCommentsId());
            }
        });

    }

    /**
     * Paging state lives in mCurPage, so the layout argument is not used.
     */
    private void loadMoreReviews(RefreshLayout refreshLayout) {
        queryInformationReview(mInfoNoticeId, mCurPage);
    }

    /**
     * Flattens a reply tree depth-first into comments, tagging each reply with the user it
     * answers. Example: replies A (with child B) and C, called with replyUser null, give [A to
     * null, B to A's user, C to null].
     */
    private static void analysisReplyReview(List<QueryInformationReviewBean.ReviewListBean.ReplyReviewsBean> replyReviews, List<CommentsBean> comments, UserBean replyUser) {
        for (QueryInformationReviewBean.ReviewListBean.ReplyReviewsBean replyReview : replyReviews) {
            CommentsBean commentsBean = new CommentsBean();
            commentsBean.setCommentsId(replyReview.getReviewId());
            commentsBean.setContent(replyReview.getContent());
            commentsBean.setCommentsUser(replyReview.getUser());
            commentsBean.setReplyUser(replyUser);
            comments.add(commentsBean);
            if (!isEmpty(replyReview.getReplyReviews())) {
                // Recursion passes the current reply's user, so deeper replies point to their
                // direct parent.
                analysisReplyReview(replyReview.getReplyReviews(), comments, replyReview.getUser());
            }
        }
    }

    private void onLikeClick(Object event) throws Exception {
        // "0" in isPraise means already liked. Until the detail has loaded, the bean is null and
        // the like request is sent anyway.
        if (mQueryInformationDetailBean != null && "0".equals(mQueryInformationDetailBean.getIsPraise())) {
            getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praised), ToastDialog.Type.WARN);
        } else {
            if (!TextUtils.isEmpty(mInfoNoticeId)) {
                praiseInformation(mInfoNoticeId);
            }
        }
    }

    private void onCommentClick(Object event) throws Exception {
        // A null review id means the new comment is on the notice itself.
        startAddCommentActivity(mInfoNoticeId, null);
    }

    /**
     * Likes one review and updates only the tapped text view and the isTop flag, without reloading
     * the list.
     */
    private void informationTopReview(String infoNoticeId, String infoNoticeReviewId, TextView tvCommentLike, int position) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .informationTopReview(infoNoticeId, infoNoticeReviewId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praise_success), ToastDialog.Type.FINISH);
                            // Example: topNum "5" makes the view show "6" with the checked icon
                            // and blue color.
                            int commentLikeNum = Integer.parseInt(mCommentList.get(position).getTopNum());
                            int commentLikeSize = commentLikeNum + 1;
                            mCommentList.get(position).setIsTop("0");
                            mInfoNoticeDetailCommentAdapter.setTextDrawableColor(tvCommentLike, String.valueOf(commentLikeSize), R.mipmap.ic_like_checked, R.color.color_1482d2);
                        }
                    }
                });
    }

    /**
     * On success, the full detail is requested again so that the like count, icon and liker list
     * come from the server.
     */
    private void praiseInformation(String infoNoticeId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .praiseInformation(infoNoticeId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(this, false) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praise_success), ToastDialog.Type.FINISH);
                            queryInformationDetail(infoNoticeId);
                        }
                    }
                });
    }

    /**
     * Updates the like bar, the liker row and the comment counts from one detail response; a
     * non-zero retCode leaves the screen unchanged.
     */
    private void queryInformationDetail(String infoNoticeId) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryInformationDetail(infoNoticeId)
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryInformationDetailBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryInformationDetailBean> queryInformationDetailBeanDataResponse) {
                        if (queryInformationDetailBeanDataResponse.getRetCode() == 0) {
                            mQueryInformationDetailBean = queryInformationDetailBeanDataResponse.getResult();
                            mPraiseList.clear();
                            // The liker section is hidden when the list is empty. Its count label
                            // uses the list size, while the like button shows the server's
                            // praiseNum.
                            if (!isEmpty(mQueryInformationDetailBean.getPraiseList())) {
                                llInfoNoticeDetailPraise.setVisibility(View.VISIBLE);
                                mPraiseList.addAll(mQueryInformationDetailBean.getPraiseList());
                                tvInfoNoticeDetailPraiseNum.setText(getString(R.string.info_notice_detail_praise_num, String.valueOf(mPraiseList.size())));
                                mInfoNoticeDetailPraiseAdapter.notifyDataSetChanged();
                            } else {
                                llInfoNoticeDetailPraise.setVisibility(View.GONE);
                            }
                            tvInfoNoticeDetailCommentNum.setText(getString(R.string.info_notice_detail_comment_num, mQueryInformationDetailBean.getReviewNum()));
                            tvInfoNoticeDetailComment.setText(mQueryInformationDetailBean.getReviewNum());
                            // Same "0" means already liked as in onLikeClick: checked icon with
                            // blue text, otherwise the normal icon with grey.
                            if ("0".equals(mQueryInformationDetailBean.getIsPraise())) {
                                setTextDrawableColor(tvInfoNoticeDetailLike, mQueryInformationDetailBean.getPraiseNum(), R.mipmap.ic_like_checked, R.color.color_1482d2);
                            } else {
                                setTextDrawableColor(tvInfoNoticeDetailLike, mQueryInformationDetailBean.getPraiseNum(), R.mipmap.ic_like_normal, R.color.color_777777);
                            }

                        }
                    }
                });
    }

    /**
     * Adds one page of reviews and then rebuilds the flattened reply list of every review held,
     * not only the new ones.
     */
    private void queryInformationReview(String infoNoticeId, int curPage) {
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .queryInformationReview(infoNoticeId, String.valueOf(curPage))
                .r0(RxSchedulers.applySchedulers())
                .r0(bindUntilEvent(ActivityEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryInformationReviewBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryInformationReviewBean> queryInfoAskReviewBeanDataResponse) {
                        if (queryInfoAskReviewBeanDataResponse.getRetCode() == 0) {
                            // Load-more is marked finished only when retCode is 0.
                            srlInfoNoticeDetail.finishLoadMore();
                            // curPage is the value this request was made with, so only a page-1
                            // response replaces the list.
                            if (curPage == 1) {
                                mCommentList.clear();
                            }
                            if (!isEmpty(queryInfoAskReviewBeanDataResponse.getResult().getReviewList())) {
                                mCommentList.addAll(queryInfoAskReviewBeanDataResponse.getResult().getReviewList());
                                // Advances only when reviews came back, so an empty page keeps the
                                // same next page.
                                mCurPage++;
                            }
                            for (QueryInformationReviewBean.ReviewListBean reviewListBean : mCommentList) {
                                List<CommentsBean> commentsBeans = new ArrayList<>();
                                InfoNoticeDetailActivity.analysisReplyReview(reviewListBean.getReplyReviews(), commentsBeans, null);
                                reviewListBean.setComments(commentsBeans);
                            }
                            mInfoNoticeDetailCommentAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Opens the add-comment screen with the notice id and an optional review id, using the same
     * key the extras are read with in initData.
     */
    private void startAddCommentActivity(String infoNoticeId, String infoNoticeReviewId) {
        Bundle bundle = new Bundle();
        bundle.putString("infoNoticeId", infoNoticeId);
        bundle.putString("infoNoticeReviewId", infoNoticeReviewId);
        startActivity(AddInfoNoticeCommentActivity.class, bundle);
    }

    /**
     * Sets the text, a left-hand icon at its intrinsic size and the text color, in one call shared
     * by the like button and the review like views.
     */
    public void setTextDrawableColor(TextView textView, String text, int picRes, int textColorRes) {
        textView.setText(text);
        Drawable drawable = ContextCompat.getDrawable(this, picRes);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setTextColor(ContextCompat.getColor(this, textColorRes));
    }
}
