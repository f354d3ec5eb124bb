/*
 * Lists timing entries in a RecyclerView: each AppointmentTimingBean row shows its open and end
 * times, a repeat summary from the week field, and an on/off switch tinted one fixed color. The
 * listener stored by setOnItemClickListener is copied into each holder when createViewHolder runs.
 * So it must be set before rows are created, and holders made earlier keep what they got. Taps on
 * either time row or on the switch go to that listener with the position and item from the last
 * bind.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8608AppointsListBinding;

/**
 * 8608设备-定时/约定清单适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8608AppointsAdapter extends BaseRecyclerAdapter {

    /**
     * Read only in createViewHolder. While it is null, taps on any row do nothing.
     */
    private AppointClickListener mOnItemClickListener;

    @Override
    protected Item8608AppointsListBinding createViewBinding(ViewGroup parent) {
        return Item8608AppointsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointViewHolder createViewHolder(ViewGroup parent) {
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    static class AppointViewHolder extends BaseViewHolder<Item8608AppointsListBinding, AppointmentTimingBean> {

        AppointClickListener listener;

        AppointViewHolder(Item8608AppointsListBinding binding, AppointClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean item) {
            if (item != null) {
                try {
                    String openTime = item.getOpenTime();
                    String endTime = item.getEndTime();
                    // A difference of zero or less between end and open time marks an entry that
                    // ends on the following day, so the end text is wrapped in the next-day
                    // string. Equal times count as next day too.
                    long diffSeconds = DateUtils.getDiffSeconds(item.getEndTime(), item.getOpenTime(), "HH:mm");
                    if (diffSeconds <= 0) {
                        endTime = binding.tv8608CloseTimeTimingList.getContext().getString(R.string.next_day_placeholder, endTime);
                    }
                    int color = binding.tv8608CloseTimeTimingList.getContext().getResources().getColor(R.color.color_14C8FF_8608);
                    binding.swb8608TimingList.setColor(color, color);
                    // Only the exact string "1" turns the switch on; null or any other value
                    // leaves it off.
                    binding.swb8608TimingList.setChecked("1".equals(item.getIsOpen()), false);
                    // A null or empty week clears the date text.
                    if (!TextUtils.isEmpty(item.getWeek())) {
                        binding.tv8608DateTimingList.setText(SmartHomeUtils.formatRepeatSummary(item.getWeek()));
                    } else {
                        binding.tv8608DateTimingList.setText("");
                    }
                    binding.tv8608StartTimeTimingList.setText(openTime);
                    binding.tv8608CloseTimeTimingList.setText(endTime);
                } catch (Exception e){
                    // Ignore
                }

                // Listeners are attached outside the try, so taps still reach the listener when
                // formatting failed. The start and close rows send identical onItemClick calls, so
                // the receiver tells them apart by the view.
                binding.rl8608StartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });

                binding.rl8608CloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(v, position, item);
                        }
                    }
                });

                binding.swb8608TimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The switch state is read at tap time, not taken from the bean.
                            listener.onSwitchChanged(v, position, item, binding.swb8608TimingList.isChecked());
                        }
                    }
                });
            }
        }
    }


    /**
     * Reaches only holders created after this call.
     */
    public void setOnItemClickListener(AppointClickListener listener) {
        mOnItemClickListener = listener;
    }


    /**
     * Both callbacks carry the position and item captured when the row was last bound.
     */
    public interface AppointClickListener {
        /**
         * 点击事件
         */
        void onItemClick(View view, int position, AppointmentTimingBean item);

        /**
         * 点击Switch
         *
         * @param isChecked true: 开启 false: 关闭
         */
        void onSwitchChanged(View view, int position, AppointmentTimingBean item, boolean isChecked);
    }
}
