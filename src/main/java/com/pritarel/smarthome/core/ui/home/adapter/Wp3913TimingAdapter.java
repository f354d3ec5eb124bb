/*
 * Binds appointment rows that show an on/off switch, a duration, an open time and a weekday text
 * that ScheduleUtils builds from the week field. The adapter passes its listener to each holder at
 * creation. Each holder forwards taps on the duration area, the open-time area and the switch to
 * that listener, with the row position and bean. Holders created before setOnItemClickListener is
 * called keep the listener they were given.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item3913AppointLayoutBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

@SuppressLint("NonConstantResourceId")
public class Wp3913TimingAdapter extends BaseRecyclerAdapter {

    /**
     * Null until set; holders given null ignore all taps.
     */
    private Timing3913Listener mOnItemClickListener;

    public Wp3913TimingAdapter() {
    }

    @Override
    protected Timing3913ViewHolder createViewHolder(ViewGroup parent) {
        return new Timing3913ViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item3913AppointLayoutBinding createViewBinding(ViewGroup parent) {
        return Item3913AppointLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setOnItemClickListener(Wp3913TimingAdapter.Timing3913Listener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface Timing3913Listener {
        /**
         * 时间点击回调
         */
        void onTimeClick(View caller, int position, AppointmentTimingBean bean);

        /**
         * 开关点击回调
         */
        void onSwitchClick(View caller, int position, AppointmentTimingBean bean, boolean isChecked);
    }

    static class Timing3913ViewHolder extends BaseViewHolder<Item3913AppointLayoutBinding, AppointmentTimingBean> {
        Timing3913Listener listener;

        public Timing3913ViewHolder(Item3913AppointLayoutBinding binding, Timing3913Listener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean bean) {
            // A null bean leaves the reused row showing its previous values and click handlers.
            if (bean != null) {
                boolean isOpen = "1".equals(bean.getIsOpen());
                String openTime = bean.getOpenTime();
                // Parsing and re-printing drops leading zeros and a plus sign, so "0030" becomes
                // "30". Null or non-numeric text throws NumberFormatException out of bindData
                // before any view is updated.
                String timeLen = String.valueOf(Integer.parseInt(bean.getStartDuration()));
                String weekTextFromString = ScheduleUtils.getWeekdaysTextFromString(bean.getWeek());

                // The switch is on only when isOpen is exactly "1".
                binding.sbIsOpen.setChecked(isOpen, false);
                binding.tvTimeLenValueAppoint.setText(timeLen);
                binding.tvOpenTime.setText(openTime);
                binding.tvOpenTimeMethod.setText(weekTextFromString);

                // The duration and open-time areas report onTimeClick with identical arguments, so
                // only the caller view tells them apart.
                binding.rlTimeLenAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTimeClick(v, position, bean);
                        }
                    }
                });

                binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onTimeClick(v, position, bean);
                        }
                    }
                });


                binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reads the switch state at click time rather than from the bean.
                            listener.onSwitchClick(v, position, bean, binding.sbIsOpen.isChecked());
                        }
                    }
                });
            }
        }
    }
}
