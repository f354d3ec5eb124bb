/*
 * Shows a numbered list of record date strings, one row each, and reports row taps through
 * RecordClickListener. createViewHolder gives each new holder the listener that is current at
 * creation. bindData writes the number and the date and reattaches the click handler with that
 * row's position and date.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class PhotoMoveRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Read only in createViewHolder, so a listener set later reaches only holders created
     * afterwards.
     */
    private RecordClickListener mOnItemClickListener;

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_photo_move_record;
    }

    class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.tv_record_number) TextView tv_record_number;
        @BindView(R.id.tv_record_time) TextView tv_record_time;
        @BindView(R.id.tv_record_des) TextView tv_record_des;

        View itemView;
        RecordClickListener clickListener;

        ViewHolder(View itemView, RecordClickListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.clickListener = onItemClickListener;
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, String date) {
            // Numbers rows from one, so position 0 shows "1、" and position 4 shows "5、".
            tv_record_number.setText(position+1+"、");
            if (!TextUtils.isEmpty(date)) {
                tv_record_time.setText(date);
            } else {
                tv_record_time.setText("");
            }
            // The lambda captures this bind's position and date, and both are passed unchanged to
            // onRecordClick.
            itemView.setOnClickListener(view -> onRecordItemClick(position, date, view));
        }

        private void onRecordItemClick(int position, String date, View view) {
            if (clickListener != null) {
                clickListener.onRecordClick(view, position, date);
            }
        }
    }

    public void setOnItemClickListener(RecordClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface RecordClickListener {
        /**
         * 点击
         */
        void onRecordClick(View view, int position, String date);
    }


}
