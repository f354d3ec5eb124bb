/*
 * Shows a list of time strings, one per row with no click handling. Callers can remove a row by
 * position, and the list and the displayed rows stay in step.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 设备定期开关日期列表适配器
 */
public class TimeSettingsDailyAdapter extends BaseRecyclerAdapter {

    @Override
    protected int getLayoutId() {
        return R.layout.item_time_settings_daily;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<String> {

        @BindView(R.id.tv_time_settings_daily_time)
        TextView tvTimeSettingsDailyTime;

        ViewHolder(View v) {
            super(v);
        }

        @Override
        protected void bindData(int position, String time) {
            // The string is shown exactly as stored, with no formatting.
            tvTimeSettingsDailyTime.setText(time);
        }
    }

    /**
     * 移除指定位置的item
     *
     * @param position 位置
     */
    public void removeDataByPosition(int position) {
        // Positions outside 0 to size minus 1 are ignored without error. With five times, removing
        // position 2 leaves four, and the range update that follows the removal rebinds positions
        // 2 and 3.
        if (position >= 0 && position < getData().size()) {
            // 移除集合中的数据源
            getData().remove(position);
            // 更新当前数据集合
            notifyItemRemoved(position);
            // 更新指定范围内的item
            notifyItemRangeChanged(position, getData().size() - position);
        }
    }
}
