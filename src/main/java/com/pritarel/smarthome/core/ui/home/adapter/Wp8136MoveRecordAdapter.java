/*
 * Shows a list of movement-record timestamps, one string per row, split into a date part and a
 * time part. Each holder binds its string directly and handles no clicks.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8136MoveRecordBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8136MoveRecordAdapter extends BaseRecyclerAdapter {
    @Override
    protected MoveRecordViewHolder createViewHolder(ViewGroup parent) {
        return new MoveRecordViewHolder(createViewBinding(parent));
    }

    @Override
    protected Item8136MoveRecordBinding createViewBinding(ViewGroup parent) {
        return Item8136MoveRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    class MoveRecordViewHolder extends BaseViewHolder<Item8136MoveRecordBinding, String> {
        MoveRecordViewHolder(Item8136MoveRecordBinding binding) {
            super(binding);
        }

        @Override
        @SuppressLint("SetTextI18n")
        protected void bindData(int position, String itemData) {
            itemView.getContext();
            // Strings that are empty or fail the format check clear the row's text.
            if (!TextUtils.isEmpty(itemData) && SmartHomeUtils.isDateTimeFormat(itemData)) {
                // For a string laid out as yyyy-MM-dd HH:mm:ss, characters 5 to 9 give MM-dd and
                // everything from index 11 gives HH:mm:ss; substring(11) throws unless the string
                // has at least 11 characters.
                binding.tv8136MoveRecordStartDate.setText(itemData.substring(5, 10));
                binding.tv8136MoveRecordStartTime.setText(itemData.substring(11));
            } else {
                binding.tv8136MoveRecordStartDate.setText("");
                binding.tv8136MoveRecordStartTime.setText("");
            }
        }
    }
}
