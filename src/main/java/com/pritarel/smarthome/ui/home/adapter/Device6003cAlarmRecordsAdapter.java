/*
 * Shows alarm records in a list. The adapter supplies the row layout and a holder, and the
 * holder's bindData fills the date, time, title and value text views from one record bean. The
 * fields are attached through @BindView, so the binding class above is what sets the views that
 * bindData writes to.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6003cAlarmRecordBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class Device6003cAlarmRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_6003c_alarm_record;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseViewHolder<Query6003cAlarmRecordBean.RecordBean> {
        @BindView(R.id.tv_6003c_record_hour_item)
        TextView mTv6003cRecordHour;
        @BindView(R.id.tv_6003c_record_min_item)
        TextView mTv6003cRecordMin;
        @BindView(R.id.tv_6003c_alarm_title_item)
        TextView mTv6003cAlarmTitle;
        @BindView(R.id.tv_6003c_alarm_dec_item)
        TextView mTv6003cAlarmDec;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Truncates a numeric string toward zero for display: "812.7" parses to 812.7f and the int
         * cast gives "812". Text that isn't a float is returned unchanged instead of failing the
         * bind.
         */
        private String formatIntValue(String strValue) {
            try {
                float value = Float.parseFloat(strValue);
                return String.valueOf((int) value);
            } catch (NumberFormatException e) {
                return strValue;
            }
        }

        @Override
        protected void bindData(int position, Query6003cAlarmRecordBean.RecordBean data) {
            if (data == null) {
                return;
            }
            String time = data.getTime();
            if (!TextUtils.isEmpty(time)) {
                // The time is expected as "yyyy-MM-dd HH:mm:ss". split("-", 2) cuts only at the
                // first hyphen, so index 1 is "MM-dd". The text after the space is shown as the
                // time.
                String[] splitTime = time.split(" ");
                //处理年月日
                String date = splitTime[0];
                String mm_dd = date.split("-", 2)[1];
                mTv6003cRecordHour.setText(mm_dd);
                //处理时间
                mTv6003cRecordMin.setText(splitTime[1]);
            }
            // Only data type 6 fills the title and value. The value line is the alarm_value string
            // holding the truncated number, with the ppm unit appended directly.
            if (data.getDataType() == 6) {
                final Context context = mTv6003cAlarmTitle.getContext();
                String device_info_co2 = context.getString(R.string.device_info_co2);
                mTv6003cAlarmTitle.setText(context.getString(R.string.alarm_exception, device_info_co2));
                String unit_ppm = context.getString(R.string.unit_ppm);
                String formatValue = formatIntValue(data.getValue());
                mTv6003cAlarmDec.setText(context.getString(R.string.alarm_value, formatValue).concat(unit_ppm));
            }
        }
    }
}
