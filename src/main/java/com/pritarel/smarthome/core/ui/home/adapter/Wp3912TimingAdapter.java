/*
 * Binds timing rows that show an on/off switch, a duration, a repeat summary and an open time for
 * each AppointmentTimingBean. The adapter passes its listener to each view holder when the holder
 * is created. Each holder forwards taps on the duration area, the open-time area and the switch to
 * that listener, with the row position and bean. Holders built before setOnItemClickListener is
 * called keep the listener they were given.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ItemTiming3912LayoutBinding;

@SuppressLint("NonConstantResourceId")
public class Wp3912TimingAdapter extends BaseRecyclerAdapter {
    /**
     * Null until set; holders that receive null ignore every tap.
     */
    private Timing3912Listener mOnItemClickListener;

    public Wp3912TimingAdapter() {
    }

    @Override
    protected Timing3912ViewHolder createViewHolder(ViewGroup parent) {
        return new Timing3912ViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected ItemTiming3912LayoutBinding createViewBinding(ViewGroup parent) {
        return ItemTiming3912LayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setOnItemClickListener(Timing3912Listener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface Timing3912Listener {
        /**
         * 时间点击回调
         */
        void onTimeClick(View caller, int position, AppointmentTimingBean bean);

        /**
         * 开关点击回调
         */
        void onSwitchClick(View caller, int position, AppointmentTimingBean bean, boolean isChecked);
    }

    static class Timing3912ViewHolder extends BaseViewHolder<ItemTiming3912LayoutBinding, AppointmentTimingBean> {
        private final Timing3912Listener listener;

        public Timing3912ViewHolder(ItemTiming3912LayoutBinding binding, Timing3912Listener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean bean) {
            if (bean == null) {
                return;
            }

            // On only when isOpen is exactly "1"; null or any other value shows the switch off.
            binding.sbTimingOpen3912.setChecked("1".equals(bean.getIsOpen()), false);
            // The duration is shown as the raw startDuration text, with no parsing or unit
            // conversion.
            binding.tvTimingStartTime3912.setText(bean.getStartDuration());

            // 处理重复设置
            String week = bean.getWeek();
            binding.tvTimingWeekTime3912.setText(SmartHomeUtils.formatRepeatSummary(week));

            binding.tvTimingOpenTime3912.setText(bean.getOpenTime());

            // 时长选择点击事件
            binding.rlTimingStartTime3912.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTimeClick(v, position, bean);
                    }
                }
            });

            // 定时开关点击事件
            binding.sbTimingOpen3912.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The checked state is read when the click happens, not taken from the
                        // bean bound earlier.
                        listener.onSwitchClick(v, position, bean, binding.sbTimingOpen3912.isChecked());
                    }
                }
            });

            // 开启时间选择点击事件
            binding.rlTimingOpenTime3912.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTimeClick(v, position, bean);
                    }
                }
            });
        }
    }
}
