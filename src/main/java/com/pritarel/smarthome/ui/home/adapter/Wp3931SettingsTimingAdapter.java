/*
 * Shows a list of timing settings, one row per Settings3931TimingBean, titled either for UV
 * disinfection or for anion purification. The adapter hands its current listener and UV flag to
 * each ViewHolder when the holder is created, so setIsUv and setOnItemClickListener must be called
 * before rows are created to reach them. bindData fills the row and wires three clicks: the switch
 * and the whole row both report onSwitchChanged, and the start-time area reports onStartTimeClick.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import c.d.a.d.i;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3931TimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.library.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import kotlin.s1;

public class Wp3931SettingsTimingAdapter extends BaseRecyclerAdapter {

    private OnSettingsTimingClickListener mOnItemClickListener;
    private boolean mIsUv;

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        // Snapshots the listener and the UV flag; holders already built keep the values they got
        // here.
        return new Wp3931SettingsTimingAdapter.ViewHolder(view, mOnItemClickListener, mIsUv);
    }

    public void setIsUv(boolean isUv) {
        this.mIsUv = isUv;
    }

    public void setOnItemClickListener(OnSettingsTimingClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_3931_settings_timing;
    }

    static class ViewHolder extends BaseViewHolder<Settings3931TimingBean> {

        @BindView(R.id.tv_3931_settings_timing_title)
        TextView tv3931SettingsTimingTitle;
        @BindView(R.id.swb_3931_settings_timing)
        SwitchButton swb3931SettingsTiming;
        @BindView(R.id.rl_3931_settings_timing)
        RelativeLayout rl3931SettingsTiming;
        @BindView(R.id.tv_3931_settings_timing_start_time_title)
        TextView tv3931SettingsTimingStartTimeTitle;
        @BindView(R.id.tv_3931_settings_timing_start_time)
        TextView tv3931SettingsTimingStartTime;
        @BindView(R.id.tv_3931_settings_timing_time)
        TextView tv3931SettingsTimingTime;
        @BindView(R.id.tv_3931_settings_timing_week)
        TextView tv3931SettingsTimingWeek;
        @BindView(R.id.ll_3931_settings_timing_start_time)
        LinearLayout ll3931SettingsTimingStartTime;

        View itemView;
        OnSettingsTimingClickListener listener;
        boolean isUv;
        /**
         * Pads to at least two digits, so hour 7 and minute 5 become "07:05" below.
         */
        private DecimalFormat timeFormat = new DecimalFormat("00");
        private String[] weeks;

        ViewHolder(View view, OnSettingsTimingClickListener listener, boolean isUv) {
            super(view);
            itemView = view;
            this.listener = listener;
            this.isUv = isUv;
            // Day names are read from resources once per holder and reused on every bind.
            weeks = view.getContext().getResources().getStringArray(R.array.weeks);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void bindData(int position, Settings3931TimingBean bean) {
            Context context = tv3931SettingsTimingTitle.getContext();
            // The flag picks only the two titles; the data binding below is the same in both
            // modes.
            if (isUv) {
                tv3931SettingsTimingTitle.setText(context.getString(R.string.timed_uv_disinfection_function));
                tv3931SettingsTimingStartTimeTitle.setText(context.getString(R.string.timed_disinfection_function_start_time_second));
            } else {
                tv3931SettingsTimingTitle.setText(context.getString(R.string.timed_anion_purification_function));
                tv3931SettingsTimingStartTimeTitle.setText(context.getString(R.string.timed_disinfection_function_start_time_min));
            }
            // Only the exact string "1" turns the switch on; null or any other value leaves it
            // off.
            swb3931SettingsTiming.setChecked("1".equals(bean.getEnable()));
            tv3931SettingsTimingStartTime.setText(bean.getDuration());
            // Integer.valueOf throws NumberFormatException for a non-numeric hour or minute, so
            // both must hold digits.
            tv3931SettingsTimingTime.setText(timeFormat.format(Integer.valueOf(bean.getHour())).concat(":").concat(timeFormat.format(Integer.valueOf(bean.getMinute()))));
            // With an empty week string, the week text is not set in this bind.
            if (!TextUtils.isEmpty(bean.getWeek())) {
                int week = Integer.parseInt(bean.getWeek());
                // The cast keeps only the low eight bits of the parsed value, while getWeekText
                // also receives the full int.
                int[] dWeek = WeekUtils.getWeekDays((byte) week);
                tv3931SettingsTimingWeek.setText(WeekUtils.getWeekText(week, dWeek, weeks, tv3931SettingsTimingWeek.getContext()));
            }
            // Clicks within 2 seconds of the previous one are ignored
            i.c(swb3931SettingsTiming).q6(2000L, TimeUnit.MILLISECONDS).D5(x -> notifySwitchChanged(position, bean, x));
            // A tap on the row flips the switch itself and then reports, so the listener gets the
            // new state from either path.
            i.c(rl3931SettingsTiming).q6(2000L, TimeUnit.MILLISECONDS).D5(x -> toggleSwitch(position, bean, x));
            ll3931SettingsTimingStartTime.setOnClickListener(v -> notifyStartTimeClick(position, bean, v));
        }

        /**
         * Reports whatever state the switch holds when the click event arrives; the event value x
         * is unused.
         */
        private void notifySwitchChanged(int position, Settings3931TimingBean bean, s1 x) throws Exception {
            if (listener != null) {
                listener.onSwitchChanged(swb3931SettingsTiming, position, bean, swb3931SettingsTiming.isChecked());
            }
        }

        /**
         * Inverts first, so the reported isToggled is the state after this tap; the view passed on
         * is the row, not the switch.
         */
        private void toggleSwitch(int position, Settings3931TimingBean bean, s1 x) throws Exception {
            swb3931SettingsTiming.setChecked(!swb3931SettingsTiming.isChecked());
            if (listener != null) {
                listener.onSwitchChanged(rl3931SettingsTiming, position, bean, swb3931SettingsTiming.isChecked());
            }
        }

        private void notifyStartTimeClick(int position, Settings3931TimingBean bean, View v) {
            if (listener != null) {
                listener.onStartTimeClick(v, position, bean);
            }
        }
    }

    /**
     * Callbacks for a row: view tells which control was hit, and position together with bean
     * identifies the row.
     */
    public interface OnSettingsTimingClickListener {
        void onSwitchChanged(View view, int position, Settings3931TimingBean bean, boolean isToggled);

        void onStartTimeClick(View view, int position, Settings3931TimingBean bean);
    }
}
