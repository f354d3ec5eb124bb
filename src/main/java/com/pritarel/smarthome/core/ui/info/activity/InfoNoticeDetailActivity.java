/*
 * Shows one notice: its web page in an AgentWeb view, plus a like bar and a paged, threaded
 * comment list loaded from the API, with actions to like the notice or a comment, write or reply
 * to comments, and share the page to WeChat, QQ, Qzone or Weibo. initData reads the intent extras,
 * starts the page load and fires the detail and first-page comment requests. initView hands the
 * two field lists to their adapters, and setListener needs those adapters to exist. Network
 * responses then refill the same lists in place and notify the adapters. An EventBus string event
 * with REFRESH_INFO_NOTICE_COMMENT reloads the detail and the first comment page.
 */
package com.pritarel.smarthome.core.ui.info.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.CommentsBean;
import com.pritarel.smarthome.core.bean.QueryInformationDetailBean;
import com.pritarel.smarthome.core.bean.QueryInformationReviewBean;
import com.pritarel.smarthome.core.bean.UserBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SocialSdkManager;
import com.pritarel.smarthome.core.databinding.ActivityInfoNoticeDetailBinding;
import com.pritarel.smarthome.core.ui.info.adapter.InfoNoticeDetailCommentAdapter;
import com.pritarel.smarthome.core.ui.info.adapter.InfoNoticeDetailPraiseAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ThirdShareDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 通知公告详情页面
 */
@SuppressLint("NonConstantResourceId")
public class InfoNoticeDetailActivity extends BaseActivity<ActivityInfoNoticeDetailBinding> {

  //通知公告HTML5页面
  private static final String H5_INFORMATION_DETAIL =
      "https://cloud.example:16082/lsc_h5_hash/#/smart_home/notice_info_detail/";
  /**
   * When a posted String[] has this value as its first element, onEventMainThread reloads the
   * detail and restarts comment paging at page 1.
   */
  public static final String REFRESH_INFO_NOTICE_COMMENT = "InfoNoticeDetailActivity.REFRESH_INFO_NOTICE_COMMENT";

  /**
   * Read from the "infoNoticeId" extra; every API call uses it, and it is the suffix of
   * mInfoNoticContentUrl.
   */
  private String mInfoNoticeId;
  private String mInfoNoticeTitle;
  private String mInfoNoticePic;
  /**
   * Full page URL (the H5 base followed by the notice id); it is loaded in the web view and used
   * as the link in every share.
   */
  private String mInfoNoticContentUrl;
  /**
   * Holds the latest successful detail result and stays null until the first one arrives; the like
   * click reads its isPraise flag.
   */
  private QueryInformationDetailBean mQueryInformationDetailBean;
  /**
   * The praise adapter holds this same instance after initView, so it is cleared and refilled in
   * place and never reassigned.
   */
  private List<QueryInformationDetailBean.PraiseListBean> mPraiseList = new ArrayList<>();
  private InfoNoticeDetailPraiseAdapter mInfoNoticeDetailPraiseAdapter;
  private InfoNoticeDetailCommentAdapter mInfoNoticeDetailCommentAdapter;
  /**
   * The comment adapter holds this same instance; pages are appended to it and it is cleared only
   * when page 1 arrives.
   */
  private List<QueryInformationReviewBean.ReviewListBean> mCommentList = new ArrayList<>();
  /**
   * Next comment page to request; it starts at 1, grows by one only when a page returns entries,
   * and is reset to 1 by the refresh event.
   */
  private int mCurPage = 1;

  /**
   * Created in initData; onPause, onResume and onDestroy forward to its web lifecycle, so initData
   * must have run before them.
   */
  private AgentWeb mAgentWeb;

  /**
   * Built in initData and reached through onActivityResult, where the Weibo API delivers the share
   * result.
   */
  private WbShareCallback mWbShareCallback;

  /**
   * Passed to the QQ and Qzone share calls and to Tencent.onActivityResultData in
   * onActivityResult.
   */
  private IUiListener mQqShareListener;

