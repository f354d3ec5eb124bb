/*
 * Shows paged work records in list rows: start date and start time in separate views, the stop
 * timestamp in a format_stop line, and the yield in a second formatted line. Items arrive through
 * getItem from PagedListAdapter, compared with DIFF_ITEMCALLBACK, and rows are inflated from
 * item_8601_wifi_work_record. onBindViewHolder passes the start and stop strings to
 * handleStartTime and handleStopTime, which strip the year the same way, so both timestamps must
 * share one "date time" layout.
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

import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8601WorkRecordsBean;

public class Device8601WiFiWorkRecordsAdapter extends PagedListAdapter<Query8601WorkRecordsBean.RecordBean, Device8601WiFiWorkRecordsAdapter.ViewHolder> {

    /**
     * Identity and contents both come down to equals, so any change to a record makes DiffUtil
     * replace the row rather than update it.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<Query8601WorkRecordsBean.RecordBean>() {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areContentsTheSame(@NonNull Query8601WorkRecordsBean.RecordBean recordBean, @NonNull Query8601WorkRecordsBean.RecordBean recordBean2) {
            return recordBean.equals(recordBean2);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public boolean areItemsTheSame(@NonNull Query8601WorkRecordsBean.RecordBean recordBean, @NonNull Query8601WorkRecordsBean.RecordBean recordBean2) {
            return recordBean.equals(recordBean2);
        }
    };


    public Device8601WiFiWorkRecordsAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    /**
     * Needs a space between date and time and a hyphen after the year; empty input returns early
     * and the views keep their text.
     */
    private void handleStartTime(String str, @NonNull ViewHolder viewHolder) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] split = str.split(" ");
        viewHolder.mTv8601WiFiDate.setText(split[0].split("-", 2)[1]);
        viewHolder.mTv8601WiFiTime.setText(split[1]);
    }

    /**
     * Rebuilds the stop timestamp without its year, so "YYYY-MM-DD HH:MM" becomes "MM-DD HH:MM",
     * and inserts it into the format_stop string.
     */
    private void handleStopTime(String str, @NonNull ViewHolder viewHolder) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        String[] split = str.split(" ");
        // Splitting only at the first hyphen keeps month and day joined.
        String str2 = split[0].split("-", 2)[1];
        String concat = new StringBuilder(str2).append(" ").append(split[1]).toString();
        viewHolder.mTv8601WiFiRecordValue.setText(AppContext.d().getString(R.string.format_stop, concat));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        Query8601WorkRecordsBean.RecordBean item = getItem(i);
        if (item != null) {
            // The context comes from the row view here, while the stop line reads its string
            // through AppContext.d().
            Context context = viewHolder.mTv8601WiFiValueDecs.getContext();
            handleStartTime(item.getStartTime(), viewHolder);
            handleStopTime(item.getStopTime(), viewHolder);
            // The yield value is inserted unchanged as the format argument.
            viewHolder.mTv8601WiFiValueDecs.setText(context.getString(R.string.use_water_number_placehold, item.getYield()));
        }
    }


    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_8601_wifi_work_record, viewGroup, false));
    }

    /**
     * Caches the four row TextViews, found once per created row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTv8601WiFiDate;
        private TextView mTv8601WiFiRecordValue;
        private TextView mTv8601WiFiTime;
        private TextView mTv8601WiFiValueDecs;

        public ViewHolder(@NonNull View view) {
            super(view);
            this.mTv8601WiFiDate = (TextView) view.findViewById(R.id.tv_8601_wifi_record_start_date);
            this.mTv8601WiFiTime = (TextView) view.findViewById(R.id.tv_8601_wifi_record_start_time);
            this.mTv8601WiFiRecordValue = (TextView) view.findViewById(R.id.tv_8601_wifi_record_value);
            this.mTv8601WiFiValueDecs = (TextView) view.findViewById(R.id.tv_8601_wifi_value_des);
        }
    }
}
