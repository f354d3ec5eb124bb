/*
 * Binds feed records into rows that show the record's date, its time and a feed-count line
 * formatted from the record's frequency. Parsing and formatting run inside one try block. If any
 * of that throws, all three texts are blanked instead of leaving a half-filled row.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621FeedRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8621FeedRecordsBinding;

public class Device8621FeedRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8621FeedRecordsBinding createViewBinding(ViewGroup parent) {
        return Item8621FeedRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected FeedRecordViewHolder createViewHolder(ViewGroup parent) {
        return new FeedRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class FeedRecordViewHolder extends BaseViewHolder<Item8621FeedRecordsBinding, Query8621FeedRecordsBean.RecordBean> {

        public FeedRecordViewHolder(Item8621FeedRecordsBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Shows what follows the date's first dash and the first five characters after the space.
         * A value without a dash or a space throws here, and bindData's catch handles it.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] split = time.split(" ");
                String date = split[0].split("-", 2)[1];
                String time_ = split[1].substring(0, 5);
                binding.tv8621FeedRecordDate.setText(date);
                binding.tv8621FeedRecordTime.setText(time_);
            }
        }

        @Override
        protected void bindData(int position, Query8621FeedRecordsBean.RecordBean data) {
            if (data != null) {
                try {
                    Context context = binding.tv8621FeedRecordDate.getContext();
                    // The feed count is formatted before the time is parsed. A failure in
                    // handleTime therefore skips the setText below, and the catch clears the
                    // description too.
                    String feedCount = context.getString(R.string.feed_count_place_hold, data.getFrequency());
                    handleTime(data.getTime());

                    binding.tv8621FeedRecordDes.setText(feedCount);
                } catch (Exception e) {
                    // Blanks every field, so a recycled row never keeps text from the record it
                    // showed before.
                    binding.tv8621FeedRecordDes.setText("");
                    binding.tv8621FeedRecordDate.setText("");
                    binding.tv8621FeedRecordTime.setText("");
                }
            }
        }
    }
}