  @Override
  public int getTitleBarId() {
    return R.id.tb_info_notice_detail;
  }

  @Override
  public ActivityInfoNoticeDetailBinding createViewBinding() {
    return ActivityInfoNoticeDetailBinding.inflate(getLayoutInflater());
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    Bundle bundle = getIntent().getExtras();
    mInfoNoticeId = bundle.getString("infoNoticeId");
    mInfoNoticeTitle = bundle.getString("infoNoticeTitle");
    mInfoNoticePic = bundle.getString("infoNoticePic");
    // The id is appended directly to the base, so the page path ends with the notice id.
    mInfoNoticContentUrl = H5_INFORMATION_DETAIL.concat(mInfoNoticeId);

    //设置标题
    binding.tbInfoNoticeDetail.setTitle(mInfoNoticeTitle);
    //加载网页
    mAgentWeb = AgentWeb.with(this)
        .setAgentWebParent(binding.clInfoNoticeDetailContent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        .useDefaultIndicator()
        .setWebChromeClient(new WebChromeClient())
        .setWebViewClient(mWebViewClient)
        //严格安全检查
        .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
        .createAgentWeb()
        .ready()
        .go(mInfoNoticContentUrl);
    // The two requests run in parallel and their responses can arrive in either order; each
    // updates only its own part of the screen.
    queryInformationDetail(mInfoNoticeId);
    queryInformationReview(mInfoNoticeId, mCurPage);

    //微博分享的回调
    mWbShareCallback = new WbShareCallback() {
      @Override
      public void onComplete() {
        //微博分享成功
        getUiDelegate().showShortToast(getString(R.string.share_success));
      }

      @Override
      public void onCancel() {
        //微博分享取消
        getUiDelegate().showShortToast(getString(R.string.share_cancel));
      }

      @Override
      public void onError(UiError error) {
        //微博分享异常
        getUiDelegate().showShortToast(getString(R.string.info_notice_detail_shared_failure));
      }
    };

    //QQ分享的回调
    mQqShareListener = new IUiListener() {
      @Override
      public void onComplete(Object response) {
        getUiDelegate().showShortToast(getString(R.string.share_success));
      }

      @Override
      public void onError(com.tencent.tauth.UiError error) {
        getUiDelegate().showShortToast(getString(R.string.info_notice_detail_shared_failure));
      }

      @Override
      public void onCancel() {
        getUiDelegate().showShortToast(getString(R.string.share_cancel));
      }

      // Warnings from the QQ SDK are ignored; no message is shown.
      @Override
      public void onWarning(int i) {

      }
    };

  }

  @Override
  public void initView() {
    //禁用下拉刷新，启用上拉加载
    binding.srlInfoNoticeDetail.setEnableRefresh(false);
    binding.srlInfoNoticeDetail.setEnableLoadMore(true);
    //设置适配器
    LinearLayoutManager praiseLayoutManager = new LinearLayoutManager(this);
    ///设置水平滑动
    praiseLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    binding.rvInfoNoticeDetailPraise.setLayoutManager(praiseLayoutManager);
    mInfoNoticeDetailPraiseAdapter = new InfoNoticeDetailPraiseAdapter();
    binding.rvInfoNoticeDetailPraise.setAdapter(mInfoNoticeDetailPraiseAdapter);
    // The adapter receives the field list itself; queryInformationDetail changes that list and
    // then calls notifyDataSetChanged.
    mInfoNoticeDetailPraiseAdapter.setData(mPraiseList);

    //设置适配器
    mInfoNoticeDetailCommentAdapter = new InfoNoticeDetailCommentAdapter();
    binding.rvInfoNoticeDetailComment.setLayoutManager(new LinearLayoutManager(this));
    binding.rvInfoNoticeDetailComment.setAdapter(mInfoNoticeDetailCommentAdapter);
    // Same sharing scheme as the praise list: queryInformationReview changes mCommentList and then
    // notifies this adapter.
    mInfoNoticeDetailCommentAdapter.setData(mCommentList);
  }

  @Override
  protected boolean statusBarDarkFont() {
    return true;
  }

  /**
   * 适配webview页面内容的大小比例
   */
  private WebViewClient mWebViewClient = new WebViewClient() {
    // Keeps the first nonzero WebView height across page loads. Re-reading the height after it has
    // been shrunk would take the bottom bar height off a second time.
    private int mWebViewHeight;

    @Override
    public void onPageFinished(WebView view, String url) {
      // Width is set to the screen width. Height is set to the WebView's first laid-out height
      // minus the bottom bar height, for example 1600 − 120 = 1480 px. This runs on every
      // finished page load; the height is left alone until the WebView has been laid out.
      ViewGroup.LayoutParams param = view.getLayoutParams();
      if (mWebViewHeight == 0) {
        mWebViewHeight = view.getHeight();
      }
      param.width = getResources().getDisplayMetrics().widthPixels;
      if (mWebViewHeight > 0) {
        param.height =
            mWebViewHeight - binding.nvInfoNoticeDetail.getHeight();
      }
      view.setLayoutParams(param);
      view.setLayerType(View.LAYER_TYPE_NONE, null);
    }
  };

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Both SDKs receive every result, so whichever share flow started the child activity gets its
    // callback.
    Tencent.onActivityResultData(requestCode, resultCode, data, mQqShareListener);
    SocialSdkManager.getInstance(this).getWeiboApi().doResultIntent(data, mWbShareCallback);
  }

