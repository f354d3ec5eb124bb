/*
 * Lists recorded times as numbered rows and reports a tap on a row with its position and time
 * string. Each holder takes the listener in effect when it is created, so setOnItemClickListener
 * must be called before rows are built for them to report taps.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemPhotoMoveRecordBinding;

public class PhotoMoveRecordAdapter extends BaseRecyclerAdapter {

    private RecordItemClickListener mOnItemClickListener;

    @Override
    protected ItemPhotoMoveRecordBinding createViewBinding(ViewGroup parent) {
        return ItemPhotoMoveRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RecordViewHolder createViewHolder(ViewGroup parent) {
        return new RecordViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(RecordItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter; clicks go only through the
     * listener it was given.
     */
    class RecordViewHolder extends BaseViewHolder<ItemPhotoMoveRecordBinding, String> {

        RecordItemClickListener clickListener;

        RecordViewHolder(ItemPhotoMoveRecordBinding binding, RecordItemClickListener listener) {
            super(binding);
            this.clickListener = listener;
        }

        private void dispatchClick(int position, String time, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, time);
            }
        }

        @SuppressLint("SetTextI18n")
        @Override
        protected void bindData(int position, final String time) {
            // Rows number from one: position 0 shows "1、" and position 4 shows "5、".
            binding.tvRecordNumber.setText((position + 1) + "、");
            // An empty or null time sets an empty text, so a recycled row does not keep an older
            // time.
            if (!TextUtils.isEmpty(time)) {
                binding.tvRecordTime.setText(time);
            } else {
                binding.tvRecordTime.setText("");
            }
            // Set again on every bind so the click carries this row's current position and time.
            itemView.setOnClickListener(v -> dispatchClick(position, time, v));

        }
    }

    public interface RecordItemClickListener{
        void onItemClick(View view, int position, String time);
    }
}
