/*
 * Lists recorded sessions, one row per bean, with start date, start time, stop time and a duration
 * label. Each holder takes the listener set on the adapter when the holder is created, so
 * setOnItemClickListener has to come before rows are built. Every bind re-attaches a row click
 * that reports the bound position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3925RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item3925RecordsBinding;

public class Wp3925RecordsAdapter extends BaseRecyclerAdapter {

    private RecordItemClickListener mOnItemClickListener;

    @Override
    protected Item3925RecordsBinding createViewBinding(ViewGroup parent) {
        return Item3925RecordsBinding.inflate(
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
        void onItemClick(View view, int position, Query3925RecordsBean.RecordsListBean recordsBean);
    }

    static class RecordViewHolder extends BaseViewHolder<Item3925RecordsBinding,
            Query3925RecordsBean.RecordsListBean> {
        RecordItemClickListener listener;

        RecordViewHolder(Item3925RecordsBinding itemView, RecordItemClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        private void onItemClick(int position,
                                 Query3925RecordsBean.RecordsListBean recordsBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, recordsBean);
            }
        }

        @Override
        protected void bindData(int position, Query3925RecordsBean.RecordsListBean recordsBean) {
            Context context = itemView.getContext();
            // Start and stop times are cut at fixed offsets that fit a "yyyy-MM-dd HH:mm:ss"
            // layout: 5..10 gives "MM-dd" and 11..16 gives "HH:mm". A shorter string throws
            // StringIndexOutOfBoundsException.
            binding.tv3925RecordStartDate
                    .setText(recordsBean.getStartTime().substring(5, 10));
            binding.tv3925RecordStartTime
                    .setText(recordsBean.getStartTime().substring(11, 16));
            binding.tv3925RecordEndTime
                    .setText(context.getString(R.string.record_stop_time,
                            recordsBean.getStopTime().substring(11, 16)));

            int duration = Integer.parseInt(recordsBean.getDuration());
            // Up to 60 shows the raw text plus "s", so "45" gives "45s". Longer values become
            // whole minutes by integer division, so 150 gives "2min" and the 30 leftover seconds
            // are dropped. A null or non-numeric duration throws NumberFormatException.
            if (duration <= 60) {
                binding.tv3925RecordDuration.setText(recordsBean.getDuration().concat("s"));
            } else {
                int min = duration / 60;
                binding.tv3925RecordDuration.setText(String.valueOf(min).concat("min"));
            }

            // Reset on each bind because the holder is recycled for other positions.
            itemView.setOnClickListener(v -> onItemClick(position, recordsBean, v));
        }
    }
}
