/*
 * Lists timing entries, each row with a switch, a name, an open time and a repeat summary. A tap
 * on the switch or on the whole row reports the switch state through onSwitchChanged. A tap on the
 * start-time area goes to onStartTimeClick. The bean is not changed here, so the listener must
 * store any new state.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings1320TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item1320SettingsTimingBinding;

public class Wp1320SettingsTimingAdapter extends BaseRecyclerAdapter {

    private SettingsTimingClickListener mOnItemClickListener;

    public interface SettingsTimingClickListener {
        void onSwitchChanged(View view, int position, Settings1320TimingBean bean, boolean isChecked);
        void onStartTimeClick(View view, int position, Settings1320TimingBean bean);
    }

    public void setOnItemClickListener(SettingsTimingClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected Item1320SettingsTimingBinding createViewBinding(ViewGroup parent) {
        return Item1320SettingsTimingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SettingsTimingViewHolder createViewHolder(ViewGroup parent) {
        return new SettingsTimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    static class SettingsTimingViewHolder extends BaseViewHolder<Item1320SettingsTimingBinding, Settings1320TimingBean> {
        SettingsTimingClickListener listener;
        private String[] weekNames;
        SettingsTimingViewHolder(Item1320SettingsTimingBinding bind, SettingsTimingClickListener clickListener) {
            super(bind);
            listener = clickListener;
            // Loaded once per holder from the string-array resource when the holder is built.
            weekNames = binding.getRoot().getContext().getResources().getStringArray(R.array.weeks);
        }

        @Override
        protected void bindData(final int position, Settings1320TimingBean item) {
            // Any value other than "0", including null, is treated as on.
            boolean isOpened = !"0".equals(item.getIsOpen());
            binding.swb1320SettingsTiming.setChecked(isOpened);
            binding.tv1320SettingsTimingName.setText(item.getName());
            binding.tv1320SettingsTimingTime.setText(item.getOpenTime());
            binding.tv1320SettingsTimingWeek.setText(SmartHomeUtils.formatRepeatString(item.getWeek()));

            // Listeners are reassigned on every bind so they capture the current position and
            // item.
            binding.swb1320SettingsTiming.setOnClickListener(v -> onSwitchClick(position, item, v));
            binding.rl1320SettingsTiming.setOnClickListener(v -> onRowClick(position, item, v));
            binding.ll1320SettingsTimingStartTime.setOnClickListener(v -> onStartTimeClick(position, item, v));
        }

        private void onSwitchClick(int position, Settings1320TimingBean item, View v) {
            if (listener != null) {
                // Reports the checked state as read when the click is handled.
                listener.onSwitchChanged(v, position, item, binding.swb1320SettingsTiming.isChecked());
            }
        }

        private void onRowClick(int position, Settings1320TimingBean item, View v) {
            // The row flips the switch itself before reporting, so the listener receives the
            // toggled value; a switch showing off is turned on and true is reported.
            binding.swb1320SettingsTiming.setChecked(!binding.swb1320SettingsTiming.isChecked());
            if (listener != null) {
                listener.onSwitchChanged(v, position, item, binding.swb1320SettingsTiming.isChecked());
            }
        }

        private void onStartTimeClick(int position, Settings1320TimingBean item, View v) {
            if (listener != null) {
                listener.onStartTimeClick(v, position, item);
            }
        }

    }
}
