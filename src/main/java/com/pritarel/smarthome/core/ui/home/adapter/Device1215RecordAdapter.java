/*
 * Shows paged records in a RecyclerView, one row per record with its month-day, clock time, and
 * value followed by a unit string. PagedListAdapter supplies items through getItem and compares
 * pages with ITEM_CALLBACK. ViewHolder looks up its four views once, so binding only fills them.
 * Tapping bianJiIv passes a new record with the same id, value and time to the
 * OnItemClickListener, if one is set.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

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

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1215RecordsBean;

public class Device1215RecordAdapter extends PagedListAdapter<Query1215RecordsBean.RecordsListBean, Device1215RecordAdapter.ViewHolder> {

    /**
     * Identity and content use the same key, time plus value. A record whose value changes is
     * therefore treated as a removed item plus a new one, not as an update. Both getters must
     * return non-null, since equals is called on them.
     */
    static final DiffUtil.ItemCallback<Query1215RecordsBean.RecordsListBean> ITEM_CALLBACK = new DiffUtil.ItemCallback<Query1215RecordsBean.RecordsListBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull Query1215RecordsBean.RecordsListBean oldItem, @NonNull Query1215RecordsBean.RecordsListBean newItem) {
            return oldItem.getTime().equals(newItem.getTime()) && oldItem.getValue().equals(newItem.getValue());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Query1215RecordsBean.RecordsListBean oldItem, @NonNull Query1215RecordsBean.RecordsListBean newItem) {
            return oldItem.getTime().equals(newItem.getTime()) && oldItem.getValue().equals(newItem.getValue());
        }
    };
    private OnItemClickListener onItemClickListener;

    public Device1215RecordAdapter() {
        super(ITEM_CALLBACK);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder helper, int position) {
        Context context = helper.itemView.getContext();
        // getItem may return null for a row that is not loaded yet. The text views then keep their
        // previous text.
        Query1215RecordsBean.RecordsListBean recordsListBean = getItem(position);
        if (recordsListBean != null) {
            if (!TextUtils.isEmpty(recordsListBean.getTime())) {
                String startDateTime = recordsListBean.getTime();
                // Expects "yyyy-MM-dd HH:mm:ss": split(" ") gives the date and the clock, and the
                // limit-2 split on the date drops only the year, so the date view shows "MM-dd".
                // Without a space, split[1] throws, and nothing here catches it.
                String[] split = startDateTime.split(" ");
                String date = split[0];
                String time = split[1];
                String[] yearAndMonthDay = date.split("-", 2);
                helper.startDateTv.setText(yearAndMonthDay[1]);
                helper.startTimeTv.setText(time);
            }

            helper.desTv.setText(recordsListBean.getValue() + context.getString(R.string.unit_10_mg_l_brackets));
        }


        // onItemClickListener is read at tap time, so a listener set after binding still receives
        // taps. The receiver gets a fresh bean, or an empty one when the row had no item.
        helper.bianJiIv.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                Query1215RecordsBean.RecordsListBean recordModel = new Query1215RecordsBean.RecordsListBean();
                if (null != recordsListBean) {
                    recordModel.setId(recordsListBean.getId());
                    recordModel.setValue(recordsListBean.getValue());
                    recordModel.setTime(recordsListBean.getTime());
                }
                onItemClickListener.onItemClick(v, recordModel);
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_1215_time_line_record, parent, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Query1215RecordsBean.RecordsListBean data);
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
}
