/*
 * Shows one work record per list row: the date and time taken from the record's start time, and
 * its duration formatted into a runtime string. The adapter inflates a row binding for each new
 * holder, and bindData fills the three text views from one record. Any exception while binding
 * clears all three views, so a record with a malformed time shows an empty row rather than text
 * left from an earlier bind.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8653WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8653WorkRecordBinding;

public class Wp8653WorkRecordAdapter extends BaseRecyclerAdapter<Item8653WorkRecordBinding, Query8653WorkRecordsBean.RecordsListBean, Wp8653WorkRecordAdapter.Wp8653WorkRecordViewHolder> {

    @Override
    protected Item8653WorkRecordBinding createViewBinding(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself; passing parent still
        // lets the row's layout params be resolved.
        return Item8653WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected Wp8653WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new Wp8653WorkRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class Wp8653WorkRecordViewHolder extends BaseViewHolder<Item8653WorkRecordBinding, Query8653WorkRecordsBean.RecordsListBean> {

        public Wp8653WorkRecordViewHolder(Item8653WorkRecordBinding binding) {
            super(binding);
        }

        /**
         * Parses the duration as an integer, formats it verbosely and fills the runtime_duration
         * template; a null or non-numeric value makes parseInt throw, and the method returns an
         * empty string instead.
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
            // An empty or null start time leaves the date and time views as they were.
            if (!TextUtils.isEmpty(formattedTime)) {
                String[] split = formattedTime.split(" ");
                // A value shaped like "YYYY-MM-DD hh:mm:ss" gives "MM-DD", since the limit of 2
                // splits only at the first hyphen; with no space or no hyphen the index 1 lookup
                // throws, and bindData catches it.
                String date = split[0].split("-", 2)[1];
                binding.tv8653WorkRecordDate.setText(date);
                // The whole part after the space is shown, seconds included if present.
                binding.tv8653WorkRecordTime.setText(split[1]);
            }
        }

        @Override
        protected void bindData(int position, Query8653WorkRecordsBean.RecordsListBean item) {
            if (item == null) {
                return;
            }
            try {
                // Any bound view's context serves for string resource lookups.
                Context context = binding.tv8653WorkRecordDate.getContext();
                handleTime(item.getStartTime());
                binding.tv8653WorkRecordValue.setText(getDuration(context, item.getDuration()));
            } catch (Exception e) {
                binding.tv8653WorkRecordValue.setText("");
                binding.tv8653WorkRecordDate.setText("");
                binding.tv8653WorkRecordTime.setText("");
            }
        }
    }
}
