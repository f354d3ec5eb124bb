/*
 * Lists 1320 timing entries, each with an on/off switch, a name, a time and a formatted week
 * string, and reports switch changes and start-time taps to a listener. The listener set on the
 * adapter is passed into each ViewHolder when it is created. bindData fills the row and attaches
 * three click handlers that capture the bound position and bean. The switch and the row around it
 * both end in onSwitchChanged, while the start-time area ends in onItemClick.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings1320TimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * 1320 定时Adapter
 */
public class Wp1320SettingsTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Copied into each holder when it is created, so later calls to setOnItemClickListener do not
     * reach existing holders.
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
        return R.layout.item_1320_settings_timing;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Settings1320TimingBean item);

        void onSwitchChanged(View view, int position, Settings1320TimingBean item, boolean isOn);
    }

    static class ViewHolder extends BaseViewHolder<Settings1320TimingBean> {
        View itemView;
        @BindView(R.id.swb_1320_settings_timing)
        SwitchButton swb1320SettingsTiming;
        @BindView(R.id.rl_1320_settings_timing)
        RelativeLayout rl1320SettingsTiming;
        @BindView(R.id.tv_1320_settings_timing_name)
        TextView tv1320SettingsTimingName;
        @BindView(R.id.tv_1320_settings_timing_time)
        TextView tv1320SettingsTimingTime;
        @BindView(R.id.tv_1320_settings_timing_week)
        TextView tv1320SettingsTimingWeek;
        @BindView(R.id.ll_1320_settings_timing_start_time)
        LinearLayout ll1320SettingsTimingStartTime;

        private String[] weekNames;
        OnItemClickListener listener;

        ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            itemView = view;
            this.listener = listener;
            weekNames = itemView.getContext().getResources().getStringArray(R.array.weeks);
        }

        /**
         * Reports the switch state as read at click time, without changing that state here.
         */
        private void onSwitchClick(int position, Settings1320TimingBean bean, View view) {
            if (listener != null) {
                listener.onSwitchChanged(view, position, bean, swb1320SettingsTiming.isChecked());
            }
        }

        /**
         * Toggles the switch in code before reporting, so the listener gets the new state. Tapping
         * an unchecked row calls setChecked(true) and then onSwitchChanged with true.
         */
        private void onRowClick(int position, Settings1320TimingBean bean, View view) {
            swb1320SettingsTiming.setChecked(!swb1320SettingsTiming.isChecked());
            if (listener != null) {
                listener.onSwitchChanged(view, position, bean, swb1320SettingsTiming.isChecked());
            }
        }

        private void onStartTimeClick(int position, Settings1320TimingBean bean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, bean);
            }
        }

        @Override
        protected void bindData(final int position, final Settings1320TimingBean bean) {
            // Only "0" means off; null, "1" or any other value turns the switch on.
            boolean isOpen = !"0".equals(bean.getIsOpen());
            swb1320SettingsTiming.setChecked(isOpen);
            tv1320SettingsTimingName.setText(bean.getName());
            tv1320SettingsTimingTime.setText(bean.getOpenTime());
            tv1320SettingsTimingWeek.setText(WeekUtils.formatWeek(bean.getWeek()));
            // 开关回调
            swb1320SettingsTiming.setOnClickListener(v -> onSwitchClick(position, bean, v));
            // 行选中（开关）回调
            rl1320SettingsTiming.setOnClickListener(v -> onRowClick(position, bean, v));
            // Handlers are reattached on every bind, so a recycled row reports the position and
            // bean of its latest bind.
            ll1320SettingsTimingStartTime.setOnClickListener(v -> onStartTimeClick(position, bean, v));
        }
    }
}
