/*
 * Lists Wi-Fi device timings, binding each AppointmentTimingBean to a row with an open switch, a
 * repeat summary, an open time and a close time. The close time is the open time plus a duration.
 * A flag given to the adapter's constructor is copied into each holder it creates and decides
 * whether that duration is divided by 60 before being added as minutes. Taps on the open-time and
 * close-time rows go to onItemClick. Taps on the switch go to onSwitchChanged, with the checked
 * state read at click time.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8601WifiReverseLayoutBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8601WiFiSettingTimingAdapter extends BaseRecyclerAdapter {

    private WiFiTimingListener mOnItemClickListener;
    /**
     * This is set only in the constructor, so the duration unit is fixed when the adapter is
     * built.
     */
    private   boolean isStartTimeSecond;

    public Wp8601WiFiSettingTimingAdapter(boolean isStartTimeSecond) {
        this.isStartTimeSecond = isStartTimeSecond;
    }

    public void setOnItemClickListener(WiFiTimingListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected WiFiTimingViewHolder createViewHolder(ViewGroup parent) {
        // The holder gets the listener and flag values current at creation.
        return new WiFiTimingViewHolder(createViewBinding(parent), mOnItemClickListener,isStartTimeSecond);
    }

    @Override
    protected Item8601WifiReverseLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8601WifiReverseLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    static class WiFiTimingViewHolder extends BaseViewHolder<Item8601WifiReverseLayoutBinding, AppointmentTimingBean> {
        WiFiTimingListener listener;
        private   boolean isStartTimeSecond;

        WiFiTimingViewHolder(Item8601WifiReverseLayoutBinding viewBinding, WiFiTimingListener listener,boolean isStartTimeSecond) {
            super(viewBinding);
            this.listener = listener;
            this.isStartTimeSecond= isStartTimeSecond;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean itemData) {
            // A null item leaves the row as its previous bind left it.
            if (itemData== null){
                return;
            }

            boolean isOpen = "1".equals(itemData.getIsOpen());
            binding.sbIsOpen.setChecked(isOpen, false);
            String openTimeMethod = SmartHomeUtils.formatRepeatSummary(itemData.getWeek());
            binding.tvOpenTimeMethod.setText(openTimeMethod);
            String openTime=itemData.getOpenTime();
            binding.tvOpenTime.setText(openTime);

            try {
                // A null or non-numeric duration throws here, skipping the close-time update and
                // leaving the previous text.
                int duration = Integer.parseInt(itemData.getStartDuration());
                // the duration is in seconds or minutes depending on the device
                String closeTime = DateUtils.getTimeAfterMinutes(itemData.getOpenTime(), isStartTimeSecond ? duration / 60f : duration);
                // A zero or negative difference between the close and open times, read as HH:mm,
                // shows the close time inside the next-day string.
                if (DateUtils.getDiffSeconds(closeTime, itemData.getOpenTime(), "HH:mm")<=0){
                    Context appContext = binding.tvDeviceTimingStartTime.getContext();
                    String nextDaySummaryText = appContext.getString(R.string.next_day_placeholder, closeTime);

                    closeTime=nextDaySummaryText;
                }
                binding.tvDeviceTimingStartTime.setText(closeTime);

            }catch (NumberFormatException ignored){
            }

            binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, itemData);
                    }
                }
            });

            binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSwitchChanged(v, position, itemData, binding.sbIsOpen.isChecked());
                    }
                }
            });

            // This row sends the same arguments as the open-time row, so the listener must tell
            // them apart by the clicked view.
            binding.rlDeviceTimingStartTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, itemData);
                    }
                }
            });
        }
    }

    public interface WiFiTimingListener {
        void onItemClick(View v, int position, AppointmentTimingBean data);

        void onSwitchChanged(View v, int position, AppointmentTimingBean data, boolean isChecked);
    }
}
