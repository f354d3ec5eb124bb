/*
 * Shows a list of BLE MAC address strings, one row each, and reports row taps. ViewHolder formats
 * each string into the row text. On a click it passes the view and row position to whatever
 * listener the adapter holds at the moment of the tap.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * Ble在线设备列表适配器
 */
public class ScanBleDeviceAdapter extends BaseRecyclerAdapter {

    /**
     * ViewHolder is an inner class and reads this field at click time, so it may be set or
     * replaced after rows are shown; while it is null, taps are ignored.
     */
    private ScanBleDeviceItemClickListener mOnItemClickListener;

    public interface ScanBleDeviceItemClickListener {

        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ScanBleDeviceItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_scan_ble_device;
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

        View rootView;

        @BindView(R.id.tv_scan_ble_device_mac)
        TextView tvScanBleDeviceMac;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        private void notifyItemClick(int position, View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }

        @Override
        protected void bindData(int position, String bleMac) {
            // The MAC string is passed as the format argument of the scan_ble_device_mac string
            // resource.
            tvScanBleDeviceMac.setText(tvScanBleDeviceMac.getContext().getString(R.string.scan_ble_device_mac, bleMac));
            // Set again on every bind because holders are reused: the lambda captures this bind's
            // position, so a recycled row reports the position it now shows.
            rootView.setOnClickListener(v -> notifyItemClick(position, v));
        }
    }
}
