/*
 * Shows one row per Setting8580TimingBean: an on/off switch, a duration built from a minute count,
 * a work frequency, an opening time and a weekday text. Taps on three row areas go to onItemClick
 * and switch taps go to onSwitchChanged, all on the single listener handed to each holder when it
 * is created.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8580SettingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

public class Wp8580SettingTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Each new holder copies this value, so set it before the RecyclerView creates rows.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_8580_setting_timing_layout;
    }

    @Override
    protected ViewHolder createViewHolder(View view) {
        // The return type narrows to this adapter's ViewHolder, so the listener type matches the
        // one the holder expects.
        return new ViewHolder(view, mOnItemClickListener);
    }

    /**
     * onItemClick receives the same position and bean for all three tappable areas, so an
     * implementation must branch on the view's id to know which setting was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, Device8580SettingBean.Setting8580TimingBean bean);

        void onSwitchChanged(View v, int position, Device8580SettingBean.Setting8580TimingBean bean, boolean
                isChecked);

    }

    static class ViewHolder extends BaseViewHolder<Device8580SettingBean.Setting8580TimingBean> {

        @BindView(R.id.sb_8580_is_open)
        SwitchButton sb8580IsOpen;
        @BindView(R.id.tv_device_8580_time_settings_duration)
        TextView tv8580StartTime;
        @BindView(R.id.tv_device_8580_time_settings_frequency)
        TextView tv8580WorkFrequency;
        @BindView(R.id.tv_8580_open_time)
        TextView tv8580OpenTime;
        @BindView(R.id.tv_8580_open_time_method)
        TextView tv8580OpenTimeMethod;
        @BindView(R.id.rl_8580_select_open_time)
        View rl8580SelectOpenTime;
        @BindView(R.id.rl_8580_frequency)
        View rl8580Frequency;
        @BindView(R.id.rl_device_8580_time_settings_duration)
        View rl8580TimeSettingDuration;


        OnItemClickListener listener;

        /**
         * Unlike the other adapters' holders, this one keeps no root view and loads no resources.
         */
        ViewHolder(View v, OnItemClickListener listener) {
            super(v);
            this.listener = listener;
        }

        /**
         * 格式化时间字符串
         *
         * @param hours   时 int类型
         * @param minutes 分 int类型
         * @return 时长文本
         */
        private String formatHoursMinutes(int hours, int minutes) {
            // The hour part is left out when hours is 0, but minutes are always appended: (0, 45)
            // gives "45" plus the minute string, and (2, 0) gives "2" plus the hour string plus
            // "0" plus the minute string.
            StringBuilder timeStringBuilder = new StringBuilder();
            if (hours > 0) {
                timeStringBuilder.append(hours)
                        .append(AppContext.getInstance().getString(R.string.hour));
            }
            timeStringBuilder.append(minutes)
                    .append(AppContext.getInstance().getString(R.string.minute));
            return timeStringBuilder.toString();
        }

        /**
         * 格式化时间 根据持续时间 传入的是分钟数
         *
         * @param durationMin 时长(分钟数)
         * @return 时长文本
         */
        private String formatDurationMinutes(String durationMin) {
            int hours = 0, minutes = 0;
            try {
                // For "90" this gives hours 1 and minutes 30. A null or non-numeric value makes
                // parseInt throw NumberFormatException, which is logged, and the row then shows 0
                // minutes.
                int duration = Integer.parseInt(durationMin);
                hours = duration / 60;
                minutes = duration - hours * 60;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return formatHoursMinutes(hours, minutes);
        }

        @Override
        protected void bindData(final int position, final Device8580SettingBean.Setting8580TimingBean bean) {
            // A null bean returns before any view or listener is touched, so a recycled row keeps
            // what its last bind set.
            if (bean == null) return;
            // 0 为开启
            sb8580IsOpen.setChecked(bean.getIsOpen() == 0);
            tv8580StartTime.setText(formatDurationMinutes(bean.getStartTime()));
            tv8580WorkFrequency.setText(bean.getWorkHz());
            tv8580OpenTime.setText(bean.getOpenTime());
            // The week value goes straight to WeekUtils.formatWeek with no parsing here.
            tv8580OpenTimeMethod.setText(WeekUtils.formatWeek(bean.getWeek()));
            // All three click handlers are reattached on each bind so they capture the current
            // position and bean.
            rl8580TimeSettingDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);
                    }
                }
            });
            rl8580Frequency.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);
                    }
                }
            });
            rl8580SelectOpenTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);
                    }
                }
            });
            sb8580IsOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The switch state is read when the click is handled and is not stored in
                        // the bean here.
                        listener.onSwitchChanged(v, position, bean, sb8580IsOpen.isChecked());
                    }
                }
            });
        }
    }
}
