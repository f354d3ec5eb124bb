/*
 * Lists records, one row each, showing the record's month-day, its hour:minute and a localized
 * run-duration text, and makes the icon view tv8661RecordDes visible with a fixed image. bindData
 * splits the time string in handleTime and builds the duration text in formatDuration. Any
 * exception while binding blanks the three text views, so one bad record does not stop the list.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621PumpRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8661RecordsBinding;

public class Device8629RecordAdapter extends BaseRecyclerAdapter<Item8661RecordsBinding, Query8621PumpRecordsBean.RecordBean, Device8629RecordAdapter.PumpRecordViewHolder> {

    @Override
    protected Item8661RecordsBinding createViewBinding(ViewGroup parent) {
        return Item8661RecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected PumpRecordViewHolder createViewHolder(ViewGroup parent) {
        return new PumpRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class PumpRecordViewHolder extends BaseViewHolder<Item8661RecordsBinding, Query8621PumpRecordsBean.RecordBean> {

        public PumpRecordViewHolder(Item8661RecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, Query8621PumpRecordsBean.RecordBean data) {
            if (data == null) {
                return;
            }
            try {
                Context context = binding.tv8661RecordDate.getContext();

                // This runs first. A malformed time aborts binding before the icon and duration
                // are set, and the catch below then blanks all the texts.
                handleTime(data.getTime());

                binding.tv8661RecordDes.setVisibility(View.VISIBLE);
                // The catch below does not reset this icon, so it keeps whatever state it had when
                // the texts are blanked.
                binding.tv8661RecordDes.setImageResource(R.mipmap.ic_d_3210_mode4_open);

                binding.tv8661RecordValue.setText(formatDuration(context, data.getDuration()));
            } catch (Exception exception) {
                binding.tv8661RecordValue.setText("");
                binding.tv8661RecordDate.setText("");
                binding.tv8661RecordTime.setText("");
            }
        }

        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                // The date is split only at its first dash, so it keeps everything after the year.
                // For a value shaped like yyyy-MM-dd HH:mm:ss the date becomes MM-dd and the time
                // is cut to HH:mm. Input with no space or dash, or with a time shorter than five
                // characters, throws an index exception that bindData catches.
                String[] split = time.split(" ");
                binding.tv8661RecordDate.setText(split[0].split("-",2)[1]);
                binding.tv8661RecordTime.setText(split[1].substring(0,5));
            }
        }

        /**
         * 运行时长格式化
         */
        private String formatDuration(Context context, String duration) {
            // value starts empty. A duration that is null, not a number or outside int range makes
            // parseInt throw, and the method returns an empty string. Only a parsed value is
            // placed into the runtime_duration string.
            String value = "";
            try {
                value = SmartHomeUtils.formatDurationVerbose(context,Integer.parseInt(duration));
                return context.getString(R.string.runtime_duration, value);
            } catch (NumberFormatException ignored) {}
            return value;
        }
    }
}
