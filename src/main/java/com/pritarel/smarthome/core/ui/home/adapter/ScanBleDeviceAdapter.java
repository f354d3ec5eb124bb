/*
 * Shows each scanned Bluetooth device as a row holding its MAC address string, formatted through a
 * string resource. Row taps are reported to OnItemClickListener with the row's position.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemScanBleDeviceBinding;

public class ScanBleDeviceAdapter extends BaseRecyclerAdapter{

    private OnItemClickListener mOnItemClickListener;

    @Override
    protected ItemScanBleDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemScanBleDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ScanBleDeviceViewHolder createViewHolder(ViewGroup parent) {
        return new ScanBleDeviceViewHolder(createViewBinding(parent));
    }

    class ScanBleDeviceViewHolder extends BaseViewHolder<ItemScanBleDeviceBinding, String> {

        public ScanBleDeviceViewHolder(ItemScanBleDeviceBinding binding) {
            super(binding);
        }

        /**
         * The adapter's listener is read at click time, so a listener set after the rows exist
         * still receives taps.
         */
        private void dispatchClick(int position, View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }
        }

        @Override
        protected void bindData(int position, String macAddress) {
            binding.tvScanBleDeviceMac.setText(binding.tvScanBleDeviceMac.getContext().getString(R.string.scan_ble_device_mac, macAddress));
            // The position reported is the one captured when the row was bound.
            itemView.setOnClickListener(v -> dispatchClick(position, v));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Passing null stops tap callbacks, because dispatchClick checks for null before calling.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
