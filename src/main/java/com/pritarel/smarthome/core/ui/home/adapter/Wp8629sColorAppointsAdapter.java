/*
 * Binds colour-light schedules into rows that show start and end times, a repeat summary, a light
 * mode, the R, G, B, Y and W values, and an on/off switch. The listener is supplied through the
 * constructor and given to every holder the adapter creates. bindData fills the texts inside a try
 * and then attaches four lambdas that delegate to private handlers. The start-time, end-time and
 * light-mode handlers all call onItemClick with the same data and position. The switch handler
 * calls onSwitchChanged with the checked state read at click time.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8629sColorAppointsBinding;

/**
 * 彩光预约列表适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8629sColorAppointsAdapter extends BaseRecyclerAdapter {
    private ColorSubClickListener mOnItemClickListener;

    public Wp8629sColorAppointsAdapter(ColorSubClickListener colorSubClickListener) {
        this.mOnItemClickListener = colorSubClickListener;
    }

    @Override
    protected Item8629sColorAppointsBinding createViewBinding(ViewGroup parent) {
        return Item8629sColorAppointsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ColorSubViewHolder createViewHolder(ViewGroup parent) {
        // Each holder receives the listener passed to the constructor. The adapter offers no
        // setter for it.
        return new ColorSubViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * A row holder for one colour schedule Sub. It keeps the listener that its private click
     * handlers forward to.
     */
    static class ColorSubViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8629sColorAppointsBinding, Device8629sColorSetBean.Sub> {
        ColorSubClickListener listener;

        public ColorSubViewHolder(Item8629sColorAppointsBinding binding, ColorSubClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Device8629sColorSetBean.Sub data) {
            if (data != null) {
                try {
                    Context context = binding.tv8629sColorAppointEndTime.getContext();
                    String start = data.getOpenTime();
                    String close = data.getEndTime();
                    // Times are compared as HH:mm. Zero or a negative difference shows the end as
                    // next-day, wrapped in next_day_placeholder. For example, equal times like
                    // 08:00 and 08:00 give 0 and are wrapped.
                    if (DateUtils.getDiffSeconds(data.getEndTime(), data.getOpenTime(), "HH:mm") <= 0) {
                        //关闭时间要跨天
                        close = context.getString(R.string.next_day_placeholder, close);
                    }
                    // Only an isOpen of exactly "1" checks the switch. Null and any other value
                    // leave it unchecked.
                    binding.swb8629sColorAppoints.setChecked("1".equals(data.getIsOpen()), false);

                    // With no week value, the start date text is cleared.
                    if (!TextUtils.isEmpty(data.getWeek())) {
                        binding.tv8629sColorAppointsStartDate.setText(SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    } else {
                        binding.tv8629sColorAppointsStartDate.setText("");
                    }
                    // lampMode 0 shows default_cur_light_display. Any nonzero mode shows
                    // individualization.
                    String lightMode = data.getLampMode() == 0 ? context.getString(R.string.default_cur_light_display) : context.getString(R.string.individualization);
                    binding.tv8629sColorAppointsLightMode.setText(lightMode);
                    // Only the RGBW value group is hidden for lampMode 0. The light-mode row
                    // itself stays visible and can be tapped in every mode.
                    if (data.getLampMode() == 0) {
                        binding.ll8629sColorAppointsRgbw.setVisibility(View.GONE);
                    } else {
                        binding.ll8629sColorAppointsRgbw.setVisibility(View.VISIBLE);
                    }

                    binding.tv8629sColorAppointStartTime.setText(start);
                    binding.tv8629sColorAppointEndTime.setText(close);
                    // Each colour channel is shown as a raw number through String.valueOf.
                    binding.tv8629sColorAppointR.setText(String.valueOf(data.getR()));
                    binding.tv8629sColorAppointG.setText(String.valueOf(data.getG()));
                    binding.tv8629sColorAppointB.setText(String.valueOf(data.getB()));
                    binding.tv8629sColorAppointY.setText(String.valueOf(data.getY()));
                    binding.tv8629sColorAppointW.setText(String.valueOf(data.getW()));
                } catch (Exception e) {
                }
                // The listeners are attached outside the try, so taps still work when a formatting
                // step threw.
                binding.rl8629sColorAppointStartTime.setOnClickListener(view -> onStartTimeClick(data, position, view));

                binding.rl8629sColorAppointEndTime.setOnClickListener(view -> onEndTimeClick(data, position, view));

                binding.rl8629sColorAppointsLightMode.setOnClickListener(view -> onLightModeClick(data, position, view));

                binding.swb8629sColorAppoints.setOnClickListener(view -> onSwitchClick(data, position, view));
            }
        }

        /**
         * A null listener makes the tap do nothing. The view argument is not forwarded, so
         * onItemClick looks the same for start, end and mode taps.
         */
        private void onStartTimeClick(Device8629sColorSetBean.Sub data, int position, View view) {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        }

        private void onSwitchClick(Device8629sColorSetBean.Sub data, int position, View view) {
            if (listener != null) {
                // The switch's current checked state is sent, not the isOpen value that was bound.
                listener.onSwitchChanged(data, position, binding.swb8629sColorAppoints.isChecked());
            }
        }

        private void onLightModeClick(Device8629sColorSetBean.Sub data, int position, View view) {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        }

        private void onEndTimeClick(Device8629sColorSetBean.Sub data, int position, View view) {
            if (listener != null) {
                listener.onItemClick(data, position);
            }
        }
    }

    /**
     * 彩光预约列表事件监听
     */
    public interface ColorSubClickListener {
        /**
         * index is the position the row was bound with. The same call is made for start-time,
         * end-time and light-mode taps.
         */
        void onItemClick(Device8629sColorSetBean.Sub data, int index);

        void onSwitchChanged(Device8629sColorSetBean.Sub data, int position, boolean isOpen);
    }
}
