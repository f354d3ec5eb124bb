/*
 * Shows UV and anion run records as list rows, with start date, start time, stop time and a
 * localized duration, and reports row taps to a listener. The adapter gives its listener to each
 * holder when the holder is created, so set it before rows exist. Times are cut out of fixed
 * character positions in the start and stop strings.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3931UvAnionRecordBinding;

/**
 * The listener set here reaches only holders created after the call.
 */
public class Wp3931UvAnionRecordAdapter extends BaseRecyclerAdapter<Item3931UvAnionRecordBinding, Query3931UvAnionRecordsBean.RecordsListBean, Wp3931UvAnionRecordAdapter.RecordViewHolder> {

    private OnRecordClickListener mOnItemClickListener;

    @Override
    protected Item3931UvAnionRecordBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item3931UvAnionRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnRecordClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter.
     */
    class RecordViewHolder extends BaseViewHolder<Item3931UvAnionRecordBinding, Query3931UvAnionRecordsBean.RecordsListBean> {

        OnRecordClickListener listener;

        RecordViewHolder(@NonNull Item3931UvAnionRecordBinding binding, OnRecordClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, Query3931UvAnionRecordsBean.RecordsListBean recordBean) {

            Context context = itemView.getContext();
            if (recordBean != null) {
                if (!TextUtils.isEmpty(recordBean.getStartTime())) {
                    // For a value shaped like yyyy-MM-dd HH:mm:ss, characters 5 to 9 are the MM-dd
                    // part. A non-empty string shorter than 10 characters throws
                    // StringIndexOutOfBoundsException.
                    binding.tv3931UvAnionRecordStartDate.setText(recordBean.getStartTime().substring(5, 10));
                } else {
                    binding.tv3931UvAnionRecordStartDate.setText("");
                }
                if (!TextUtils.isEmpty(recordBean.getStartTime())) {
                    // Characters 11 to 15 are the HH:mm part, so the string needs at least 16
                    // characters.
                    binding.tv3931UvAnionRecordStartTime.setText(recordBean.getStartTime().substring(11, 16));
                } else {
                    binding.tv3931UvAnionRecordStartTime.setText("");
                }
                if (!TextUtils.isEmpty(recordBean.getStopTime())) {
                    // The HH:mm of the stop time is put into the record_stop_time format string.
                    binding.tv3931UvAnionRecordEndTime.setText(context.getString(R.string.record_stop_time, recordBean.getStopTime().substring(11, 16)));
                } else {
                    binding.tv3931UvAnionRecordEndTime.setText("");
                }
                if (!TextUtils.isEmpty(recordBean.getDuration())) {
                    // The duration is parsed as an int, and a non-numeric value throws
                    // NumberFormatException. An empty duration leaves the view's current text in
                    // place.
                    binding.tv3931UvAnionRecordDuration.setText(SmartHomeUtils.formatDurationLocalized(binding.tv3931UvAnionRecordDuration.getContext(), Integer.parseInt(recordBean.getDuration())));
                }
            }

            // The click handler is set even when recordBean is null, and in that case the listener
            // receives null.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onRecordClick(v, position, recordBean);
                }
            });
        }
    }

    public interface OnRecordClickListener {
        void onRecordClick(View v, int position, Query3931UvAnionRecordsBean.RecordsListBean recordBean);
    }
}
