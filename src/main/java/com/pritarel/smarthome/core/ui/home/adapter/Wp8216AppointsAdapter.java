/*
 * Lists a device's appointments, binding each AppointBean to a row with an open switch, a repeat
 * summary, an open time and a computed close time. The close time is the open time moved forward
 * by the appointment's start-time value. That value is parsed as a whole number and divided by 60
 * before it is passed as minutes. When the result does not come after the open time, it is wrapped
 * in a next-day string. Clicks on either time row go to onTimeClick and clicks on the switch go to
 * onSwitchChanged, through the listener each holder received when it was created.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8216AppointsListBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8216AppointsAdapter extends BaseRecyclerAdapter {
    /**
     * This is copied into holders when they are created, so a later change skips existing rows.
     */
    private AppointsListener mOnItemClickListener;

    public void setOnItemClickListener(AppointsListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected AppointsViewHolder createViewHolder(ViewGroup parent) {
        return new AppointsViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item8216AppointsListBinding createViewBinding(ViewGroup parent) {
        return Item8216AppointsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    static class AppointsViewHolder extends BaseViewHolder<Item8216AppointsListBinding, QueryPhotoEquipmentBean.AppointBean> {
        AppointsListener listener;

        AppointsViewHolder(Item8216AppointsListBinding binding, AppointsListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, QueryPhotoEquipmentBean.AppointBean item) {
            // A null item leaves the row as its last bind set it.
            if (item == null) {
                return;
            }
            String openTime = item.getOpenTime();
            binding.swb8216AppointOpen.setChecked("1".equals(item.getIsOpen()), false);
            // An empty week clears the repeat text.
            if (!TextUtils.isEmpty(item.getWeek())) {
                binding.tv8216AppointStartTimeRepetion.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
            } else {
                binding.tv8216AppointStartTimeRepetion.setText("");
            }
            binding.tv8216AppointStartTime.setText(openTime);

            try {
                int duration = Integer.parseInt(item.getStartTime());
                // The value is divided by 60f, so 5400 becomes 90.0 minutes past the open time.
                String closeTime = DateUtils.getTimeAfterMinutes(item.getOpenTime(), duration / 60f);
                // When the close time minus the open time, both read as HH:mm, is zero or
                // negative, the text becomes the next-day string with the close time filled in.
                if (DateUtils.getDiffSeconds(closeTime, item.getOpenTime(), "HH:mm") <= 0) {
                    Context appContext = binding.tv8216AppointCloseTime.getContext();
                    String nextDaySummaryText = appContext.getString(R.string.next_day_placeholder, closeTime);

                    closeTime = nextDaySummaryText;
                }
                binding.tv8216AppointCloseTime.setText(closeTime);

            } catch (NumberFormatException ignored) {
            }

            binding.rl8216AppointStartTime.setOnClickListener(v -> onStartTimeClick(position, item, v));
            // This shares onTimeClick with the start-time row, so the listener must use the
            // clicked view to know which time was tapped.
            binding.rl8216AppointCloseTime.setOnClickListener(v -> onCloseTimeClick(position, item, v));
            binding.swb8216AppointOpen.setOnClickListener(v -> onSwitchClick(position, item, v));
        }

        private void onStartTimeClick(int position, QueryPhotoEquipmentBean.AppointBean item, View v) {
            if (listener != null) {
                listener.onTimeClick(v, position, item);
            }
        }

        private void onCloseTimeClick(int position, QueryPhotoEquipmentBean.AppointBean item, View v) {
            if (listener != null) {
                listener.onTimeClick(v, position, item);
            }
        }

        private void onSwitchClick(int position, QueryPhotoEquipmentBean.AppointBean item, View v) {
            if (listener != null) {
                listener.onSwitchChanged(v, position, item, binding.swb8216AppointOpen.isChecked());
            }
        }
    }

    public interface AppointsListener {
        void onTimeClick(View view, int position, QueryPhotoEquipmentBean.AppointBean bean);

        void onSwitchChanged(View v, int position, QueryPhotoEquipmentBean.AppointBean data, boolean isChecked);
    }
}
