/*
 * Lists a device's watering outlets. Each row shows a name, an on/off check mark and a watering
 * duration in whole minutes. Taps on a row write straight into the beans held in mDataList and
 * then call the optional IntelControlListener. All rows share one options picker, built in the
 * constructor. Tapping a row's duration stores that row's TextView and position, and the picker's
 * select callback later reads them back. It then updates the bean in seconds and the shown text in
 * minutes.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611WaterFlowersBean;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

public class Device8611IntelControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the rows. Binding and picker edits change the beans in it, and
     * getData hands out this same list.
     */
    private final List<Query8611WaterFlowersBean.WaterFlowers> mDataList = new ArrayList<>();
    /**
     * The duration TextView of the row whose picker is open. It is set on each duration tap and
     * read by the picker callback.
     */
    private TextView mCurDurationTv;
    private IntelControlListener mIntelControlListener;
    private OptionsPickerView mOpvSettings;
    private List<String> mWaterFlowersTimeList = new ArrayList<>();
    /**
     * The adapter position that goes with mCurDurationTv. It is captured at tap time and used to
     * find the bean to update.
     */
    private int mCurDurationPosition;

    /**
     * The picker is built before any data is set. Only lists that ScheduleUtils.isListEmpty does
     * not reject are copied in.
     */
    public Device8611IntelControlAdapter(Context context, List<Query8611WaterFlowersBean.WaterFlowers> list) {
        initDialog(context);
        if (!ScheduleUtils.isListEmpty(list)) {
            setData(list);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8611_itelligent_control, parent, false);
        return new MyViewHolder(view);
    }

    private void initBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Guards against a position past the end of the list, in which case the row is left
        // unbound.
        if (mDataList.size() > position) {
            Query8611WaterFlowersBean.WaterFlowers waterFlowers = mDataList.get(position);

            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tvDeviceName.setText(waterFlowers.getName());
            viewHolder.mCheckTv.setChecked(waterFlowers.getIsOpen() == 1);
            // The bean holds seconds and the row shows minutes. Integer division drops the
            // remainder, so 150 becomes 2, 0 becomes 1 after the clamp, and 4000 becomes 66 and
            // then 60.
            int duration = waterFlowers.getDuration() / 60;
            // clamp the minutes to the 1..60 range offered by the picker
            duration = duration > 0 ? duration : 1;
            duration = duration <= 60 ? duration : 60;
            viewHolder.tvSecond.setText(String.valueOf(duration));


            viewHolder.llSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers which row the shared picker is editing, so its select callback
                    // writes to this row and not to the last one tapped.
                    mCurDurationTv = viewHolder.tvSecond;
                    mCurDurationPosition = position;
                    // The shown text is always a value from 1 to 60, whether it comes from the
                    // clamp or from the picker, so it matches an entry in the list and preselects
                    // it.
                    showSettingDialog(mWaterFlowersTimeList, mCurDurationTv.getText().toString());
                }
            });

            viewHolder.mCheckTv.setOnClickListener(view -> {
                // Flips the check mark by hand, then stores 1 or 0 in the bean before notifying,
                // so the listener sees the new state in both the view and the data.
                viewHolder.mCheckTv.setChecked(!viewHolder.mCheckTv.isChecked());
                mDataList.get(position).setIsOpen(viewHolder.mCheckTv.isChecked() ? 1 : 0);
                if (mIntelControlListener != null) {
                    mIntelControlListener.onCheckChanged(viewHolder.mCheckTv, position);
                }
            });
        }
    }

    private void initDialog(Context context) {
        // Builds the picker entries "1" to "60". Index i holds the value i+1, and the callback
        // relies on this.
        for (int i = 1; i <= 60; i++) {
            mWaterFlowersTimeList.add(String.valueOf(i));
        }

        mOpvSettings = new OptionsPickerBuilder(context, (options1, option2, option3, v) -> {
            // Skips the update when no row has been tapped yet or the stored position no longer
            // fits the list.
            if (mDataList.size() > mCurDurationPosition && mCurDurationTv != null) {
                String scanInterval = mWaterFlowersTimeList.get(options1);
                // Converts the chosen minutes back to seconds. Index 4 gives "5", which is saved
                // as 300 and shown as 5.
                mDataList.get(mCurDurationPosition).setDuration(Integer.parseInt(scanInterval) * 60);
                mCurDurationTv.setText(scanInterval);
                if (mIntelControlListener != null) {
                    mIntelControlListener.onDurationChanged(mCurDurationPosition);
                }
            }
        })
                .isAlphaGradient(true).build();
    }

    private void showSettingDialog(List<String> list, String time) {
        if (mOpvSettings != null) {
            mOpvSettings.setPicker(list);
            // Preselects the row's current minutes so the wheel opens on the value already shown.
            mOpvSettings.setSelectOptions(list.indexOf(time));
            mOpvSettings.show();
        }
    }

    public List<Query8611WaterFlowersBean.WaterFlowers> getData() {
        return mDataList;
    }

    /**
     * Replaces the contents in place, so the final list reference held by the adapter never
     * changes. A null list leaves the current rows untouched.
     */
    public void setData(List<Query8611WaterFlowersBean.WaterFlowers> dataList) {
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
        }
    }

    public void setIntelControlListener(IntelControlListener listener) {
        mIntelControlListener = listener;
    }

    /**
     * Callbacks fired after the bean has already been updated, so a handler can read the new
     * duration or isOpen value from getData.
     */
    public interface IntelControlListener {
        void onDurationChanged(int position);

        void onCheckChanged(CheckedTextView checkedTextView, int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvDeviceName;
        private CheckedTextView mCheckTv;
        private View llSecond;
        private TextView tvSecond;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvDeviceName = itemView.findViewById(R.id.tv_item_8611_intel_control_name);
            this.mCheckTv = itemView.findViewById(R.id.ct_item_8611_intel_control);
            this.llSecond = itemView.findViewById(R.id.ll_item_8611_intel_control_second);
            this.tvSecond = itemView.findViewById(R.id.tv_item_8611_intel_control_second);
        }
    }
}
