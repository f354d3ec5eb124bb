/*
 * Binds the comment rows under an information or notice detail: avatar, nickname, content, time,
 * like count and state, and a nested list of replies. A tap on the avatar, the like label or the
 * reply label goes to onReviewClick with the tapped view, so the listener tells the three apart by
 * that view. A tap on a nested reply goes to onCommentItemClick with only that reply. As in the
 * other adapters, each holder keeps the listener that was set when it was created.
 */
package com.pritarel.smarthome.core.ui.info.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.CommentsBean;
import com.pritarel.smarthome.core.bean.QueryInformationReviewBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemInfoNoticeCommentLayoutBinding;

public class InfoNoticeDetailCommentAdapter extends BaseRecyclerAdapter {
	private OnCommentClickListener mOnItemClickListener;

	@Override
	protected ItemInfoNoticeCommentLayoutBinding createViewBinding(ViewGroup parent) {
		return ItemInfoNoticeCommentLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	protected CommentViewHolder createViewHolder(ViewGroup parent) {
		return new CommentViewHolder(createViewBinding(parent), mOnItemClickListener);
	}

	public void setOnItemClickListener(OnCommentClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	/**
	 * Puts the drawable to the left of the text at its own size and resolves both ids against the
	 * view's context; drawableId and colorId are resource ids, not colour values.
	 */
	public void setTextDrawableColor(TextView view, String text, int drawableId, int colorId) {
		view.setText(text);
		view.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(view.getContext(), drawableId), null, null, null);
		view.setTextColor(ContextCompat.getColor(view.getContext(), colorId));
	}

	public interface OnCommentClickListener {
		void onReviewClick(View view, int position, QueryInformationReviewBean.ReviewListBean data);

		void onCommentItemClick(CommentsBean data);
	}

	class CommentViewHolder extends BaseViewHolder<ItemInfoNoticeCommentLayoutBinding, QueryInformationReviewBean.ReviewListBean> {
		OnCommentClickListener listener;

		public CommentViewHolder(ItemInfoNoticeCommentLayoutBinding binding, OnCommentClickListener listener) {
			super(binding);
			this.listener = listener;
		}

		private void dispatchAvatarClick(int position, QueryInformationReviewBean.ReviewListBean data, View view) {
			if (listener != null) listener.onReviewClick(view, position, data);
		}

		private void dispatchLikeClick(int position, QueryInformationReviewBean.ReviewListBean data, View view) {
			if (listener != null) listener.onReviewClick(view, position, data);
		}

		private void dispatchReviewClick(int position, QueryInformationReviewBean.ReviewListBean data, View view) {
			if (listener != null) listener.onReviewClick(view, position, data);
		}

		/**
		 * Forwards a reply tapped inside the nested list; the row's position and item are not
		 * passed on.
		 */
		private void dispatchCommentItemClick(CommentsBean data) {
			if (listener != null) listener.onCommentItemClick(data);
		}

		@Override
		protected void bindData(final int position, final QueryInformationReviewBean.ReviewListBean data) {
			// getUser() is used without a null check. A missing head image or empty medium URL
			// shows the default avatar.
			if (data.getUser().getHeadImg() != null && !TextUtils.isEmpty(data.getUser().getHeadImg().getMedium())) {
				ImageLoader
						.loadTransformedImage(binding.civInfoNoticeCommentHeaderImg.getContext(), R.mipmap.pic_personal, R.mipmap.pic_personal, 5, data.getUser().getHeadImg().getMedium(), binding.civInfoNoticeCommentHeaderImg);
			} else {
				binding.civInfoNoticeCommentHeaderImg.setImageResource(R.mipmap.pic_personal);
			}
			binding.tvInfoNoticeCommentName.setText(data.getUser().getNickName());
			binding.tvInfoNoticeCommentContent.setText(data.getContent());
			binding.tvInfoNoticeCommentTime.setText(data.getShowTime().getZh());
			// The nested list is hidden when there are no replies, so a recycled row does not keep
			// showing another comment's replies.
			if (isEmpty(data.getComments())) {
				binding.cvInfoNoticeCommentReview.setVisibility(View.GONE);
			} else {
				binding.cvInfoNoticeCommentReview.setVisibility(View.VISIBLE);
				// The list is set before render() so that the nested view draws this row's
				// replies.
				binding.cvInfoNoticeCommentReview.setList(data.getComments());
				binding.cvInfoNoticeCommentReview.render();
			}
			// An isTop of "0" shows ic_like_checked with color_1482d2; any other value, null
			// included, shows ic_like_normal with color_777777.
			if ("0".equals(data.getIsTop())) {
				setTextDrawableColor(binding.tvInfoNoticeCommentLike, data.getTopNum(), R.mipmap.ic_like_checked, R.color.color_1482d2);
			} else {
				setTextDrawableColor(binding.tvInfoNoticeCommentLike, data.getTopNum(), R.mipmap.ic_like_normal, R.color.color_777777);
			}
			// The reply count is written on every bind; with no replies the row shows the layout's
			// label again.
			if (!isEmpty(data.getComments())) {
				// With three replies the label reads 3; the count is the size of the reply list,
				// not a server field.
				binding.tvInfoNoticeCommentReview.setText(String.valueOf(data.getComments().size()));
			} else {
				binding.tvInfoNoticeCommentReview.setText(R.string.lbl_review);
			}
			// All four listeners are set again on each bind so they carry this row's position and
			// item.
			binding.civInfoNoticeCommentHeaderImg.setOnClickListener(view -> dispatchAvatarClick(position, data, view));
			binding.tvInfoNoticeCommentLike.setOnClickListener(view -> dispatchLikeClick(position, data, view));
			binding.tvInfoNoticeCommentReview.setOnClickListener(view -> dispatchReviewClick(position, data, view));
			binding.cvInfoNoticeCommentReview.setOnItemClickListener(this::dispatchCommentItemClick);
		}
	}
}
