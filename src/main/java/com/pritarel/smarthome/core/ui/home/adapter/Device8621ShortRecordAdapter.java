/*
 * Shows device shortage records. Each row gets the record's date and time plus one fixed message
 * from R.string.equipment_shortage. bindData reads the string, fills the date and time through
 * handleTime, then sets the message. Any exception blanks all three text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621ShortRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8621ShortRecordsBinding;

public class Device8621ShortRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8621ShortRecordsBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item8621ShortRecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ShortRecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new ShortRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class ShortRecordViewHolder extends BaseViewHolder<Item8621ShortRecordsBinding, Query8621ShortRecordsBean.RecordBean> {

        public ShortRecordViewHolder(@NonNull Item8621ShortRecordsBinding binding) {
            super(binding);
        }

        /**
         * For "YYYY-MM-DD hh:mm:ss", this shows "MM-DD" and, through substring(0,5), "hh:mm"
         * without seconds. A clock part shorter than five characters, or a time without a space,
         * throws, and bindData's catch blanks the row. Null or empty time leaves the views
         * unchanged.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] splitTime = time.split(" ");
                binding.tv8621ShortRecordDate.setText(splitTime[0].split("-",2)[1]);
                binding.tv8621ShortRecordTime.setText(splitTime[1].substring(0,5));
            }
        }

        @Override
        protected void bindData(int position, Query8621ShortRecordsBean.RecordBean item) {
            if (item != null) {
                try {
                    Context context = binding.tv8621ShortRecordDate.getContext();
                    // Read before handleTime, so if handleTime throws, the message is never set
                    // and the catch clears it along with the date and time.
                    String resString = context.getString(R.string.equipment_shortage);
                    handleTime(item.getTime());
                    binding.tv8621ShortRecordDes.setText(resString);
                } catch (Exception ignored) {
                    // 重置为空
                    binding.tv8621ShortRecordDate.setText("");
                    binding.tv8621ShortRecordDes.setText("");
                    binding.tv8621ShortRecordTime.setText("");
                }
            }
        }
    }
}
