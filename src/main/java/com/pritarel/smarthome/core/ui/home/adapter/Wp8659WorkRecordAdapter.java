/*
 * Shows one work record per row: a date, a time cut to hours and minutes, and a formatted run
 * duration. Each new holder gets its own inflated row binding, and bindData splits the record's
 * start time and formats its duration into the three text views. Any exception during binding
 * clears all three views, so a malformed record shows an empty row instead of text from an earlier
 * bind.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8659WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8659WorkRecordBinding;

public class Wp8659WorkRecordAdapter extends BaseRecyclerAdapter<Item8659WorkRecordBinding, Query8659WorkRecordsBean.RecordsListBean, Wp8659WorkRecordAdapter.Wp8659WorkRecordViewHolder> {

    @Override
    protected Item8659WorkRecordBinding createViewBinding(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row; parent is still passed so the
        // row's layout params resolve.
        return Item8659WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected Wp8659WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new Wp8659WorkRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class Wp8659WorkRecordViewHolder extends BaseViewHolder<Item8659WorkRecordBinding, Query8659WorkRecordsBean.RecordsListBean> {

        public Wp8659WorkRecordViewHolder(Item8659WorkRecordBinding binding) {
            super(binding);
        }

        /**
         * Parses the duration string as an integer and passes the verbose formatting into the
         * runtime_duration template; a null or non-numeric value returns an empty string.
         */
        private String getDuration(Context context, String duration) {
            String value = "";
            try {
                value = context.getString(R.string.runtime_duration, SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration)));
            } catch (NumberFormatException e) {
                //ignore
            }
            return value;
        }

        private void handleTime(String formattedTime) {
            // An empty or null start time leaves the date and time views unchanged.
            if (!TextUtils.isEmpty(formattedTime)) {
                String[] split = formattedTime.split(" ");
                // For a value shaped like "YYYY-MM-DD hh:mm:ss", splitting only at the first
                // hyphen gives "MM-DD"; a value with no space or hyphen throws here and is handled
                // in bindData.
                String date = split[0].split("-", 2)[1];
                binding.tv8659WorkRecordDate.setText(date);
                // Keeps the first five characters, so "hh:mm:ss" becomes "hh:mm"; a time part
                // shorter than five characters throws StringIndexOutOfBoundsException, which
                // bindData catches.
                String time = split[1].substring(0, 5);
                binding.tv8659WorkRecordTime.setText(time);
            }
        }

        @Override
        protected void bindData(int position, Query8659WorkRecordsBean.RecordsListBean item) {
            if (item == null) {
                return;
            }
            try {
                // The context comes from a bound view and is used only for resources.
                Context context = binding.tv8659WorkRecordDate.getContext();
                handleTime(item.getStartTime());
                binding.tv8659WorkRecordValue.setText(getDuration(context, item.getDuration()));
            } catch (Exception e) {
                binding.tv8659WorkRecordValue.setText("");
                binding.tv8659WorkRecordDate.setText("");
                binding.tv8659WorkRecordTime.setText("");
            }
        }
    }
}
