/*
 * Shows one row per timing entry of a settings list, with an enable switch, a start-time text, an
 * HH:mm clock text and a weekday summary. The adapter builds each holder from an inflated item
 * binding and hands it the listener held at that moment. In bindData the holder fills the views
 * from a Settings6928TimingBean and sends clicks on the switch, the whole row and the start-time
 * area to that listener. Row clicks and switch clicks both end in onSwitchChanged with the
 * switch's state, while the start-time area reports through onStartTimeClick.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings6928TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item6928SettingsTimingBinding;

import java.text.DecimalFormat;

public class Wp6928SettingsTimingAdapter extends BaseRecyclerAdapter {
    /**
     * Each holder copies this when it is built, so a listener set after holders exist does not
     * reach them.
     */
    private SettingsTimingListener mOnItemClickListener;

    public void setOnItemClickListener(SettingsTimingListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected SettingsTimingViewHolder createViewHolder(ViewGroup parent) {
        return new SettingsTimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item6928SettingsTimingBinding createViewBinding(ViewGroup parent) {
        return Item6928SettingsTimingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    static class SettingsTimingViewHolder extends BaseViewHolder<Item6928SettingsTimingBinding, Settings6928TimingBean> {
        SettingsTimingListener listener;
        /**
         * Pads to at least two digits: 7 becomes "07" and 12 stays "12".
         */
        private DecimalFormat twoDigitFormat = new DecimalFormat("00");
        private String[] weekNames;

        SettingsTimingViewHolder(Item6928SettingsTimingBinding binding, SettingsTimingListener listener) {
            super(binding);
            this.listener = listener;
            // Weekday names are read from resources once per holder, not on every bind.
            this.weekNames = binding.getRoot().getContext().getResources().getStringArray(R.array.weeks);
        }

        @Override
        protected void bindData(int position, Settings6928TimingBean item) {
            // Only the exact string "1" turns the switch on; null or any other value turns it off.
            binding.swb6928SettingsTiming.setChecked("1".equals(item.getEnable()));
            binding.tv6928SettingsTimingStartTime.setText(item.getDuration());
            // Hour and minute must be decimal strings, or Integer.valueOf throws; hour "9" and
            // minute "5" give "09:05".
            binding.tv6928SettingsTimingTime.setText(twoDigitFormat.format(Integer.valueOf(item.getHour())).concat(":").concat(twoDigitFormat.format(Integer.valueOf(item.getMinute()))));
            if (!TextUtils.isEmpty(item.getWeek())) {
                int week = Integer.parseInt(item.getWeek());
                // The cast keeps only the low eight bits of the parsed number, so 300 becomes 44.
                int[] weekDays = SmartHomeUtils.byteToBits((byte) week);
                binding.tv6928SettingsTimingWeek.setText(SmartHomeUtils.formatWeekNames(week, weekDays, weekNames, binding.tv6928SettingsTimingWeek.getContext()));
            } else {
                binding.tv6928SettingsTimingWeek.setText("");
            }

            // These are set on every bind so the lambdas capture this row's position and item when
            // the view is recycled.
            binding.swb6928SettingsTiming.setOnClickListener(v -> onSwitchClick(position, item, v));
            binding.rl6928SettingsTiming.setOnClickListener(v -> onRowClick(position, item, v));
            binding.ll6928SettingsTimingStartTime.setOnClickListener(v -> onStartTimeClick(position, item, v));
        }

        private void onSwitchClick(int position, Settings6928TimingBean item, View v) {
            if (listener != null) {
                listener.onSwitchChanged(v, position, item, binding.swb6928SettingsTiming.isChecked());
            }
        }

        private void onRowClick(int position, Settings6928TimingBean item, View v) {
            // The switch is flipped before the listener is notified, so the listener gets the new
            // state; in the reverse order it would get the old one.
            binding.swb6928SettingsTiming.setChecked(!binding.swb6928SettingsTiming.isChecked());
            if (listener != null) {
                listener.onSwitchChanged(v, position, item, binding.swb6928SettingsTiming.isChecked());
            }
        }

        private void onStartTimeClick(int position, Settings6928TimingBean item, View v) {
            if (listener != null) {
                listener.onStartTimeClick(v, position, item);
            }
        }
    }

    public interface SettingsTimingListener {
        void onSwitchChanged(View v, int position, Settings6928TimingBean bean, boolean isChecked);
        void onStartTimeClick(View v, int position, Settings6928TimingBean bean);
    }
}
