/*
 * RecyclerView adapter that inflates one row layout per WaterFlowersTiming entry. Each row shows
 * an on/off switch, a repeat-days text, an open time, and a start-time text derived from the open
 * time and the entry's numeric start time. The adapter's listener is handed to each ViewHolder
 * when the holder is created, and bindData wires row and switch clicks to that copy. So
 * setOnItemClickListener should be called before the list creates its holders, because holders
 * made earlier keep the listener they were given.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8613SettingsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

/**
 * 定时器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8613SettingTimingAdapter extends BaseRecyclerAdapter {

    /**
     * May be null; every click handler checks the holder's copy before calling it.
     */
    private OnTimingItemClickListener mOnItemClickListener;

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_8613_reverse_setting_layout;
    }

    public void setOnItemClickListener(OnTimingItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Query8613SettingsBean.WaterFlowersTiming> {

        OnTimingItemClickListener mItemClickListener;

        @BindView(R.id.sb_is_open)
        SwitchButton sb8613IsOpen;
        @BindView(R.id.tv_device_timing_start_time)
        TextView tv8613StartTime;
        @BindView(R.id.tv_open_time)
        TextView tv8613OpenTime;
        @BindView(R.id.tv_open_time_method)
        TextView tv8613OpenTimeMethod;
        @BindView(R.id.rl_select_open_time)
        View rl8613SelectOpenTime;
        @BindView(R.id.rl_device_timing_start_time)
        View rl8613TimeSettingDuration;
        @BindView(R.id.tv_start_time_dec)
        TextView mTvStartTimeDec;

        ViewHolder(View view, OnTimingItemClickListener itemClickListener) {
            super(view);
            this.mItemClickListener = itemClickListener;
        }

        @Override
        protected void bindData(int position, Query8613SettingsBean.WaterFlowersTiming itemData) {
            if (itemData != null) {
                // The switch shows on only when isOpen is exactly the string "1"; any other value,
                // null included, shows it off.
                sb8613IsOpen.setChecked("1".equals(itemData.getIsOpen()), false);
                tv8613StartTime.setText(itemData.getStartTime());
                tv8613OpenTimeMethod.setText(WeekUtils.weekToText(itemData.getWeek()));
                tv8613OpenTime.setText(itemData.getOpenTime());

                try {
                    // Integer.parseInt also throws NumberFormatException for null, so a missing
                    // start time keeps the raw text set above.
                    int toHour = Integer.parseInt(itemData.getStartTime());
                    // The parsed value is divided by 60 before being passed as hours, so "90", for
                    // example, becomes 1.5F.
                    String timeToAdd = DateUtils.addHoursToTime(itemData.getOpenTime(), toHour / 60F);
                    long hours = DateUtils.getTimeDifference(timeToAdd, itemData.getOpenTime(), "HH:mm");
                    // A difference of zero or less selects the next_day_placeholder string
                    // formatted with the computed time; a positive difference shows the computed
                    // time alone.
                    if (hours <= 0) {
                        String nextDayPlaceholder = tv8613StartTime.getContext().getString(R.string.next_day_placeholder, timeToAdd);
                        tv8613StartTime.setText(nextDayPlaceholder);
                    } else {
                        tv8613StartTime.setText(timeToAdd);
                    }
                } catch (NumberFormatException ignored) {
                    // keeps the raw start time when it is not a number
                }

                // Both rows report through onItemClick with the same position and item, so a
                // listener tells them apart by the clicked view v.
                rl8613SelectOpenTime.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position, itemData);
                    }
                });

                sb8613IsOpen.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        // isChecked is read when the click is handled, so it gives the switch's
                        // state at that moment rather than the value bound above.
                        mItemClickListener.onSwitchChanged(v, position, itemData, sb8613IsOpen.isChecked());
                    }
                });
                rl8613TimeSettingDuration.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position, itemData);
                    }
                });
            }
        }
    }

    public interface OnTimingItemClickListener {
        void onItemClick(View v, int position, Query8613SettingsBean.WaterFlowersTiming itemData);

        void onSwitchChanged(View v, int position, Query8613SettingsBean.WaterFlowersTiming itemData, boolean isChecked);
    }
}
