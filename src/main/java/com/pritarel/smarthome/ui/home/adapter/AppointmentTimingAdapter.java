/*
 * Shows the scheduled timing entries of one device. Each row has an on/off switch, a start time,
 * an open time and the weekdays it repeats on. The device type given to the constructor goes into
 * every ViewHolder and chooses some label texts. The click listener is handed to each holder when
 * the holder is created. Taps on either time area go to onTimeClick and taps on the switch go to
 * onSwitchClick, each with the row position and its AppointmentTimingBean.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * 预约定时
 */
public class AppointmentTimingAdapter extends BaseRecyclerAdapter{


    private OnTimingClickListener mOnItemClickListener;
    /**
     * Fixed for the adapter's life and compared against literal type codes in bindData.
     */
    private String mDeviceType;

    public AppointmentTimingAdapter(String deviceType) {
        mDeviceType = deviceType;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // Both values are copied into the holder now, so the listener must be set before rows are
        // created.
        return new ViewHolder(view, mDeviceType, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnTimingClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_reverse_setting_timing_layout;
    }

    public interface OnTimingClickListener {
        void onTimeClick(View v, int position, AppointmentTimingBean bean);
        /**
         * isOpen carries the switch's checked state, read when the click is handled.
         */
        void onSwitchClick(View v, int position, AppointmentTimingBean bean, boolean isOpen);
    }

    static class ViewHolder extends BaseViewHolder<AppointmentTimingBean> {
        @BindView(R.id.sb_is_open)
        SwitchButton sbIsOpen;
        @BindView(R.id.tv_device_timing_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_open_time)
        TextView tvOpenTime;
        @BindView(R.id.tv_open_time_method)
        TextView tvOpenTimeMethod;
        @BindView(R.id.rl_select_open_time)
        View rlSelectOpenTime;
        @BindView(R.id.rl_device_timing_start_time)
        View rlTimeSettingDuration;
        @BindView(R.id.tv_start_time_dec)
        TextView mTvStartTimeDec;
        @BindView(R.id.tv_device_timing_name)
        TextView mTvDeviceTimingName;

        OnTimingClickListener onItemClickListener;
        private String deviceType;

        public ViewHolder(View view, String deviceType, OnTimingClickListener onItemClickListener) {
            super(view);
            this.onItemClickListener = onItemClickListener;
            this.deviceType = deviceType;
        }

        @Override
        protected void bindData(final int position, final AppointmentTimingBean bean) {
            // For types "3101" and "3102" the start time caption uses the hour unit string. Other
            // types keep the caption from the layout.
            if ("3101".equals(deviceType) || "3102".equals(deviceType)) {
                mTvStartTimeDec.setText(mTvStartTimeDec.getContext().getString(R.string.timing_start_time_unit_hour));
            }
            // The title is chosen by type: "3911" gets timed_disinfection_function, "3101" and
            // "3102" get timing_meiwen_function, and any other type keeps the layout's title.
            if ("3911".equals(deviceType)) {
                mTvDeviceTimingName.setText(mTvDeviceTimingName.getContext().getString(R.string.timed_disinfection_function));
            } else if ("3101".equals(deviceType) || "3102".equals(deviceType)){
                mTvDeviceTimingName.setText(mTvDeviceTimingName.getContext().getString(R.string.timing_meiwen_function));
            }
            // With a null bean no text or listener is set on this bind.
            if (bean != null){
                // An isOpen value of "1" checks the switch; any other value, null included, leaves
                // it unchecked.
                sbIsOpen.setChecked("1".equals(bean.getIsOpen()), false);
                tvStartTime.setText(bean.getStartTime());
                // The stored week value is turned into display text by WeekUtils.formatWeek.
                tvOpenTimeMethod.setText(WeekUtils.formatWeek(bean.getWeek()));
                tvOpenTime.setText(bean.getOpenTime());

                rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onTimeClick(view,position,bean);
                        }
                    }
                });
                sbIsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            // The state is read from the switch at click time, not from
                            // bean.getIsOpen().
                            onItemClickListener.onSwitchClick(view,position,bean, sbIsOpen.isChecked());
                        }
                    }
                });
                // This second time area also reports through onTimeClick; the listener can tell
                // the two areas apart by the view it receives.
                rlTimeSettingDuration.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onTimeClick(view,position,bean);
                        }
                    }
                });
            }
        }

    }
}
