/*
 * Shows a list of appointment timings, one row per AppointmentTimingBean, each with an on/off
 * switch, the open time, a computed end time and a weekday summary. The adapter inflates the row
 * binding and hands each new AppointViewHolder the listener held at that moment. bindData fills
 * the row and rewires three click targets on every bind. Row taps go to onItemClick with the
 * tapped view, and switch taps go to onSwitchChanged with the switch state, so the listener must
 * be set before holders are created for it to reach them.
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
import com.pritarel.smarthome.core.databinding.Item8631AppointLayoutBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

@SuppressLint("NonConstantResourceId")
public class Wp8631AppointAdapter extends BaseRecyclerAdapter<Item8631AppointLayoutBinding, AppointmentTimingBean, Wp8631AppointAdapter.AppointViewHolder> {

    /**
     * Read only in createViewHolder, so holders built before setOnItemClickListener keep the
     * earlier value, which may be null.
     */
    private AppointClickListener mOnItemClickListener;

    @Override
    protected Item8631AppointLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8631AppointLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointViewHolder createViewHolder(ViewGroup parent) {
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(AppointClickListener onClickListener) {
        mOnItemClickListener = onClickListener;
    }

    static class AppointViewHolder extends BaseViewHolder<Item8631AppointLayoutBinding, AppointmentTimingBean> {

        AppointClickListener listener;

        public AppointViewHolder(Item8631AppointLayoutBinding binding, AppointClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        /**
         * Writes openTime plus startDuration seconds into tvClick as a two-field time, tagged with
         * the next-day string when the sum reaches a day. An empty openTime returns early and
         * leaves tvClick with its current text.
         */
        private void setTimeText(TextView tvClick, String openTime, int startDuration) {
            if (TextUtils.isEmpty(openTime)) return;
            boolean isNextDay = false;
            int totalSeconds = startDuration + ScheduleUtils.timeStringToSeconds(openTime);
            // 86400 seconds = one day; past midnight the end time falls on the next day
            if (totalSeconds >= 86400) {
                // Only one day is taken off, so for example a sum of 90000 becomes 3600 and is
                // tagged as next day.
                totalSeconds -= 86400;
                isNextDay = true;
            }
            String formattedTime = ScheduleUtils.formatDuration(totalSeconds);
            // When formatDuration yields three colon-separated fields, only the first two are
            // kept; any other shape is shown unchanged.
            String[] parts = formattedTime.split(":");
            if (parts != null && parts.length == 3) {
                formattedTime = parts[0] + ":" + parts[1];
            }
            tvClick.setText(isNextDay ? tvClick.getContext().getString(R.string.next_day_placeholder,
                    formattedTime) : formattedTime);
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean data) {
            if (data != null) {
                // The bean stores the open state as the string "1"; any other value, including
                // null, shows the switch off.
                boolean isOpen = "1".equals(data.getIsOpen());
                String openTime = data.getOpenTime();
                String week = data.getWeek();
                final String weekValue = ScheduleUtils.getWeekdaysTextFromString(week);
                binding.sbIsOpen.setChecked(isOpen, false);
                binding.tvOpenTime.setText(openTime);
                // startDuration is parsed with Integer.parseInt and no guard, so a null or
                // non-numeric value throws out of bindData.
                setTimeText(binding.tvTimeLenValueAppoint, openTime,
                        Integer.parseInt(data.getStartDuration()));
                binding.tvOpenTimeMethod.setText(weekValue);
                // Listeners are set again on every bind so that they capture this bind's position
                // and data rather than those of an earlier item shown in a recycled row.
                binding.rlTimeLenAppoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(v, position, data);
                    }
                });
                // Shares onItemClick with the time-length row; the listener tells the two apart by
                // the view passed in.
                binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(v, position, data);
                    }
                });
                binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onSwitchChanged(v, position, data, binding.sbIsOpen.isChecked());
                    }
                });
            }
        }
    }

    public interface AppointClickListener {
        void onItemClick(View view, int position, AppointmentTimingBean data);

        void onSwitchChanged(View view, int position, AppointmentTimingBean data, boolean isChecked);

    }
}
