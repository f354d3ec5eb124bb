/*
 * Shows watering timing entries in a RecyclerView, one Query8613SettingsBean.WaterFlowersTiming
 * per row: switch state, repeat summary, open time, and an end time derived from the open time
 * plus a stored length. The isType8613S flag and the click listener live on the adapter and are
 * handed to each holder in createViewHolder. Both must therefore be settled before rows are
 * created. Taps on the two time rows and on the switch go to the listener with the bind-time
 * position and item.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8613SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8613ReverseSettingLayoutBinding;

/**
 * 8613设备倒水-浇花设置：定时/约定清单适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8613SettingTimingAdapter extends BaseRecyclerAdapter {

    /**
     * False unless set through the one-argument constructor. When true, each row title becomes the
     * appointment_work string; otherwise the layout's title stays.
     */
    private boolean isType8613S;
    private SettingTimingClickListener mOnItemClickListener;

    public Wp8613SettingTimingAdapter() {
    }

    public Wp8613SettingTimingAdapter(boolean isType8613S) {
        this.isType8613S = isType8613S;
    }

    @Override
    protected Item8613ReverseSettingLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8613ReverseSettingLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SettingTimingViewHolder createViewHolder(ViewGroup parent) {
        // Passes the current listener and flag. Later changes to either do not reach holders
        // already made.
        return new SettingTimingViewHolder(createViewBinding(parent), mOnItemClickListener, isType8613S);
    }

    static class SettingTimingViewHolder extends BaseViewHolder<Item8613ReverseSettingLayoutBinding, Query8613SettingsBean.WaterFlowersTiming> {

        SettingTimingClickListener listener;
        boolean isType8613S;

        SettingTimingViewHolder(Item8613ReverseSettingLayoutBinding binding, SettingTimingClickListener listener, boolean isType8613S) {
            super(binding);
            this.listener = listener;
            this.isType8613S = isType8613S;
        }

        @Override
        protected void bindData(int position, Query8613SettingsBean.WaterFlowersTiming item) {
            if (item != null) {
                //8613S 处理
                if (isType8613S) {
                    binding.tvDeviceTimingName.setText(binding.tvDeviceTimingName.getContext().getString(R.string.appointment_work));
                }
                //是否启动
                binding.sbIsOpen.setChecked("1".equals(item.getIsOpen()), false);
                // The raw startTime is shown first. It is overwritten below only when it parses as
                // an integer, so a non-numeric value stays on screen as is.
                binding.tvDeviceTimingStartTime.setText(item.getStartTime());
                //星期
                binding.tvOpenTimeMethod.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
                //开始时间
                binding.tvOpenTime.setText(item.getOpenTime());
                // Only NumberFormatException is caught here; any other exception from the
                // DateUtils calls propagates out of bindData.
                try {
                    //结束时间
                    float sum = Integer.parseInt(item.getStartTime()) / 60F;
                    String timeAfterMinutes = DateUtils.getTimeAfterMinutes(item.getOpenTime(), sum);
                    long diffSeconds = DateUtils.getDiffSeconds(timeAfterMinutes, item.getOpenTime(), "HH:mm");
                    // A non-positive difference between the computed end and the open time means
                    // the end falls on the next day, so it is wrapped in the next-day string.
                    if (diffSeconds <= 0) {
                        timeAfterMinutes = binding.tvDeviceTimingStartTime.getContext().getString(R.string.next_day_placeholder, timeAfterMinutes);
                    }
                    binding.tvDeviceTimingStartTime.setText(timeAfterMinutes);
                } catch (NumberFormatException ignored) {

                }

                //设置开始时间
                binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });

                //设置开关状态
                binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onSwitchChanged(v, position, item, binding.sbIsOpen.isChecked());
                        }
                    }
                });

                // This row and the open-time row send identical onItemClick calls; the receiver
                // tells them apart by the view.
                binding.rlDeviceTimingStartTime.setOnClickListener(new View.OnClickListener() {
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
     * Must be called before holders are created, or they keep the earlier listener.
     */
    public void setOnItemClickListener(SettingTimingClickListener listener) {
        mOnItemClickListener = listener;
    }


    public interface SettingTimingClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View view, int position, Query8613SettingsBean.WaterFlowersTiming item);

        /**
         * 点击Switch
         *
         * @param isChecked true: 开启 false: 关闭
         */
        void onSwitchChanged(View view, int position, Query8613SettingsBean.WaterFlowersTiming item, boolean isChecked);
    }
}
