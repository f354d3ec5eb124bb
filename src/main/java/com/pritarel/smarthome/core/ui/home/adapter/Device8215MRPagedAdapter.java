/*
 * Pages a list of timestamp strings into item_8215_move_record rows, each showing one record's
 * date and time. The paging library calls onCreateViewHolder to inflate a row and cache its two
 * text views. It then calls onBindViewHolder, which splits the string at that position into those
 * views. DIFF_ITEMCALLBACK compares strings by value for both the identity check and the contents
 * check, so two equal timestamps count as the same item.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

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

public class Device8215MRPagedAdapter extends PagedListAdapter<String, Device8215MRPagedAdapter.MoveRecordViewHolder> {
    static DiffUtil.ItemCallback<String> DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<String>() {

        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    public Device8215MRPagedAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @Override
    public void onBindViewHolder(@NonNull MoveRecordViewHolder holder, int position) {
        // getItem can return null for a placeholder position that has not loaded yet;
        // TextUtils.isEmpty treats null like empty, so such a row is left unchanged.
        String dataStr = getItem(position);
        if (!TextUtils.isEmpty(dataStr)) {
            // A "yyyy-MM-dd HH:mm:ss" string yields "MM-dd" for the date view, from the text after
            // the first hyphen, and "HH:mm:ss" for the time view.
            String[] nearTimes = dataStr.split(" ");
            holder.getDateView().setText(nearTimes[0].split("-", 2)[1]);
            holder.getTimeView().setText(nearTimes[1]);
        }
    }

    @NonNull
    @Override
    public MoveRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8215_move_record, parent, false);
        return new MoveRecordViewHolder(view);
    }

    static class MoveRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView dateView;
        private TextView timeView;

        public MoveRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv_8215_move_record_start_date);
            timeView = itemView.findViewById(R.id.tv_8215_move_record_start_time);
        }

        TextView getDateView() {
            return dateView;
        }

        TextView getTimeView() {
            return timeView;
        }
    }
}
