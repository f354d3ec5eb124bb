/*
 * Displays work records as rows of start date and time, stop time and total duration. getLayoutId
 * and createViewHolder give BaseRecyclerAdapter the row layout and holder, and bindData fills one
 * row from a RecordBean. Empty start or stop values leave their views as last bound. Any exception
 * while binding blanks all four views.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3911WorkRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.WeekUtils;

import java.text.MessageFormat;

public class Device3911WiFiWorkRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_3911_wifi_work_record;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseViewHolder<Query3911WorkRecordsBean.RecordBean> {

        View rootView;
        @BindView(R.id.tv_3911_record_start_date)
        TextView tv3928RecordStartDate;
        @BindView(R.id.tv_3911_record_start_time)
        TextView tv3928RecordStartTime;
        @BindView(R.id.tv_3911_record_value)
        TextView tv3928RecordEndTime;
        @BindView(R.id.tv_3911_value_des)
        TextView tv3928RecordDuration;

        ViewHolder(View view) {
            super(view);
            rootView = view;
        }

        /**
         * Splits at the space and the date at its first hyphen only, so "Y-M-D h:m:s" shows "M-D"
         * and "h:m:s".
         */
        private void bindStartTime(String startTime) {
            if (!TextUtils.isEmpty(startTime)) {
                String[] dateArray = startTime.split(" ");
                String[] dateStrArray = dateArray[0].split("-", 2);
                tv3928RecordStartDate.setText(dateStrArray[1]);
                tv3928RecordStartTime.setText(dateArray[1]);
            }
        }

        /**
         * Only the clock part after the space goes into the format_stop string.
         */
        private void bindEndTime(String stopTime) {
            if (!TextUtils.isEmpty(stopTime)) {
                String[] dateArray = stopTime.split(" ");
                tv3928RecordEndTime.setText(AppContext.getInstance().getString(R.string.format_stop, dateArray[1]));
            }
        }

        @Override
        protected void bindData(int position, Query3911WorkRecordsBean.RecordBean bean) {
            if (bean != null) {
                try {
                    bindStartTime(bean.getStartTime());
                    bindEndTime(bean.getStopTime());
                    // The duration text is parsed as an int; empty or non-numeric text throws
                    // NumberFormatException, and the catch blanks the row, including timestamps
                    // already set above.
                    String timeStr = WeekUtils.formatWorkDuration(AppContext.getInstance(), Integer.parseInt(bean.getDuration()));
                    tv3928RecordDuration.setText(MessageFormat.format("{0}{1}", AppContext.getInstance().getString(R.string.record_time_duration), timeStr));

                } catch (Exception e) {
                    tv3928RecordDuration.setText("");
                    tv3928RecordEndTime.setText("");
                    tv3928RecordStartDate.setText("");
                    tv3928RecordStartTime.setText("");
                }
            }
        }
    }
}
