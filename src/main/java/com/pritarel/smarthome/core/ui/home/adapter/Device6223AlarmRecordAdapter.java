/*
 * Pages detector alarm records into a RecyclerView through PagedListAdapter, which diffs incoming
 * pages with a callback built on RecordBean.equals. Each bound row gets a month-day and clock
 * split from the record time. It also gets a title naming the measured quantity and a value line
 * pairing the reading with its unit, both chosen by the record's data type. The ViewHolder looks
 * up its four text views once at creation and exposes them through static accessors that the
 * adapter's helpers use.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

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

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;

public class Device6223AlarmRecordAdapter
        extends PagedListAdapter<Query6223DetectorAlarmBean.RecordBean, Device6223AlarmRecordAdapter.ViewHolder> {

    /**
     * Both the identity and content checks use equals, so two records count as the same item only
     * when equals says they match. Records that differ are treated by DiffUtil as a removal plus
     * an insertion rather than a content change.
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

    public Device6223AlarmRecordAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem can return null for a placeholder that has not loaded yet, and such a row keeps
        // the text it already had.
        final Query6223DetectorAlarmBean.RecordBean bean = getItem(position);
        if (bean != null) {
            handleTime(bean.getTime(), holder);
            handleTypeAndValue(bean.getValue(), bean.getDataType(), holder);
        }
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_6223_alarm_record, viewGroup, false);
        return new ViewHolder(v);
    }

    private void handleTime(String time, ViewHolder viewHolder) {
        if (!TextUtils.isEmpty(time)) {
            String[] temp = time.split(" ");
            // The limit of 2 splits only at the first hyphen, so "yyyy-MM-dd" yields "MM-dd".
            String date = temp[0].split("-", 2)[1];
            String startTime = temp[1];
            ViewHolder.getDateView(viewHolder).setText(date);
            ViewHolder.getTimeView(viewHolder).setText(startTime);
        }
    }

    private void handleTypeAndValue(String value, int type, ViewHolder viewHolder) {
        // String lookups reuse the date view's context, although this method writes only the
        // description and value views.
        Context context = ViewHolder.getDateView(viewHolder).getContext();
        String recordDes = "";
        StringBuilder sb = new StringBuilder();
        // The raw value and a space come first, so type 2 with value "26.5" gives "26.5 " followed
        // by the temperature unit.
        sb.append(value).append(" ");
        switch (type) {
            case 2:
                recordDes = context.getString(R.string.device_info_temperature);
                sb.append(context.getString(R.string.unit_temperature));
                break;
            case 3:
                recordDes = context.getString(R.string.device_info_humidity);
                sb.append(context.getString(R.string.unit_humidity));
                break;
            case 1:
                recordDes = context.getString(R.string.device_info_pm25);
                sb.append(context.getString(R.string.unit_ugm3));
                break;
            case 6:
                recordDes = context.getString(R.string.device_info_co2);
                sb.append(context.getString(R.string.unit_ppm));
                break;
            case 16:
                recordDes = context.getString(R.string.device_info_illuminance);
                sb.append(context.getString(R.string.unit_lux));
                break;
            case 17:
                recordDes = context.getString(R.string.device_info_noise);
                sb.append(context.getString(R.string.unit_decibel));
                break;
            // Type 12 appends no unit, leaving the value followed by a trailing space.
            case 12:
                recordDes =
                        context.getString(R.string.device_6223_alarm_record_tip);
                break;
        }
        ViewHolder.getRecordDescView(viewHolder).setText(context.getString(R.string.alarm_exception,
                recordDes));
        ViewHolder.getValueDescView(viewHolder).setText(
                context.getString(R.string.alarm_value, sb.toString()));
    }

    /**
     * Holds direct references to the row's date, time, description and value views so that binding
     * avoids repeated findViewById lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv6223Date;
        private TextView tv6223Time;
        private TextView tv6223RecordDecs;
        private TextView tv6223ValueDecs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv6223Date = itemView.findViewById(R.id.tv_6223_alarm_record_start_date);
            tv6223Time = itemView.findViewById(R.id.tv_6223_alarm_record_start_time);
            tv6223RecordDecs = itemView.findViewById(R.id.tv_6223_alarm_record_des);
            tv6223ValueDecs = itemView.findViewById(R.id.tv_6223_alarm_value_des);
        }

        static TextView getDateView(ViewHolder holder) {
            return holder.tv6223Date;
        }

        static TextView getTimeView(ViewHolder holder) {
            return holder.tv6223Time;
        }

        static TextView getRecordDescView(ViewHolder holder) {
            return holder.tv6223RecordDecs;
        }

        static TextView getValueDescView(ViewHolder holder) {
            return holder.tv6223ValueDecs;
        }
    }
}
