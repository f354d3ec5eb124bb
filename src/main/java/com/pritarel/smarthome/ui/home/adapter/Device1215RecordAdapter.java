/*
 * Shows a paged list of records, each with a date, a time, a value with its unit and a tappable
 * icon. PagedListAdapter supplies the items and uses ITEM_CALLBACK to work out which rows changed
 * between lists. Tapping a row's icon passes the listener a new bean that holds a copy of the
 * record's id, value and time. The listener therefore does not receive the paged item itself.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query1215RecordsBean;

public class Device1215RecordAdapter extends PagedListAdapter<Query1215RecordsBean.RecordsListBean, Device1215RecordAdapter.ViewHolder> {

    public Device1215RecordAdapter() {
        // ITEM_CALLBACK is a static field, so it already exists when this constructor passes it
        // on.
        super(ITEM_CALLBACK);
    }

    private OnRecordClickListener onItemClickListener;

    private void handleItemClick(Query1215RecordsBean.RecordsListBean record, View view) {
        if (onItemClickListener!= null){
            // 把记录的副本传给监听器
            Query1215RecordsBean.RecordsListBean recordData = new Query1215RecordsBean.RecordsListBean();
            if (record != null){
                recordData.setId(record.getId());
                recordData.setValue(record.getValue());
                recordData.setTime(record.getTime());
            }
            onItemClickListener.onItemClick(view,recordData);
        }

    }

    public void setOnItemClickListener(OnRecordClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1215_time_line_record, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        // getItem can return null for a placeholder row whose data has not loaded; the texts are
        // then not set.
        final Query1215RecordsBean.RecordsListBean record = getItem(position);
        if (record != null){
            if (!TextUtils.isEmpty(record.getTime())) {
                String[] arr = record.getTime().split(" ");
                // The time is read as "YYYY-MM-DD hh:mm". Splitting on the space gives the date
                // and "hh:mm". Splitting the date on "-" with limit 2 keeps everything after the
                // first dash, so the date text is "MM-DD".
                holder.startDateTv.setText(arr[0].split("-", 2)[1]);
                holder.startTimeTv.setText(arr[1]);
            }
            // The value is shown followed by the unit_10_mg_l_brackets string.
            holder.desTv.setText(record.getValue() + context.getString(R.string.unit_10_mg_l_brackets));
        }
        // The icon handler is set even when record is null; handleItemClick then sends an empty
        // bean.
        holder.bianJiIv.setOnClickListener(view -> {
            handleItemClick(record,view);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView startDateTv;

        TextView startTimeTv;

        TextView desTv;
        ImageView bianJiIv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            startDateTv = itemView.findViewById(R.id.tv_1215_record_start_date);
            startTimeTv = itemView.findViewById(R.id.tv_1215_record_start_time);
            desTv = itemView.findViewById(R.id.tv_1215_record_description);
            bianJiIv = itemView.findViewById(R.id.bianJiIv);
        }
    }

    /**
     * Two records count as the same item, and as having the same contents, when both time and
     * value are equal. id takes no part in either check.
     */
    static final DiffUtil.ItemCallback<Query1215RecordsBean.RecordsListBean> ITEM_CALLBACK = new DiffUtil.ItemCallback<Query1215RecordsBean.RecordsListBean>() {

        @Override
        public boolean areItemsTheSame(@NonNull Query1215RecordsBean.RecordsListBean oldItem, @NonNull Query1215RecordsBean.RecordsListBean newItem) {
            // Both methods compare the same fields, so an item found to be the same is also found
            // unchanged and is not rebound for a content change.
            return oldItem.getTime().equals(newItem.getTime())&& oldItem.getValue().equals(newItem.getValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query1215RecordsBean.RecordsListBean oldRecord, @NonNull Query1215RecordsBean.RecordsListBean newRecord) {
            return oldRecord.getTime().equals(newRecord.getTime()) && oldRecord.getValue().equals(newRecord.getValue());
        }
    };
    public interface OnRecordClickListener {
        void onItemClick(View v,Query1215RecordsBean.RecordsListBean record);
    }
}
