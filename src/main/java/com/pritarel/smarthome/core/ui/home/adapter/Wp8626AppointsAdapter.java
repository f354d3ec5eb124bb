/*
 * Binds light-schedule entries into rows that show a start time, an end time, a repeat summary and
 * an on/off switch, and passes row taps to an OnAppointClickListener. The adapter keeps the
 * listener given to setOnItemClickListener and hands it to each view holder when that holder is
 * created. Each holder then keeps its own copy, so the listener should be set before the list
 * creates rows. bindData fills the texts inside a try, then attaches click handlers: the two time
 * areas report onItemClick, and the switch reports onSwitchChanged with its current checked state.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8626AppointsDataBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8626AppointsListBinding;

/**
 * 8626亮灯预约列表适配器
 */
@SuppressLint("NonConstantResourceId")
public class Wp8626AppointsAdapter extends BaseRecyclerAdapter {
    private OnAppointClickListener mOnItemClickListener;

    @Override
    protected Item8626AppointsListBinding createViewBinding(ViewGroup parent) {
        return Item8626AppointsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AppointViewHolder createViewHolder(ViewGroup parent) {
        // The holder copies the listener only here. A later setOnItemClickListener call reaches
        // holders created afterwards, but not holders that already exist.
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * 设置点击监听事件
     *
     * @param onItemClickListener 预约事件监听
     */
    public void setOnItemClickListener(OnAppointClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * A row holder that turns one AppointBean into display text and keeps the listener that its
     * click handlers call.
     */
    static class AppointViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8626AppointsListBinding, Device8626AppointsDataBean.AppointBean> {
        OnAppointClickListener listener;

        AppointViewHolder(Item8626AppointsListBinding binding, OnAppointClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Device8626AppointsDataBean.AppointBean data) {
            if (data != null) {
                try {
                    String startTime = data.getOpenTime();
                    String closeTime = data.getEndTime();
                    // Both times are compared as HH:mm. A zero or negative difference means the
                    // end is shown as falling on the next day, so the end text is wrapped in
                    // next_day_placeholder. Equal times, such as 08:00 and 08:00, give 0 and take
                    // this branch.
                    if (DateUtils.getDiffSeconds(data.getEndTime(), data.getOpenTime(), "HH:mm") <= 0) {
                        Context context = binding.tv8626CloseTimeTimingList.getContext();
                        closeTime = context.getString(R.string.next_day_placeholder, closeTime);
                    }
                    // Only the exact string "1" checks the switch. Null, empty or any other value
                    // leaves it unchecked.
                    binding.swb8626TimingList.setChecked("1".equals(data.getIsOpen()), false);

                    // An empty or null week clears the date text.
                    if (!TextUtils.isEmpty(data.getWeek())) {
                        binding.tv8626DateTimingList.setText(SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    } else {
                        binding.tv8626DateTimingList.setText("");
                    }
                    // The start text is shown as received. Only the end text can gain the next-day
                    // wrapping.
                    binding.tv8626StartTimeTimingList.setText(startTime);
                    binding.tv8626CloseTimeTimingList.setText(closeTime);
                } catch (Exception e) {
                }

                // Handlers are attached after the try, so a row can still be tapped even when a
                // formatting step threw and the exception was swallowed. The start and end areas
                // both call onItemClick, and the tapped view v is what lets the receiver tell them
                // apart.
                binding.rl8626StartTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the click happens. A null listener makes the
                        // tap do nothing.
                        OnAppointClickListener listenerData = listener;
                        if (listenerData != null) {
                            listenerData.onItemClick(v, position, data);
                        }
                    }
                });
                binding.rl8626CloseTimeTimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnAppointClickListener listenerData = listener;
                        if (listenerData != null) {
                            listenerData.onItemClick(v, position, data);
                        }
                    }
                });
                binding.swb8626TimingList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OnAppointClickListener listenerData = listener;
                        if (listenerData != null) {
                            // The state passed on is read from the switch at click time, not taken
                            // from the bound isOpen value.
                            listenerData.onSwitchChanged(v, position, data, binding.swb8626TimingList.isChecked());
                        }
                    }
                });
            }
        }
    }

    /**
     * 8626亮灯预约列表事件监听
     */
    public interface OnAppointClickListener {
        /**
         * Called for taps on either the start-time area or the end-time area, with the tapped view
         * as the first argument.
         */
        void onItemClick(View view, int position, Device8626AppointsDataBean.AppointBean data);

        /**
         * 开关点击回调
         *
         * @param view     点击的元素
         * @param position 列表位置
         * @param data     预约数据
         * @param on       开关状态
         */
        void onSwitchChanged(View view, int position, Device8626AppointsDataBean.AppointBean data, boolean on);

    }
}