  @Override
  protected void onDestroy() {
    // The web view is torn down first; the EventBus unregister matches the register in
    // setListener.
    mAgentWeb.getWebLifeCycle().onDestroy();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override
  public void onPause() {
    mAgentWeb.getWebLifeCycle().onPause();
    super.onPause();
  }

  @Override
  protected void onResume() {
    mAgentWeb.getWebLifeCycle().onResume();
    super.onResume();
  }

  @Override
  public void onRightClick(View v) {
    // The share dialog opens only from onResourceReady. If the cover picture cannot be loaded,
    // a share failure message is shown.
    Glide.with(this)
        .asBitmap()
        .load(mInfoNoticePic)
        .into(new SimpleTarget<Bitmap>() {

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            getUiDelegate().showShortToast(getString(R.string.info_notice_detail_shared_failure));
          }

          @Override
          public void onResourceReady(@NonNull Bitmap resource,
              @Nullable Transition<? super Bitmap> arg1) {

            // A missing WeChat app only produces a warning dialog; the share panel still opens for
            // the other targets.
            if (!SocialSdkManager.getInstance(getApplication()).isWxInstalled()) {
              getUiDelegate().showToastDialog(getString(R.string.login_sign_in_failure_wechat),
                  ToastDialog.Type.WARN);
            }

            //显示分享面板
            ThirdShareDialog.ThirdShareBuilder builder = new ThirdShareDialog.ThirdShareBuilder(
                InfoNoticeDetailActivity.this);
            // The WeChat and Weibo options share the loaded cover Bitmap, while the QQ and Qzone
            // options pass the picture URL.
            builder.setCancelable(true)
                .setListener(new ThirdShareDialog.ThirdShareListener() {
                  @Override
                  public void onWechatFriendClick() {
                    SocialSdkManager.getInstance(getApplication())
                        .shareWebpageToWxSession(mInfoNoticContentUrl, mInfoNoticeTitle, "",
                            resource);
                  }

                  @Override
                  public void onTimelineClick() {
                    SocialSdkManager.getInstance(getApplication())
                        .shareWebpageToWxTimeline(mInfoNoticContentUrl, mInfoNoticeTitle, "",
                            resource);
                  }

                  @Override
                  public void onQqFriendClick() {
                    SocialSdkManager.getInstance(getApplication())
                        .shareToQq(InfoNoticeDetailActivity.this, mInfoNoticeTitle, null,
                            mInfoNoticContentUrl, mInfoNoticePic, mQqShareListener);
                  }

                  @Override
                  public void onQzoneClick() {
                    SocialSdkManager.getInstance(getApplication())
                        .shareToQzone(InfoNoticeDetailActivity.this, mInfoNoticeTitle, null,
                            mInfoNoticContentUrl, mInfoNoticePic, mQqShareListener);
                  }

                  @Override
                  public void onSinaClick() {
                    SocialSdkManager.getInstance(getApplication())
                        .shareWebpageToWeibo(InfoNoticeDetailActivity.this, mInfoNoticContentUrl,
                            mInfoNoticeTitle, null, resource);
                  }
                }).create().show();
          }
        });
  }

