/*
 * Lists records, each numbered from one and showing its time and a status text. Row taps go to a
 * RecordsClickListener with the position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item1320RecordsBinding;

public class Wp1320RecordsAdapter extends BaseRecyclerAdapter {

    private RecordsClickListener mOnItemClickListener;

    public interface RecordsClickListener {
        void onItemClick(View view, int position, Query1320RecordsBean.RecordsListBean bean);
    }

    public void setOnItemClickListener(RecordsClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected Item1320RecordsBinding createViewBinding(ViewGroup parent) {
        return Item1320RecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordsViewHolder createViewHolder(ViewGroup parent) {
        // The listener is handed over when the holder is built, so one set later reaches only
        // holders created afterwards.
        return new RecordsViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    static class RecordsViewHolder extends BaseViewHolder<Item1320RecordsBinding, Query1320RecordsBean.RecordsListBean> {
        RecordsClickListener listener;
        RecordsViewHolder(Item1320RecordsBinding bind, RecordsClickListener clickListener) {
            super(bind);
            listener = clickListener;
        }

        @Override
        protected void bindData(final int position, Query1320RecordsBean.RecordsListBean item) {
            Context context = itemView.getContext();
            // Position 0 shows "1、" and position 4 shows "5、".
            binding.tv1320RecordNum.setText(String.valueOf(position + 1).concat("、"));
            binding.tv1320RecordTime.setText(item.getTime());
            // A status of "0" picks the on-time string; any other value, null included, picks the
            // omission string.
            binding.tv1320RecordState.setText(context.getString("0".equals(item.getStatus())?R.string.device_1320_records_on_time:R.string.device_1320_records_omission));

            // The lambda captures this bind's position and item, and the next bind replaces it.
            itemView.setOnClickListener((v) -> dispatchItemClick(position, item, v));
        }

        private void dispatchItemClick(int position, Query1320RecordsBean.RecordsListBean item, View v) {
            if(listener != null) {
                listener.onItemClick(v, position, item);
            }
        }

    }
}
