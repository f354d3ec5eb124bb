/*
 * Lists a detector's alarm records through the Paging library. A PagedList of record beans feeds
 * onBindViewHolder, which turns each record into a date and time pair plus a type-specific
 * description line and value line. DIFF_ITEMCALLBACK lets the adapter work out what changed
 * between successive lists. The ViewHolder looks up its four text views once when the row is
 * inflated, so binding only sets text.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6223DetectorAlarmBean;

/**
 * 6223告警记录
 */
public class Device6223AlarmRecordAdapter extends PagedListAdapter<Query6223DetectorAlarmBean.RecordBean, Device6223AlarmRecordAdapter.ViewHolder> {

    public Device6223AlarmRecordAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    /**
     * Both checks use equals, so a record is the same item only when it is equal as a whole, and
     * such an item then also has unchanged contents. Any field that differs makes DiffUtil treat
     * the row as removed and inserted rather than updated in place.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query6223DetectorAlarmBean.RecordBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query6223DetectorAlarmBean.RecordBean oldItem, @NonNull Query6223DetectorAlarmBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query6223DetectorAlarmBean.RecordBean oldItem, @NonNull Query6223DetectorAlarmBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_6223_alarm_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem returns null for a placeholder position whose page hasn't loaded yet. Such rows
        // are left untouched until the data arrives.
        Query6223DetectorAlarmBean.RecordBean recordBean = getItem(position);
        if (recordBean == null) {
            return;
        }
        handleTime(recordBean.getTime(), holder);
        handleTypeAndValue(recordBean.getValue(), recordBean.getDataType(), holder);
    }

    /**
     * Splits "yyyy-MM-dd HH:mm:ss" at the space. split("-", 2) cuts only at the first hyphen, so
     * index 1 is "MM-dd" with month and day kept together. A null or empty time leaves both fields
     * as they were.
     */
    private void handleTime(String time, ViewHolder holder) {
        if (!TextUtils.isEmpty(time)) {
            String[] splitTime = time.split(" ");
            //处理年月日
            String date = splitTime[0];
            String mm_dd = date.split("-", 2)[1];
            holder.tv6223Date.setText(mm_dd);
            //处理时间
            holder.tv6223Time.setText(splitTime[1]);
        }
    }

    /**
     * Picks the sensor label and unit from the data type, with one pair each for 1, 2, 3, 6, 16
     * and 17. The value always comes first, followed by one space. For example, type 6 with "900"
     * builds "900 " plus the ppm unit. Any other type keeps dec empty and adds no unit, yet both
     * lines are still set.
     */
    private void handleTypeAndValue(String value, int type, ViewHolder holder) {
        final Context context = holder.tv6223Date.getContext();
        String dec = "";
        StringBuilder valueBuilder = new StringBuilder();
        valueBuilder.append(value).append(" ");
        switch (type) {
            case 1:
                dec = context.getString(R.string.device_info_pm25);
                valueBuilder.append(context.getString(R.string.unit_ugm3));
                break;
            case 2:
                dec = context.getString(R.string.device_info_temperature);
                valueBuilder.append(context.getString(R.string.unit_temperature));
                break;
            case 3:
                dec = context.getString(R.string.device_info_humidity);
                valueBuilder.append(context.getString(R.string.unit_humidity));
                break;
            case 6:
                dec = context.getString(R.string.device_info_co2);
                valueBuilder.append(context.getString(R.string.unit_ppm));
                break;
            case 16:
                dec = context.getString(R.string.device_info_illuminance);
                valueBuilder.append(context.getString(R.string.unit_lux));
                break;
            case 17:
                dec = context.getString(R.string.device_info_noise);
                valueBuilder.append(context.getString(R.string.unit_decibel));
                break;

        }
        // Both lines pass through format strings: alarm_exception takes the label, and alarm_value
        // takes the built value-and-unit text.
        holder.tv6223RecordDecs.setText(context.getString(R.string.alarm_exception, dec));
        holder.tv6223ValueDecs.setText(context.getString(R.string.alarm_value, valueBuilder.toString()));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv6223Date, tv6223Time, tv6223RecordDecs, tv6223ValueDecs;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv6223Date = itemView.findViewById(R.id.tv_6223_alarm_record_start_date);
            tv6223Time = itemView.findViewById(R.id.tv_6223_alarm_record_start_time);
            tv6223RecordDecs = itemView.findViewById(R.id.tv_6223_alarm_record_des);
            tv6223ValueDecs = itemView.findViewById(R.id.tv_6223_alarm_value_des);
        }
    }
}
