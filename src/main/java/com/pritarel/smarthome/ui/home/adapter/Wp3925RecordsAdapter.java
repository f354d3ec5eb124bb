/*
 * Binds a list of Query3925RecordsBean.RecordsListBean records to rows that show the start date
 * and time, the stop time, and a duration in seconds or minutes. The adapter supplies the row
 * layout and builds each ViewHolder with whatever listener is set at that moment. bindData then
 * cuts the timestamps, formats the duration and sends row taps to that listener.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3925RecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class Wp3925RecordsAdapter extends BaseRecyclerAdapter {

    private ItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_3925_records;
    }

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    /**
     * Call this before rows are created, because each holder keeps the listener it was built with.
     */
    public void setOnItemClickListener(ItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends BaseViewHolder<Query3925RecordsBean.RecordsListBean> {

        @BindView(R.id.tv_3925_record_start_date)
        TextView tv3925RecordStartDate;
        @BindView(R.id.tv_3925_record_start_time)
        TextView tv3925RecordStartTime;
        @BindView(R.id.tv_3925_record_end_time)
        TextView tv3925RecordEndTime;
        @BindView(R.id.tv_3925_record_duration)
        TextView tv3925RecordDuration;

        View rowView;
        ItemClickListener clickListener;

        ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            rowView = itemView;
            clickListener = listener;
        }

        private void onItemClicked(int position, Query3925RecordsBean.RecordsListBean item, View view) {
            if (null != clickListener) {
                clickListener.onItemClick(view, position, item);
            }
        }

        @Override
        protected void bindData(final int position, final Query3925RecordsBean.RecordsListBean item) {
            Context ctx = rowView.getContext();

            // The start time must be at least 16 characters long. Characters 5 to 9 and 11 to 15
            // are MM-dd and HH:mm in a yyyy-MM-dd HH:mm:ss string.
            tv3925RecordStartDate.setText(item.getStartTime().substring(5, 10));
            tv3925RecordStartTime.setText(item.getStartTime().substring(11, 16));
            // The stop time is cut the same way and inserted into the record_stop_time string, so
            // it also needs 16 characters.
            tv3925RecordEndTime.setText(ctx.getString(R.string.record_stop_time, item.getStopTime().substring(11, 16)));
            int duration = Integer.parseInt(item.getDuration());
            // A duration of 60 still shows as seconds (60s). Durations from 61 to 119 all show
            // 1min because the division truncates.
            if (duration <= 60) {
                tv3925RecordDuration.setText(item.getDuration().concat("s"));
            } else {
                int min = duration / 60;
                tv3925RecordDuration.setText(String.valueOf(min).concat("min"));
            }
            rowView.setOnClickListener(v -> onItemClicked(position, item, v));
        }

    }

    public interface ItemClickListener {
        void onItemClick(View v, int position, Query3925RecordsBean.RecordsListBean item);
    }
}
