/*
 * Shows the comments on an information notice. Each row binds one ReviewListBean into an avatar,
 * nickname, content and time, a like count whose icon and color depend on state, a reply count,
 * and a CommentsView that lists the replies. Taps on the avatar, the like view and the reply-count
 * view all go to OnCommentItemClickListener.onItemClick with the tapped view. A tap on a single
 * reply goes to onCommentClick with that CommentsBean. The adapter passes its current listener
 * into each holder when the holder is created, so the listener must be set before rows are built.
 */
package com.pritarel.smarthome.ui.info.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.CommentsBean;
import com.pritarel.smarthome.bean.QueryInformationReviewBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.util.image.ImageLoader;
import com.pritarel.smarthome.view.commentsview.CommentsView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 资讯通知详情评论适配器
 */
@SuppressWarnings("rawtypes")
public class InfoNoticeDetailCommentAdapter extends BaseRecyclerAdapter {

    /* #region 私有字段 - 成员变量 */

    private OnCommentItemClickListener mOnItemClickListener;

    /* #endregion 私有字段 - 成员变量 */

    /**
     * ViewHolder——绑定ID
     */
    class ViewHolder extends BaseViewHolder<QueryInformationReviewBean.ReviewListBean> {
        /* #region id注解绑定 */
        @BindView(R.id.civ_info_notice_comment_header_img)
        CircleImageView civInfoNoticeCommentHeaderImg;
        @BindView(R.id.tv_info_notice_comment_name)
        TextView tvInfoNoticeCommentName;
        @BindView(R.id.tv_info_notice_comment_like)
        TextView tvInfoNoticeCommentLike;
        @BindView(R.id.tv_info_notice_comment_review)
        TextView tvInfoNoticeCommentReview;
        @BindView(R.id.tv_info_notice_comment_content)
        TextView tvInfoNoticeCommentContent;
        @BindView(R.id.tv_info_notice_comment_time)
        TextView tvInfoNoticeCommentTime;
        @BindView(R.id.cv_info_notice_comment_review)
        CommentsView cvInfoNoticeCommentReview;

        /* #endregion id注解绑定 */

        /* #region 成员变量 */

        View rootView;
        /**
         * Fixed at construction; the holder keeps null if the adapter had no listener yet.
         */
        OnCommentItemClickListener listener;

        /* #endregion 成员变量 */

        public ViewHolder(View view, OnCommentItemClickListener onItemClickListener) {
            super(view);
            this.rootView = view;
            this.listener = onItemClickListener;
        }

        /* #region 私有方法 - 通知评论项点击 */

        private void notifyHeaderClick(int position, QueryInformationReviewBean.ReviewListBean data, View view) {
            // The avatar, like and reply-count handlers pass the same arguments to the same
            // method, so the receiver can tell them apart only by the view argument.
            if (listener != null) listener.onItemClick(view, position, data);
        }

        /**
         * The position and data are the ones captured when the row was last bound. Each bind
         * replaces all three click listeners, so a recycled row reports the item it shows now.
         */
        private void notifyLikeClick(int position, QueryInformationReviewBean.ReviewListBean data, View view) {
            if (listener != null) listener.onItemClick(view, position, data);
        }

        private void notifyReviewClick(int position, QueryInformationReviewBean.ReviewListBean data, View view) {
            if (listener != null) listener.onItemClick(view, position, data);
        }

        private void notifyReplyClick(CommentsBean data) {
            // Only the tapped CommentsBean is forwarded, without the row position or the parent
            // comment.
            if (listener != null) listener.onCommentClick(data);
        }

        /* #endregion 私有方法 - 通知评论项点击 */

        @Override
        protected void bindData(final int position, final QueryInformationReviewBean.ReviewListBean data) {
            //头像
            if (data.getUser().getHeadImg() != null && !TextUtils.isEmpty(data.getUser().getHeadImg().getMedium())) {
                // getUser() is dereferenced without a null check. A missing head image or empty
                // medium URL shows the default avatar.
                ImageLoader.loadImageWithTransform(civInfoNoticeCommentHeaderImg.getContext(), R.mipmap.pic_personal, R.mipmap.pic_personal, 5, data.getUser().getHeadImg().getMedium(), civInfoNoticeCommentHeaderImg);
            } else {
                // The image is set here on purpose, because no load runs in this branch and a
                // recycled row would otherwise still show the previous user's avatar.
                civInfoNoticeCommentHeaderImg.setImageResource(R.mipmap.pic_personal);
            }
            //昵称
            tvInfoNoticeCommentName.setText(data.getUser().getNickName());
            //内容
            tvInfoNoticeCommentContent.setText(data.getContent());
            //时间
            tvInfoNoticeCommentTime.setText(data.getShowTime().getZh());

            //回复
            if (isEmpty(data.getComments())) {
                // The view is hidden rather than left as it was, so a recycled row does not show
                // the last item's replies.
                cvInfoNoticeCommentReview.setVisibility(View.GONE);
            } else {
                // The same isEmpty test later sets the reply-count label: three replies read "3",
                // and no replies show the lbl_review string instead of a zero.
                cvInfoNoticeCommentReview.setVisibility(View.VISIBLE);
                cvInfoNoticeCommentReview.setList(data.getComments());
                cvInfoNoticeCommentReview.render();
            }

            //点赞
            if ("0".equals(data.getIsTop())) {
                // Only an isTop of exactly "0" selects the checked icon and color_1482d2; null or
                // any other value, such as "1", falls to the normal icon and color_777777.
                setTextDrawableColor(tvInfoNoticeCommentLike, data.getTopNum(), R.mipmap.ic_like_checked, R.color.color_1482d2);
            } else {
                setTextDrawableColor(tvInfoNoticeCommentLike, data.getTopNum(), R.mipmap.ic_like_normal, R.color.color_777777);
            }

            //评论总数
            if (!isEmpty(data.getComments())) tvInfoNoticeCommentReview.setText(String.valueOf(data.getComments().size()));
            else tvInfoNoticeCommentReview.setText(R.string.lbl_review);

            //头像点击事件
            civInfoNoticeCommentHeaderImg.setOnClickListener(view -> notifyHeaderClick(position, data, view));

            //点赞点击事件
            tvInfoNoticeCommentLike.setOnClickListener(view -> notifyLikeClick(position, data, view));

            //评论点击事件
            tvInfoNoticeCommentReview.setOnClickListener(view -> notifyReviewClick(position, data, view));

            //回复点击事件
            cvInfoNoticeCommentReview.setOnItemClickListener(data1 -> notifyReplyClick(data1));
        }
    }

    /**
     * 创建ViewHolder
     */
    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    /**
     * 设置列表的监听
     */
    public void setOnItemClickListener(OnCommentItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Sets the text, then puts the drawable in the left compound slot at its intrinsic size and
     * clears the other three slots, then sets the text color. The drawable and color are both
     * resolved through the view's own context.
     */
    public void setTextDrawableColor(TextView textView, String msg, int topDrawableRes, int colorRes) {
        textView.setText(msg);
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.getContext(), topDrawableRes),
                null, null, null);
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorRes));
    }

    /**
     * 获取布局ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_info_notice_comment_layout;
    }

    /**
     * 自定义点击监听
     */
    public interface OnCommentItemClickListener {
        void onItemClick(View view, int position, QueryInformationReviewBean.ReviewListBean data);

        /**
         * Receives a tap on one reply inside the row's CommentsView.
         */
        void onCommentClick(CommentsBean data);
    }
}