  @Override
  @SuppressLint("CheckResult")
  public void setListener() {
    // Paired with the unregister in onDestroy; this registration is what lets onEventMainThread
    // receive refresh events.
    EventBus.getDefault().register(this);

    //上拉加载
    binding.srlInfoNoticeDetail.setOnLoadMoreListener(
        refreshLayout -> queryInformationReview(mInfoNoticeId, mCurPage));
    //点赞
    rxClickById(R.id.tv_info_notice_detail_like).subscribe(
        v -> {
          //判断是否已经点赞过
          if (mQueryInformationDetailBean != null && "0"
              .equals(mQueryInformationDetailBean.getIsPraise())) {
            getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praised), ToastDialog.Type.WARN);
          } else if (!TextUtils.isEmpty(mInfoNoticeId)) {
            praiseInformation(mInfoNoticeId);
          }
        }
    );
    //评论
    rxClickById(R.id.tv_info_notice_detail_comment).subscribe(
        v -> startAddCommentActivity(mInfoNoticeId, null));
    //点击点赞列表item
    mInfoNoticeDetailPraiseAdapter.setOnItemClickListener((view, position, bean) -> {
    });
    //点击评论列表item
    mInfoNoticeDetailCommentAdapter.setOnItemClickListener(
        new InfoNoticeDetailCommentAdapter.OnCommentClickListener() {
          @Override
          public void onReviewClick(View view, int position,
              QueryInformationReviewBean.ReviewListBean bean) {
            // The adapter reports which child view was tapped; the avatar case deliberately takes
            // no action.
            switch (view.getId()) {
              case R.id.civ_info_notice_comment_header_img:
                //头像
                break;
              case R.id.tv_info_notice_comment_review:
                //回复该评论
                startAddCommentActivity(mInfoNoticeId, bean.getReviewId());
                break;
              case R.id.tv_info_notice_comment_like:
                //点赞
                if ("0".equals(bean.getIsTop())) {
                  getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praised),
                      ToastDialog.Type.WARN);
                } else {
                  // The tapped TextView and its position are passed on so that a successful like
                  // updates that row in place without reloading the list.
                  informationTopReview(mInfoNoticeId, bean.getReviewId(), (TextView) view, position);
                }
                break;
            }
          }

          @Override
          public void onCommentItemClick(CommentsBean bean) {
            //回复该条回复
            startAddCommentActivity(mInfoNoticeId, bean.getCommentsId());
          }
        });
  }

  /**
   * With no threadMode given, EventBus delivers this on the posting thread. The array needs at
   * least one element.
   */
  @Subscribe
  public void onEventMainThread(String[] event) {
    if (REFRESH_INFO_NOTICE_COMMENT.equals(event[0]) && !TextUtils.isEmpty(mInfoNoticeId)) {
      // Resetting to 1 makes queryInformationReview clear the list before adding the fresh first
      // page.
      mCurPage = 1;
      queryInformationDetail(mInfoNoticeId);
      queryInformationReview(mInfoNoticeId, mCurPage);
    }
  }

  /**
   * 获取通知公告详情
   *
   * @param infoNoticeId 公告ID
   */
  private void queryInformationDetail(String infoNoticeId) {
    // Runs on the IO scheduler, delivers on the main thread, and is disposed when the activity is
    // destroyed.
    RetrofitClient.getApiService()
        .queryInformationDetail(infoNoticeId, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new NetworkObserver<DataResponse<QueryInformationDetailBean>>(this, false) {
              @Override
              public void onSuccess(DataResponse<QueryInformationDetailBean> response) {
                // A nonzero retCode leaves all detail views as they were.
                if (response.getRetCode() == 0) {
                  mQueryInformationDetailBean = response.getResult();
                  mPraiseList.clear();
                  //点赞列表
                  if (!isEmpty(mQueryInformationDetailBean.getPraiseList())) {
                    binding.llInfoNoticeDetailPraise.setVisibility(View.VISIBLE);
                    mPraiseList.addAll(mQueryInformationDetailBean.getPraiseList());
                    // The number shown is the size of the returned praise list; praiseNum is used
                    // only on the like button.
                    binding.tvInfoNoticeDetailPraiseNum.setText(
                        getString(R.string.info_notice_detail_praise_num,
                            String.valueOf(mPraiseList.size())));
                    //更新数据
                    mInfoNoticeDetailPraiseAdapter.notifyDataSetChanged();
                  } else {
                    binding.llInfoNoticeDetailPraise.setVisibility(View.GONE);
                  }

                  //评论数量
                  binding.tvInfoNoticeDetailCommentNum.setText(
                      getString(R.string.info_notice_detail_comment_num,
                          mQueryInformationDetailBean.getReviewNum()));
                  //评论按钮
                  binding.tvInfoNoticeDetailComment.setText(
                      mQueryInformationDetailBean.getReviewNum());

                  //点赞数量和是否点赞
                  if ("0".equals(mQueryInformationDetailBean.getIsPraise())) {
                    setTextDrawableColor(binding.tvInfoNoticeDetailLike,
                        mQueryInformationDetailBean.getPraiseNum(), R.mipmap.ic_like_checked,
                        R.color.color_1482d2);
                  } else {
                    setTextDrawableColor(binding.tvInfoNoticeDetailLike,
                        mQueryInformationDetailBean.getPraiseNum(), R.mipmap.ic_like_normal,
                        R.color.color_777777);
                  }

                }
              }
            });
  }

  /**
   * 设置TextView的文字、左侧图标和文字颜色
   */
  public void setTextDrawableColor(TextView textView, String text, int resId, int color) {
    // resId is a drawable resource shown at the left edge with its intrinsic size, and color is a
    // colour resource id, not an ARGB value.
    textView.setText(text);
    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this, resId), null,
        null, null);
    textView.setTextColor(ContextCompat.getColor(this, color));
  }

  /**
   * 获取公告详情评论列表
   *
   * @param infoNoticeId 公告ID
   */
  private void queryInformationReview(String infoNoticeId, int curPage) {
    // The page number is sent as a string, for example page 2 as "2".
    RetrofitClient.getApiService()
        .queryInformationReview(infoNoticeId, String.valueOf(curPage), getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new NetworkObserver<DataResponse<QueryInformationReviewBean>>(this, false) {
              @Override
              public void onSuccess(DataResponse<QueryInformationReviewBean> response) {
                if (response.getRetCode() == 0) {
                  // Stops the load-more indicator on every successful response, whether or not the
                  // page had entries.
                  binding.srlInfoNoticeDetail.finishLoadMore();
                  if (curPage == 1) {
                    mCommentList.clear();
                  }
                  // The page counter moves only on a non-empty page. For example, page 2 with 10
                  // entries makes mCurPage 3; if page 3 comes back empty it stays 3, and the next
                  // pull asks for page 3 again.
                  if (!isEmpty(response.getResult().getReviewList())) {
                    mCommentList.addAll(response.getResult().getReviewList());
                    mCurPage++;
                  }
                  // Rebuilds the flattened reply list of every comment held, including comments
                  // from earlier pages, each time a page arrives.
                  for (QueryInformationReviewBean.ReviewListBean bean : mCommentList) {
                    ArrayList<CommentsBean> dataList = new ArrayList<>();
                    analysisReplyReview(bean.getReplyReviews(), dataList, null);
                    bean.setComments(dataList);
                  }
                  //更新数据
                  mInfoNoticeDetailCommentAdapter.notifyDataSetChanged();
                }
              }

              @Override
              public void onBusinessError(int retCode, String errorMessage) {
                super.onBusinessError(retCode, errorMessage);
                binding.srlInfoNoticeDetail.finishLoadMore();
              }
            });
  }

  /**
   * 将评论的多级回复展开为回复数据列表
   *
   * @param reviewList   回复列表
   * @param dataList     数据列表
   * @param replyUser    被回复的用户
   */
  private static void analysisReplyReview(
      List<QueryInformationReviewBean.ReviewListBean.ReplyReviewsBean> reviewList,
      List<CommentsBean> dataList, UserBean replyUser) {

    // Walks the tree depth-first and adds each reply before its children; reviewList must not be
    // null. For example, reply A by U1 with child B by U2 with child C gives [A (reply to null), B
    // (reply to U1), C (reply to U2)].
    for (QueryInformationReviewBean.ReviewListBean.ReplyReviewsBean reviewBean : reviewList) {
      CommentsBean commentsBean = new CommentsBean();
      commentsBean.setCommentsId(reviewBean.getReviewId());
      commentsBean.setContent(reviewBean.getContent());
      commentsBean.setCommentsUser(reviewBean.getUser());
      // replyUser is the author of the parent reply, or null for direct replies to the top
      // comment.
      commentsBean.setReplyUser(replyUser);
      dataList.add(commentsBean);
      if (!isEmpty(reviewBean.getReplyReviews())) {
        analysisReplyReview(reviewBean.getReplyReviews(), dataList, reviewBean.getUser());
      }
    }
  }

  /**
   * 点赞通知公告
   *
   * @param infoNoticeId 公告ID
   */
  private void praiseInformation(String infoNoticeId) {
    RetrofitClient.getApiService()
        .praiseInformation(infoNoticeId, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new NetworkObserver<DataResponse>(this, false) {
              @Override
              public void onSuccess(DataResponse response) {
                // After a successful like the detail is fetched again, which updates the like
                // count, the icon and the isPraise flag through queryInformationDetail.
                if (response.getRetCode() == 0) {
                  getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praise_success),
                      ToastDialog.Type.FINISH);
                  //重新获取详情
                  queryInformationDetail(infoNoticeId);
                }
              }
            });
  }

  /**
   * 点赞通知公告评论
   *
   * @param infoNoticeId 公告ID
   * @param reviewId     评论的ID
   */
  private void informationTopReview(
      String infoNoticeId, String reviewId, TextView textView, int position) {
    RetrofitClient.getApiService()
        .informationTopReview(infoNoticeId, reviewId, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(
            new NetworkObserver<DataResponse>(this, false) {
              @Override
              public void onSuccess(DataResponse response) {
                if (response.getRetCode() == 0) {
                  getUiDelegate().showToastDialog(getString(R.string.info_notice_detail_praise_success),
                      ToastDialog.Type.FINISH);
                  // topNum is stored as a string, so it is parsed and incremented locally; for
                  // example "4" becomes "5". position must still index the same comment in
                  // mCommentList.
                  int topNum = Integer.parseInt(mCommentList.get(position).getTopNum()) + 1;
                  mCommentList.get(position).setIsTop("0");
                  mInfoNoticeDetailCommentAdapter.setTextDrawableColor(textView,
                      String.valueOf(topNum), R.mipmap.ic_like_checked, R.color.color_1482d2);
                }
              }
            });
  }

  /**
   * 打开发表或回复通知公告评论页面
   *
   * @param infoNoticeId 公告ID
   * @param bindCommentId 评论的ID
   */
  private void startAddCommentActivity(String infoNoticeId, String bindCommentId) {
    Bundle bundle = new Bundle();
    bundle.putString("infoNoticeId", infoNoticeId);
    // bindCommentId is null for a new comment on the notice, or the id of the comment or reply
    // being answered.
    bundle.putString("infoNoticeReviewId", bindCommentId);
    startActivity(AddInfoNoticeCommentActivity.class, bundle);
  }

}
