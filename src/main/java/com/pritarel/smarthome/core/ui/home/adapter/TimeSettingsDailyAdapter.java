/*
 * Lists daily time strings, one text row each, with a bounds-checked method that deletes a row and
 * updates the views that follow it.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemTimeSettingsDailyBinding;

public class TimeSettingsDailyAdapter extends BaseRecyclerAdapter {

    @Override
    protected ItemTimeSettingsDailyBinding createViewBinding(ViewGroup parent) {
        return ItemTimeSettingsDailyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected DailyTimeViewHolder createViewHolder(ViewGroup parent) {
        return new DailyTimeViewHolder(createViewBinding(parent));
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class DailyTimeViewHolder extends BaseViewHolder<ItemTimeSettingsDailyBinding, String> {


        DailyTimeViewHolder(ItemTimeSettingsDailyBinding bind) {
            super(bind);
        }

        @Override
        protected void bindData(final int position, String time) {
            binding.tvTimeSettingsDailyTime.setText(time);
        }

    }

    public void removeDataByPosition(int position) {
        // An out-of-range position returns without touching the data or the views.
        if(position < 0 || position >= getData().size()) {
            return;
        }
        getData().remove(position);
        notifyItemRemoved(position);
        // After removal, the rows from the removed index to the new end are rebound; with four
        // times, removing index 1 leaves three and rebinds indexes 1 and 2.
        notifyItemRangeChanged(position, getData().size() - position);
    }
}
