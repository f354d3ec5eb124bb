/*
 * Fills a list of scheduled timings for one device, whose type code is fixed when the adapter is
 * built. Each row shows whether the timing is on, its start duration, a repeat summary of its week
 * value and its open time. For a few type codes it also relabels the title and the start-time
 * unit. Taps on the two setting areas and on the switch go to a listener that each view holder
 * receives when it is created, so the host sets it before rows are first built. The adapter never
 * changes the items; the host acts on the callbacks.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ItemReverseSettingTimingLayoutBinding;

/**
 * 预约定时
 */
public class AppointmentTimingAdapter extends BaseRecyclerAdapter<ItemReverseSettingTimingLayoutBinding, AppointmentTimingBean, AppointmentTimingAdapter.AppointmentTimingViewHolder> {

    /**
     * Type code compared against fixed codes in bindData; for any other code the title and unit
     * keep the text they already have.
     */
    private String mDeviceType;

    private OnAppointmentTimingListener mOnItemClickListener;

    public AppointmentTimingAdapter(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @Override
    protected ItemReverseSettingTimingLayoutBinding createViewBinding(ViewGroup parent) {
        return ItemReverseSettingTimingLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointmentTimingViewHolder createViewHolder(ViewGroup parent) {
        return new AppointmentTimingViewHolder(createViewBinding(parent), mDeviceType, mOnItemClickListener);
    }

    static class AppointmentTimingViewHolder extends BaseViewHolder<ItemReverseSettingTimingLayoutBinding, AppointmentTimingBean> {

        private String deviceType;

        OnAppointmentTimingListener listener;

        public AppointmentTimingViewHolder(ItemReverseSettingTimingLayoutBinding binding, String deviceType,
                                           OnAppointmentTimingListener onAppointmentTimingListener) {
            super(binding);
            this.listener = onAppointmentTimingListener;
            this.deviceType = deviceType;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean data) {
            // Every holder shares one type code, so each row gets the same labels and no reset is
            // needed. "3101" and "3102" switch the unit to hours and use one function title,
            // "3911" uses another title, and the two title branches never overlap.
            if ("3101".equals(deviceType) || "3102".equals(deviceType)) {
                binding.tvStartTimeDec.setText(binding.tvStartTimeDec.getContext().getString(R.string.timing_start_time_unit_hour));
            }
            if ("3911".equals(deviceType)) {
                binding.tvDeviceTimingName.setText(binding.tvDeviceTimingName.getContext().getString(R.string.timed_disinfection_function));
            } else if ("3101".equals(deviceType) || "3102".equals(deviceType)) {
                binding.tvDeviceTimingName.setText(binding.tvDeviceTimingName.getContext().getString(R.string.timing_meiwen_function));
            }
            // With a null item nothing below runs, so the row's texts, switch and click handlers
            // stay as they were.
            if (data != null) {
                // The switch is on only when isOpen is exactly "1"; null, "0" or any other text
                // shows it off.
                binding.sbIsOpen.setChecked("1".equals(data.getIsOpen()),false);
                binding.tvDeviceTimingStartTime.setText(data.getStartDuration());
                binding.tvOpenTimeMethod.setText(SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                binding.tvOpenTime.setText(data.getOpenTime());

                // This area and rlDeviceTimingStartTime both call onItemClick with the same
                // position and item, so the listener tells them apart by the view it receives.
                binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, data);
                        }
                    }
                });

                // Reports the switch's checked state as read when the click is handled, together
                // with the item as bound; the item's isOpen is not updated here.
                binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemSwitch(v, position, data, binding.sbIsOpen.isChecked());
                        }
                    }
                });

                binding.rlDeviceTimingStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, data);
                        }
                    }
                });
            }
        }

    }

    public void setOnItemClickListener(OnAppointmentTimingListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnAppointmentTimingListener {

        void onItemClick(View v, int pos, AppointmentTimingBean item);

        void onItemSwitch(View v, int pos, AppointmentTimingBean item, boolean isOpen);

    }
}
