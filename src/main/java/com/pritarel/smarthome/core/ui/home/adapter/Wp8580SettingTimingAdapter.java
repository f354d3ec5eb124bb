/*
 * Lists a device's timing settings, binding each Setting8580TimingBean to a row with an open
 * switch, a duration shown as hours and minutes, a work frequency, an open time and a repeat text.
 * formatMinutesText splits the duration, a count of minutes, into hours and minutes.
 * formatHoursAndMinutes then words it with unit strings taken from the application-wide context
 * rather than the row's view. Taps on the duration, frequency and open-time rows all go to
 * onItemClick, and taps on the switch go to onSwitchChanged. The listener used is the one the
 * adapter held when the holder was built.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8580SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8580SettingTimingLayoutBinding;

public class Wp8580SettingTimingAdapter extends BaseRecyclerAdapter {
    /**
     * This is passed to each holder only when the holder is created.
     */
    private TimingListener mOnItemClickListener;

    public void setOnItemClickListener(TimingListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected TimingViewHolder createViewHolder(ViewGroup parent) {
        return new TimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item8580SettingTimingLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8580SettingTimingLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    static class TimingViewHolder extends BaseViewHolder<Item8580SettingTimingLayoutBinding, Device8580SettingBean.Setting8580TimingBean> {
        TimingListener listener;

        TimingViewHolder(Item8580SettingTimingLayoutBinding binding, TimingListener listener) {
            super(binding);
            this.listener = listener;
        }


        /**
         * The hour part is left out when hour is zero or less, but the minute part is written even
         * when it is zero: (1, 30) gives 1, the hour word, 30 and the minute word, while (0, 0)
         * still gives 0 and the minute word.
         */
        private String formatHoursAndMinutes(int hour, int minute) {
            StringBuilder summaryBuilder = new StringBuilder();
            if (hour > 0) {
                summaryBuilder.append(hour);
                summaryBuilder.append(AppContext.getInstance().getString(R.string.hour));
            }
            summaryBuilder.append(minute);
            summaryBuilder.append(AppContext.getInstance().getString(R.string.minute));
            return summaryBuilder.toString();
        }

        /**
         * Splits a total minute count, so "95" gives 1 hour 35 minutes. Null or non-numeric text
         * prints the stack trace and falls back to 0 minutes. "-90" gives hour -1 and minute -30,
         * so only the minute part shows.
         */
        private String formatMinutesText(String minutes) {
            int hour;
            int minute;
            try {
                int totalMinutes = Integer.parseInt(minutes);
                hour = totalMinutes / 60;
                minute = totalMinutes - hour * 60;
            } catch (NumberFormatException e) {
                e.printStackTrace();
                hour = 0;
                minute = 0;
            }

            return formatHoursAndMinutes(hour, minute);
        }

        @Override
        protected void bindData(int position, Device8580SettingBean.Setting8580TimingBean itemData) {
            // A null item binds nothing and leaves the row's earlier content and listeners in
            // place.
            if (itemData != null) {

                // The switch is on only when getIsOpen() returns zero; any other value turns it
                // off.
                binding.sb8580IsOpen.setChecked(itemData.getIsOpen() == 0x00);

                String summary = formatMinutesText(itemData.getStartTime());
                binding.tvDevice8580TimeSettingsDuration.setText(summary);

                binding.tvDevice8580TimeSettingsFrequency.setText(itemData.getWorkHz());
                binding.tv8580OpenTime.setText(itemData.getOpenTime());

                String repeatMethod = SmartHomeUtils.formatRepeatString(itemData.getWeek());
                binding.tv8580OpenTimeMethod.setText(repeatMethod);

                // The duration, frequency and open-time rows send the same arguments, so the
                // listener must tell them apart by the clicked view.
                binding.rlDevice8580TimeSettingsDuration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, itemData);
                        }
                    }
                });


                binding.rl8580Frequency.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, itemData);
                        }
                    }
                });
                binding.rl8580SelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, itemData);
                        }
                    }
                });

                binding.sb8580IsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The checked state comes from the switch when the click is handled,
                            // not from the bean.
                            listener.onSwitchChanged(v, position, itemData, binding.sb8580IsOpen.isChecked());
                        }
                    }
                });
            }

        }
    }

    public interface TimingListener {
        void onItemClick(View view, int position, Device8580SettingBean.Setting8580TimingBean data);

        void onSwitchChanged(View v, int position, Device8580SettingBean.Setting8580TimingBean data, boolean isChecked);
    }
}
