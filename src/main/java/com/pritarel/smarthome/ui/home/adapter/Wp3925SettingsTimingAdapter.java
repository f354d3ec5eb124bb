/*
 * Shows Settings3925TimingBean schedules as rows, each with an enable switch, a duration, a
 * zero-padded HH:mm time and a week summary built by WeekUtils. Each ViewHolder gets the adapter's
 * listener at creation. bindData fills the row from one bean and sets three click handlers. Switch
 * and row taps go to onSwitchChanged with the switch state. A start-time tap goes to onItemClick.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Settings3925TimingBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.util.common.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

import java.text.DecimalFormat;

public class Wp3925SettingsTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Given to each holder when it is created. Changing it later does not update existing holders.
     */
    private ItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_3925_settings_timing;
    }

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends BaseViewHolder<Settings3925TimingBean> {

        @BindView(R.id.swb_3925_settings_timing)
        SwitchButton swb3925SettingsTiming;
        @BindView(R.id.rl_3925_settings_timing)
        RelativeLayout rl3925SettingsTiming;
        @BindView(R.id.tv_3925_settings_timing_start_time)
        TextView tv3925SettingsTimingStartTime;
        @BindView(R.id.tv_3925_settings_timing_time)
        TextView tv3925SettingsTimingTime;
        @BindView(R.id.tv_3925_settings_timing_week)
        TextView tv3925SettingsTimingWeek;
        @BindView(R.id.ll_3925_settings_timing_start_time)
        LinearLayout ll3925SettingsTimingStartTime;

        /**
         * Pads to two digits, so hour 9 and minute 30 render as 09:30. Values over 99 keep all
         * their digits.
         */
        private DecimalFormat timeFormat = new DecimalFormat("00");

        private String[] weekNames;
        View rowView;
        ItemClickListener clickListener;

        ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            rowView = itemView;
            clickListener = listener;
            // Day names are read once per holder and reused for every bind.
            weekNames = itemView.getContext().getResources().getStringArray(R.array.weeks);
        }

        /**
         * Reports the switch state as read when the click is handled, without toggling the switch
         * here.
         */
        private void onSwitchClicked(int position, Settings3925TimingBean item, View view) {
            if (null != clickListener) {
                clickListener.onSwitchChanged(view, position, item, swb3925SettingsTiming.isSwitchChecked());
            }
        }

        /**
         * Flips the switch before reporting, so the listener gets the state the row tap produced.
         */
        private void onRowClicked(int position, Settings3925TimingBean item, View view) {
            swb3925SettingsTiming.setChecked(!swb3925SettingsTiming.isSwitchChecked());
            if (null != clickListener) {
                clickListener.onSwitchChanged(view, position, item, swb3925SettingsTiming.isSwitchChecked());
            }
        }

        /**
         * Sends a start-time tap to onItemClick rather than onSwitchChanged.
         */
        private void onStartTimeClicked(int position, Settings3925TimingBean item, View view) {
            if (null != clickListener) {
                clickListener.onItemClick(view, position, item);
            }
        }

        @Override
        protected void bindData(final int position, final Settings3925TimingBean item) {

            // The switch is checked only for the string 1. null or any other value unchecks it.
            swb3925SettingsTiming.setChecked("1".equals(item.getEnable()));
            // The duration text is shown as given, without formatting.
            tv3925SettingsTimingStartTime.setText(item.getDuration());
            // Hour and minute must parse as integers, or Integer.valueOf throws.
            tv3925SettingsTimingTime.setText(timeFormat.format(Integer.valueOf(item.getHour())).concat(":").concat(timeFormat.format(Integer.valueOf(item.getMinute()))));

            // With a null or empty week, the week text is cleared.
            if (!TextUtils.isEmpty(item.getWeek())) {
                // A non-numeric week throws NumberFormatException.
                int intWeek = Integer.parseInt(item.getWeek());
                // The byte cast keeps the low eight bits, so 127 stays 127 and 200 becomes -56.
                int[] weeks = WeekUtils.getWeekDays((byte) intWeek);
                tv3925SettingsTimingWeek.setText(WeekUtils.getWeekText(intWeek, weeks, weekNames, tv3925SettingsTimingWeek.getContext()));
            } else {
                tv3925SettingsTimingWeek.setText("");
            }

            // Set again on each bind so the lambdas carry this row's position and item, not those
            // of a previously bound row.
            swb3925SettingsTiming.setOnClickListener(v -> onSwitchClicked(position, item, v));
            rl3925SettingsTiming.setOnClickListener(v -> onRowClicked(position, item, v));
            ll3925SettingsTimingStartTime.setOnClickListener(v -> onStartTimeClicked(position, item, v));
        }

    }

    /**
     * onItemClick handles start-time taps. onSwitchChanged handles switch and row taps and carries
     * the checked state that results.
     */
    public interface ItemClickListener {
        void onItemClick(View v, int position, Settings3925TimingBean item);

        void onSwitchChanged(View v, int position, Settings3925TimingBean item, boolean checked);
    }
}
