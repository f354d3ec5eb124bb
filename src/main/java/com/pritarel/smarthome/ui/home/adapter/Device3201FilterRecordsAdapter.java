/*
 * Lists filter usage records. Each row shows the start date and time, the usage duration and the
 * stop date and time. getLayoutId and createViewHolder hand the row layout and holder to
 * BaseRecyclerAdapter, and bindData fills a row from one UsedRecords. Empty start or stop values
 * leave their views unchanged, while any exception during binding blanks all four views.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3201FilterUsedRecords;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.WeekUtils;

import java.text.MessageFormat;

@SuppressLint("NonConstantResourceId")
public class Device3201FilterRecordsAdapter extends BaseRecyclerAdapter {

    @Override
    protected int getLayoutId() {
        return R.layout.item_3201_filter_records;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends BaseViewHolder<Query3201FilterUsedRecords.UsedRecords> {
        View rootView;
        @BindView(R.id.tv_3201_filter_record_date)
        TextView tv3201FilterRecordDate;
        @BindView(R.id.tv_3201_filter_record_time)
        TextView tv3201FilterRecordTime;
        @BindView(R.id.tv_3201_filter_record_value)
        TextView tv3201FilterRecordValue;
        @BindView(R.id.tv_3201_filter_record_des)
        TextView tv3201FilterRecordDes;

        public ViewHolder(View view) {
            super(view);
            rootView = view;
        }

        /**
         * Drops the year by splitting the date only at its first hyphen, so "Y-M-D h:m:s" becomes
         * "M-D" and "h:m:s".
         */
        private void bindStartTime(String value) {
            if (!TextUtils.isEmpty(value)) {
                String[] dateTimeArray = value.split(" ");
                String[] dataArray = dateTimeArray[0].split("-", 2);
                tv3201FilterRecordDate.setText(dataArray[1]);
                tv3201FilterRecordTime.setText(dateTimeArray[1]);
            }
        }

        /**
         * Rebuilds the stop timestamp without its year, joining month-day and clock time with a
         * space, so "Y-M-D h:m:s" becomes "M-D h:m:s" inside the record_stop_time string.
         */
        private void bindStopTime(String value) {
            if (!TextUtils.isEmpty(value)) {
                Context context = tv3201FilterRecordDes.getContext();
                String[] dateTimeArray = value.split(" ");
                String[] dataArray = dateTimeArray[0].split("-", 2);
                String date = MessageFormat.format("{0} {1}", dataArray[1], dateTimeArray[1]);
                tv3201FilterRecordDes.setText(context.getString(R.string.record_stop_time, date));
            }
        }

        @Override
        protected void bindData(int position, Query3201FilterUsedRecords.UsedRecords recordBean) {
            if (recordBean != null) {
                try {
                    Context context = tv3201FilterRecordDate.getContext();
                    // Both timestamps are bound before the duration is formatted, so if formatting
                    // throws, the catch clears text they already set.
                    bindStartTime(recordBean.getStartTime());
                    bindStopTime(recordBean.getStopTime());
                    // 计算时间
                    String timeStr = WeekUtils.formatUsedDuration(context, recordBean.getDuration());
                    // The record_time_duration label and the formatted duration are joined with
                    // nothing between them.
                    tv3201FilterRecordValue.setText(MessageFormat.format("{0}{1}", context.getString(R.string.record_time_duration), timeStr));
                } catch (Exception e) {
                    tv3201FilterRecordValue.setText("");
                    tv3201FilterRecordDes.setText("");
                    tv3201FilterRecordDate.setText("");
                    tv3201FilterRecordTime.setText("");
                }
            }
        }
    }
}
