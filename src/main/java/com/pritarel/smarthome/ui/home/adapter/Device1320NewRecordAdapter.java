/*
 * Shows a paged list of time-stamped records, one row per record, with a month-day date, a clock
 * time and a colored status label. The paging base class hands items to onBindViewHolder through
 * getItem. ITEM_CALLBACK lets it work out which rows changed when a new page list arrives.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its three text views once, so binding
 * only sets text and color.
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
import com.pritarel.smarthome.bean.Query1320RecordsBean;

public class Device1320NewRecordAdapter extends PagedListAdapter<Query1320RecordsBean.RecordsListBean, Device1320NewRecordAdapter.ViewHolder> {

    /**
     * Holds the three row views found by id, so each bind sets text without searching the layout
     * again.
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

    /**
     * Hands the shared diff callback to the paging base class, which uses it to compare old and
     * new items on every list update.
     */
    public Device1320NewRecordAdapter() {
        super(ITEM_CALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        Query1320RecordsBean.RecordsListBean data = getItem(position);
        // getItem returns null for a placeholder position whose page is not loaded yet, and such a
        // row keeps whatever it showed before.
        if (data != null) {
            if (!TextUtils.isEmpty(data.getTime())) {
                // The time is split at the space into date and clock parts, and the date only at
                // its first hyphen, so a value shaped "Y-M-D h:m:s" shows "M-D" and "h:m:s"; an
                // empty time leaves both views untouched.
                String[] dateTimeArray = data.getTime().split(" ");
                String[] dataArray = dateTimeArray[0].split("-", 2);
                holder.startDateTv.setText(dataArray[1]);
                holder.startTimeTv.setText(dateTimeArray[1]);
            }
            // Red is set first as the default, so statuses "0", "2" and "3" stay red and only "1"
            // switches to grey.
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.red));
            // A status outside "0" to "3" sets no text, so the label keeps the text last bound on
            // this recycled holder.
            switch (data.getStatus()) {
                case "0":
                    holder.statusTv.setText(context.getString(R.string.device_1320_records_omission));
                    break;
                case "1":
                    holder.statusTv.setText(context.getString(R.string.device_1320_records_on_time));
                    holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_A7A7A7));
                    break;
                case "2":
                    holder.statusTv.setText(context.getString(R.string.delay_5_minute));
                    break;
                case "3":
                    holder.statusTv.setText(context.getString(R.string.deley_ten_minutes));
                    break;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1320_time_line_record, parent, false);
        return new ViewHolder(view);
    }

    static final DiffUtil.ItemCallback<Query1320RecordsBean.RecordsListBean> ITEM_CALLBACK = new DiffUtil.ItemCallback<Query1320RecordsBean.RecordsListBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query1320RecordsBean.RecordsListBean oldItem, @NonNull Query1320RecordsBean.RecordsListBean newItem) {
            // A record's identity is the pair of time and status, so two records at the same time
            // with different statuses count as separate items.
            return oldItem.getTime().equals(newItem.getTime()) && oldItem.getStatus().equals(newItem.getStatus());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query1320RecordsBean.RecordsListBean oldItem, @NonNull Query1320RecordsBean.RecordsListBean newItem) {
            // Contents are compared on the same two fields, the only ones the row shows, so a
            // changed status reads as one item removed and another added rather than an in-place
            // change.
            return oldItem.getTime().equals(newItem.getTime()) && oldItem.getStatus().equals(newItem.getStatus());
        }
    };
}
