/*
 * Binds touch records into list rows through the shared base adapter, which supplies the binding
 * and calls bindData for each item. Each row splits the record's start time into a date and a
 * time. It shows the duration localized behind a label, and the record's number as hit-count text.
 * Any failure blanks all four fields.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1103TouchRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item1103TouchRecordBinding;

import java.text.MessageFormat;

public class Device1103TouchRecordAdapter extends BaseRecyclerAdapter<Item1103TouchRecordBinding, Query1103TouchRecordsBean.RecordBean, Device1103TouchRecordAdapter.TouchRecordViewHolder> {


    @Override
    protected Item1103TouchRecordBinding createViewBinding(ViewGroup parent) {
        return Item1103TouchRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected TouchRecordViewHolder createViewHolder(ViewGroup parent) {
        return new Device1103TouchRecordAdapter.TouchRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class TouchRecordViewHolder extends BaseViewHolder<Item1103TouchRecordBinding, Query1103TouchRecordsBean.RecordBean> {

        public TouchRecordViewHolder(Item1103TouchRecordBinding binding) {
            super(binding);
        }

        /**
         * Expects "YYYY-MM-DD hh:mm:ss": the part before the first space is cut after its first
         * dash, giving "MM-DD" for the date view and "hh:mm:ss" for the time view. An empty or
         * null value sets neither view, and a value lacking the space or the dash throws, which
         * bindData catches.
         */
        private void bindStartDateTime(String startTime) {
            if (!TextUtils.isEmpty(startTime)) {
                String[] dateTimeList = startTime.split(" ");
                binding.tv1103RecordStartDate.setText(dateTimeList[0].split("-", 2)[1]);
                binding.tv1103RecordStartTime.setText(dateTimeList[1]);
            }
        }

        @Override
        protected void bindData(int position, Query1103TouchRecordsBean.RecordBean touchRecordBean) {
            // A null record skips binding and leaves the row's previous content.
            if (touchRecordBean != null) {
                // Any exception from parsing or formatting falls to the catch, which clears all
                // four text views so a failed row shows no partial record.
                try {
                    bindStartDateTime(touchRecordBean.getStartTime());

                    String duration = SmartHomeUtils.formatDurationLocalized(AppContext.getInstance(), touchRecordBean.getDuration());

                    // MessageFormat only joins the label and the localized duration with nothing
                    // between them.
                    binding.tv1103RecordValue.setText(MessageFormat.format("{0}{1}", AppContext.getInstance().getString(R.string.record_time_duration), duration));
                    // The record's number is inserted into the place_hold_hit_count string.
                    binding.tv1103ValueDes.setText(AppContext.getInstance().getString(R.string.place_hold_hit_count, touchRecordBean.getNumber()));
                } catch (Exception ignored) {
                    binding.tv1103ValueDes.setText("");
                    binding.tv1103RecordValue.setText("");
                    binding.tv1103RecordStartDate.setText("");
                    binding.tv1103RecordStartTime.setText("");
                }
            }
        }
    }
}
