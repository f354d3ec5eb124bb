/*
 * Shows alarm clock entries as list rows with a name, open time, week text and an on/off switch,
 * and reports taps to a listener. The adapter gives the listener to each holder when the holder is
 * created. Each bind copies the clock's fields into the views, then attaches handlers for the name
 * row, the time row and the switch. A null clock skips all of this, so the row keeps whatever it
 * showed before.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.bean.Query6831SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item6831AlarmTimingBinding;

/**
 * The class-level lint suppression covers the whole adapter.
 */
@SuppressLint("NonConstantResourceId")
public class Wp6831AlarmTimingAdapter extends BaseRecyclerAdapter<Item6831AlarmTimingBinding, Query6831SettingsBean.ClockBean, BaseRecyclerAdapter.BaseViewHolder<Item6831AlarmTimingBinding, Query6831SettingsBean.ClockBean>> {

    private OnAlarmTimingClickListener mOnItemClickListener;

    @Override
    protected Item6831AlarmTimingBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item6831AlarmTimingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseViewHolder<Item6831AlarmTimingBinding, Query6831SettingsBean.ClockBean> createViewHolder(@NonNull ViewGroup parent) {
        // The listener is copied into the holder here, so later calls to setOnItemClickListener do
        // not reach existing holders.
        return new AlarmTimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnAlarmTimingClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class AlarmTimingViewHolder extends BaseViewHolder<Item6831AlarmTimingBinding, Query6831SettingsBean.ClockBean> {

        OnAlarmTimingClickListener listener;

        AlarmTimingViewHolder(@NonNull Item6831AlarmTimingBinding binding, OnAlarmTimingClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Query6831SettingsBean.ClockBean clockBean) {
            if (clockBean != null) {
                // An empty name, time or week clears that view's text on this bind.
                if (!TextUtils.isEmpty(clockBean.getName())) {
                    binding.tv6831AlarmTimingName.setText(clockBean.getName());
                } else {
                    binding.tv6831AlarmTimingName.setText("");
                }

                if (!TextUtils.isEmpty(clockBean.getOpenTime())) {
                    binding.tv6831AlarmTimingTime.setText(clockBean.getOpenTime());
                } else {
                    binding.tv6831AlarmTimingTime.setText("");
                }

                if (!TextUtils.isEmpty(clockBean.getWeek())) {
                    binding.tv6831AlarmTimingWeek.setText(clockBean.getWeek());
                } else {
                    binding.tv6831AlarmTimingWeek.setText("");
                }

                // Only the string "1" counts as open, and null or any other value shows the switch
                // as off.
                boolean isOpen = "1".equals(clockBean.getIsOpen());
                binding.swb6831AlarmTiming.setChecked(isOpen, false);

                // The name row and the time row both call onItemClick, so the listener tells them
                // apart by the view it receives.
                binding.rl6831AlarmTimingName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, clockBean);
                        }
                    }
                });
                binding.rl6831AlarmTimingTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, clockBean);
                        }
                    }
                });

                // The switch callback passes the position and the switch's current checked state
                // but not the clock bean. The listener has to look up the entry by position.
                binding.swb6831AlarmTiming.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSwitchClick(v, position, binding.swb6831AlarmTiming.isChecked());
                        }
                    }
                });
            }
        }
    }

    /**
     * The row taps go to onItemClick with the bean. The switch goes to onSwitchClick with only the
     * position and state.
     */
    public interface OnAlarmTimingClickListener {
        void onItemClick(View v, int position, Query6831SettingsBean.ClockBean clockBean);

        void onSwitchClick(View v, int position, boolean isOpen);
    }
}
