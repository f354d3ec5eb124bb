/*
 * Lists appointments from Device8653SettingsBean, each row showing an on/off switch, a start time,
 * an end time and a repeat summary. The listener is set through setOnItemClickListener and copied
 * into each holder when it is created, so it must be set before rows are built for it to reach
 * them. bindData fills the texts inside a try block whose failures are ignored. It then rewires
 * the two time rows to onItemClick and the switch to onSwitchChanged on every bind.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8653SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8653AppointsListBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8653AppointsAdapter extends BaseRecyclerAdapter<Item8653AppointsListBinding,
        Device8653SettingsBean.AppointBean, Wp8653AppointsAdapter.AppointsViewHolder> {

    /**
     * Copied into holders only at creation, so later changes do not reach holders that already
     * exist.
     */
    private AppointsClickListener mOnItemClickListener;

    @Override
    protected Item8653AppointsListBinding createViewBinding(ViewGroup parent) {
        return Item8653AppointsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointsViewHolder createViewHolder(ViewGroup parent) {
        return new AppointsViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(AppointsClickListener onClickListener) {
        mOnItemClickListener = onClickListener;
    }

    static class AppointsViewHolder extends BaseViewHolder<Item8653AppointsListBinding, Device8653SettingsBean.AppointBean> {

        AppointsClickListener listener;

        AppointsViewHolder(Item8653AppointsListBinding binding, AppointsClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Device8653SettingsBean.AppointBean data) {
            if (data != null) {
                try {
                    String startTime = data.getOpenTime();
                    String endTime = data.getEndTime();
                    // The end time gets the next-day tag when getDiffSeconds of end against open
                    // in HH:mm is zero or less, so identical times are also shown as next day.
                    int next_day = DateUtils.getDiffSeconds(data.getEndTime(), data.getOpenTime(), "HH:mm") <= 0L ? 1 : 0;
                    if (next_day != 0) {
                        endTime = binding.tv8653CloseTimeTimingList.getContext().getString(R.string.next_day_placeholder, endTime);
                    }
                    // The bean stores the open state as the string "1"; any other value, including
                    // null, shows the switch off.
                    binding.swb8653TimingList.setChecked("1".equals(data.getIsOpen()), false);
                    // If week is empty, the repeat text is cleared.
                    if (!TextUtils.isEmpty(data.getWeek())) {
                        binding.tv8653DateTimingList.setText(SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    } else {
                        binding.tv8653DateTimingList.setText("");
                    }
                    binding.tv8653StartTimeTimingList.setText(startTime);
                    binding.tv8653CloseTimeTimingList.setText(endTime);
                } catch (Exception e) {
                }

                // Exceptions above are swallowed and the texts stay as they were, but these
                // listeners are still set, so the row stays tappable and passes this bind's
                // position and data.
                binding.rl8653StartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(v, position, data);
                    }
                });
                // Both time rows share onItemClick; the view argument tells the listener which one
                // was tapped.
                binding.rl8653CloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(v, position, data);
                    }
                });
                binding.swb8653TimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the switch state read at click time, not the bean's stored
                        // value.
                        if (listener != null)
                            listener.onSwitchChanged(v, position, data, binding.swb8653TimingList.isChecked());
                    }
                });
            }
        }
    }

    public interface AppointsClickListener {
        void onItemClick(View view, int position, Device8653SettingsBean.AppointBean data);

        void onSwitchChanged(View view, int position, Device8653SettingsBean.AppointBean data, boolean isChecked);

    }
}
