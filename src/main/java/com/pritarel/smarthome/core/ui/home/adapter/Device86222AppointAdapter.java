/*
 * Lists appointment entries, each with an on/off switch, a frequency value, a weekday summary and
 * a time point. createViewHolder passes the adapter's current AppointItemClickListener into each
 * AppointViewHolder. bindData wires the time row, the switch and the frequency row to that
 * listener with the row's position and item. The listener therefore has to be set before holders
 * are created to reach them.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item86222AppointBinding;
import com.pritarel.smarthome.core.viewmodel.wp8622.Activity86222ViewModel;

@SuppressLint("NonConstantResourceId")
public class Device86222AppointAdapter extends BaseRecyclerAdapter {

    /**
     * Holders keep the listener they were built with, so setting this after holders exist does not
     * change them.
     */
    private AppointItemClickListener mOnItemClickListener;

    public Device86222AppointAdapter(){

    }

    public Device86222AppointAdapter(AppointItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    protected Item86222AppointBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item86222AppointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(AppointItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class AppointViewHolder extends BaseViewHolder<Item86222AppointBinding, Activity86222ViewModel.Device86222AppointBean> {

        private AppointItemClickListener listener;

        public AppointViewHolder(@NonNull Item86222AppointBinding binding, AppointItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        /**
         * Time and frequency clicks both call onItemClick, so the listener tells them apart by the
         * view it receives: rl86222AppointFeedTime or rl86222AppointFeedFreq.
         */
        private void dispatchTimeClick(int position, Activity86222ViewModel.Device86222AppointBean item, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, item);
            }
        }

        private void dispatchFeedClick(int position, Activity86222ViewModel.Device86222AppointBean item, View view) {
            if (listener != null) {
                // Passes the switch's current checked state when the click is dispatched, not the
                // item's week value.
                listener.onFeedToggled(view, position, item, binding.sb86222AppointFeed.isChecked());
            }
        }

        private void dispatchFreqClick(int position, Activity86222ViewModel.Device86222AppointBean item, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, item);
            }
        }

        @Override
        protected void bindData(int position, Activity86222ViewModel.Device86222AppointBean item) {
            if (item != null) {
                // The switch is on only when getWeek() returns 1. getFlag() feeds the frequency
                // text, and getMode() feeds the weekday summary through
                // SmartHomeUtils.formatWeekdaysFromFlags.
                binding.sb86222AppointFeed.setChecked(item.getWeek() == 1,false);
                binding.tv86222AppointFeedFreq.setText(String.valueOf(item.getFlag()));
                binding.tv86222AppointFeedTimeMethod.setText(SmartHomeUtils.formatWeekdaysFromFlags(item.getMode()));
                binding.tv86222AppointFeedTimePoint.setText(item.getTime());

                // Listeners are set again on each bind, so a recycled holder reports the position
                // and item it now shows rather than those of its earlier row.
                binding.rl86222AppointFeedTime.setOnClickListener(view -> dispatchTimeClick(position, item, view));
                binding.sb86222AppointFeed.setOnClickListener(view -> dispatchFeedClick(position, item, view));
                binding.rl86222AppointFeedFreq.setOnClickListener(view -> dispatchFreqClick(position, item, view));
            }
        }
    }

    public interface AppointItemClickListener {

        void onItemClick(View view, int position, Activity86222ViewModel.Device86222AppointBean item);

        void onFeedToggled(View view, int position, Activity86222ViewModel.Device86222AppointBean item, boolean isOn);
    }
}
