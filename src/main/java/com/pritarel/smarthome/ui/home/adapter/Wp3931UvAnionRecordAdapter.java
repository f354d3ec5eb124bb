/*
 * Lists UV/anion run records, one row per RecordsListBean, showing start date, start time, stop
 * time and duration taken from the bean's strings. Each bind also sets a click on the whole row
 * that forwards position and bean to the holder's listener. That listener is captured when the
 * holder is created, so it should be set on the adapter before rows are created.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3931UvAnionRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.library.util.WeekUtils;

public class Wp3931UvAnionRecordAdapter extends BaseRecyclerAdapter {

    private OnUvAnionRecordClickListener mOnItemClickListener;

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return new Wp3931UvAnionRecordAdapter.ViewHolder(view, mOnItemClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_3931_uv_anion_record;
    }

    public void setOnItemClickListener(OnUvAnionRecordClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends BaseViewHolder<Query3931UvAnionRecordsBean.RecordsListBean> {

        @BindView(R.id.tv_3931_uv_anion_record_start_date)
        TextView tv3931UvAnionRecordStartDate;
        @BindView(R.id.tv_3931_uv_anion_record_start_time)
        TextView tv3931UvAnionRecordStartTime;
        @BindView(R.id.tv_3931_uv_anion_record_end_time)
        TextView tv3931UvAnionRecordEndTime;
        @BindView(R.id.tv_3931_uv_anion_record_duration)
        TextView tv3931UvAnionRecordDuration;
        View itemView;
        OnUvAnionRecordClickListener listener;

        ViewHolder(View view, OnUvAnionRecordClickListener listener) {
            super(view);
            itemView = view;
            this.listener = listener;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, Query3931UvAnionRecordsBean.RecordsListBean bean) {
            Context context = itemView.getContext();
            // A null bean skips all text updates but still gets a click listener, which then
            // reports a null bean.
            if (bean != null) {
                if (!TextUtils.isEmpty(bean.getStartTime())) {
                    // Takes characters 5 to 9 of the start time; for text laid out as
                    // year-month-day hour:minute, that is the month and day. Strings shorter than
                    // ten characters throw StringIndexOutOfBoundsException.
                    tv3931UvAnionRecordStartDate.setText(bean.getStartTime().substring(5, 10));
                }
                if (!TextUtils.isEmpty(bean.getStartTime())) {
                    // Characters 11 to 15, the hour:minute part in that same layout; the string
                    // needs at least 16 characters.
                    tv3931UvAnionRecordStartTime.setText(bean.getStartTime().substring(11, 16));
                }
                if (!TextUtils.isEmpty(bean.getStopTime())) {
                    // The stop time's hour:minute slice is inserted into the record_stop_time
                    // format string.
                    tv3931UvAnionRecordEndTime.setText(context.getString(R.string.record_stop_time, bean.getStopTime().substring(11, 16)));
                }
                if (!TextUtils.isEmpty(bean.getDuration())) {
                    // Duration must be an integer string; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    tv3931UvAnionRecordDuration.setText(WeekUtils.formatDuration(tv3931UvAnionRecordDuration.getContext(), Integer.parseInt(bean.getDuration())));
                }
            }
            itemView.setOnClickListener(v -> notifyItemClick(position, bean, v));
        }

        private void notifyItemClick(int position, Query3931UvAnionRecordsBean.RecordsListBean bean, View v) {
            if (listener != null) {
                listener.onItemClick(v, position, bean);
            }
        }
    }

    public interface OnUvAnionRecordClickListener {
        void onItemClick(View view, int position, Query3931UvAnionRecordsBean.RecordsListBean bean);
    }
}
