/*
 * Binds check records into rows that use the Item8661Records layout binding through
 * BaseRecyclerAdapter. RecordViewHolder.bindData shows the record's month-day and clock via
 * handleTime, makes the tv8661RecordDes image visible with a fixed icon, and puts the record's
 * number into a formatted text. Any exception during binding blanks the three text views.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3615WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8661RecordsBinding;

public class Device3615RecordAdapter extends BaseRecyclerAdapter<Item8661RecordsBinding,
        Query3615WorkRecordsBean.RecordsListBean, Device3615RecordAdapter.RecordViewHolder> {

    @Override
    protected Item8661RecordsBinding createViewBinding(ViewGroup parent) {
        return Item8661RecordsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class RecordViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8661RecordsBinding, Query3615WorkRecordsBean.RecordsListBean> {
        public RecordViewHolder(Item8661RecordsBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, @Nullable Query3615WorkRecordsBean.RecordsListBean item) {
            if (item == null) {
                return;
            }
            try {
                Context context = binding.tv8661RecordDate.getContext();
                String time = item.getTime();
                handleTime(time);
                // tv8661RecordDes is an image here; it is given a fixed icon and made visible on
                // every bind.
                binding.tv8661RecordDes.setVisibility(View.VISIBLE);
                binding.tv8661RecordDes.setImageResource(R.mipmap.ic_d_3615_record);
                int number = item.getNumber();
                binding.tv8661RecordValue.setText(context.getString(R.string.device_3615_record_check_num, number));
            } catch (Exception e) {
                binding.tv8661RecordValue.setText("");
                binding.tv8661RecordDate.setText("");
                binding.tv8661RecordTime.setText("");
            }

        }

        private void handleTime(String time) {
            // A time like "yyyy-MM-dd HH:mm:ss" shows "MM-dd" and "HH:mm:ss". An empty time writes
            // nothing, so a reused row keeps its old date and time. A value without a space throws
            // into bindData's catch.
            if (!TextUtils.isEmpty(time)) {
                String[] dateAndTime = time.split(" ");
                String date = dateAndTime[0];
                String times = dateAndTime[1];
                String[] yearAndMonthDay = date.split("-", 2);
                binding.tv8661RecordDate.setText(yearAndMonthDay[1]);
                binding.tv8661RecordTime.setText(times);
            }
        }
    }
}
