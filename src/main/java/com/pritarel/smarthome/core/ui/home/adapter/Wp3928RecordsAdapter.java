/*
 * Lists recorded sessions as rows showing start date, start time, stop time and a duration label.
 * A holder keeps the listener the adapter had when the holder was created, so
 * setOnItemClickListener belongs before row creation. Each bind fills the texts and re-attaches a
 * row click carrying the bound position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3928RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item3928RecordsBinding;

public class Wp3928RecordsAdapter extends BaseRecyclerAdapter {

    private RecordItemClickListener mOnItemClickListener;

    @Override
    protected Item3928RecordsBinding createViewBinding(ViewGroup parent) {
        return Item3928RecordsBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(RecordItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface RecordItemClickListener {
        void onItemClick(View view, int position, Query3928RecordsBean.RecordsListBean recordsBean);
    }

    static class RecordViewHolder extends
            BaseViewHolder<Item3928RecordsBinding, Query3928RecordsBean.RecordsListBean> {
        RecordItemClickListener listener;

        RecordViewHolder(Item3928RecordsBinding itemView, RecordItemClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        private void onItemClick(int position,
                                 Query3928RecordsBean.RecordsListBean recordsBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, recordsBean);
            }
        }

        @Override
        protected void bindData(int position, Query3928RecordsBean.RecordsListBean recordsBean) {
            Context context = itemView.getContext();
            // Fixed offsets suit "yyyy-MM-dd HH:mm:ss": 5..10 yields "MM-dd" and 11..16 yields
            // "HH:mm". Shorter start or stop strings throw StringIndexOutOfBoundsException.
            binding.tv3928RecordStartDate
                    .setText(recordsBean.getStartTime().substring(5, 10));
            binding.tv3928RecordStartTime
                    .setText(recordsBean.getStartTime().substring(11, 16));
            binding.tv3928RecordEndTime
                    .setText(context.getString(R.string.record_stop_time,
                            recordsBean.getStopTime().substring(11, 16)));

            int duration = Integer.parseInt(recordsBean.getDuration());
            // Values up to 60 keep their raw text with "s" ("60" shows "60s"). Larger ones are
            // divided by 60 and truncated, so 119 shows "1min". A null or non-numeric duration
            // throws NumberFormatException.
            if (duration <= 60) {
                binding.tv3928RecordDuration.setText(recordsBean.getDuration().concat("s"));
            } else {
                int min = duration / 60;
                binding.tv3928RecordDuration.setText(String.valueOf(min).concat("min"));
            }

            // Replaced on every bind since the holder is recycled for other items.
            itemView.setOnClickListener(v -> onItemClick(position, recordsBean, v));
        }
    }
}
