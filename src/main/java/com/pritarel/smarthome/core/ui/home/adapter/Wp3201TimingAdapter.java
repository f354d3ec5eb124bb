/*
 * Lists timings that each have a start time, an end time, an on/off switch and a weekday summary.
 * When the end is not after the start, the end time is shown through the next-day placeholder.
 * Taps on the start or end area go to onItemClick, and taps on the switch go to onSwitchChanged,
 * each with the row's position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3201TimingListLayoutBinding;

/**
 * 文件描述：定时
 */
@SuppressLint("NonConstantResourceId")
public class Wp3201TimingAdapter extends BaseRecyclerAdapter {

    private TimingClickListener mOnItemClickListener;

    public interface TimingClickListener {
        void onItemClick(View view, int position, AppointmentTiming2Bean bean);
        void onSwitchChanged(View view, int position, AppointmentTiming2Bean bean, boolean isChecked);
    }

    public void setOnItemClickListener(TimingClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected Item3201TimingListLayoutBinding createViewBinding(ViewGroup parent) {
        return Item3201TimingListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected TimingViewHolder createViewHolder(ViewGroup parent) {
        return new TimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    static class TimingViewHolder extends BaseViewHolder<Item3201TimingListLayoutBinding, AppointmentTiming2Bean> {
        TimingClickListener listener;
        TimingViewHolder(Item3201TimingListLayoutBinding bind, TimingClickListener clickListener) {
            super(bind);
            listener = clickListener;
        }

        @Override
        protected void bindData(final int position, AppointmentTiming2Bean item) {
            // A null item binds nothing and sets no listeners.
            if(item != null) {
                // Any exception thrown while filling the views is caught and dropped, and the
                // listener wiring below still runs.
                try {
                    //开关状态
                    boolean isOpened = ("1".equals(item.getIsOpen()));
                    //开关时间
                    String startTimeStr = item.getOpenTime();
                    String endTimeStr = item.getEndTime();
                    // With the end as the first argument, a diff of zero or less is taken to mean
                    // the end falls on the next day, so equal start and end times also get the
                    // next-day text.
                    long diff = DateUtils.getDiffSeconds(item.getEndTime(), item.getOpenTime(), "HH:mm");
                    if (diff <= 0) {
                        String tomorrow = binding.tv3201CloseTimeTimingList.getContext().getString(R.string.next_day_placeholder, endTimeStr);
                        endTimeStr = tomorrow;
                    }
                    // Only the isOpen value "1" counts as on.
                    binding.swb3201TimingList.setChecked(isOpened, false);
                    //周期
                    if(!TextUtils.isEmpty(item.getWeek())) {
                        String weekStr = SmartHomeUtils.formatRepeatSummary(item.getWeek());
                        binding.tv3201DateTimingList.setText(weekStr);
                    } else {
                        binding.tv3201DateTimingList.setText("");
                    }
                    binding.tv3201StartTimeTimingList.setText(startTimeStr);
                    binding.tv3201CloseTimeTimingList.setText(endTimeStr);

                } catch (Exception e) {

                }

                // Both time areas call onItemClick, so the listener tells them apart by the view
                // it receives.
                binding.rl3201StartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });
                binding.rl3201CloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });
                binding.swb3201TimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The switch state is read when the click is handled, not taken from
                            // the bean.
                            listener.onSwitchChanged(v, position, item, binding.swb3201TimingList.isChecked());
                        }
                    }
                });
            }
        }
    }
}
