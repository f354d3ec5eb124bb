/*
 * Displays work records as rows showing start date, start time, stop time and total duration.
 * getLayoutId and createViewHolder give BaseRecyclerAdapter the row layout and the holder, and the
 * holder's bindData fills one row from a RecordBean. Empty timestamps clear their views. Any
 * exception while binding, such as a timestamp lacking its space or hyphen or a non-numeric
 * duration, blanks all four views.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3101And3102WorkRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.WeekUtils;

import java.text.MessageFormat;

public class Device3101And3102WorkRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_3101_3102_work_record;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<Query3101And3102WorkRecordsBean.RecordBean> {

        View rootView;
        @BindView(R.id.tv_3101_3102_record_start_date)
        TextView tv3101And3102RecordStartDate;
        @BindView(R.id.tv_3101_3102_record_start_time)
        TextView tv3101And3102RecordStartTime;
        @BindView(R.id.tv_3101_3102_record_value)
        TextView tv3101And3102RecordEndTime;
        @BindView(R.id.tv_3101_3102_value_des)
        TextView tv3101And3102RecordDuration;

        ViewHolder(View view) {
            super(view);
            rootView = view;
        }

        /**
         * Drops the year: the date part is split only at its first hyphen, so "Y-M-D h:m:s" shows
         * "M-D" and "h:m:s". An empty value clears both views, so a recycled row shows no stale
         * time.
         */
        private void bindStartTime(String startTime) {
            if (!TextUtils.isEmpty(startTime)) {
                String[] dateArray = startTime.split(" ");
                String[] dateStrArray = dateArray[0].split("-", 2);
                tv3101And3102RecordStartDate.setText(dateStrArray[1]);
                tv3101And3102RecordStartTime.setText(dateArray[1]);
            } else {
                tv3101And3102RecordStartDate.setText("");
                tv3101And3102RecordStartTime.setText("");
            }
        }

        /**
         * Shows only the clock part after the space, inserted into the format_stop string; an
         * empty stop time clears the view.
         */
        private void bindEndTime(String stopTime) {
            if (!TextUtils.isEmpty(stopTime)) {
                String[] dateArray = stopTime.split(" ");
                tv3101And3102RecordEndTime.setText(AppContext.getInstance().getString(R.string.format_stop, dateArray[1]));
            } else {
                tv3101And3102RecordEndTime.setText("");
            }
        }

        @Override
        protected void bindData(int position, Query3101And3102WorkRecordsBean.RecordBean bean) {
            // A null bean leaves the row exactly as it was last bound.
            if (bean != null) {
                try {
                    // Timestamps are bound before the duration is parsed, so a later failure still
                    // reaches the catch, which blanks the views they had already filled.
                    bindStartTime(bean.getStartTime());
                    bindEndTime(bean.getStopTime());
                    // The duration arrives as text and is parsed as an int; empty or non-numeric
                    // text throws NumberFormatException and ends in the catch.
                    String timeStr = WeekUtils.formatWorkDuration(AppContext.getInstance(), Integer.parseInt(bean.getDuration()));
                    // With two string arguments, the "{0}{1}" pattern simply joins the
                    // record_time_duration label and the formatted duration.
                    tv3101And3102RecordDuration.setText(MessageFormat.format("{0}{1}", AppContext.getInstance().getString(R.string.record_time_duration), timeStr));

                } catch (Exception e) {
                    tv3101And3102RecordDuration.setText("");
                    tv3101And3102RecordEndTime.setText("");
                    tv3101And3102RecordStartDate.setText("");
                    tv3101And3102RecordStartTime.setText("");
                }
            }
        }
    }
}
