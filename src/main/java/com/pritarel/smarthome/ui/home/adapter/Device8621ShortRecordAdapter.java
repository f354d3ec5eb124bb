/*
 * Shows shortage records via BaseRecyclerAdapter: the adapter supplies item_8621_short_records and
 * the holder factory, and each ViewHolder binds one record. bindData reads the fixed
 * equipment_shortage text, splits the record time into date and time views, then sets that text as
 * the description; no other record value is displayed. If any step throws, the catch resets all
 * three views to empty text.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query8621ShortRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 缺粮记录
 */
public class Device8621ShortRecordAdapter extends BaseRecyclerAdapter {

    @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter
    protected int getLayoutId() {
        return R.layout.item_8621_short_records;
    }

    @SuppressLint("NonConstantResourceId")
    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Query8621ShortRecordsBean.RecordBean> {

        /**
         * Assigned by Device8621ShortRecordAdapter$ViewHolder_ViewBinding, which writes these
         * package-visible fields directly.
         */
        @BindView(R.id.tv_8621_short_record_date)
        TextView mTv8621ShortRecordDate;
        @BindView(R.id.tv_8621_short_record_time)
        TextView mTv8621ShortRecordTime;
        @BindView(R.id.tv_8621_short_record_des)
        TextView mTv8621ShortRecordDes;
        private View rootView;


        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
        }

        /**
         * Shows the date without its year, plus the clock time; needs a space and a hyphen in the
         * value, and returns early, leaving the views unchanged, when it is empty.
         */
        private void handleTime(String str) {
            if (TextUtils.isEmpty(str)) {
                return;
            }
            String[] split = str.split(" ");
            mTv8621ShortRecordDate.setText(split[0].split("-", 2)[1]);
            mTv8621ShortRecordTime.setText(split[1]);
        }

        @Override // com.pritarel.smarthome.commons.base.BaseRecyclerAdapter.BaseViewHolder
        protected void bindData(int i, Query8621ShortRecordsBean.RecordBean recordBean) {
            if (recordBean == null) {
                return;
            }
            try {
                // This text is the same for every record; only the time differs between rows.
                String string = mTv8621ShortRecordDate.getContext().getString(R.string.equipment_shortage);
                handleTime(recordBean.getTime());
                mTv8621ShortRecordDes.setText(string);
            } catch (Exception ex) {
                mTv8621ShortRecordDate.setText("");
                mTv8621ShortRecordDes.setText("");
                mTv8621ShortRecordTime.setText("");
            }
        }
    }
}
