/*
 * Shows appointment timing entries in a list, inflating one of two row layouts chosen by a flag
 * fixed at construction. The color layout also shows lamp mode and RGB values; the plain layout
 * hides those sections. The adapter hands the same flag and its listener to every view holder.
 * Each holder's constructor maps the matching binding's views onto shared fields, so bindData
 * fills either layout through one code path. Taps on the time or lamp-mode areas and on the switch
 * go to the listener with the row position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.Device8683AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621cColorAppointsBinding;
import com.pritarel.smarthome.core.databinding.Item8683OtherAppointsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;

@SuppressLint("NonConstantResourceId")
public class Wp8683ColorAppointsAdapter extends BaseRecyclerAdapter<ViewBinding, AppointmentTimingBean, Wp8683ColorAppointsAdapter.Wp8683ColorAppointViewHolder> {

    /**
     * Set once in the constructor and handed to every holder; it may be null, in which case
     * holders ignore clicks.
     */
    private final OnAppointItemListener mOnItemClickListener;
    /**
     * Decides both which binding createViewBinding inflates and how the holder casts it; the two
     * agree because createViewHolder reads this same field for both.
     */
    private boolean showColorAppoint;

    public Wp8683ColorAppointsAdapter(boolean show, OnAppointItemListener listener) {
        this.showColorAppoint = show;
        this.mOnItemClickListener = listener;
    }

    @Override
    protected ViewBinding createViewBinding(ViewGroup parent) {
        if (showColorAppoint) {
            return createViewBinding1(parent);
        }
        return createViewBinding2(parent);
    }

    protected Item8621cColorAppointsBinding createViewBinding1(ViewGroup parent) {
        return Item8621cColorAppointsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    protected Item8683OtherAppointsBinding createViewBinding2(ViewGroup parent) {
        return Item8683OtherAppointsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected Wp8683ColorAppointsAdapter.Wp8683ColorAppointViewHolder createViewHolder(ViewGroup parent) {
        return new Wp8683ColorAppointViewHolder(showColorAppoint, createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * Receives row clicks and switch taps; both callbacks get the position and bean captured at
     * the last bindData of that row.
     */
    public interface OnAppointItemListener {
        void onItemClick(int position, AppointmentTimingBean bean);

        void onSwitchChanged(int position, AppointmentTimingBean bean, boolean state);
    }

    static class Wp8683ColorAppointViewHolder extends BaseViewHolder<ViewBinding, AppointmentTimingBean> {

        /**
         * Only the binding matching showColorAppoint is assigned; the other stays null.
         */
        Item8621cColorAppointsBinding colorBinding;
        Item8683OtherAppointsBinding otherBinding;
        /**
         * The view fields from here on alias views from whichever layout was inflated, so bindData
         * can work without knowing the layout type.
         */
        SwitchButton switchButton;
        TextView startTimeView;
        TextView startDateView;
        TextView endTimeView;
        View startTimeLayout;
        View endTimeLayout;
        TextView rView;
        TextView gView;
        TextView bView;
        TextView wfView;
        TextView wView;
        View lightModeLayout;
        TextView lightModeText;
        View rgbwLayout;
        boolean showColorAppoint;
        OnAppointItemListener listener;

        /**
         * The flag is stored before bindViews because bindViews reads it to choose the cast; the
         * listener is assigned afterwards and only used at click time.
         */
        public Wp8683ColorAppointViewHolder(boolean showC, @NonNull ViewBinding itemView, OnAppointItemListener listener) {
            super(itemView);
            showColorAppoint = showC;
            bindViews(itemView);
            this.listener = listener;
        }

        private void bindViews(ViewBinding itemView) {
            if (showColorAppoint) {
                Item8621cColorAppointsBinding binding = (Item8621cColorAppointsBinding) itemView;
                colorBinding = binding;
                switchButton = binding.swb8621cColorAppoints;
                startTimeView = binding.tv8621cColorAppointStartTime;
                startDateView = binding.tv8621cColorAppointsStartDate;
                endTimeView = binding.tv8621cColorAppointEndTime;
                startTimeLayout = binding.rl8621cColorAppointStartTime;
                endTimeLayout = binding.rl8621cColorAppointEndTime;
                rView = binding.tv8621cColorAppointR;
                gView = binding.tv8621cColorAppointG;
                bView = binding.tv8621cColorAppointB;
                wfView = binding.tv8621cColorAppointW;
                wView = binding.tv8621cColorAppointW;
                lightModeLayout = binding.rl8621cColorAppointsLightMode;
                lightModeText = binding.tv8621cColorAppointsLightMode;
                rgbwLayout = binding.ll8621cColorAppointsRgbw;
            } else {
                Item8683OtherAppointsBinding binding = (Item8683OtherAppointsBinding) itemView;
                otherBinding = binding;
                switchButton = binding.swb8621cColorAppoints;
                startTimeView = binding.tv8621cColorAppointStartTime;
                startDateView = binding.tv8621cColorAppointsStartDate;
                endTimeView = binding.tv8621cColorAppointEndTime;
                startTimeLayout = binding.rl8621cColorAppointStartTime;
                endTimeLayout = binding.rl8621cColorAppointEndTime;
                rView = binding.tv8621cColorAppointR;
                gView = binding.tv8621cColorAppointG;
                bView = binding.tv8621cColorAppointB;
                wfView = binding.tv8621cColorAppointWF;
                wView = binding.tv8621cColorAppointW;
                lightModeLayout = binding.rl8621cColorAppointsLightMode;
                lightModeText = binding.tv8621cColorAppointsLightMode;
                rgbwLayout = binding.ll8621cColorAppointsRgbw;
            }
        }

        @Override
        protected void bindData(int position, AppointmentTimingBean bean) {
            // A null bean leaves the row untouched, including any listeners from a previous bind.
            if (bean == null) return;
            // Any exception while filling views is swallowed, so later views keep their text from
            // earlier binds of this recycled holder. The click listeners below are still attached
            // because they sit outside the try.
            try {
                Context context = endTimeView.getContext();
                String startTime = bean.getOpenTime();
                String endTime = bean.getEndTime();
                // When getDiffSeconds on the end and open times, read as HH:mm, returns zero or
                // less, the end time is wrapped in the next_day_placeholder string. Zero counts,
                // so equal start and end times are also shown as next day.
                if (DateUtils.getDiffSeconds(bean.getEndTime(), bean.getOpenTime(), "HH:mm") <= 0) {
                    endTime = context.getString(R.string.next_day_placeholder, endTime);
                }
                // Only the exact string "1" checks the switch; null or any other value leaves it
                // unchecked, and calling equals on the literal needs no null check.
                switchButton.setChecked("1".equals(bean.getIsOpen()), false);
                // With a null or empty week the date view is cleared.
                if (!TextUtils.isEmpty(bean.getWeek())) {
                    startDateView.setText(SmartHomeUtils.formatRepeatSummary(bean.getWeek()));
                } else {
                    startDateView.setText("");
                }
                startTimeView.setText(startTime);
                endTimeView.setText(endTime);
                // The color layout requires a Device8683AppointBean; any other bean type throws
                // ClassCastException here, which the catch swallows after the times are already
                // shown.
                if (showColorAppoint) {
                    Device8683AppointBean appointBean = (Device8683AppointBean) bean;
                    String lampMode;
                    // Lamp mode 0 selects the default text and hides the RGBW block; any other
                    // value shows the individualization text and the block.
                    if (appointBean.getLampMode() == 0) {
                        lampMode = context.getString(R.string.default_cur_light_display);
                    } else {
                        lampMode = context.getString(R.string.individualization);
                    }
                    lightModeText.setText(lampMode);
                    if (appointBean.getLampMode() == 0) {
                        rgbwLayout.setVisibility(View.GONE);
                    } else {
                        rgbwLayout.setVisibility(View.VISIBLE);
                    }
                    rView.setText(String.valueOf(appointBean.getR()));
                    gView.setText(String.valueOf(appointBean.getG()));
                    bView.setText(String.valueOf(appointBean.getB()));
                    // Both white views are hidden in the color layout, so only R, G and B remain
                    // visible in the RGBW block.
                    wfView.setVisibility(View.GONE);
                    wView.setVisibility(View.GONE);
                } else {
                    // The plain layout never shows the lamp mode or RGBW sections, though the
                    // listener below is still attached to the hidden lamp-mode layout.
                    lightModeLayout.setVisibility(View.GONE);
                    rgbwLayout.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {
            }

            // Listeners are replaced on every bind, so a recycled holder reports the current
            // position and bean rather than those of its previous row.
            startTimeLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            });
            endTimeLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            });
            lightModeLayout.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(position, bean);
                }
            });
            // Reports whatever isChecked returns when the click is delivered, not the value the
            // bean held at bind time.
            switchButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSwitchChanged(position, bean, switchButton.isChecked());
                }
            });
        }
    }

}
