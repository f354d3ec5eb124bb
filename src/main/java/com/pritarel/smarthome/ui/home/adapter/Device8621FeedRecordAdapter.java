/*
 * Shows feed records in a BaseRecyclerAdapter list: the adapter names only the row layout and the
 * holder type, and each holder binds one record. bindData formats the frequency into
 * feed_count_place_hold, splits the record time into a date view and a time view, and then sets
 * the description. Any exception during binding blanks all three views, so a malformed time string
 * gives an empty row instead of a crash.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 投喂记录
 */
public class Device8621FeedRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Supplies the holder factory and row layout that BaseRecyclerAdapter asks for.
     */
    @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter
    protected int getLayoutId() {
        return R.layout.item_8621_feed_records;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Query8621FeedRecordsBean.RecordBean> {

        /**
         * Filled by Device8621FeedRecordAdapter$ViewHolder_ViewBinding, which needs these fields
         * to stay non-private.
         */
        @BindView(R.id.tv_8621_feed_record_date)
        TextView mTv8621FeedRecordDate;
        @BindView(R.id.tv_8621_feed_record_time)
        TextView mTv8621FeedRecordTime;

        @BindView(R.id.tv_8621_feed_record_des)
        TextView mTv8621FeedRecordDes;
        private View rootView;


        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        /**
         * For "YYYY-MM-DD HH:MM" sets "MM-DD" and "HH:MM"; empty input returns without changing
         * the views.
         */
        private void handleTime(String str) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            String[] split = str.split(" ");
            mTv8621FeedRecordDate.setText(split[0].split("-", 2)[1]);
            mTv8621FeedRecordTime.setText(split[1]);
        }

        @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter.BaseViewHolder
        protected void bindData(int i, Query8621FeedRecordsBean.RecordBean recordBean) {
            if (recordBean == null) {
                return;
            }
            try {
                // The description is built before handleTime but set only after it, so a failing
                // split never shows a description without its date.
                String string = mTv8621FeedRecordDate.getContext().getString(R.string.feed_count_place_hold, recordBean.getFrequency());
                handleTime(recordBean.getTime());
                mTv8621FeedRecordDes.setText(string);
            } catch (Exception ex) {
                // After any exception all three views are emptied, so a failing record shows no
                // partial text.
                mTv8621FeedRecordDes.setText("");
                mTv8621FeedRecordDate.setText("");
                mTv8621FeedRecordTime.setText("");
            }
        }
    }
}
