/*
 * Shows particulate readings per work record. Each row gets four label-and-value pairs (PM2.5,
 * PM1, PM10 and particles) plus the record's date and time. The adapter supplies the row layout
 * and a holder. The holder's fields are set through @BindView by the binding class above, and
 * bindData writes only text into them.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6928WorkRecordsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class Device6928WorkRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected int getLayoutId() {
        return R.layout.item_6928_work_records;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only delegates, so the row count is whatever the base adapter reports.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * An inner, not static, class, so each holder keeps a reference to the adapter that created
     * it.
     */
    class ViewHolder extends BaseViewHolder<Query6928WorkRecordsBean.RecordsListBean> {
        @BindView(R.id.tv_work_records_pm25) TextView tvWorkRecordsPm25;
        @BindView(R.id.tv_work_records_pm25_value) TextView tvWorkRecordsPm25Value;
        @BindView(R.id.tv_work_records_pm1) TextView tvWorkRecordsPm1;
        @BindView(R.id.tv_work_records_pm1_value) TextView tvWorkRecordsPm1Value;
        @BindView(R.id.tv_work_records_pm10) TextView tvWorkRecordsPm10;
        @BindView(R.id.tv_work_records_pm10_value) TextView tvWorkRecordsPm10Value;
        @BindView(R.id.tv_work_records_particles) TextView tvWorkRecordsParticles;
        @BindView(R.id.tv_work_records_particles_value) TextView tvWorkRecordsParticlesValue;
        @BindView(R.id.tv_6928_record_date) TextView tvWorkDate;
        @BindView(R.id.tv_6928_record_time) TextView tvWorkTime;

        ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Takes "yyyy-MM-dd HH:mm:ss" and shows "MM-dd" from split("-", 2)[1], plus the part after
         * the space as the time. A null or empty time leaves the previous text in place.
         */
        private void bindDateTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] splitTime = time.split(" ");
                //处理年月日
                String date = splitTime[0];
                String mm_dd = date.split("-", 2)[1];
                tvWorkDate.setText(mm_dd);
                //处理时间
                tvWorkTime.setText(splitTime[1]);
            }
        }

        @Override
        protected void bindData(int position, Query6928WorkRecordsBean.RecordsListBean data) {
            // There is no null check here, so data must be non-null, and each reading getter must
            // return a string for concat to be called on it. Each label ends with a full-width
            // colon. Each value has the ugm3 unit string appended with no space, so "35" becomes
            // "35" followed directly by the unit.
            final Context context = tvWorkDate.getContext();
            String pm25 = context.getString(R.string.device_info_pm25);
            tvWorkRecordsPm25.setText(pm25.concat("："));
            tvWorkRecordsPm25Value.setText(data.getPm25().concat(context.getString(R.string.unit_ugm3)));
            String pm1 = context.getString(R.string.device_info_pm1);
            tvWorkRecordsPm1.setText(pm1.concat("："));
            tvWorkRecordsPm1Value.setText(data.getPm1().concat(context.getString(R.string.unit_ugm3)));
            String pm10 = context.getString(R.string.device_info_pm10);
            tvWorkRecordsPm10.setText(pm10.concat("："));
            tvWorkRecordsPm10Value.setText(data.getPm10().concat(context.getString(R.string.unit_ugm3)));
            String particles = context.getString(R.string.device_info_particles);
            tvWorkRecordsParticles.setText(particles.concat("："));
            tvWorkRecordsParticlesValue.setText(data.getParticle().concat(context.getString(R.string.unit_ugm3)));
            bindDateTime(data.getTime());
        }
    }
}
