/*
 * Lists 3912 timing entries, each with an on/off switch, a start time, an open time and formatted
 * weekdays, and passes taps to a listener. The adapter passes its listener into each ViewHolder
 * when it is created, where it is kept in a final field. bindData fills the texts and attaches
 * three handlers that capture that bind's position and bean. The start-time area and the open-time
 * area both call onItemClick, and the switch calls onSwitchChanged.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * 3912 定时Adapter
 */
@SuppressLint("NonConstantResourceId")
public class Wp3912TimingAdapter extends BaseRecyclerAdapter {

    /**
     * Reaches only holders created after it is set, because each holder copies it in its
     * constructor.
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
        return R.layout.item_timing_3912_layout;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, AppointmentTimingBean item);

        void onSwitchChanged(View view, int position, AppointmentTimingBean item, boolean isOn);
    }

    static class ViewHolder extends BaseViewHolder<AppointmentTimingBean> {
        @BindView(R.id.sb_timing_open_3912)
        SwitchButton mSbTimingOpen3912;
        @BindView(R.id.tv_timing_start_time_3912)
        TextView mTvTimingStartTime3912;
        @BindView(R.id.tv_timing_open_time_3912)
        TextView mTvTimingOpenTime3912;
        @BindView(R.id.tv_timing_week_time_3912)
        TextView mTvTimingWeekTime3912;
        @BindView(R.id.rl_timing_start_time_3912)
        View mRlTimingStartTime3912;
        @BindView(R.id.rl_timing_open_time_3912)
        View mRlTimingOpenTime3912;

        private final OnItemClickListener listener;

        public ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            this.listener = listener;
        }

        @Override
        protected void bindData(final int position, final AppointmentTimingBean bean) {
            // A null bean skips all binding, so the row keeps the texts, switch state and handlers
            // of its previous bind.
            if (bean != null) {
                // Only "1" checks the switch; null or any other value leaves it unchecked.
                mSbTimingOpen3912.setChecked("1".equals(bean.getIsOpen()), false);

                mTvTimingStartTime3912.setText(bean.getStartTime());
                mTvTimingWeekTime3912.setText(WeekUtils.formatWeekDays(bean.getWeek()));
                mTvTimingOpenTime3912.setText(bean.getOpenTime());

                mRlTimingStartTime3912.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, position, bean);
                        }
                    }
                });

                // Passes the switch state read at click time; this handler does not toggle the
                // switch.
                mSbTimingOpen3912.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onSwitchChanged(view, position, bean, mSbTimingOpen3912.isChecked());
                        }
                    }
                });

                // Same callback as the start-time area; the listener tells the two apart by the
                // clicked view.
                mRlTimingOpenTime3912.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onItemClick(view, position, bean);
                        }
                    }
                });
            }

        }
    }
}
