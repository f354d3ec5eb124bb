/*
 * Builds the home page device rows. Each row shows a picture, a name and an info line made of the
 * room name plus a reading for some device types. bindData loads the big picture URL or falls back
 * to a placeholder. It then builds the info text by switching on the device type code: 6003 gets a
 * one-decimal temperature and 6810 gets the raw PM2.5 value. Row clicks go to a
 * DeviceItemClickListener with the bound position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.HomepageBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemHomepageDeviceBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 首页设备列表适配器
 */
public class DeviceListAdapter extends BaseRecyclerAdapter<ItemHomepageDeviceBinding, HomepageBean.EquipmentListBean, DeviceListAdapter.DeviceViewHolder> {

    @Override
    protected ItemHomepageDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemHomepageDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected DeviceViewHolder createViewHolder(ViewGroup parent) {
        // The holder is static and keeps this reference, so the listener must be set before rows
        // are created. Setting it later does not update holders that already exist.
        return new DeviceViewHolder(createViewBinding(parent),mOnItemClickListener);
    }

    /**
     * 设置子项的点击事件
     */
    private DeviceItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(DeviceItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * item视图对象
     */
    static class DeviceViewHolder extends BaseViewHolder<ItemHomepageDeviceBinding, HomepageBean.EquipmentListBean> {

        /**
         * The 0.0 pattern always prints exactly one decimal, with a dot as separator whatever the
         * device locale. For example, 21 becomes 21.0 and 23.46 becomes 23.5.
         */
        private DecimalFormat formatter = new DecimalFormat("0.0",new DecimalFormatSymbols(Locale.ENGLISH));
        DeviceItemClickListener clickListener;

        DeviceViewHolder(ItemHomepageDeviceBinding binding,DeviceItemClickListener listener) {
            super(binding);
            clickListener = listener;
        }

        /**
         * The info line always starts with the room name and " | ". Types other than 6003 and 6810
         * add nothing after it, so a row reads like "Kitchen | ".
         */
        @Override
        protected void bindData(int position, HomepageBean.EquipmentListBean data) {
            // 处理设备图片
            if (data.getPic() != null && !TextUtils.isEmpty(data.getPic().getBig())) {
                // Without a big picture URL nothing is loaded and the square placeholder shows.
                ImageLoader.loadTransformedImage(binding.ivHomepageDevicePic.getContext(),
                        R.mipmap.pic_placeholder_square,R.mipmap.pic_placeholder_square,
                        5,data.getPic().getBig(),binding.ivHomepageDevicePic);
            } else {
                binding.ivHomepageDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
            }

            // 设置设备名称
            binding.tvHomepageDeviceName.setText(data.getName());

            // 设置设备信息(位置和上传的数据信息)
            StringBuilder deviceInfoBuilder = new StringBuilder(data.getRoomName().concat(" | "));
            switch (data.getType()) {
                case "6003": // 温度传感器
                    // The value string is parsed as a BigDecimal and then rounded by the
                    // one-decimal formatter. A value that is not a number throws
                    // NumberFormatException out of bindData, since nothing here catches it. The
                    // result reads as label, colon, a number such as 23.5, then the unit.
                    deviceInfoBuilder.append(binding.tvHomepageDeviceName.getContext().getString(R.string.device_info_temperature)
                            .concat(":").concat(formatter.format(new BigDecimal(data.getValue()))).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_temperature)));
                    break;
                case "6810": // PM2.5
                    // The PM2.5 reading is shown as received, with no decimal formatting, between
                    // its label and the unit_ugm3 string.
                    deviceInfoBuilder.append(binding.tvHomepageDeviceName.getContext().getString(R.string.device_info_pm25)
                            .concat(":").concat(data.getValue()).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_ugm3)));
                    break;
            }
            binding.tvHomepageDeviceInfo.setText(deviceInfoBuilder.toString());

            // The position captured at this bind is what the listener receives.
            itemView.setOnClickListener(v -> dispatchClick(position, data, v));
        }

        private void dispatchClick(int position, HomepageBean.EquipmentListBean item, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, item);
            }
        }
    }

    public interface DeviceItemClickListener {
        void onItemClick(View view, int position, HomepageBean.EquipmentListBean item);
    }
}
