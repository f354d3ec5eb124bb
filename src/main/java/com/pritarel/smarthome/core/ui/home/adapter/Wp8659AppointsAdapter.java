/*
 * Lists timed schedules, each with an open time, a close time, a repeat summary and an on/off
 * switch, and reports taps back through a listener. The listener given to setOnItemClickListener
 * is copied into each view holder when it is created. bindData fills the row from one item and
 * then attaches click handlers that carry that bind's position and item. A close time not after
 * the open time is shown through a next-day template.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8659AppointsListBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8659AppointsAdapter extends BaseRecyclerAdapter<Item8659AppointsListBinding, AppointmentTimingBean, Wp8659AppointsAdapter.AppointViewHolder> {

    /**
     * Read only in createViewHolder, so it must be set before rows are created to reach them.
     */
    private OnAppointClickListener mOnItemClickListener;

    @Override
    protected Item8659AppointsListBinding createViewBinding(ViewGroup parent) {
        return Item8659AppointsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointViewHolder createViewHolder(ViewGroup parent) {
        // The holder keeps the listener it gets here; a later setOnItemClickListener call does not
        // change holders that already exist.
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnAppointClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    /**
     * onTimeClick serves both the start and the close time areas, and its view argument tells them
     * apart; onSwitchToggle also gets the switch's checked state.
     */
    public interface OnAppointClickListener {

        void onTimeClick(View view, int position, AppointmentTimingBean item);

        void onSwitchToggle(View view, int position, AppointmentTimingBean item, boolean isToggleOn);
    }

    static class AppointViewHolder extends BaseViewHolder<Item8659AppointsListBinding, AppointmentTimingBean> {

        OnAppointClickListener clickListener;

        AppointViewHolder(Item8659AppointsListBinding binding, OnAppointClickListener listener) {
            super(binding);
            this.clickListener = listener;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean item) {
            if (item == null) {
                return;
            }
            try {
                String openTime = item.getOpenTime();
                String closeTime = item.getEndTime();
                // The comparison uses the raw end and open strings, so it is unaffected by
                // closeTime being rewritten below.
                long timestamp = DateUtils.getDiffSeconds(item.getEndTime(), item.getOpenTime(), "HH:mm");
                // A closing time not after the opening time falls on the next day
                if (timestamp <= 0L) {
                    // The close time is wrapped in the next_day_placeholder template, which the
                    // close view then shows.
                    closeTime = binding.tv8659CloseTimeTimingList.getContext().getString(R.string.next_day_placeholder, closeTime);
                }
                // Only the exact string "1" checks the switch; null or any other value leaves it
                // unchecked.
                binding.swb8659TimingList.setChecked("1".equals(item.getIsOpen()), false);
                // With no week value, the repeat summary view is cleared.
                if (!TextUtils.isEmpty(item.getWeek())) {
                    binding.tv8659DateTimingList.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
                } else {
                    binding.tv8659DateTimingList.setText("");
                }
                binding.tv8659StartTimeTimingList.setText(openTime);
                binding.tv8659CloseTimeTimingList.setText(closeTime);
            } catch (Exception e) {
                // ignore
            }
            // The handlers are set outside the try, so taps still work when filling the text
            // fails; each bind replaces the previous handlers, so a recycled row reports its
            // current position and item.
            binding.rl8659StartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTimeClick(v, position, item);
                    }
                }
            });
            binding.rl8659CloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onTimeClick(v, position, item);
                    }
                }
            });
            binding.swb8659TimingList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The switch's checked state is read at click time, not taken from the
                        // item's isOpen value.
                        clickListener.onSwitchToggle(v, position, item, binding.swb8659TimingList.isChecked());
                    }
                }
            });
        }
    }
}
