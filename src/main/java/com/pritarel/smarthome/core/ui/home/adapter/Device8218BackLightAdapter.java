/*
 * Lists backlight-on events, each given as a timestamp string, in rows bound through
 * Item8218BackLightRecordBinding. The base adapter creates holders with createViewHolder and then
 * calls bindData. bindData fills the start date and time from the string and sets the fixed
 * turn_on_back_light description. Any exception during binding clears all four text views of the
 * row.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8218BackLightRecordBinding;

@SuppressLint("NonConstantResourceId")
public class Device8218BackLightAdapter extends BaseRecyclerAdapter<Item8218BackLightRecordBinding, String, Device8218BackLightAdapter.BackLightViewHolder> {
    @Override
    protected Item8218BackLightRecordBinding createViewBinding(ViewGroup parent) {
        return Item8218BackLightRecordBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
    }

    @Override
    protected BackLightViewHolder createViewHolder(ViewGroup parent) {
        return new BackLightViewHolder(createViewBinding(parent));
    }


    static class BackLightViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8218BackLightRecordBinding, String> {

        BackLightViewHolder(Item8218BackLightRecordBinding binding){
            super(binding);
        }

        @Override
        protected void bindData(int position, String s) {
            try {
                // A null or empty string skips binding entirely, so a recycled row keeps its old
                // text.
                if (!TextUtils.isEmpty(s)){
                    showStartTime(s);
                    binding.tv8218BackLightValueDes.setText(itemView.getContext().getString(R.string.turn_on_back_light));
                }
            }catch (Exception e){
                // A string with no space, or with no hyphen in its date part, makes the array
                // indexing in showStartTime throw. That lands here and blanks the row, including
                // the record value view, which bindData never sets otherwise.
                binding.tv8218BackLightValueDes.setText("");
                binding.tv8218BackLightRecordValue.setText("");
                binding.tv8218BackLightRecordStartDate.setText("");
                binding.tv8218BackLightRecordStartTime.setText("");
            }
        }

        /**
         * Turns "yyyy-MM-dd HH:mm:ss" into "MM-dd" for the date view and "HH:mm:ss" for the time
         * view, dropping the year at the first hyphen.
         */
        private void showStartTime(String timeStr) {
            if (!TextUtils.isEmpty(timeStr)) {
                String[] nearTimes = timeStr.split(" ");
                binding.tv8218BackLightRecordStartDate.setText(nearTimes[0].split("-", 2)[1]);
                binding.tv8218BackLightRecordStartTime.setText(nearTimes[1]);
            }
        }

        private void showValue(String timeStr) {
            if (!TextUtils.isEmpty(timeStr)) {
                String[] nearTimes = timeStr.split(" ");
                String value = nearTimes[0].split("-", 2)[1] + " " + nearTimes[1];
                binding.tv8218BackLightRecordValue.setText(value);
            }
        }
    }
}
