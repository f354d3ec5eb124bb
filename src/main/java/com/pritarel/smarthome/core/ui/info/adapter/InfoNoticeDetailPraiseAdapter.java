/*
 * Shows the avatars of users who praised an entry, one avatar per row. Each row loads the user's
 * big head image into its avatar view, and the holder receives the adapter's praise listener when
 * it is created.
 */
package com.pritarel.smarthome.core.ui.info.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryInformationDetailBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemInfoNoticeDetailPraiseBinding;

public class InfoNoticeDetailPraiseAdapter extends BaseRecyclerAdapter {
	private OnPraiseClickListener mOnItemClickListener;

	@Override
	protected ItemInfoNoticeDetailPraiseBinding createViewBinding(ViewGroup parent) {
		return ItemInfoNoticeDetailPraiseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	protected PraiseViewHolder createViewHolder(ViewGroup parent) {
		// The holder gets whatever listener is set at this moment; setting one afterwards does not
		// reach holders already made.
		return new PraiseViewHolder(createViewBinding(parent), mOnItemClickListener);
	}

	public void setOnItemClickListener(OnPraiseClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnPraiseClickListener {
		void onPraiseClick(View view, int position, QueryInformationDetailBean.PraiseListBean data);
	}

	/**
	 * Holds one praise row; bindData touches only the avatar view, so any other views keep the
	 * layout's content.
	 */
	class PraiseViewHolder extends BaseViewHolder<ItemInfoNoticeDetailPraiseBinding, QueryInformationDetailBean.PraiseListBean> {
		OnPraiseClickListener listener;

		PraiseViewHolder(ItemInfoNoticeDetailPraiseBinding binding, OnPraiseClickListener listener) {
			super(binding);
			this.listener = listener;
		}

		@Override
		protected void bindData(int position, QueryInformationDetailBean.PraiseListBean data) {
			// The big avatar loads only when the image object and its URL are both present.
			// pic_personal serves as both placeholder and error image, and is shown without one.
			if (data.getHeadImg() != null && !TextUtils.isEmpty(data.getHeadImg().getBig())) {
				ImageLoader.loadImageWithPlaceholderError(binding.civPraiseHeaderImg.getContext(), data.getHeadImg()
						.getBig(), binding.civPraiseHeaderImg, R.mipmap.pic_personal, R.mipmap.pic_personal);
			} else {
				// Setting the image here also replaces the avatar that a recycled row showed for a
				// previous user.
				binding.civPraiseHeaderImg.setImageResource(R.mipmap.pic_personal);
			}
		}
	}
}
