/*
 * Lists appointment timings, binding each AppointmentTimingBean to a row with an on/off switch, an
 * open time, a duration text and a weekday text built by ScheduleUtils. The adapter inflates the
 * item binding and passes its current listener into each new holder. Taps on the duration row and
 * on the open-time row both go to onItemClick. Taps on the switch go to onSwitchChanged, with the
 * switch's checked state read at click time.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8136AppointLayoutBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

@SuppressLint("NonConstantResourceId")
public class Wp8136AppointAdapter extends BaseRecyclerAdapter {

    /**
     * This is read only when a holder is created, so set it before rows are built.
     */
    private AppointListener mOnItemClickListener;

    public void setOnItemClickListener(AppointListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected AppointViewHolder createViewHolder(ViewGroup parent) {
        return new AppointViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected Item8136AppointLayoutBinding createViewBinding(ViewGroup parent) {
        return Item8136AppointLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    static class AppointViewHolder extends BaseViewHolder<Item8136AppointLayoutBinding, AppointmentTimingBean> {
        AppointListener listener;

        public AppointViewHolder(Item8136AppointLayoutBinding viewBinding, AppointListener itemClickListener) {
            super(viewBinding);
            this.listener = itemClickListener;
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean itemData) {
            // A null item leaves the row's views and click listeners as its last bind set them.
            if (itemData == null) {
                return;
            }

            // Only the exact string "1" counts as open.
            boolean isOpen = "1".equals(itemData.getIsOpen());
            String openTime = itemData.getOpenTime();
            String openTimeMethod = ScheduleUtils.getWeekdaysTextFromString(itemData.getWeek());
            binding.sbIsOpen.setChecked(isOpen, false);
            binding.tvOpenTime.setText(openTime);
            binding.tvTimeLenValueAppoint.setText(itemData.getStartDuration());
            binding.tvOpenTimeMethod.setText(openTimeMethod);

            // This row and the open-time row send identical arguments, so the listener must tell
            // them apart by the clicked view.
            binding.rlTimeLenAppoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, itemData);
                    }
                }
            });

            binding.rlSelectOpenTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position, itemData);
                    }
                }
            });

            binding.sbIsOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The state comes from the switch when the click is handled, not from the
                        // bean.
                        listener.onSwitchChanged(v, position, itemData, binding.sbIsOpen.isChecked());
                    }
                }
            });
        }
    }


    public interface AppointListener {
        void onItemClick(View view, int position, AppointmentTimingBean data);

        void onSwitchChanged(View v, int position, AppointmentTimingBean data, boolean isChecked);
    }
}
