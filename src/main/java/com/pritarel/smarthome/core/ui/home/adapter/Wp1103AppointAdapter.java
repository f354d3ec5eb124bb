/*
 * Displays appointment timings, each with an on/off switch, a start time, an end time and a
 * weekday summary. The end time is derived from the start plus a duration in seconds. Taps on the
 * two time areas and on the switch go to an AppointClickListener, along with the row's position
 * and bean. The adapter itself changes no data.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item1103AppointLayoutBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

/**
 * 文件描述：预约指令显示和修改
 */
@SuppressLint("NonConstantResourceId")
public class Wp1103AppointAdapter extends BaseRecyclerAdapter {

    /**
     * Passed to each holder when it is created, so set it before rows are inflated.
     */
    private AppointClickListener mOnItemClickListener;

    public interface AppointClickListener {
        void onItemClick(View view, int position, AppointmentTimingBean bean);
        void onSwitchChanged(View view, int position, AppointmentTimingBean bean, boolean isChecked);
    }

    public void setOnItemClickListener(AppointClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected Item1103AppointLayoutBinding createViewBinding(ViewGroup parent) {
        return Item1103AppointLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointViewHolder createViewHolder(ViewGroup parent) {
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    static class AppointViewHolder extends BaseViewHolder<Item1103AppointLayoutBinding, AppointmentTimingBean> {
        AppointClickListener listener;
        public AppointViewHolder(Item1103AppointLayoutBinding bind, AppointClickListener clickListener) {
            super(bind);
            listener = clickListener;
        }

        private void showEndTime(TextView tv, String start, int duration) {
            // An empty or null start leaves the view's previous text in place.
            if(TextUtils.isEmpty(start)) {
                return;
            }
            int startSeconds = ScheduleUtils.timeStringToSeconds(start);
            int totalSeconds = startSeconds + duration;
            boolean nextDay = false;
            // wraps past midnight (86400 seconds in a day)
            if (totalSeconds >= 86400) {
                // Only one day is subtracted, so a total of two days or more is still a day or
                // longer after this step.
                nextDay = true;
                totalSeconds -= 86400;
            }
            String timeStr = ScheduleUtils.formatDuration(totalSeconds);
            String[] sp = timeStr.split(":");
            // Keeps only the first two colon-separated parts when there are exactly three. For a
            // start worth 84600 seconds and a duration of 3600, the total of 88200 wraps to 1800
            // before formatting, and the result is then shown through the next-day placeholder.
            if(sp != null && sp.length == 3) {
                timeStr = sp[0] + ":" + sp[1];
            }
            if(nextDay) {
                timeStr = tv.getContext().getString(R.string.next_day_placeholder, timeStr);
            }
            tv.setText(timeStr);
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean item) {
            // A null item binds nothing, so the row keeps whatever it showed before.
            if(item != null) {
                //开关状态
                boolean isOpened = ("1".equals(item.getIsOpen()));
                //开关时间
                String startTimeStr = item.getOpenTime();
                //周期
                String weekStr = ScheduleUtils.getWeekdaysTextFromString(item.getWeek());

                // The switch is set before its click listener is replaced, and only the isOpen
                // value "1" counts as on.
                binding.sbIsOpen.setChecked(isOpened, false);
                binding.tvOpenTime.setText(startTimeStr);
                // Integer.parseInt throws NumberFormatException if the duration string is null or
                // not a whole number.
                showEndTime(binding.tvTimeLenValueAppoint, startTimeStr, Integer.parseInt(item.getStartDuration()));
                binding.tvOpenTimeMethod.setText(weekStr);

                // Both time areas report through onItemClick, so the listener has to tell them
                // apart by the view passed in.
                binding.rlTimeLenAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });
                binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });
                binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The checked state is read at click time, not taken from the value
                            // bound from the bean.
                            listener.onSwitchChanged(v, position, item, binding.sbIsOpen.isChecked());
                        }
                    }
                });
            }
        }

    }
}
