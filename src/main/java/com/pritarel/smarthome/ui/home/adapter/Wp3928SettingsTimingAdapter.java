/*
 * Lists timing entries, each with an on/off switch, a clock time, a duration text and a weekday
 * summary, and reports user actions to a listener. Holders receive the listener current at their
 * creation. bindData sets the switch from the entry's enable flag, formats hour and minute as two
 * digits and turns the week number into weekday names through WeekUtils. It then attaches three
 * click handlers: the switch and the whole row both report a check change, and the start-time area
 * reports an item click.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3928TimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

import java.text.DecimalFormat;

public class Wp3928SettingsTimingAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_3928_settings_timing;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    /**
     * onItemClick is sent only from the start-time area. onItemCheckChanged comes from both the
     * switch and the row, carrying the switch's state at that moment.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Settings3928TimingBean settingsBean);
        void onItemCheckChanged(View view, int position, Settings3928TimingBean settingsBean, boolean checked);
    }

    static class ViewHolder extends BaseViewHolder<Settings3928TimingBean> {

        @BindView(R.id.swb_3928_settings_timing)
        SwitchButton swb3928SettingsTiming;
        @BindView(R.id.rl_3928_settings_timing)
        RelativeLayout rl3928SettingsTiming;
        @BindView(R.id.tv_3928_settings_timing_start_time)
        TextView tv3928SettingsTimingStartTime;
        @BindView(R.id.tv_3928_settings_timing_time)
        TextView tv3928SettingsTimingTime;
        @BindView(R.id.tv_3928_settings_timing_week)
        TextView tv3928SettingsTimingWeek;
        @BindView(R.id.ll_3928_settings_timing_start_time)
        LinearLayout ll3928SettingsTimingStartTime;

        /**
         * Pads to at least two digits: 7 becomes 07, and 12 stays 12.
         */
        private DecimalFormat timeFormat = new DecimalFormat("00");

        View rootView;
        OnItemClickListener listener;
        private String[] weekNames;
        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.rootView = itemView;
            this.listener = listener;
            // Weekday names are read once per holder and reused on every bind.
            this.weekNames = itemView.getContext().getResources().getStringArray(R.array.weeks);
        }

        private void onItemClick(int position, Settings3928TimingBean settingsBean, View view) {
            if (listener != null) {
                listener.onItemCheckChanged(view, position, settingsBean, swb3928SettingsTiming.isChecked());
            }
        }

        /**
         * A tap on the row flips the switch itself before reporting, so the listener gets the new
         * state. The switch handler above only reads the state.
         */
        private void onRowClick(int position, Settings3928TimingBean settingsBean, View view) {
            swb3928SettingsTiming.setChecked(!swb3928SettingsTiming.isChecked());
            if (listener != null) {
                listener.onItemCheckChanged(view, position, settingsBean, swb3928SettingsTiming.isChecked());
            }
        }

        private void onStartTimeClick(int position, Settings3928TimingBean settingsBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, settingsBean);
            }
        }

        @Override
        protected void bindData(int position, Settings3928TimingBean settingsBean) {

            // Only the text 1 checks the switch; any other value, null included, leaves it off.
            // Calling equals on the literal avoids a null dereference.
            swb3928SettingsTiming.setChecked("1".equals(settingsBean.getEnable()));

            tv3928SettingsTimingStartTime.setText(settingsBean.getDuration());
            // Hour 7 and minute 5 give 07:05. A non-numeric hour or minute throws
            // NumberFormatException.
            tv3928SettingsTimingTime.setText(timeFormat.format(Integer.valueOf(settingsBean.getHour())).concat(":").concat(timeFormat.format(Integer.valueOf(settingsBean.getMinute()))));

            // An empty week clears the week view.
            if (!TextUtils.isEmpty(settingsBean.getWeek())) {
                final int week = Integer.parseInt(settingsBean.getWeek());
                // The cast keeps only the low eight bits, so 300 becomes 44, while formatWeekDays
                // below receives the full int.
                int[] weekArray = WeekUtils.parseWeekDays((byte) week);
                tv3928SettingsTimingWeek.setText(WeekUtils.formatWeekDays(week, weekArray, weekNames, tv3928SettingsTimingWeek.getContext()));
            } else {
                tv3928SettingsTimingWeek.setText("");
            }

            swb3928SettingsTiming.setOnClickListener(view -> onItemClick(position, settingsBean, view));
            rl3928SettingsTiming.setOnClickListener(view -> onRowClick(position, settingsBean, view));
            ll3928SettingsTimingStartTime.setOnClickListener(view -> onStartTimeClick(position, settingsBean, view));
        }
    }
}
