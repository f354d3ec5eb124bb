/*
 * Binds homepage device cards. Each item bean drives a picture, an optional light switch row, a
 * room line, a reading line that depends on the device type, and a dim mask when status is "1".
 * The adapter builds a DeviceViewHolder per card and passes it the listener set through
 * setOnItemClickListener. The holder forwards light-on, light-off and item taps to that listener
 * with the bound position and bean. The listener must be set before holders are created, since
 * each holder keeps the reference it was given.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ItemHomepageDeviceBinding;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class HomepageDeviceAdapter extends BaseRecyclerAdapter {
    private DeviceItemClickListener mOnItemClickListener;

    @Override
    protected ItemHomepageDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemHomepageDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected DeviceViewHolder createViewHolder(ViewGroup parent) {
        return new DeviceViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(DeviceItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * ViewHolder
     */
    static class DeviceViewHolder extends BaseViewHolder<ItemHomepageDeviceBinding, QueryEquipmentListBean.EquipmentListBean> {
        DeviceItemClickListener listener;
        /**
         * Pattern "0.0" with English symbols gives exactly one decimal digit and a '.' separator
         * whatever the device locale, e.g. 23.46 becomes "23.5".
         */
        private DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        DeviceViewHolder(ItemHomepageDeviceBinding binding, DeviceItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, QueryEquipmentListBean.EquipmentListBean bean) {
            // Holders are recycled, so every bind first resets the image areas: plain device
            // picture shown, switch row and photo frame hidden.
            binding.llHomepageDeviceLight.setVisibility(View.GONE);
            binding.rlPhotoFramesPic.setVisibility(View.GONE);
            binding.ivHomepageDevicePic.setVisibility(View.VISIBLE);
            // Any image loading needs a picture object with a non-empty big URL; otherwise the
            // square placeholder is set in the last else branch.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())) {
                if ("8215".equals(bean.getType())) {
                    //有网关且状态不为"3"时显示开关
                    if (!TextUtils.isEmpty(bean.getGatewayMac()) && !"3".equals(bean.getStatus())) {
                        binding.llHomepageDeviceLight.setVisibility(View.VISIBLE);
                        // Level is parsed as an integer: a positive value shows the on icon, and
                        // empty, zero or negative shows the off icon; a non-numeric string makes
                        // parseInt throw NumberFormatException.
                        String level = bean.getLevel();
                        if (!TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {
                            binding.ivHomepageDeviceLight.setImageResource(R.mipmap.trun_on_small);
                        } else {
                            binding.ivHomepageDeviceLight.setImageResource(R.mipmap.trun_off_small);
                        }
                        // Click handlers are reattached on each bind so they capture this item's
                        // position and bean, not those of the item the holder showed before.
                        binding.tvHomepageDeviceLightOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLightOn(v, position, bean);
                                }
                            }
                        });
                        binding.tvHomepageDeviceLightOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onLightOff(v, position, bean);
                                }
                            }
                        });
                    }
                    // Type 8215 passes the small picture to PrefsUtils.loadDevicePhoto, keyed by
                    // that preference name and the device id, along with both the plain and the
                    // framed image views; when it returns false the framed layout replaces the
                    // plain picture.
                    boolean isCache = PrefsUtils.loadDevicePhoto(
                            binding.ivHomepageDevicePic.getContext(),
                            "Device8215RealtimeFragment.device_8215photo_frame",
                            bean.getId(),
                            bean.getPic().getSmall(),
                            binding.ivHomepageDevicePic,
                            binding.ivPhotoFrames
                    );
                    if (!isCache) {
                        binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                        binding.ivHomepageDevicePic.setVisibility(View.GONE);
                    }
                } else {
                    // Other types load the big picture URL directly, with the square placeholder
                    // used both while loading and on error.
                    ImageLoader.loadImageWithPlaceholderError(
                            binding.ivHomepageDevicePic.getContext(),
                            bean.getPic().getBig(),
                            binding.ivHomepageDevicePic,
                            R.mipmap.pic_placeholder_square,
                            R.mipmap.pic_placeholder_square
                    );
                }
            } else {
                binding.ivHomepageDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
            }
            binding.tvHomepageDeviceName.setText(bean.getName());
            binding.tvHomepageDeviceInfoRoom.setText(bean.getRoomName());
            StringBuilder fullInfo = new StringBuilder();
            // A switch on a String needs getType() to be non-null; a type matching no case leaves
            // fullInfo empty.
            switch (bean.getType()) {
                case "6810":    //PM2.5
                    // getValue() must be non-null here, because concat is called on it directly.
                    fullInfo.append(bean.getValue().concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_ugm3)));
                    break;
                case "6003":    //温度
                    // A true result shows the stored value with the temperature unit. False parses
                    // it as Celsius, converts it to Fahrenheit and uses the Fahrenheit unit. Both
                    // paths round to one decimal through format.
                    if (Activity6003ViewModel.getTempUnit(binding.tvHomepageDeviceInfo.getContext(), bean.getMac())) {
                        fullInfo.append(format.format(new BigDecimal(bean.getValue())).concat(binding.tvHomepageDeviceInfo.getContext().getString(R.string.unit_temperature)));
                    } else {
                        float celsius = Float.parseFloat(bean.getValue());
                        fullInfo.append(format.format(BigDecimal.valueOf(AxisTickValues.celsiusToFahrenheit(celsius))).concat(binding.tvHomepageDeviceInfo.getContext().getString(R.string.unit_fahrenheit)));
                    }
                    break;
                case "6150":    //二氧化碳
                    // An empty value is skipped, so the reading line stays blank for this type.
                    if (!TextUtils.isEmpty(bean.getValue())) {
                        fullInfo.append(bean.getValue().concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_ppm)));
                    }
                    break;
                case "8215":    //温度+湿度
                case "8216":
                    // Shows humidity then temperature, each set to "0.0" when empty, e.g. humidity
                    // "45.26" and temperature "" give "45.3" plus the humidity unit, a space, then
                    // "0.0" plus the temperature unit.
                    fullInfo.append(format.format(new BigDecimal(TextUtils.isEmpty(bean.getHumidity()) ? "0.0" : bean.getHumidity())).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_humidity)).concat(" ")
                            .concat(format.format(new BigDecimal(TextUtils.isEmpty(bean.getTemperature()) ? "0.0" : bean.getTemperature())).concat(binding.tvHomepageDeviceName.getContext().getString(R.string.unit_temperature))));
                    break;
            }
            // The separator goes onto the room text only when a reading exists, so a device with
            // no reading shows the room name alone.
            if (!TextUtils.isEmpty(fullInfo)) {
                binding.tvHomepageDeviceInfoRoom.append(" | ");
            }
            binding.tvHomepageDeviceInfo.setText(fullInfo.toString());

            // Status "1" covers the card with the mask layer; the mask's own click listener below
            // makes a tap on it act like a tap on the item.
            if ("1".equals(bean.getStatus())) {
                binding.flHomepageDeviceMaskLayer.setVisibility(View.VISIBLE);
            } else {
                binding.flHomepageDeviceMaskLayer.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(v -> onDeviceClick(position, bean, v));
            binding.flHomepageDeviceMaskLayer.setOnClickListener(v -> onMaskClick(position, bean, v));
        }

        /**
         * 点击设备条目
         *
         * @param position 位置
         * @param data     数据信息
         * @param view     目标View
         */
        private void onDeviceClick(int position, QueryEquipmentListBean.EquipmentListBean data, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, data);
            }
        }

        /**
         * 点击设备遮罩，相当于点击RecyclerView的Item
         *
         * @param position 位置
         * @param data     数据信息
         * @param view     目标View
         */
        private void onMaskClick(int position, QueryEquipmentListBean.EquipmentListBean data, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, data);
            }
        }
    }

    /**
     * Each callback gets the clicked view, the adapter position captured at bind time and the
     * bound bean.
     */
    public interface DeviceItemClickListener {
        void onLightOn(View view, int position, QueryEquipmentListBean.EquipmentListBean data);

        void onLightOff(View view, int position, QueryEquipmentListBean.EquipmentListBean data);

        void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean data);
    }
}
