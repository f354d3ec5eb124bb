/*
 * Shows a list of information or notice entries, each row with a cover picture, a time and a
 * title, and passes row taps to one listener. The adapter builds each row's binding and holder.
 * Each holder copies the listener when it is created, so a listener set later reaches only holders
 * made after that. Each bind fills the row from its data item and rebinds the click so that it
 * reports the row's current position and item.
 */
package com.pritarel.smarthome.core.ui.info.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryInformationBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemInfoNoticeBinding;

public class InfoNoticeAdapter extends BaseRecyclerAdapter {

	/**
	 * Null until setOnItemClickListener is called; holders made while it is null ignore taps.
	 */
	private OnItemClickListener mOnItemClickListener;

	@Override
	protected ItemInfoNoticeBinding createViewBinding(ViewGroup parent) {
		return ItemInfoNoticeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
	}

	@Override
	protected InfoNoticeViewHolder createViewHolder(ViewGroup parent) {
		return new InfoNoticeViewHolder(createViewBinding(parent), mOnItemClickListener);
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		mOnItemClickListener = onItemClickListener;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, int position, QueryInformationBean.InformationListBean data);
	}

	class InfoNoticeViewHolder extends BaseViewHolder<ItemInfoNoticeBinding, QueryInformationBean.InformationListBean> {
		OnItemClickListener listener;

		InfoNoticeViewHolder(ItemInfoNoticeBinding binding, OnItemClickListener listener) {
			super(binding);
			this.listener = listener;
		}

		private void dispatchClick(int position, QueryInformationBean.InformationListBean data, View view) {
			if (listener != null) listener.onItemClick(view, position, data);
		}

		@Override
		protected void bindData(final int position, final QueryInformationBean.InformationListBean data) {
			binding.ivInfoNoticePic.setInitSize(2, 1);
			binding.tvInfoNoticeTime.setText(data.getShowTime().getZh());
			// Without a cover object or a big cover URL, no load starts and the placeholder is
			// shown.
			if (data.getCoverImg() != null && !TextUtils.isEmpty(data.getCoverImg().getBig())) {
				ImageLoader.loadImageWithPlaceholderError(binding.ivInfoNoticePic.getContext(), data.getCoverImg().getBig(), binding.ivInfoNoticePic, R.mipmap.pic_placeholder, R.mipmap.pic_placeholder);
			} else {
				binding.ivInfoNoticePic.setImageResource(R.mipmap.pic_placeholder);
			}
			binding.tvInfoNoticeTitle.setText(data.getTitle());
			// The listener is replaced on every bind, so a recycled row reports its new position
			// and item rather than those of the row it showed before.
			itemView.setOnClickListener(view -> dispatchClick(position, data, view));
		}
	}
}
