/*
 * Shows one row per Settings6928TimingBean, with an on/off switch, a duration text, an HH:mm time
 * and a weekday summary. Each row reports switch and start-time taps to one OnItemClickListener.
 * The adapter hands its listener to each holder as the holder is created, and bindData then
 * rewires the click handlers for every row it binds.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings6928TimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

import java.text.DecimalFormat;

public class Wp6928SettingsTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Read only in createViewHolder, so setOnItemClickListener must run before rows are created,
     * or the holders that already exist keep the old listener (possibly null).
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_6928_settings_timing;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * onItemClick fires only for the start-time area. onSwitchChanged fires for both the switch
     * and the whole row, so the receiver cannot tell those two apart except by the view passed in.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, Settings6928TimingBean bean);
        void onSwitchChanged(View v, int position, Settings6928TimingBean bean, boolean isChecked);
    }

    static class ViewHolder extends BaseViewHolder<Settings6928TimingBean> {

        @BindView(R.id.swb_6928_settings_timing)
        SwitchButton swb6928SettingsTiming;
        @BindView(R.id.rl_6928_settings_timing)
        RelativeLayout rl6928SettingsTiming;
        @BindView(R.id.tv_6928_settings_timing_start_time)
        TextView tv6928SettingsTimingStartTime;
        @BindView(R.id.tv_6928_settings_timing_time)
        TextView tv6928SettingsTimingTime;
        @BindView(R.id.tv_6928_settings_timing_week)
        TextView tv6928SettingsTimingWeek;
        @BindView(R.id.ll_6928_settings_timing_start_time)
        LinearLayout ll6928SettingsTimingStartTime;
        /**
         * Kept alongside itemView but not read by the shown code.
         */
        View rootView;

        OnItemClickListener listener;
        /**
         * Read once from R.array.weeks per holder and handed to WeekUtils.formatWeekDays on every
         * bind.
         */
        private String[] weekNames;
        /**
         * Pads to two digits, so 5 becomes "05" and 12 stays "12".
         */
        private DecimalFormat twoDigitFormat = new DecimalFormat("00");

        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.rootView = itemView;
            this.listener = listener;
            weekNames = itemView.getContext().getResources().getStringArray(R.array.weeks);
        }

        /**
         * Passes on whatever isChecked() returns when the click is handled; this method does not
         * change the switch itself.
         */
        private void onSwitchClicked(int position, Settings6928TimingBean data, View v) {
            if (listener != null) {
                listener.onSwitchChanged(v, position, data, swb6928SettingsTiming.isChecked());
            }
        }

        /**
         * The listener is called after the flip, so it receives the new state; a switch that was
         * off reports true.
         */
        private void onRowClicked(int position, Settings6928TimingBean data, View v) {
            // 点击整行时手动翻转开关状态
            swb6928SettingsTiming.setChecked(!swb6928SettingsTiming.isChecked());
            if (listener != null) {
                listener.onSwitchChanged(v, position, data, swb6928SettingsTiming.isChecked());
            }
        }

        private void onStartTimeClicked(int position, Settings6928TimingBean data, View v) {
            if (listener != null) {
                listener.onItemClick(v, position, data);
            }
        }

        @Override
        protected void bindData(int position, Settings6928TimingBean data) {
            // "1" 为开启状态
            swb6928SettingsTiming.setChecked("1".equals(data.getEnable()));

            // The duration string is shown as received, with no formatting.
            tv6928SettingsTimingStartTime.setText(data.getDuration());
            // For hour "7" and minute "5" this yields "07:05". A null or non-numeric hour or
            // minute makes Integer.valueOf throw, and nothing here catches it.
            tv6928SettingsTimingTime.setText(twoDigitFormat.format(Integer.valueOf(data.getHour())).concat(":").concat(twoDigitFormat.format(Integer.valueOf(data.getMinute()))));

            // An empty or null week clears the text, so a recycled row does not keep the previous
            // row's days.
            if (!TextUtils.isEmpty(data.getWeek())) {
                int week = Integer.parseInt(data.getWeek());
                // The (byte) cast keeps only the low 8 bits of week for day parsing, while
                // formatWeekDays still receives the full int.
                int[] days = WeekUtils.parseWeekDays((byte) week);
                tv6928SettingsTimingWeek.setText(WeekUtils.formatWeekDays(week, days, weekNames, tv6928SettingsTimingWeek.getContext()));
            } else {
                tv6928SettingsTimingWeek.setText("");
            }
            // The listeners are reassigned on every bind so the lambdas capture this row's
            // position and data; a recycled holder would otherwise report the row it showed
            // before.
            swb6928SettingsTiming.setOnClickListener(v -> onSwitchClicked(position, data, v));
            rl6928SettingsTiming.setOnClickListener(v -> onRowClicked(position, data, v));
            ll6928SettingsTimingStartTime.setOnClickListener(v -> onStartTimeClicked(position, data, v));

        }
    }
}
