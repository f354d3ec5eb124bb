/*
 * Binds work-record rows that show a date, a time, a formatted run duration and a mode icon. The
 * device type given to the adapter is passed into every holder; for the type "32121" the icon is
 * hidden instead of being chosen from the record's type. bindData fills the date and time first
 * through handleTime, then the duration through formatDuration. Any exception in these steps
 * clears all three texts, so a reused row does not keep another record's values.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query3210WorkRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item3210WorkRecordBinding;

import logging.LogUtils;

public class Wp3210WorkRecordAdapter extends BaseRecyclerAdapter {

    /**
     * Fixed for the adapter's lifetime; it is null with the no-argument constructor, and then
     * every row shows a mode icon.
     */
    private String deviceType;

    public Wp3210WorkRecordAdapter() {
    }

    public Wp3210WorkRecordAdapter(String deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    protected WorkRecordViewHolder createViewHolder(ViewGroup parent) {
        return new WorkRecordViewHolder(createViewBinding(parent), deviceType);
    }

    @Override
    protected Item3210WorkRecordBinding createViewBinding(ViewGroup parent) {
        return Item3210WorkRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }


    @SuppressLint("NonConstantResourceId")
    static class WorkRecordViewHolder extends BaseViewHolder<Item3210WorkRecordBinding, Query3210WorkRecordsBean.RecordsListBean> {
        private String deviceType;
        public WorkRecordViewHolder(Item3210WorkRecordBinding binding, String deviceType) {
            super(binding);
            this.deviceType = deviceType;
            LogUtils.debug("deviceType-->"+deviceType);
        }

        @Override
        protected void bindData(int position, Query3210WorkRecordsBean.RecordsListBean bean) {
            if (bean != null) {
                try {
                    Context context = binding.tv3210WorkRecordDate.getContext();
                    handleTime(bean.getStartTime());
                    binding.tv3210WorkRecordValue.setText(formatDuration(context, bean.getDuration()));

                    // All holders of one adapter share the same device type, so the icon is either
                    // hidden on every row or chosen per row.
                    if (!TextUtils.isEmpty(deviceType) && "32121".equals(deviceType)){
                        binding.iv3210WorkRecordDes.setVisibility(View.GONE);
                    }else {
                        // Types 0 to 3 pick one of four icons; any other value leaves whatever
                        // image the reused view last showed.
                        int type = bean.getType();
                        if (type == 0) {
                            binding.iv3210WorkRecordDes.setImageResource(R.mipmap.ic_d_3210_mode1_open);
                        } else if (type == 1) {
                            binding.iv3210WorkRecordDes.setImageResource(R.mipmap.ic_d_3210_mode2_open);
                        } else if (type == 2) {
                            binding.iv3210WorkRecordDes.setImageResource(R.mipmap.ic_d_3210_mode3_open);
                        } else if (type == 3) {
                            binding.iv3210WorkRecordDes.setImageResource(R.mipmap.ic_d_3210_mode4_open);
                        }
                    }
                } catch (Exception e) {
                    // 解析异常，重置状态避免复用导致显示异常
                    binding.tv3210WorkRecordValue.setText("");
                    binding.tv3210WorkRecordDate.setText("");
                    binding.tv3210WorkRecordTime.setText("");
                }
            }
        }

        /**
         * 格式化时长
         * @param context 上下文
         * @param duration 时长
         * @return 格式化后的时长
         */
        private String formatDuration(Context context, String duration) {
            // parseInt throws before this is reassigned, so a null or non-numeric duration returns
            // the empty string and the value text shows blank.
            String formatDuration = "";
            try {
                formatDuration = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                // On success the verbose duration is wrapped in the runtime_duration string
                // resource.
                return context.getString(R.string.runtime_duration, formatDuration);
            } catch (NumberFormatException ignored) {
            }
            return formatDuration;
        }

        /**
         * 处理时间
         * @param time 时间
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                // Expects a date and a time separated by one space: a value shaped "YYYY-MM-DD
                // hh:mm:ss" shows "MM-DD" as the date and "hh:mm:ss" as the time. Empty or null
                // input leaves both texts unchanged.
                String[] split = time.split(" ");
                String datePart = split[0];
                // The limit of 2 splits only at the first hyphen, so everything after the year
                // stays together. With no hyphen here or no space above, the index access throws
                // and bindData's catch clears the row.
                String[] tempDate = datePart.split("-", 2);
                binding.tv3210WorkRecordDate.setText(tempDate[1]);
                binding.tv3210WorkRecordTime.setText(split[1]);
            }
        }

    }
}
