/*
 * Shows a numbered list of 1320 device records, one row per RecordsListBean, each with a time and
 * one of two status strings, and passes row taps to a listener. The adapter stores the listener
 * and hands it to each ViewHolder as it is created. bindData fills the row and installs a click
 * handler that captures that bind's position and bean.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query1320RecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 1320 设备记录Adapter
 */
public class Wp1320RecordsAdapter extends BaseRecyclerAdapter {

    /**
     * Read only when a holder is created, so set it before rows are created; holders made earlier
     * keep the listener, or null, they were given.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_1320_records;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Query1320RecordsBean.RecordsListBean item);
    }

    static class ViewHolder extends BaseViewHolder<Query1320RecordsBean.RecordsListBean> {
        View itemView;
        @BindView(R.id.tv_1320_record_num)
        TextView tv1320RecordNum;
        @BindView(R.id.tv_1320_record_time)
        TextView tv1320RecordTime;
        @BindView(R.id.tv_1320_record_state)
        TextView tv1320RecordState;
        OnItemClickListener listener;

        ViewHolder(View view, OnItemClickListener listener) {
            super(view);
            itemView = view;
            this.listener = listener;
        }

        private void notifyItemClick(int position, Query1320RecordsBean.RecordsListBean bean, View v) {
            if (listener != null) {
                listener.onItemClick(v, position, bean);
            }
        }

        @Override
        protected void bindData(final int position, final Query1320RecordsBean.RecordsListBean bean) {
            Context mContext = itemView.getContext();
            // Numbering starts at 1: position 0 shows "1" followed by a separator character.
            tv1320RecordNum.setText(String.valueOf(position + 1).concat("\u3001"));
            tv1320RecordTime.setText(bean.getTime());
            // Only the exact string "0" selects the first string. Any other status, null included,
            // selects the second.
            tv1320RecordState.setText("0".equals(bean.getStatus()) ? mContext.getString(R.string.device_1320_records_on_time) : mContext.getString(R.string.device_1320_records_omission));
            // The handler is replaced on every bind, so a recycled row reports the position and
            // bean of its latest bind.
            itemView.setOnClickListener(v -> notifyItemClick(position, bean, v));
        }
    }
}
