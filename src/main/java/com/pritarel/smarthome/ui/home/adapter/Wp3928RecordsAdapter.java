/*
 * Shows records as rows giving a start date, a start time, a stop time and a rounded duration, and
 * forwards row taps to a listener. The adapter supplies the row layout and creates holders,
 * handing each the listener set at that moment. Each holder's bindData cuts the record's time
 * strings into fields, formats the duration and installs a click handler that carries the row's
 * position and record.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3928RecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class Wp3928RecordsAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener mOnItemClickListener;

    /**
     * Holders capture the listener when they are created, so set it before the list builds rows; a
     * later call does not reach holders already made.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_3928_records;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Query3928RecordsBean.RecordsListBean recordBean);
    }

    static class ViewHolder extends BaseViewHolder<Query3928RecordsBean.RecordsListBean> {

        @BindView(R.id.tv_3928_record_start_date)
        TextView tv3928RecordStartDate;
        @BindView(R.id.tv_3928_record_start_time)
        TextView tv3928RecordStartTime;
        @BindView(R.id.tv_3928_record_end_time)
        TextView tv3928RecordEndTime;
        @BindView(R.id.tv_3928_record_duration)
        TextView tv3928RecordDuration;

        View rootView;
        OnItemClickListener listener;
        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.rootView = itemView;
            this.listener = listener;
        }

        private void onItemClick(int position, Query3928RecordsBean.RecordsListBean recordBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, recordBean);
            }
        }

        @Override
        protected void bindData(int position, Query3928RecordsBean.RecordsListBean recordBean) {

            final Context context = rootView.getContext();

            // Takes characters 5 to 9 of the start time. For text shaped like yyyy-MM-dd HH:mm:ss
            // this yields MM-dd, and the next line yields HH:mm. Shorter strings throw
            // StringIndexOutOfBoundsException.
            tv3928RecordStartDate.setText(recordBean.getStartTime().substring(5, 10));
            tv3928RecordStartTime.setText(recordBean.getStartTime().substring(11, 16));
            tv3928RecordEndTime.setText(context.getString(R.string.record_stop_time,
                    recordBean.getStopTime().substring(11, 16)));

            // A non-numeric duration throws NumberFormatException. Values up to 60 keep the raw
            // text plus s, so 60 gives 60s. Larger values are divided by 60 with the remainder
            // dropped, so 150 gives 2min.
            final int duration = Integer.parseInt(recordBean.getDuration());
            if (duration <= 60) {
                tv3928RecordDuration.setText(recordBean.getDuration().concat("s"));
            } else {
                int min = duration / 60;
                tv3928RecordDuration.setText(String.valueOf(min).concat("min"));
            }

            // Set again on every bind so the handler reports the position and record of the row
            // currently shown.
            rootView.setOnClickListener(view -> onItemClick(position, recordBean, view));
        }
    }
}
