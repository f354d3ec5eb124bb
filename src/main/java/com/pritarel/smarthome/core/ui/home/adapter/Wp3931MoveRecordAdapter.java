/*
 * Lists motion events, one row per bean, showing its date, its time and whether someone entered or
 * left. Holders receive the adapter's listener at creation, so setOnItemClickListener must be
 * called before rows are created. Each bind fills the texts and re-attaches a row click carrying
 * the bound position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3931MoveRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3931MoveRecordBinding;

public class Wp3931MoveRecordAdapter extends BaseRecyclerAdapter {

    private MoveRecordItemClickListener mOnItemClickListener;

    @Override
    protected Item3931MoveRecordBinding createViewBinding(ViewGroup parent) {
        return Item3931MoveRecordBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent, false);
    }

    @Override
    protected MoveRecordViewHolder createViewHolder(ViewGroup parent) {
        return new MoveRecordViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(MoveRecordItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface MoveRecordItemClickListener {
        void onItemClick(View view, int position, Query3931MoveRecordsBean.ArrayBean recordsBean);
    }

    /**
     * An inner class, so each holder keeps a reference to its enclosing adapter.
     */
    class MoveRecordViewHolder extends BaseViewHolder<Item3931MoveRecordBinding,
            Query3931MoveRecordsBean.ArrayBean> {
        MoveRecordItemClickListener listener;

        MoveRecordViewHolder(Item3931MoveRecordBinding itemView,
                             MoveRecordItemClickListener listener) {
            super(itemView);
            this.listener = listener;
        }

        private void onItemClick(int position,
                                 Query3931MoveRecordsBean.ArrayBean recordsBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, recordsBean);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, Query3931MoveRecordsBean.ArrayBean recordsBean) {
            Context context = itemView.getContext();
            String time = recordsBean.getTime();
            String state = recordsBean.getState();
            // Offsets are applied only when the time is non-empty and
            // SmartHomeUtils.isDateTimeFormat accepts it. For "yyyy-MM-dd HH:mm:ss", 5..10 gives
            // "MM-dd" and everything from 11 on gives "HH:mm:ss". Otherwise both fields are
            // cleared so a recycled row shows no old values.
            if (!TextUtils.isEmpty(time) && SmartHomeUtils.isDateTimeFormat(time)) {
                binding.tv3931MoveRecordStartDate.setText(time.substring(5, 10));
                binding.tv3931MoveRecordStartTime.setText(time.substring(11));
            } else {
                binding.tv3931MoveRecordStartDate.setText("");
                binding.tv3931MoveRecordStartTime.setText("");
            }
            // "0" maps to someone_enters and any other non-empty state to someone_left; a null or
            // empty state clears the text.
            if (!TextUtils.isEmpty(state)) {
                String description = context.getString("0".equals(state) ? R.string.someone_enters
                        : R.string.someone_left);
                binding.tv3931MoveRecordDescription.setText(description);
            } else {
                binding.tv3931MoveRecordDescription.setText("");
            }

            // Replaced on every bind, so the click reports the bean from the latest bind.
            itemView.setOnClickListener(v -> onItemClick(position, recordsBean, v));
        }
    }
}
