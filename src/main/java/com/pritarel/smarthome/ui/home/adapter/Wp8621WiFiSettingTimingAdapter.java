/*
 * RecyclerView adapter for BleyBean timing entries, where each row shows an on/off switch, the
 * entry's frequency, a repeat-days text and an open time. A click listener can be given through
 * the constructor or through setOnItemClickListener. It is copied into each ViewHolder when that
 * holder is created, so replacing it later does not reach holders that already exist. bindData
 * attaches the click handlers on every bind, which replaces the handlers left from the previous
 * item a recycled row showed.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Device8621SettingsBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.SwitchButton;

@SuppressLint("NonConstantResourceId")
public class Wp8621WiFiSettingTimingAdapter extends BaseRecyclerAdapter {

    private OnBleyTimingItemClickListener mOnItemClickListener;

    /**
     * Leaves the listener null, so row and switch clicks are ignored unless one is set before
     * holders are created.
     */
    public Wp8621WiFiSettingTimingAdapter() {
    }

    public Wp8621WiFiSettingTimingAdapter(OnBleyTimingItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view, mOnItemClickListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_8621_wifi_reverse_layout;
    }

    public void setOnItemClickListener(OnBleyTimingItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Device8621SettingsBean.BleyBean> {

        private OnBleyTimingItemClickListener mItemClickListener;

        @BindView(R.id.sb_device_feed)
        SwitchButton mSwbDeviceFeed;
        @BindView(R.id.tv_device_feed_freq)
        TextView mTvDeviceFeedFreq;
        @BindView(R.id.rl_device_feed_freq)
        View mRlDeviceFeedFreq;
        @BindView(R.id.rl_device_feed_time)
        View mRlDeviceFeedTime;
        @BindView(R.id.tv_device_feed_time_method)
        TextView mTvDeviceFeedTimeMethod;
        @BindView(R.id.tv_device_feed_time_point)
        TextView mTvDeviceFeedTimePoint;

        public ViewHolder(View view, OnBleyTimingItemClickListener itemClickListener) {
            super(view);
            this.mItemClickListener = itemClickListener;
        }

        @Override
        protected void bindData(int position, Device8621SettingsBean.BleyBean itemData) {
            if (itemData != null) {
                // Checked only when isOpen equals "1"; null or any other value leaves the switch
                // off.
                mSwbDeviceFeed.setChecked("1".equals(itemData.getIsOpen()), false);
                // String.valueOf turns the frequency into display text without any extra
                // formatting.
                mTvDeviceFeedFreq.setText(String.valueOf(itemData.getFrequency()));
                mTvDeviceFeedTimeMethod.setText(WeekUtils.weekToText(itemData.getWeek()));
                mTvDeviceFeedTimePoint.setText(itemData.getOpenTime());

                // The time row and the frequency row both call onItemClick with identical
                // arguments, so callers distinguish them by the clicked view v.
                mRlDeviceFeedTime.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position, itemData);
                    }
                });

                mSwbDeviceFeed.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        // The switch state is read when the click is handled, not taken from the
                        // bound item.
                        mItemClickListener.onSwitchChanged(v, position, itemData, mSwbDeviceFeed.isChecked());
                    }
                });
                mRlDeviceFeedFreq.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, position, itemData);
                    }
                });

            }
        }
    }

    public interface OnBleyTimingItemClickListener {
        void onItemClick(View v, int position, Device8621SettingsBean.BleyBean itemData);

        void onSwitchChanged(View v, int position, Device8621SettingsBean.BleyBean itemData, boolean isChecked);
    }
}
