/*
 * Shows paged records in a RecyclerView, one row per record with its month-day, clock time and a
 * status label. PagedListAdapter supplies items through getItem and compares pages with
 * ITEM_CALLBACK. onCreateViewHolder inflates the row, and ViewHolder finds its three text views
 * once. Binding splits the time string and maps the status code to a text and a colour; there is
 * no click handling.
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
import com.pritarel.smarthome.core.bean.Query1320RecordsBean;

public class Device1320NewRecordAdapter extends PagedListAdapter<Query1320RecordsBean.RecordsListBean, Device1320NewRecordAdapter.ViewHolder> {

    /**
     * Records match, and count as unchanged, only when both time and status are equal, so a status
     * change shows up as a remove plus an insert. Both getters must be non-null.
     */
    static final DiffUtil.ItemCallback<Query1320RecordsBean.RecordsListBean> ITEM_CALLBACK = new DiffUtil.ItemCallback<Query1320RecordsBean.RecordsListBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query1320RecordsBean.RecordsListBean oldItem, @NonNull Query1320RecordsBean.RecordsListBean newItem) {
            return oldItem.getTime().equals(newItem.getTime()) && oldItem.getStatus().equals(newItem.getStatus());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query1320RecordsBean.RecordsListBean oldItem, @NonNull Query1320RecordsBean.RecordsListBean newItem) {
            return oldItem.getTime().equals(newItem.getTime()) && oldItem.getStatus().equals(newItem.getStatus());
        }
    };

    public Device1320NewRecordAdapter() {
        super(ITEM_CALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
        Context context = helper.itemView.getContext();
        // A null item, such as an unloaded placeholder, leaves the row's views as they were.
        Query1320RecordsBean.RecordsListBean recordsListBean = getItem(position);
        if (null != recordsListBean) {
            if (!TextUtils.isEmpty(recordsListBean.getTime())) {
                String startTime = recordsListBean.getTime();
                // Time must have a space between date and clock, or dateAndTime[1] throws. Limit 2
                // drops only the year, so "yyyy-MM-dd" becomes "MM-dd".
                String[] dateAndTime = startTime.split(" ");
                String startDate = dateAndTime[0];
                String startClock = dateAndTime[1];
                String[] yearAndMonthDay = startDate.split("-", 2);
                helper.startDateTv.setText(yearAndMonthDay[1]);
                helper.startTimeTv.setText(startClock);
            }

            // Red is set first on every bind because holders are reused. Only status "1" switches
            // to grey, so without this reset a row that once showed "1" would stay grey for other
            // statuses.
            helper.statusTv.setTextColor(context.getResources().getColor(R.color.red));
            // Maps status "0" to the omission text, "1" to the on-time text, and "2" and "3" to
            // the two delay texts. Any other code leaves the previous text in place but coloured
            // red; a null status throws here.
            switch (recordsListBean.getStatus()) {
                case "0":
                    helper.statusTv.setText(context.getString(R.string.device_1320_records_omission));
                    break;
                case "1":
                    helper.statusTv.setText(context.getString(R.string.device_1320_records_on_time));
                    helper.statusTv.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                    break;
                case "2":
                    helper.statusTv.setText(context.getString(R.string.delay_5_minute));
                    break;
                case "3":
                    helper.statusTv.setText(context.getString(R.string.deley_ten_minutes));
                    break;
                default:
                    break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1320_time_line_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds the row's views, found once per inflated layout so that repeated binds avoid lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView startDateTv;
        TextView startTimeTv;
        TextView statusTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            startDateTv = itemView.findViewById(R.id.tv_1320_record_start_date);
            startTimeTv = itemView.findViewById(R.id.tv_1320_record_start_time);
            statusTv = itemView.findViewById(R.id.tv_3931_record_description);
        }
    }
}
