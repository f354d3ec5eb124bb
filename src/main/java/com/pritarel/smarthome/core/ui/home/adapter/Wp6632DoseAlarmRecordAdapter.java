/*
 * Shows dose alarm records as list rows, using the layout shared with the work-record list. Each
 * row shows the alarm's date and time and an alarm icon, plus a label for instantaneous or total
 * dose. The adapter gives its listener to each holder at creation, and each bind attaches a click
 * handler that reports the row's position and record.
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
import com.pritarel.smarthome.core.bean.Query6632AlarmRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3210WorkRecordBinding;

/**
 * The holder type is the base holder type, so createViewHolder can return the inner
 * DoseAlarmViewHolder.
 */
public class Wp6632DoseAlarmRecordAdapter extends BaseRecyclerAdapter<Item3210WorkRecordBinding, Query6632AlarmRecordsBean.RecordBean, BaseRecyclerAdapter.BaseViewHolder<Item3210WorkRecordBinding, Query6632AlarmRecordsBean.RecordBean>> {

    private OnDoseAlarmClickListener mOnItemClickListener;

    @Override
    protected Item3210WorkRecordBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item3210WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseViewHolder<Item3210WorkRecordBinding, Query6632AlarmRecordsBean.RecordBean> createViewHolder(@NonNull ViewGroup parent) {
        return new DoseAlarmViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnDoseAlarmClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class DoseAlarmViewHolder extends BaseViewHolder<Item3210WorkRecordBinding, Query6632AlarmRecordsBean.RecordBean> {

        OnDoseAlarmClickListener listener;

        DoseAlarmViewHolder(@NonNull Item3210WorkRecordBinding binding, OnDoseAlarmClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, Query6632AlarmRecordsBean.RecordBean recordBean) {
            if (recordBean != null) {

                Context context = itemView.getContext();
                String startTime = recordBean.getStartTime();
                if (!TextUtils.isEmpty(startTime)) {
                    // The substrings run only when the start time passes isDateTimeFormat.
                    // Otherwise the date and time views keep their previous text.
                    if (SmartHomeUtils.isDateTimeFormat(startTime)) {
                        binding.tv3210WorkRecordDate.setText(startTime.substring(5, 10));
                        // substring(11) takes everything from the hour onward. With a yyyy-MM-dd
                        // HH:mm:ss shape, that includes the seconds.
                        binding.tv3210WorkRecordTime.setText(startTime.substring(11));
                    }
                }
                binding.iv3210WorkRecordDes.setImageResource(R.mipmap.pic_alarm);
                // Only type "0" gets the instantaneous label. Any other value, including null,
                // gets the total-dose label.
                binding.tv3210WorkRecordValue.setText("0".equals(recordBean.getType()) ? context.getString(R.string.device_6632_record_instantaneous_dose_alarm) : context.getString(R.string.device_6632_record_total_dose_alarm));

                // A null record sets no click handler, so a reused row keeps the handler from its
                // previous bind.
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onRecordClick(v, position, recordBean);
                    }
                });
            }
        }
    }

    public interface OnDoseAlarmClickListener {
        void onRecordClick(View v, int position, Query6632AlarmRecordsBean.RecordBean recordBean);
    }
}
