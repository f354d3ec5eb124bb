/*
 * Shows a device's appointment entries as list rows, each with a time, a repeat-day text and two
 * switches, and reports taps to a listener. The adapter gives the listener to each holder at
 * creation. Each bind fills the views from the appointment and attaches four click handlers: two
 * rows report through onItemClick and each switch has its own callback. A null appointment skips
 * the bind entirely.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item6851AppointBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp6851.Activity6851ViewModel;

/**
 * The class-level lint suppression covers the whole adapter.
 */
@SuppressLint("NonConstantResourceId")
public class Wp6851AppointAdapter extends BaseRecyclerAdapter<Item6851AppointBinding, Activity6851ViewModel.Device6851AppointBean, BaseRecyclerAdapter.BaseViewHolder<Item6851AppointBinding, Activity6851ViewModel.Device6851AppointBean>> {

    private OnAppointClickListener mOnItemClickListener;

    @Override
    protected Item6851AppointBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item6851AppointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseViewHolder<Item6851AppointBinding, Activity6851ViewModel.Device6851AppointBean> createViewHolder(@NonNull ViewGroup parent) {
        // The listener is captured when the holder is built, so set it before the list creates
        // rows.
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnAppointClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class AppointViewHolder extends BaseViewHolder<Item6851AppointBinding, Activity6851ViewModel.Device6851AppointBean> {

        OnAppointClickListener listener;

        public AppointViewHolder(@NonNull Item6851AppointBinding binding, OnAppointClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Activity6851ViewModel.Device6851AppointBean appointment) {
            if (appointment != null) {
                // ScheduleUtils turns the stored repeat-day string into the text shown under the
                // time.
                String weekdays = ScheduleUtils.getWeekdaysTextFromString(appointment.getRepeatDays());
                binding.tv6851AppointsTime.setText(appointment.getTime());
                binding.tv6851AppointsWeeks.setText(weekdays);
                // The first switch is on only when mode is 1, and the second only when switchState
                // is 1. Every other number shows as off.
                binding.swb6851AppointsOpen.setChecked(appointment.getMode() == 1, false);
                binding.sb6851AppointsOpenSleep.setChecked(appointment.getSwitchState() == 1, false);
                // The time row and the sleep row share onItemClick and differ only in the view
                // passed.
                binding.rl6851AppointsTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, appointment);
                        }
                    }
                });
                binding.rl6851AppointsSleep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, appointment);
                        }
                    }
                });
                // Each switch reports its own checked state as read at click time, through a
                // separate callback that also gets the appointment.
                binding.swb6851AppointsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onOpenSwitchClick(v, position, appointment, binding.swb6851AppointsOpen.isChecked());
                        }
                    }
                });
                binding.sb6851AppointsOpenSleep.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSleepSwitchClick(v, position, appointment, binding.sb6851AppointsOpenSleep.isChecked());
                        }
                    }
                });
            }
        }
    }

    /**
     * onOpenSwitchClick is tied to the mode switch and onSleepSwitchClick to the switchState
     * switch.
     */
    public interface OnAppointClickListener {
        void onItemClick(View v, int position, Activity6851ViewModel.Device6851AppointBean appointment);

        void onOpenSwitchClick(View v, int position, Activity6851ViewModel.Device6851AppointBean appointment, boolean isChecked);

        void onSleepSwitchClick(View v, int position, Activity6851ViewModel.Device6851AppointBean appointment, boolean isChecked);
    }
}
