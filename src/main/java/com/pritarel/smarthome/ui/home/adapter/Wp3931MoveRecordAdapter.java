/*
 * Shows movement records as rows with a date, a time and an enter or leave message, and passes row
 * taps to a listener. The adapter hands each new holder the listener current at its creation.
 * bindData checks the record's time and state before using them, writes the matching views and
 * installs a click handler carrying the row's position and record.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query3931MoveRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;

public class Wp3931MoveRecordAdapter extends BaseRecyclerAdapter {
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_3931_move_record;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Query3931MoveRecordsBean.ArrayBean moveRecord);
    }

    /**
     * An inner class rather than a static one, so each holder keeps a reference to its enclosing
     * adapter.
     */
    class ViewHolder extends BaseViewHolder<Query3931MoveRecordsBean.ArrayBean> {

        @BindView(R.id.tv_3931_move_record_start_date)
        TextView tv3931MoveRecordStartDate;
        @BindView(R.id.tv_3931_move_record_start_time)
        TextView tv3931MoveRecordStartTime;
        @BindView(R.id.tv_3931_move_record_description)
        TextView tv3931MoveRecordDescription;

        View rootView;
        OnItemClickListener listener;
        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.rootView = itemView;
            this.listener = listener;
        }

        private void onItemClick(int position, Query3931MoveRecordsBean.ArrayBean moveRecord, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, moveRecord);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, Query3931MoveRecordsBean.ArrayBean moveRecord) {

            final Context context = rootView.getContext();
            final String timeString = moveRecord.getTime();
            final String stateString = moveRecord.getState();

            // The time views are written only when the text is non-empty and passes
            // WeekUtils.isValidDateTime; otherwise both keep what they showed before. Characters 5
            // to 9 form the date and everything from index 11 the time, so for yyyy-MM-dd HH:mm:ss
            // that is MM-dd and HH:mm:ss.
            if (!TextUtils.isEmpty(timeString) && WeekUtils.isValidDateTime(timeString)) {
                tv3931MoveRecordStartDate.setText(timeString.substring(5,10));
                tv3931MoveRecordStartTime.setText(timeString.substring(11));
            }

            // State 0 selects the enter message and any other non-empty state the leave message.
            // An empty or null state leaves the description untouched.
            if (!TextUtils.isEmpty(stateString)) {
                tv3931MoveRecordDescription.setText(context.getString("0".equals(stateString) ?
                        R.string.someone_enters : R.string.someone_left));
            }

            rootView.setOnClickListener(view -> onItemClick(position, moveRecord, view));
        }
    }
}
