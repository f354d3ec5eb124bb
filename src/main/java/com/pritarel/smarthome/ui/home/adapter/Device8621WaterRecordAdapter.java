/*
 * Shows water-change records in a BaseRecyclerAdapter list with layout item_8621_water_records.
 * Each ViewHolder formats the record's day count into since_last_water_change_days, splits the
 * record time into a month-day view and a time view, and finally sets the description. A failure
 * at any step, in the day-count conversion or the time split, is caught and leaves all three views
 * empty.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8621WaterRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class Device8621WaterRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Supplies the holder factory and row layout that BaseRecyclerAdapter asks for.
     */
    @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter
    protected int getLayoutId() {
        return R.layout.item_8621_water_records;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Query8621WaterRecordsBean.RecordBean> {

        /**
         * Written by Device8621WaterRecordAdapter$ViewHolder_ViewBinding through package access.
         */
        @BindView(R.id.tv_8621_water_record_date)
        TextView mTv8621WaterRecordDate;
        @BindView(R.id.tv_8621_water_record_time)
        TextView mTv8621WaterRecordTime;
        @BindView(R.id.tv_8621_water_record_des)
        TextView mTv8621WaterRecordDes;
        private View rootView;


        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        /**
         * For "YYYY-MM-DD HH:MM" shows "MM-DD" and "HH:MM"; empty input is skipped and the views
         * keep their text.
         */
        private void handleTime(String str) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            String[] split = str.split(" ");
            mTv8621WaterRecordDate.setText(split[0].split("-", 2)[1]);
            mTv8621WaterRecordTime.setText(split[1]);
        }

        @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter.BaseViewHolder
        protected void bindData(int i, Query8621WaterRecordsBean.RecordBean recordBean) {
            if (recordBean == null) {
                return;
            }
            try {
                // The day count is converted through Integer.valueOf for the format argument
                // first, so a conversion failure skips the time split entirely.
                String string = mTv8621WaterRecordDate.getContext().getString(R.string.since_last_water_change_days, Integer.valueOf(recordBean.getDays()));
                handleTime(recordBean.getTime());
                mTv8621WaterRecordDes.setText(string);
            } catch (Exception ex) {
                mTv8621WaterRecordDate.setText("");
                mTv8621WaterRecordDes.setText("");
                mTv8621WaterRecordTime.setText("");
            }
        }
    }
}
