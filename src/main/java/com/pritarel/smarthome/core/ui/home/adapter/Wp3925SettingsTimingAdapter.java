/*
 * Shows schedule rows with an enable switch, a zero-padded HH:mm time, a duration text and the
 * repeat weekdays. The adapter passes its current listener into each holder at creation, so the
 * listener must be set before any rows exist. Each bind writes the bean into the views and
 * re-attaches three handlers bound to that position and bean. Switch and row taps call
 * onSwitchChanged with the switch's checked state, and the start-time area calls onStartTimeClick.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings3925TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3925SettingsTimingBinding;

import java.text.DecimalFormat;

public class Wp3925SettingsTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Read only when a holder is constructed; holders built earlier keep whatever value they were
     * given.
     */
    private TimingItemClickListener mOnItemClickListener;

    @Override
    protected Item3925SettingsTimingBinding createViewBinding(ViewGroup parent) {
        return Item3925SettingsTimingBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @Override
    protected TimingViewHolder createViewHolder(ViewGroup parent) {
        return new TimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(TimingItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface TimingItemClickListener {
        void onStartTimeClick(View view, int pos, Settings3925TimingBean timingBean);

        void onSwitchChanged(View view, int pos, Settings3925TimingBean timingBean, boolean availability);
    }

    static class TimingViewHolder extends BaseViewHolder<Item3925SettingsTimingBinding,
            Settings3925TimingBean> {
        private DecimalFormat timeFormat = new DecimalFormat("00");
        TimingItemClickListener listener;

        /**
         * Fetched once from R.array.weeks per holder and shared by all of its binds.
         */
        private String[] weekNames;

        TimingViewHolder(Item3925SettingsTimingBinding itemView, TimingItemClickListener listener) {
            super(itemView);
            this.listener = listener;
            weekNames = binding.getRoot().getContext().getResources().getStringArray(R.array.weeks);
        }

        private void onSwitchClick(int pos, Settings3925TimingBean timingBean, View view) {
            if (listener != null) {
                listener.onSwitchChanged(view, pos, timingBean, binding.swb3925SettingsTiming.isChecked());
            }
        }

        /**
         * Toggles the switch itself and then reports the new state, so an unchecked row tap sends
         * true.
         */
        private void onRowClick(int pos, Settings3925TimingBean timingBean, View view) {
            binding.swb3925SettingsTiming.setChecked(!binding.swb3925SettingsTiming.isChecked());
            if (listener != null) {
                listener.onSwitchChanged(view, pos, timingBean, binding.swb3925SettingsTiming.isChecked());
            }
        }

        private void onStartTimeClick(int pos, Settings3925TimingBean timingBean, View view) {
            if (listener != null) {
                listener.onStartTimeClick(view, pos, timingBean);
            }
        }

        @Override
        protected void bindData(int position, Settings3925TimingBean timingBean) {
            // The switch is on only for "1"; null, "0" or anything else turns it off.
            binding.swb3925SettingsTiming.setChecked("1".equals(timingBean.getEnable()));
            binding.tv3925SettingsTimingStartTime.setText(timingBean.getDuration());
            // Padding makes hour "9" and minute "0" read "09:00"; a missing or non-numeric hour or
            // minute throws NumberFormatException.
            binding.tv3925SettingsTimingTime.setText(timeFormat.format(Integer.valueOf(timingBean.getHour()))
                    .concat(":").concat(timeFormat.format(Integer.valueOf(timingBean.getMinute()))));

            if (!TextUtils.isEmpty(timingBean.getWeek())) {
                // Casting to byte keeps the low 8 bits, so "200" reaches byteToBits as -56, while
                // formatWeekNames also receives the full int.
                int weekByte = Integer.parseInt(timingBean.getWeek());
                int[] bits = SmartHomeUtils.byteToBits((byte) weekByte);
                binding.tv3925SettingsTimingWeek.setText(SmartHomeUtils.formatWeekNames(weekByte,
                        bits, weekNames, binding.tv3925SettingsTimingWeek.getContext()));
            } else {
                // Empties the text so a reused row does not show an old weekday list.
                binding.tv3925SettingsTimingWeek.setText("");
            }

            // Re-attached on every bind so the lambdas capture the current position and bean.
            binding.swb3925SettingsTiming
                    .setOnClickListener(v -> onSwitchClick(position, timingBean, v));
            binding.rl3925SettingsTiming
                    .setOnClickListener(v -> onRowClick(position, timingBean, v));
            binding.ll3925SettingsTimingStartTime
                    .setOnClickListener(v -> onStartTimeClick(position, timingBean, v));
        }
    }
}
