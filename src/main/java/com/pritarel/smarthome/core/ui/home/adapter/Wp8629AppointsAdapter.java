/*
 * Binds light schedules into rows that show start and end times, a repeat summary, a light mode
 * and the warm, white and brightness values, each row with an on/off switch. The listener comes in
 * through the constructor and is handed to every holder the adapter creates. bindData fills the
 * texts inside a try and then attaches click handlers. Taps on the start-time, end-time and
 * light-mode rows all call onItemClick with the same data and position, and the switch calls
 * onSwitchChanged with its checked state read at click time. lampMode 0 shows the mode row and
 * hides the RGBW group; any other value shows the group and hides the row.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8629AppointsBinding;

/**
 * 8629亮灯预约列表适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8629AppointsAdapter extends BaseRecyclerAdapter {
    private SubAppointClickListener mOnItemClickListener;

    public Wp8629AppointsAdapter(SubAppointClickListener onSubAppointClick) {
        this.mOnItemClickListener = onSubAppointClick;
    }

    @Override
    protected Item8629AppointsBinding createViewBinding(ViewGroup parent) {
        return Item8629AppointsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected SubAppointViewHolder createViewHolder(ViewGroup parent) {
        // Every holder gets the listener given to the constructor.
        return new SubAppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * A row holder for one SubAppointBean. It keeps the listener its click handlers forward to.
     */
    static class SubAppointViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8629AppointsBinding, Device8629SettingsBean.SubAppointBean> {
        SubAppointClickListener listener;

        public SubAppointViewHolder(Item8629AppointsBinding binding, SubAppointClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Device8629SettingsBean.SubAppointBean data) {
            if (data != null) {
                try {
                    Context context = binding.tv8629ColorAppointEndTime.getContext();
                    String start = data.getOpenTime();
                    String close = data.getEndTime();
                    // Both times are compared as HH:mm. A zero or negative difference marks the
                    // end as next-day, so the end text is wrapped in next_day_placeholder.
                    // Identical times, such as 08:00 and 08:00, give 0 and are wrapped too.
                    if (DateUtils.getDiffSeconds(data.getEndTime(), data.getOpenTime(), "HH:mm") <= 0) {
                        //关闭时间要跨天
                        close = context.getString(R.string.next_day_placeholder, close);
                    }
                    // The switch is on only when isOpen equals the string "1". Null or any other
                    // value leaves it off.
                    binding.swb8629ColorAppoints.setChecked("1".equals(data.getIsOpen()), false);

                    // An empty or null week clears the start date text.
                    if (!TextUtils.isEmpty(data.getWeek())) {
                        binding.tv8629ColorAppointsStartDate.setText(SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    } else {
                        binding.tv8629ColorAppointsStartDate.setText("");
                    }
                    // Only lampMode 0 picks default_cur_light_display. Every other value, such as
                    // 1 or 2, shows individualization.
                    String lightMode = data.getLampMode() == 0 ? context.getString(R.string.default_cur_light_display) : context.getString(R.string.individualization);
                    binding.tv8629ColorAppointsLightMode.setText(lightMode);
                    // For lampMode 0, the mode row is visible and the RGBW values are hidden. For
                    // other modes this is reversed, and because a GONE view takes no taps, the
                    // light-mode click handler can then never fire.
                    if (data.getLampMode() == 0) {
                        binding.rl8629ColorAppointsLightMode.setVisibility(View.VISIBLE);
                        binding.ll8629ColorAppointsRgbw.setVisibility(View.GONE);
                    } else {
                        binding.rl8629ColorAppointsLightMode.setVisibility(View.GONE);
                        binding.ll8629ColorAppointsRgbw.setVisibility(View.VISIBLE);
                    }

                    binding.tv8629ColorAppointStartTime.setText(start);
                    binding.tv8629ColorAppointEndTime.setText(close);
                    // The warm, white and brightness values are shown as plain numbers through
                    // String.valueOf, with no unit or range check.
                    binding.tv8629ColorAppointWarm.setText(String.valueOf(data.getWarm()));
                    binding.tv8629ColorAppointWhite.setText(String.valueOf(data.getWhite()));
                    binding.tv8629ColorAppointBrightness.setText(String.valueOf(data.getBright()));
                } catch (Exception e) {
                }
                // Handlers are set after the try, so a row stays tappable even if filling its
                // texts threw.
                binding.rl8629ColorAppointStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null listener turns the tap into a no-op. No view is passed, so the
                        // start, end and mode taps look the same to the receiver.
                        if (listener != null) {
                            listener.onItemClick(data, position);
                        }
                    }
                });

                binding.rl8629ColorAppointEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(data, position);
                        }
                    }
                });
                binding.rl8629ColorAppointsLightMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(data, position);
                        }
                    }
                });
                binding.swb8629ColorAppoints.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The state passed on is the switch's checked state when it is
                            // clicked, not the isOpen value from binding.
                            listener.onSwitchChanged(data, position, binding.swb8629ColorAppoints.isChecked());
                        }
                    }
                });
            }
        }
    }

    public interface SubAppointClickListener {
        /**
         * index is the adapter position the row was bound with.
         */
        void onItemClick(Device8629SettingsBean.SubAppointBean data, int index);

        void onSwitchChanged(Device8629SettingsBean.SubAppointBean data, int position, boolean isOpen);
    }
}
