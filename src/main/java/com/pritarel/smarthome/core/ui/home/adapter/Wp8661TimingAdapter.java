/*
 * Lists device timing entries, each row showing an open time, a close time, a repeat summary and
 * an enable switch, and forwards taps to a listener. The listener set on the adapter is handed to
 * every holder at creation, so setting it afterwards misses holders already built. bindData fills
 * the text and switch inside a try, then always attaches handlers that capture the current
 * position and item. When the close time is not after the open time it is shown through the
 * next-day template.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8661SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8661TimingListLayoutBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8661TimingAdapter extends BaseRecyclerAdapter<Item8661TimingListLayoutBinding, Device8661SettingsBean.SubAppointBean, Wp8661TimingAdapter.TimingViewHolder> {

    /**
     * Only read when a holder is created; assign it before the list builds its rows.
     */
    private OnTimingClickListener mOnItemClickListener;

    @Override
    protected Item8661TimingListLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8661TimingListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected TimingViewHolder createViewHolder(ViewGroup parent) {
        // Each holder stores the listener current at this moment.
        return new TimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnTimingClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * Both time areas use onTimeClick, told apart by the view passed in; onSwitchToggle adds the
     * checked state read from the switch.
     */
    public interface OnTimingClickListener {

        void onTimeClick(View view, int position, Device8661SettingsBean.SubAppointBean item);

        void onSwitchToggle(View view, int position, Device8661SettingsBean.SubAppointBean item, boolean isToggleOn);
    }

    static class TimingViewHolder extends BaseViewHolder<Item8661TimingListLayoutBinding, Device8661SettingsBean.SubAppointBean> {

        OnTimingClickListener clickListener;

        TimingViewHolder(Item8661TimingListLayoutBinding binding, OnTimingClickListener listener) {
            super(binding);
            this.clickListener = listener;
        }

        @Override
        protected void bindData(int position, Device8661SettingsBean.SubAppointBean item) {
            if (item == null) {
                return;
            }
            try {
                String openTime = item.getOpenTime();
                String closeTime = item.getEndTime();
                // Uses the raw strings with the "HH:mm" pattern, before closeTime may be replaced
                // by the templated text.
                long timestamp = DateUtils.getDiffSeconds(item.getEndTime(), item.getOpenTime(), "HH:mm");
                // A closing time not after the opening time falls on the next day
                if (timestamp <= 0L) {
                    // Wraps the close time in next_day_placeholder; the wrapped text is what the
                    // close view shows.
                    closeTime = binding.tv8661PlusCloseTimeTimingList.getContext().getString(R.string.next_day_placeholder, closeTime);
                }
                // The switch is checked only when isOpen equals "1"; null or any other value
                // leaves it off.
                binding.swb8661PlusTimingList.setChecked("1".equals(item.getIsOpen()), false);
                // An empty or null week clears the repeat summary.
                if (!TextUtils.isEmpty(item.getWeek())) {
                    binding.tv8661PlusDateTimingList.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
                } else {
                    binding.tv8661PlusDateTimingList.setText("");
                }
                binding.tv8661PlusStartTimeTimingList.setText(openTime);
                binding.tv8661PlusCloseTimeTimingList.setText(closeTime);
            } catch (Exception e) {
                // ignore
            }
            // These handlers sit outside the try so they are set even if filling the text threw;
            // rebinding replaces them, keeping the captured position and item in step with the
            // recycled row.
            binding.rl8661PlusStartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTimeClick(v, position, item);
                    }
                }
            });
            binding.rl8661PlusCloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTimeClick(v, position, item);
                    }
                }
            });
            binding.swb8661PlusTimingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The checked state comes from the switch when tapped rather than from the
                        // item's stored isOpen.
                        clickListener.onSwitchToggle(v, position, item, binding.swb8661PlusTimingList.isChecked());
                    }
                }
            });
        }
    }
}
