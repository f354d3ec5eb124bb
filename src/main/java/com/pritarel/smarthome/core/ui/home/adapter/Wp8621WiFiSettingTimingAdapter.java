/*
 * Binds Device8621SettingsBean.BleyBean entries to RecyclerView rows showing a switch, a
 * frequency, a repeat summary and an open time. Taps on the time row, the frequency row and the
 * switch go to a WiFiTimingClickListener. The listener can come from the constructor or from
 * setOnItemClickListener; either way it is copied into each holder when createViewHolder runs.
 * Binding has no try block, so an exception from formatRepeatSummary leaves bindData.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621WifiReverseLayoutBinding;

/**
 * 定时/约定清单适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8621WiFiSettingTimingAdapter extends BaseRecyclerAdapter {

    private WiFiTimingClickListener mOnItemClickListener;

    /**
     * Sets the listener up front so every holder created later gets it.
     */
    public Wp8621WiFiSettingTimingAdapter(WiFiTimingClickListener timingClickListener) {
        this.mOnItemClickListener = timingClickListener;
    }

    @Override
    protected Item8621WifiReverseLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8621WifiReverseLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WiFiTimingViewHolder createViewHolder(ViewGroup parent) {
        return new WiFiTimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * Leaves the listener null until setOnItemClickListener is called; until then taps do nothing.
     */
    public Wp8621WiFiSettingTimingAdapter() {
    }

    static class WiFiTimingViewHolder extends BaseViewHolder<Item8621WifiReverseLayoutBinding, Device8621SettingsBean.BleyBean> {

        private WiFiTimingClickListener listener;

        public WiFiTimingViewHolder(Item8621WifiReverseLayoutBinding binding, WiFiTimingClickListener timingClickListener) {
            super(binding);
            this.listener = timingClickListener;
        }


        @Override
        protected void bindData(int position, Device8621SettingsBean.BleyBean item) {
            if (item != null) {

                // Checked only for the exact string "1"; null or any other value leaves it off.
                binding.sbDeviceFeed.setChecked("1".equals(item.getIsOpen()), false);
                binding.tvDeviceFeedFreq.setText(String.valueOf(item.getFrequency()));
                binding.tvDeviceFeedTimeMethod.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
                binding.tvDeviceFeedTimePoint.setText(item.getOpenTime());

                // The time row and the frequency row send identical onItemClick calls, so the
                // receiver must tell them apart by the view.
                binding.rlDeviceFeedTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });
                binding.sbDeviceFeed.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Switch state is read at tap time, not taken from the bean.
                            listener.onSwitchChanged(v, position, item, binding.sbDeviceFeed.isChecked());
                        }
                    }
                });

                binding.rlDeviceFeedFreq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });
            }
        }
    }


    /**
     * Reaches only holders created after this call; existing holders keep the listener they were
     * built with.
     */
    public void setOnItemClickListener(WiFiTimingClickListener listener) {
        mOnItemClickListener = listener;
    }


    public interface WiFiTimingClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View view, int position, Device8621SettingsBean.BleyBean item);

        /**
         * 点击Switch
         *
         * @param isChecked true: 开启 false: 关闭
         */
        void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean item, boolean isChecked);
    }
}
