/*
 * Binds Device8621SettingsBean.PumpBean timing entries to RecyclerView rows: each row shows open
 * time, end time, a repeat summary of the week field and an on/off switch. The listener set by
 * setOnItemClickListener is copied into each holder when createViewHolder runs. Holders made
 * before that call keep the earlier value, possibly null. Formatting runs in one try block whose
 * exceptions are dropped, while the click wiring after it still runs.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621PlusTimingListLayoutBinding;

/**
 * 8621设备-定时/约定清单适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8621PlusTimingAdapter extends BaseRecyclerAdapter {

    /**
     * Null until setOnItemClickListener is called; a null listener turns each tap into a no-op.
     */
    private PlusTimingClickListener mOnItemClickListener;

    @Override
    protected Item8621PlusTimingListLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8621PlusTimingListLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected PlusTimingViewHolder createViewHolder(ViewGroup parent) {
        return new PlusTimingViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    static class PlusTimingViewHolder extends BaseViewHolder<Item8621PlusTimingListLayoutBinding, Device8621SettingsBean.PumpBean> {

        PlusTimingClickListener listener;

        PlusTimingViewHolder(Item8621PlusTimingListLayoutBinding binding, PlusTimingClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Device8621SettingsBean.PumpBean item) {
            if (item != null) {
                // Any exception here is swallowed. Views set before the failing step show new
                // values, and the rest keep their layout or earlier-bind text.
                try {
                    String openTime = item.getOpenTime();
                    String endTime = item.getEndTime();
                    // A non-positive difference, including equal times, marks the end as next day,
                    // so the end text is wrapped in next_day_placeholder before display.
                    long diffSeconds = DateUtils.getDiffSeconds(item.getEndTime(), item.getOpenTime(), "HH:mm");
                    if (diffSeconds <= 0) {
                        endTime = binding.tv8621PlusCloseTimeTimingList.getContext().getString(R.string.next_day_placeholder, endTime);
                    }
                    // On only for the exact string "1". No color is set here, so the switch keeps
                    // its layout colors.
                    binding.swb8621PlusTimingList.setChecked("1".equals(item.getIsOpen()), false);
                    // A null or empty week clears the date text.
                    if (!TextUtils.isEmpty(item.getWeek())) {
                        binding.tv8621PlusDateTimingList.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
                    } else {
                        binding.tv8621PlusDateTimingList.setText("");
                    }
                    binding.tv8621PlusStartTimeTimingList.setText(openTime);
                    binding.tv8621PlusCloseTimeTimingList.setText(endTime);
                } catch (Exception e){
                    // Ignore
                }

                // The start and close rows send identical onItemClick calls; the receiving code
                // tells them apart by the view argument.
                binding.rl8621PlusStartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });

                binding.rl8621PlusCloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });

                binding.swb8621PlusTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // Reports the switch state read at tap time rather than the bean's
                            // isOpen value.
                            listener.onSwitchChanged(v, position, item, binding.swb8621PlusTimingList.isChecked());
                        }
                    }
                });
            }
        }
    }


    public void setOnItemClickListener(PlusTimingClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * Callbacks carry the position and item captured when the row was last bound.
     */
    public interface PlusTimingClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View view, int position, Device8621SettingsBean.PumpBean item);

        /**
         * 点击Switch
         *
         * @param isChecked true: 开启 false: 关闭
         */
        void onSwitchChanged(View view, int position, Device8621SettingsBean.PumpBean item, boolean isChecked);
    }
}
