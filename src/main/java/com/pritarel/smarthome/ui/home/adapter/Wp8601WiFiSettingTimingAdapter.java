/*
 * Shows one row per Query8601WiFiSettingBean.WaterValve, with an on/off switch, an opening time, a
 * weekday selection and an end time worked out from the opening time plus the start-time value.
 * When that sum does not come out later than the opening time, the row marks it as the next day.
 * Clicks go to the listener that each holder receives at creation.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8601WiFiSettingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

@SuppressLint("NonConstantResourceId")
public class Wp8601WiFiSettingTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Captured by each holder as it is created; later changes reach only holders created after
     * them.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_8601_wifi_reverse_layout;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int position, Query8601WiFiSettingBean.WaterValve bean);

        void onSwitchChanged(View v, int position, Query8601WiFiSettingBean.WaterValve bean, boolean isChecked);
    }

    static class ViewHolder extends BaseViewHolder<Query8601WiFiSettingBean.WaterValve> {

        @BindView(R.id.sb_is_open)
        SwitchButton sb8601IsOpen;
        @BindView(R.id.tv_device_timing_start_time)
        TextView tv8601StartTime;
        @BindView(R.id.tv_open_time)
        TextView tv8601OpenTime;
        @BindView(R.id.tv_open_time_method)
        TextView tv8601OpenTimeMethod;
        @BindView(R.id.rl_select_open_time)
        View rl8601SelectOpenTime;
        @BindView(R.id.rl_device_timing_start_time)
        View rl8601TimeSettingDuration;
        @BindView(R.id.tv_start_time_dec)
        TextView mTvStartTimeDec;// 起始时间描述

        OnItemClickListener listener;

        ViewHolder(View v, OnItemClickListener listener) {
            super(v);
            this.listener = listener;
        }


        @Override
        protected void bindData(final int position, final Query8601WiFiSettingBean.WaterValve bean) {
            if (bean == null) return;
            // "1" 为开启
            sb8601IsOpen.setChecked("1".equals(bean.getIsOpen()), false);

            // The raw start-time value is set first, so it stays visible when parsing below fails.
            tv8601StartTime.setText(bean.getStartTime());
            tv8601OpenTimeMethod.setText(WeekUtils.formatWeekSelection(bean.getWeek()));
            tv8601OpenTime.setText(bean.getOpenTime());//代表打开时间

            try {
                // A null or non-numeric start time throws NumberFormatException here, and the
                // catch leaves the raw text in place.
                int startTimeValue = Integer.parseInt(bean.getStartTime());
                String result = DateUtils.addTime(bean.getOpenTime(), startTimeValue);
                // 计算结果不晚于打开时间时表示跨天，要添加次日文字
                long l = DateUtils.compareTime(result, bean.getOpenTime(), "HH:mm");
                // A zero result, meaning the computed time equals the opening time, also takes the
                // next-day label.
                if (l <= 0) {
                    //添加 次日
                    result = tv8601StartTime.getContext().getString(R.string.next_day_placeholder, result);
                }

                tv8601StartTime.setText(result);
            } catch (NumberFormatException e) {
                //转换失败
            }


            // Both the open-time row and the start-time row call onItemClick with the same
            // position and bean, so the receiver must tell them apart by the view.
            rl8601SelectOpenTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);
                    }
                }
            });
            // Reports isChecked() as it stands when the click is handled; the bean is not updated
            // here.
            sb8601IsOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSwitchChanged(v, position, bean, sb8601IsOpen.isChecked());//设置开关
                    }
                }
            });
            rl8601TimeSettingDuration.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);//设置启动时间
                    }
                }
            });
        }
    }
}
