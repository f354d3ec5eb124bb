/*
 * Binds record rows that show a start date, a start time, a stop time and a duration, and reports
 * a tap on a whole row to a RecordClickListener. The adapter hands its listener to each holder
 * when the holder is created. Holders built before setOnItemClickListener keep the earlier
 * listener, and a null listener makes taps do nothing.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3918RecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item3918RecordsBinding;

public class Wp3918RecordsAdapter extends BaseRecyclerAdapter {

    private RecordClickListener mOnItemClickListener;

    @Override
    protected RecordViewHolder createViewHolder(ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item3918RecordsBinding createViewBinding(ViewGroup parent) {
        return Item3918RecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setOnItemClickListener(RecordClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface RecordClickListener {
        /**
         * 点击回调
         */
        void onRecordClick(View caller, int position, Query3918RecordsBean.RecordsListBean bean);
    }

    static class RecordViewHolder extends BaseViewHolder<Item3918RecordsBinding, Query3918RecordsBean.RecordsListBean> {

        RecordClickListener listener;

        RecordViewHolder(Item3918RecordsBinding binding, RecordClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        private void notifyClick(int position, Query3918RecordsBean.RecordsListBean bean, View view) {
            if (listener != null) {
                listener.onRecordClick(view, position, bean);
            }
        }

        @Override
        protected void bindData(int position, Query3918RecordsBean.RecordsListBean bean) {
            Context context = itemView.getContext();
            // Needs a non-null bean whose start and stop times are at least 16 characters long,
            // shaped like "YYYY-MM-DD hh:mm". Characters 5 to 10 give "MM-DD" and 11 to 16 give
            // "hh:mm". Shorter strings throw, since nothing here catches.
            binding.tv3918RecordStartDate.setText(bean.getStartTime().substring(5, 10));
            binding.tv3918RecordStartTime.setText(bean.getStartTime().substring(11, 16));
            binding.tv3918RecordEndTime.setText(context.getString(R.string.record_stop_time, bean.getStopTime().substring(11, 16)));
            // Duration is in seconds and must parse as an int. Values up to 60 show the raw text
            // with "s", so "45" becomes "45s" and "60" becomes "60s". Longer ones show whole
            // minutes, truncated, so 150 becomes "2min".
            int realDuration = Integer.parseInt(bean.getDuration());
            if (realDuration <= 60) {
                binding.tv3918RecordDuration.setText(bean.getDuration().concat("s"));
            } else {
                String minute = String.valueOf(realDuration / 60);
                binding.tv3918RecordDuration.setText(minute.concat("min"));
            }

            this.itemView.setOnClickListener(view -> RecordViewHolder.this.notifyClick(position, bean, view));
        }
    }
}
