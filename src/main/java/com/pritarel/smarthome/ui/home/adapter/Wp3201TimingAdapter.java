/*
 * Lists 3201 timing entries, each showing an open time, a close time, formatted weekdays and an
 * on/off switch, and passes taps to a listener. The adapter hands its current listener to each
 * ViewHolder when it is created. bindData formats the row, marking the close time when
 * DateUtils.timeDiff reports no positive gap. It then attaches handlers to the start-time area,
 * the close-time area and the switch. Both time areas call onItemClick, so the caller tells them
 * apart by the view passed in.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * 3201 定时Adapter
 */
@SuppressLint("NonConstantResourceId")
public class Wp3201TimingAdapter extends BaseRecyclerAdapter {

    /**
     * Passed into holders as they are created; holders built before setOnItemClickListener keep
     * what they were given.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_3201_timing_list_layout;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, AppointmentTiming2Bean item);

        void onSwitchChanged(View view, int position, AppointmentTiming2Bean item, boolean isOn);
    }

    static class ViewHolder extends BaseViewHolder<AppointmentTiming2Bean> {
        @BindView(R.id.swb_3201_timing_list)
        SwitchButton mSwb3201TimingList;
        @BindView(R.id.tv_3201_start_time_timing_list)
        TextView mTv3201StartTime;
        @BindView(R.id.tv_3201_date_timing_list)
        TextView mTv3201DateTimingList;
        @BindView(R.id.tv_3201_close_time_timing_list)
        TextView mTv3201CloseTime;
        @BindView(R.id.rl_3201_start_time_timing_list)
        View mRl3201StartTime;
        @BindView(R.id.rl_3201_close_time_timing_list)
        View mRl3201CloseTime;

        OnItemClickListener listener;

        ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
        }

        @Override
        protected void bindData(final int position, final AppointmentTiming2Bean bean) {
            // A null bean binds nothing and leaves the texts, switch and click handlers from the
            // row's previous bind in place.
            if (bean != null) {
                // If a NumberFormatException is thrown, the switch and text updates after the
                // throwing call are skipped and the row keeps its earlier content. The click
                // handlers below are still attached.
                try {
                    // 隔天跨天关闭时逻辑
                    String startTime = bean.getOpenTime();
                    String closeTime = bean.getEndTime();

                    // A result of zero or less renders the close time through the
                    // next_day_placeholder format string, with the raw time as its argument.
                    // Positive results show the close time unchanged.
                    long diffTimePair = DateUtils.timeDiff(bean.getEndTime(), bean.getOpenTime(), "HH:mm");
                    if (diffTimePair <= 0) {
                        // 跨天关闭时
                        closeTime = mTv3201CloseTime.getContext().getString(R.string.next_day_placeholder, closeTime);
                    }

                    // Only "1" checks the switch; null or any other value leaves it off.
                    mSwb3201TimingList.setChecked("1".equals(bean.getIsOpen()), false);
                    mTv3201DateTimingList.setText(WeekUtils.formatWeekDays(bean.getWeek()));
                    mTv3201StartTime.setText(startTime);
                    mTv3201CloseTime.setText(closeTime);
                } catch (NumberFormatException e) {
                    // ignore
                }

                mRl3201StartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, position, bean);
                        }
                    }
                });

                mRl3201CloseTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, position, bean);
                        }
                    }
                });

                // Reports the switch state as read when the click is handled; this code does not
                // toggle the switch itself.
                mSwb3201TimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onSwitchChanged(view, position, bean, mSwb3201TimingList.isChecked());
                        }
                    }
                });
            }

        }
    }
}
