/*
 * Fills a list of timers for one of several device functions, chosen by a mode that is fixed when
 * the adapter is built. Each row shows the timer's open time and a detail line, and both the
 * detail line's content and the field that drives the switch depend on the mode. PUMP shows on or
 * off plus the repeat days; LIGHT shows the lamp mode name, brightness and days; FEED shows the
 * frequency value with a unit text and days. Row taps and switch taps go to a listener handed to
 * each holder when it is created, so the host sets it before rows are built.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8683cFeedTimerBinding;

/**
 * 通用预约定时
 */
@SuppressLint("NonConstantResourceId")
public class BaseAppointsTimingAdapter extends BaseRecyclerAdapter<Item8683cFeedTimerBinding, AppointmentTimingBean, BaseAppointsTimingAdapter.BaseAppointsTimingViewHolder> {

    private OnAppointsTimingListener mOnItemClickListener;

    /**
     * The constructor argument replaces this default; in NORMAL mode, or any mode other than the
     * three handled, bindData sets neither the switch nor the detail line.
     */
    private AppointsShowAndSetEvent.AppointsMode showAppointMode = AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_NORMAL;

    public BaseAppointsTimingAdapter(AppointsShowAndSetEvent.AppointsMode showAppointMode) {
        this.showAppointMode = showAppointMode;
    }

    @Override
    protected Item8683cFeedTimerBinding createViewBinding(ViewGroup parent) {
        return Item8683cFeedTimerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseAppointsTimingViewHolder createViewHolder(ViewGroup parent) {
        return new BaseAppointsTimingViewHolder(createViewBinding(parent), mOnItemClickListener, showAppointMode);
    }

    static class BaseAppointsTimingViewHolder extends BaseViewHolder<Item8683cFeedTimerBinding, AppointmentTimingBean> {

        AppointsShowAndSetEvent.AppointsMode appointsMode;
        OnAppointsTimingListener listener;

        /**
         * Mode and listener come from the adapter when the holder is created and are not
         * reassigned afterwards.
         */
        BaseAppointsTimingViewHolder(Item8683cFeedTimerBinding binding, OnAppointsTimingListener listener, AppointsShowAndSetEvent.AppointsMode appointsMode) {
            super(binding);
            this.listener = listener;
            this.appointsMode = appointsMode;
        }

        private void notifyItemClick(int position, AppointmentTimingBean data, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, data);
            }
        }

        /**
         * Sends the switch's checked state as read when the click is handled, not the state stored
         * in the item.
         */
        private void notifySwitchClick(int position, AppointmentTimingBean data, View view) {
            if (listener != null) {
                listener.onItemSwitch(view, position, data, binding.swb8683cTimer.isChecked());
            }
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean data) {
            // A null item leaves the recycled row showing whatever it showed before.
            if (data == null) {
                return;
            }

            // An exception thrown in any step below is caught and dropped, and the steps after it
            // for that row, including attaching the click handlers, do not run.
            try {
                String openTime = data.getOpenTime();
                binding.tv8683cTimerTime.setText(openTime);
                // The same color resource is passed for both arguments, read once through the
                // context and once through its resources.
                binding.swb8683cTimer.setColor(binding.swb8683cTimer.getContext().getColor(R.color.color_1BD4FF), binding.swb8683cTimer.getContext().getResources().getColor(R.color.color_1BD4FF));

                if (appointsMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_PUMP) {
                    binding.swb8683cTimer.setChecked("1".equals(data.getIsOpen()), false);
                    // Example: mode 1 gives the turn-on text, then "|", then the repeat summary of
                    // the week value; any other mode value shows the turn-off text instead.
                    binding.tv8683cTimerDetail.setText(binding.swb8683cTimer.getContext().getString(data.getMode() == 1 ? R.string.turn_on : R.string.turn_off) + "|" + SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                } else if (appointsMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT) {
                    // In LIGHT mode isOpen picks the detail text while the switch follows
                    // isOpenSub, so the two can disagree: an item with isOpen "0" and isOpenSub
                    // "1" shows the turn-off text with the switch on.
                    if ("1".equals(data.getIsOpen())) {
                        binding.tv8683cTimerDetail.setText(data.getLampModeName() + "| " + binding.getRoot().getResources().getString(R.string.device_8629_adapter_brightness) + data.getLuminance() + " |" + SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    } else {
                        binding.tv8683cTimerDetail.setText(binding.getRoot().getResources().getString(R.string.turn_off) + " |" + SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    }
                    binding.swb8683cTimer.setChecked("1".equals(data.getIsOpenSub()), false);
                } else if (appointsMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_FEED) {
                    binding.swb8683cTimer.setChecked("1".equals(data.getIsOpen()), false);
                    // Example: a frequency of 3 reads as "3", then the feed unit text, then "|"
                    // and the repeat summary.
                    binding.tv8683cTimerDetail.setText(data.getFrequency() + binding.getRoot().getResources().getString(R.string.txt_8683c_feed_unit) + "|" + SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                }

                // A tap anywhere on the row reports the bound position and item; the switch has
                // its own handler below.
                binding.getRoot().setOnClickListener(v -> {
                    notifyItemClick(position, data, v);
                });

                binding.swb8683cTimer.setOnClickListener(v -> {
                    notifySwitchClick(position, data, v);
                });

            } catch (Exception ignored) {
            }
        }

    }

    public void setOnItemClickListener(OnAppointsTimingListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnAppointsTimingListener {

        void onItemClick(View v, int pos, AppointmentTimingBean item);

        void onItemSwitch(View v, int pos, AppointmentTimingBean item, boolean isOpen);

    }
}
