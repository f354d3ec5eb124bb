/*
 * Pages a list of move-record timestamps into rows. Each item is a plain time string that
 * onBindViewHolder splits into a date and a time. MoveRecordViewHolder looks up its two text views
 * once, when the row is inflated. DIFF_ITEMCALLBACK compares the strings so the paging adapter can
 * work out which rows changed between lists.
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

public class Device8215MRPagedAdapter extends PagedListAdapter<String, Device8215MRPagedAdapter.MoveRecordViewHolder> {

    public Device8215MRPagedAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    /**
     * Items are strings, so equals settles both identity and contents. Two rows with the same
     * timestamp count as the same item.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<String>() {
        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return oldItem.equals(newItem);
        }
    };

    @NonNull
    @Override
    public MoveRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.item_8215_move_record, parent, false);
        return new MoveRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoveRecordViewHolder holder, int position) {
        // A placeholder position yields null, and TextUtils.isEmpty skips both null and empty
        // strings, so such a row keeps its earlier text. For "yyyy-MM-dd HH:mm:ss", split("-",
        // 2)[1] gives "MM-dd" and index 1 of the space split gives "HH:mm:ss".
        String moveRecord = getItem(position);
        if (!TextUtils.isEmpty(moveRecord)) {
            String[] splitTime = moveRecord.split(" ");
            //年月日
            String date = splitTime[0];
            String mm_dd = date.split("-", 2)[1];
            holder.dateText.setText(mm_dd);
            //时间
            holder.timeText.setText(splitTime[1]);
        }
    }

    static class MoveRecordViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText, timeText;

        public MoveRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.tv_8215_move_record_start_date);
            timeText = itemView.findViewById(R.id.tv_8215_move_record_start_time);
        }
    }
}
