/*
 * Binds work-record beans, each holding PM2.5, PM1, PM10 and particle readings plus a timestamp,
 * into rows of the Item6928WorkRecords layout. The base adapter calls createViewHolder, which
 * inflates a fresh binding through createViewBinding, and then calls bindData for each position.
 * bindData writes a label and a unit-suffixed value for each of the four readings. It then passes
 * the timestamp to handleTime to fill the date and time views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query6928WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item6928WorkRecordsBinding;

public class Device6928WorkRecordsAdapter extends BaseRecyclerAdapter<Item6928WorkRecordsBinding, Query6928WorkRecordsBean.RecordsListBean, Device6928WorkRecordsAdapter.WorkRecordsViewHolder> {

    @Override
    protected Item6928WorkRecordsBinding createViewBinding(ViewGroup parent) {
        return Item6928WorkRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected WorkRecordsViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordsViewHolder(createViewBinding(parent));
    }

    class WorkRecordsViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item6928WorkRecordsBinding, Query6928WorkRecordsBean.RecordsListBean> {

        WorkRecordsViewHolder(Item6928WorkRecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, Query6928WorkRecordsBean.RecordsListBean recordsListBean) {
            // The context comes from a view of the row, so every string lookup below uses that
            // row's resources.
            Context context = binding.tv6928RecordDate.getContext();

            //PM2.5：10μg/m³
            binding.tvWorkRecordsPm25.setText(context.getString(R.string.device_info_pm25).concat("："));
            // The reading stays a raw string with the unit text appended, so a value "10" shows as
            // "10" followed by unit_ugm3; nothing is parsed as a number.
            binding.tvWorkRecordsPm25Value.setText(recordsListBean.getPm25().concat(context.getString(R.string.unit_ugm3)));

            //PM1：10μg/m³
            binding.tvWorkRecordsPm1.setText(context.getString(R.string.device_info_pm1).concat("："));
            binding.tvWorkRecordsPm1Value.setText(recordsListBean.getPm1().concat(context.getString(R.string.unit_ugm3)));

            //PM10：10μg/m³
            binding.tvWorkRecordsPm10.setText(context.getString(R.string.device_info_pm10).concat("："));
            binding.tvWorkRecordsPm10Value.setText(recordsListBean.getPm10().concat(context.getString(R.string.unit_ugm3)));

            //Particles：10μg/m³
            binding.tvWorkRecordsParticles.setText(context.getString(R.string.device_info_particles).concat("："));
            binding.tvWorkRecordsParticlesValue.setText(recordsListBean.getParticle().concat(context.getString(R.string.unit_ugm3)));

            handleTime(recordsListBean.getTime());
        }

        /**
         * A "yyyy-MM-dd HH:mm:ss" value puts "MM-dd" in the date view and "HH:mm:ss" in the time
         * view, because the date is split only at its first hyphen and the year is dropped. Null
         * or empty input sets neither view, so a recycled row keeps its previous date and time.
         */
        private void handleTime(String dateTime) {
            if (!TextUtils.isEmpty(dateTime)) {
                String[] dateTimes = dateTime.split(" ");
                binding.tv6928RecordDate.setText(dateTimes[0].split("-", 2)[1]);
                binding.tv6928RecordTime.setText(dateTimes[1]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

}
