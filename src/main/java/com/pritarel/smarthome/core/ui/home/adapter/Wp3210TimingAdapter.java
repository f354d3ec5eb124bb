/*
 * Binds appointment timing rows, each showing an on/off switch, a repeat summary built from the
 * week field, the open time and a computed end time. The adapter hands the listener it holds to
 * each view holder as the holder is created. Each holder forwards taps on its time areas and
 * switch to that listener, with the row position and bean. Holders already built keep the listener
 * they were given, so setOnItemClickListener must be called before the list creates its rows.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3210AppointLayoutBinding;

@SuppressLint("NonConstantResourceId")
public class Wp3210TimingAdapter extends BaseRecyclerAdapter {

    /**
     * Read only when a holder is built; it may be null, and then that holder ignores every tap.
     */
    private Timing3210Listener mOnItemClickListener;

    public Wp3210TimingAdapter() {
    }

    @Override
    protected Timing3210ViewHolder createViewHolder(ViewGroup parent) {
        return new Timing3210ViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item3210AppointLayoutBinding createViewBinding(ViewGroup parent) {
        return Item3210AppointLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setOnItemClickListener(Wp3210TimingAdapter.Timing3210Listener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface Timing3210Listener {
        /**
         * 时间点击回调
         */
        void onTimeClick(View caller, int position, AppointmentTimingBean bean);

        /**
         * 开关点击回调
         */
        void onSwitchClick(View caller, int position, AppointmentTimingBean bean, boolean isChecked);
    }

    static class Timing3210ViewHolder extends BaseViewHolder<Item3210AppointLayoutBinding, AppointmentTimingBean> {
        Timing3210Listener listener;

        Timing3210ViewHolder(Item3210AppointLayoutBinding binding, Timing3210Listener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean bean) {
            if (bean == null) {
                return;
            }

            // The switch is on only when isOpen is exactly "1"; null or any other value shows it
            // off.
            binding.sbIsOpen3210.setChecked("1".equals(bean.getIsOpen()), false);
            binding.tvOpenTimeMethod3210.setText(SmartHomeUtils.formatRepeatSummary(bean.getWeek()));

            binding.tvOpenTime3210.setText(bean.getOpenTime());
            try {
                // startDuration holds seconds; null or non-numeric text throws
                // NumberFormatException, which is caught below and leaves the end-time text as it
                // was.
                long startDurationSeconds = Long.parseLong(bean.getStartDuration());
                // Float division keeps fractions, e.g. 5400 seconds gives 90.0 minutes and 90
                // seconds gives 1.5 minutes.
                float startDurationMinutes = startDurationSeconds / 60.0F;
                String endTime = DateUtils.getTimeAfterMinutes(bean.getOpenTime(), startDurationMinutes);
                long diffSeconds = DateUtils.getDiffSeconds(endTime, bean.getOpenTime(), "HH:mm");
                // A zero or negative difference, as when the added minutes carry the end past
                // midnight, formats the end time through the next-day string resource.
                if (diffSeconds <= 0) {
                    // 第二天结束
                    endTime = binding.tvDeviceTimingEndTime3210.getContext().getString(R.string.next_day_placeholder, endTime);
                }
                binding.tvDeviceTimingEndTime3210.setText(endTime);
            } catch (NumberFormatException ignore) {
            }
            binding.rlSelectOpenTime3210.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTimeClick(v, position, bean);
                    }
                }
            });

            binding.sbIsOpen3210.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The checked state is read when the click happens, not taken from the
                        // bean bound earlier.
                        listener.onSwitchClick(v, position, bean, binding.sbIsOpen3210.isChecked());
                    }
                }
            });

            // Both the open-time and end-time areas report onTimeClick with the same position and
            // bean, so the listener tells them apart only by the caller view.
            binding.rlDeviceTimingEndTime3210.setOnClickListener(new View.OnClickListener() {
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
