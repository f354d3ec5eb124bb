/*
 * Lists alarm clocks from Query6831SettingsBean.ClockBean; each row shows the name, open time and
 * week text as stored, plus an on/off switch. The listener is handed to each ViewHolder when it is
 * created, so setOnItemClickListener should come before rows are built. Taps on the name area or
 * the time area report onItemClick with the bean, while a tap on the switch reports
 * onSwitchChanged with only the position and the switch's checked state.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.view.SwitchButton;

@SuppressLint("NonConstantResourceId")
public class Wp6831AlarmTimingAdapter extends BaseRecyclerAdapter {

    private OnAlarmTimingClickListener mOnItemClickListener;

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        // Passes the listener current at this moment; later changes reach only holders created
        // afterwards.
        return new Wp6831AlarmTimingAdapter.ViewHolder(view, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnAlarmTimingClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_6831_alarm_timing;
    }

    /**
     * isToggled is the switch state read inside its click handler; onItemClick fires for both the
     * name and time areas.
     */
    public interface OnAlarmTimingClickListener {
        void onSwitchChanged(View view, int position, boolean isToggled);

        void onItemClick(View view, int position, Query6831SettingsBean.ClockBean bean);
    }

    static class ViewHolder extends BaseViewHolder<Query6831SettingsBean.ClockBean> {
        @BindView(R.id.swb_6831_alarm_timing)
        SwitchButton mSb6831AlarmTiming;
        @BindView(R.id.tv_6831_alarm_timing_name)
        TextView mTv6831AlarmTimingName;
        @BindView(R.id.tv_6831_alarm_timing_time)
        TextView mTv6831AlarmTimingTime;
        @BindView(R.id.tv_6831_alarm_timing_week)
        TextView mTv6831AlarmTimingWeek;
        @BindView(R.id.rl_6831_alarm_timing_name)
        View mRl6831AlarmTimingName;
        @BindView(R.id.rl_6831_alarm_timing_time)
        View mRl6831AlarmTimingTime;

        /**
         * May be null; every handler checks it before calling.
         */
        OnAlarmTimingClickListener listener;

        ViewHolder(View view, OnAlarmTimingClickListener listener) {
            super(view);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Query6831SettingsBean.ClockBean bean) {
            // A null bean returns before any text or listener is set, so the row keeps whatever an
            // earlier bind gave it.
            if (bean == null)return;
            // Each empty field clears its text view in this bind.
            if (!TextUtils.isEmpty(bean.getName()))
                mTv6831AlarmTimingName.setText(bean.getName());
            else
                mTv6831AlarmTimingName.setText("");
            if (!TextUtils.isEmpty(bean.getOpenTime()))
                mTv6831AlarmTimingTime.setText(bean.getOpenTime());
            else
                mTv6831AlarmTimingTime.setText("");
            if (!TextUtils.isEmpty(bean.getWeek()))
                mTv6831AlarmTimingWeek.setText(bean.getWeek());
            else
                mTv6831AlarmTimingWeek.setText("");
            // Only exactly "1" counts as on; null or anything else is off.
            boolean isOpen = "1".equals(bean.getIsOpen());
            mSb6831AlarmTiming.setChecked(isOpen, false);
            mRl6831AlarmTimingName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);
                    }
                }
            });
            // Same callback as the name area, so the listener can tell the two apart only through
            // v.
            mRl6831AlarmTimingTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, bean);
                    }
                }
            });
            // Reads the switch's state at click time and sends no bean, only the position.
            mSb6831AlarmTiming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSwitchChanged(v, position, mSb6831AlarmTiming.isChecked());
                    }
                }
            });
        }
    }
}
