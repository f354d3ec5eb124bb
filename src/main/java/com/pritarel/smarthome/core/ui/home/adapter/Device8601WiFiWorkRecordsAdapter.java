/*
 * Pages work-record beans into item_8601_wifi_work_record rows that show the start date and time,
 * the stop time inside format_stop, and the yield inside use_water_number_placehold.
 * onCreateViewHolder inflates a row, and the ViewHolder caches its four text views.
 * onBindViewHolder fetches the bean at the given position and passes the start and stop times to
 * handleStartTime and handleStopTime before it sets the yield text. Both helpers clear their views
 * on empty input, so a recycled row never keeps stale times. DIFF_ITEMCALLBACK uses the bean's
 * equals for both checks.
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

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;

public class Device8601WiFiWorkRecordsAdapter extends PagedListAdapter<Query8601WorkRecordsBean.RecordBean
        , Device8601WiFiWorkRecordsAdapter.ViewHolder> {
    /**
     * Because both checks share one equals call, any bean that equals reports as different is
     * treated as a new item rather than an updated one.
     */
    static DiffUtil.ItemCallback<Query8601WorkRecordsBean.RecordBean> DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query8601WorkRecordsBean.RecordBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query8601WorkRecordsBean.RecordBean oldItem, @NonNull Query8601WorkRecordsBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query8601WorkRecordsBean.RecordBean oldItem, @NonNull Query8601WorkRecordsBean.RecordBean newItem) {
            return oldItem.equals(newItem);
        }
    };

    public Device8601WiFiWorkRecordsAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull Device8601WiFiWorkRecordsAdapter.ViewHolder holder, int position) {
        Query8601WorkRecordsBean.RecordBean recordBean = getItem(position);
        // A paged list can hand back null for a position whose data has not loaded yet; such a row
        // is left untouched.
        if (recordBean != null) {
            // This context comes from the row's description view and serves only the yield text;
            // the stop-time text is resolved through the AppContext singleton instead.
            Context context = holder.getValueDesc().getContext();
            handleStartTime(recordBean.getStartTime(), holder);
            handleStopTime(recordBean.getStopTime(), holder);
            // The yield is inserted into the format string exactly as the bean returns it, with no
            // conversion.
            holder.getValueDesc().setText(context.getString(R.string.use_water_number_placehold, recordBean.getYield()));
        }
    }

    @NonNull
    @Override
    public Device8601WiFiWorkRecordsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8601_wifi_work_record, parent, false);
        return new Device8601WiFiWorkRecordsAdapter.ViewHolder(view);
    }

    /**
     * Holds the four views found once when the row is created, so rebinding only sets text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv8601WiFiDate;
        private TextView tv8601WiFiTime;
        private TextView tv8601WiFiRecordValue;
        private TextView tv8601WiFiValueDecs;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv8601WiFiDate = itemView.findViewById(R.id.tv_8601_wifi_record_start_date);
            tv8601WiFiTime = itemView.findViewById(R.id.tv_8601_wifi_record_start_time);
            tv8601WiFiRecordValue = itemView.findViewById(R.id.tv_8601_wifi_record_value);
            tv8601WiFiValueDecs = itemView.findViewById(R.id.tv_8601_wifi_value_des);
        }

        TextView getDate() {
            return tv8601WiFiDate;
        }

        TextView getTime() {
            return tv8601WiFiTime;
        }

        TextView getRecordValue() {
            return tv8601WiFiRecordValue;
        }

        TextView getValueDesc() {
            return tv8601WiFiValueDecs;
        }
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss". The date view gets "MM-dd" and the time view gets "HH:mm:ss".
     * Null or empty clears both views.
     */
    private void handleStartTime(String startTime, ViewHolder holder) {
        if (!TextUtils.isEmpty(startTime)) {
            String[] dateTime = startTime.split(" ");
            holder.getDate().setText(dateTime[0].split("-", 2)[1]);
            holder.getTime().setText(dateTime[1]);
        } else {
            holder.getDate().setText("");
            holder.getTime().setText("");
        }
    }

    /**
     * Reformats the stop time as "MM-dd HH:mm:ss" inside format_stop. Null or empty clears the
     * record value view, and a value with no space throws.
     */
    private void handleStopTime(String stopTime, ViewHolder holder) {
        if (!TextUtils.isEmpty(stopTime)) {
            String[] dateTime = stopTime.split(" ");
            holder.getRecordValue()
                    .setText(AppContext.getInstance()
                            .getString(R.string.format_stop, dateTime[0].split("-", 2)[1] + " " + dateTime[1]));
        } else {
            holder.getRecordValue().setText("");
        }
    }

}
