/*
 * Shows a device's timed-function schedule entries as list rows and sends taps back to a
 * caller-supplied listener. The adapter passes its UV flag and listener into each view holder as
 * that holder is created. On each bind, the holder sets the titles for the current mode and shows
 * the enabled state, duration, zero-padded time and week text. It then wires the switch, the whole
 * row and the start-time area to the listener.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding3.view.RxView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Settings3931TimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3931SettingsTimingBinding;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

/**
 * The base adapter calls createViewBinding and createViewHolder to build rows and bindData to fill
 * them.
 */
public class Wp3931SettingsTimingAdapter extends BaseRecyclerAdapter<Item3931SettingsTimingBinding, Settings3931TimingBean, Wp3931SettingsTimingAdapter.TimingViewHolder> {

    /**
     * Chooses which pair of title strings each new holder shows. It is read only when a holder is
     * created.
     */
    private boolean mIsUv;
    private OnTimingItemClickListener mOnItemClickListener;

    @Override
    protected Item3931SettingsTimingBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item3931SettingsTimingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected TimingViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // The listener and UV flag are copied into the holder here. Call setIsUv and
        // setOnItemClickListener before rows are created, because holders built earlier keep the
        // old values.
        return new TimingViewHolder(createViewBinding(parent), mOnItemClickListener, mIsUv);
    }

    public void setIsUv(boolean isUv) {
        mIsUv = isUv;
    }

    public void setOnItemClickListener(OnTimingItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    static class TimingViewHolder extends BaseViewHolder<Item3931SettingsTimingBinding, Settings3931TimingBean> {

        OnTimingItemClickListener listener;
        boolean uvMode;

        TimingViewHolder(@NonNull Item3931SettingsTimingBinding binding, OnTimingItemClickListener listener,
                         boolean uvMode) {
            super(binding);
            this.listener = listener;
            this.uvMode = uvMode;

            // The week names are loaded once per holder from the string array and reused on every
            // bind.
            weekNames = this.binding.getRoot().getContext().getResources().getStringArray(R.array.weeks);
        }

        /**
         * The "00" pattern pads single digits, so hour 7 and minute 5 show as "07:05".
         */
        private DecimalFormat timeFormat = new DecimalFormat("00");
        private String[] weekNames;

        @SuppressLint("CheckResult")
        @Override
        protected void bindData(int position, Settings3931TimingBean timingBean) {
            Context context = binding.tv3931SettingsTimingTitle.getContext();
            if (uvMode) {
                binding.tv3931SettingsTimingTitle.setText(context.getString(R.string.timed_uv_disinfection_function));
                binding.tv3931SettingsTimingStartTimeTitle.setText(context.getString(R.string.timed_disinfection_function_start_time_second));
            } else {
                binding.tv3931SettingsTimingTitle.setText(context.getString(R.string.timed_anion_purification_function));
                binding.tv3931SettingsTimingStartTimeTitle.setText(context.getString(R.string.timed_disinfection_function_start_time_min));
            }

            binding.swb3931SettingsTiming.setChecked("1".equals(timingBean.getEnable()));
            binding.tv3931SettingsTimingStartTime.setText(timingBean.getDuration());
            // Integer.valueOf throws NumberFormatException if the hour or minute is null or not
            // numeric, and that exception reaches the bind.
            binding.tv3931SettingsTimingTime.setText(timeFormat.format(Integer.valueOf(timingBean.getHour()))
                    .concat(":")
                    .concat(timeFormat.format(Integer.valueOf(timingBean.getMinute()))));

            // With an empty week, the week text is cleared on this bind.
            if (!TextUtils.isEmpty(timingBean.getWeek())) {
                // The cast to byte keeps only the low eight bits, so a week value of 300 is passed
                // to byteToBits as 44. The full int is still passed to formatWeekNames.
                int weekValue = Integer.parseInt(timingBean.getWeek());
                int[] weekBits = SmartHomeUtils.byteToBits((byte) weekValue);
                binding.tv3931SettingsTimingWeek.setText(SmartHomeUtils.formatWeekNames(weekValue, weekBits, weekNames, binding.tv3931SettingsTimingWeek.getContext()));
            } else {
                binding.tv3931SettingsTimingWeek.setText("");
            }

            // Clicks are throttled to one per two seconds
            RxView.clicks(binding.swb3931SettingsTiming).throttleFirst(2000L, TimeUnit.MILLISECONDS).subscribe(ignored -> {
                if (listener != null) {
                    listener.onSwitchChanged(binding.swb3931SettingsTiming, position, timingBean, binding.swb3931SettingsTiming.isChecked());
                }
            });
            // Tapping the row toggles the switch
            RxView.clicks(binding.rl3931SettingsTiming).throttleFirst(2000L, TimeUnit.MILLISECONDS).subscribe(ignored -> {
                // The switch is flipped before the listener runs, so the listener gets the new
                // state and the row view. It also gets the position and bean captured at this
                // bind.
                binding.swb3931SettingsTiming.setChecked(!binding.swb3931SettingsTiming.isChecked());
                if (listener != null) {
                    listener.onSwitchChanged(binding.rl3931SettingsTiming, position, timingBean, binding.swb3931SettingsTiming.isChecked());
                }
            });
            // The start-time area is not throttled and reports through onItemClick instead of
            // onSwitchChanged.
            binding.ll3931SettingsTimingStartTime.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position, timingBean);
                }
            });
        }
    }

    /**
     * Callers tell the switch from the row by the view passed in, since both go to
     * onSwitchChanged.
     */
    public interface OnTimingItemClickListener {
        void onSwitchChanged(View v, int position, Settings3931TimingBean bean, boolean isChecked);
        void onItemClick(View v, int position, Settings3931TimingBean bean);
    }

}
