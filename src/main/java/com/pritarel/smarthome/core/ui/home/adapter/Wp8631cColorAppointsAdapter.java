/*
 * Lists the colour-light appointments of a Device8621cColorSetBean, one row per Sub, with start
 * and end times, a repeat summary, the light mode and R, G, B and W values. The adapter fixes its
 * listener and the showWhiteColor flag at construction and passes both to every holder it creates,
 * so all rows show or hide W the same way. bindData fills the texts inside a try block whose
 * failures are ignored. It then always wires the three row click targets to onItemClick and the
 * switch to onSwitchChanged.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621cColorAppointsBinding;

@SuppressLint("NonConstantResourceId")
public class Wp8631cColorAppointsAdapter extends BaseRecyclerAdapter<Item8621cColorAppointsBinding, Device8621cColorSetBean.Sub, Wp8631cColorAppointsAdapter.ColorAppointViewHolder> {

    private final ColorAppointClickListener mOnItemClickListener;
    /**
     * Stays true with the single-argument constructor; false hides the W value in every row.
     */
    private boolean showWhiteColor = true;

    public Wp8631cColorAppointsAdapter(ColorAppointClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public Wp8631cColorAppointsAdapter(boolean showWhiteColor, ColorAppointClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        this.showWhiteColor = showWhiteColor;
    }

    @Override
    protected Item8621cColorAppointsBinding createViewBinding(ViewGroup parent) {
        return Item8621cColorAppointsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ColorAppointViewHolder createViewHolder(ViewGroup parent) {
        // Each holder gets its own copy of the flag and listener at creation, so both must be
        // final for the adapter's lifetime, which the constructors ensure.
        return new ColorAppointViewHolder(showWhiteColor, createViewBinding(parent), mOnItemClickListener);
    }

    static class ColorAppointViewHolder extends BaseViewHolder<Item8621cColorAppointsBinding, Device8621cColorSetBean.Sub> {

        ColorAppointClickListener listener;
        boolean showWhiteColor;

        public ColorAppointViewHolder(boolean showWhiteColor, Item8621cColorAppointsBinding binding, ColorAppointClickListener listener) {
            super(binding);
            this.showWhiteColor = showWhiteColor;
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Device8621cColorSetBean.Sub data) {
            if (data != null) {
                try {
                    Context context = binding.tv8621cColorAppointEndTime.getContext();
                    String startTime = data.getOpenTime();
                    String endTime = data.getEndTime();
                    // The end time is tagged as next day when getDiffSeconds of end against open
                    // in HH:mm is zero or less, so equal start and end times also count as next
                    // day.
                    int next_day = DateUtils.getDiffSeconds(data.getEndTime(), data.getOpenTime(), "HH:mm") <= 0L ? 1 : 0;
                    if (next_day != 0) {
                        endTime = context.getString(R.string.next_day_placeholder, endTime);
                    }
                    // The open state is the string "1"; any other value, including null, shows the
                    // switch off.
                    binding.swb8621cColorAppoints.setChecked("1".equals(data.getIsOpen()), false);
                    // If week is empty, the repeat text is cleared.
                    if (!TextUtils.isEmpty(data.getWeek())) {
                        binding.tv8621cColorAppointsStartDate.setText(SmartHomeUtils.formatRepeatSummary(data.getWeek()));
                    } else {
                        binding.tv8621cColorAppointsStartDate.setText("");
                    }
                    // Lamp mode 0 shows the default-light text and hides the RGBW group; any other
                    // mode shows the personalised text and the group. R, G and B texts are written
                    // even while the group is hidden.
                    String mode = data.getLampMode() == 0 ? context.getString(R.string.default_cur_light_display) : context.getString(R.string.individualization);
                    binding.tv8621cColorAppointsLightMode.setText(mode);
                    if (data.getLampMode() == 0) {
                        binding.ll8621cColorAppointsRgbw.setVisibility(View.GONE);
                    } else {
                        binding.ll8621cColorAppointsRgbw.setVisibility(View.VISIBLE);
                    }
                    binding.tv8621cColorAppointStartTime.setText(startTime);
                    binding.tv8621cColorAppointEndTime.setText(endTime);
                    binding.tv8621cColorAppointR.setText(String.valueOf(data.getR()));
                    binding.tv8621cColorAppointG.setText(String.valueOf(data.getG()));
                    binding.tv8621cColorAppointB.setText(String.valueOf(data.getB()));
                    if (showWhiteColor) {
                        binding.tv8621cColorAppointW.setText(String.valueOf(data.getW()));
                    } else {
                        // W is never made visible again here, which holds only because
                        // showWhiteColor does not change for a given adapter.
                        binding.tv8621cColorAppointW.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }

                // Any exception in the block above is swallowed, leaving earlier texts in place,
                // while this click wiring still runs for the row.
                binding.rl8621cColorAppointStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(data, position);
                    }
                });
                // All three rows call onItemClick with only data and position, so the listener
                // cannot tell which of them was tapped.
                binding.rl8621cColorAppointEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(data, position);
                    }
                });
                binding.rl8621cColorAppointsLightMode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(data, position);
                    }
                });
                binding.swb8621cColorAppoints.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the switch state read at click time as the open flag.
                        if (listener != null)
                            listener.onSwitchChanged(data, position, binding.swb8621cColorAppoints.isChecked());
                    }
                });
            }
        }
    }

    public interface ColorAppointClickListener {
        void onSwitchChanged(Device8621cColorSetBean.Sub data, int position, boolean open);

        void onItemClick(Device8621cColorSetBean.Sub data, int position);
    }
}
