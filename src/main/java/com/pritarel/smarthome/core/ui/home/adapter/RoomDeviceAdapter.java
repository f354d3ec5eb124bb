/*
 * Renders a room's devices as cards. Each card shows a picture, a name, the room name, a one-line
 * reading chosen by the device type code, an optional light on/off panel and a mask chosen by
 * status. bindData first resets the light panel, the photo-frame layout and the plain picture to
 * defaults, and each branch then turns on only what its type needs, so a recycled holder never
 * keeps another device's layout. Taps on the card and on the mask both go to onItemClick, and the
 * light buttons go to onLightOn and onLightOff of the listener captured when the holder was
 * created.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.AxisTickValues;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ItemRoomDeviceBinding;
import com.pritarel.smarthome.core.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RoomDeviceAdapter extends BaseRecyclerAdapter {

    private RoomDeviceClickListener mOnItemClickListener;

    @Override
    protected ItemRoomDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemRoomDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RoomDeviceViewHolder createViewHolder(ViewGroup parent) {
        return new RoomDeviceViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(RoomDeviceClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    static class RoomDeviceViewHolder extends BaseViewHolder<ItemRoomDeviceBinding, QueryEquipmentListBean.EquipmentListBean> {

        RoomDeviceClickListener clickListener;

        /**
         * Formats with one decimal place and English symbols, so the separator is a dot whatever
         * the device locale. For example, 23 becomes 23.0 and 45.67 becomes 45.7.
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        RoomDeviceViewHolder(ItemRoomDeviceBinding binding, RoomDeviceClickListener listener) {
            super(binding);
            this.clickListener = listener;
        }

        private void dispatchClick(int position, final QueryEquipmentListBean.EquipmentListBean bean, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, bean);
            }
        }

        /**
         * Does the same as dispatchClick; the listener can tell a mask tap from a card tap only by
         * the view it receives.
         */
        private void dispatchMaskClick(int position, final QueryEquipmentListBean.EquipmentListBean bean, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, bean);
            }
        }

        @Override
        protected void bindData(int position, final QueryEquipmentListBean.EquipmentListBean bean) {
            Context context = itemView.getContext();
            // Defaults for a recycled holder: light panel and photo-frame layout hidden, plain
            // picture shown.
            binding.llRoomDeviceLight.setVisibility(View.GONE);
            binding.rlPhotoFramesPic.setVisibility(View.GONE);
            binding.ivRoomDevicePic.setVisibility(View.VISIBLE);
            // Without a pic and a non-empty big URL, the plain picture shows the square placeholder
            // for any type, including 8215 and 8218.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())) {
                // Types 8215 and 8218 get the light panel and a possible photo-frame picture;
                // every other type loads the big URL into the plain picture.
                if ("8215".equals(bean.getType()) || "8218".equals(bean.getType())) {

                    // The light panel appears only when the device reports a gateway MAC.
                    if (!TextUtils.isEmpty(bean.getGatewayMac())) {
                        binding.llRoomDeviceLight.setVisibility(View.VISIBLE);
                        binding.ivRoomDeviceLight.setVisibility(View.VISIBLE);
                        String level = bean.getLevel();
                        // level must be empty or an integer string, since parseInt throws
                        // otherwise. An empty value, 0 or a negative value shows the off icon, and
                        // "3" shows the on icon.
                        if (!TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {
                            binding.ivRoomDeviceLight.setImageResource(R.mipmap.trun_on_small);
                        } else {
                            binding.ivRoomDeviceLight.setImageResource(R.mipmap.trun_off_small);
                        }

                        // Set on each bind so the light callbacks carry this row's position and
                        // bean.
                        binding.tvRoomDeviceLightOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 调用开灯的回调
                                if (clickListener != null) {
                                    clickListener.onLightOn(v, position, bean);
                                }
                            }
                        });

                        binding.tvRoomDeviceLightOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 调用关灯的回调
                                if (clickListener != null) {
                                    clickListener.onLightOff(v, position, bean);
                                }
                            }
                        });
                    }

                    // For 8215 the small URL is passed, not the big one. When loadDevicePhoto
                    // returns false, the photo-frame layout shows and the plain picture hides;
                    // when it returns true, the plain picture stays.
                    if ("8215".equals(bean.getType())) {
                        // 电子相框
                        if (!PrefsUtils.loadDevicePhoto(
                                binding.ivRoomDevicePic.getContext(),
                                "Device8215RealtimeFragment.device_8215photo_frame",
                                bean.getId(),
                                bean.getPic().getSmall(),
                                binding.ivRoomDevicePic,
                                binding.ivPhotoFrames)) {
                            binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                            binding.ivRoomDevicePic.setVisibility(View.GONE);
                        }
                    } else if ("8218".equals(bean.getType())) {
                        // When FileUtils.loadLocalImage reports success for this device id, the
                        // frame layout shows. Otherwise the big URL loads into the plain picture,
                        // with the square placeholder for both resource arguments.
                        if (FileUtils.loadLocalImage(binding.ivPhotoFrames.getContext(), binding.ivPhotoFrames, bean.getId())) {
                            binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                            binding.ivRoomDevicePic.setVisibility(View.GONE);
                        } else {
                            ImageLoader.loadImageWithPlaceholderError(
                                    binding.ivRoomDevicePic.getContext(), bean.getPic().getBig(),
                                    binding.ivRoomDevicePic,
                                    R.mipmap.pic_placeholder_square,
                                    R.mipmap.pic_placeholder_square
                            );
                        }
                    }
                } else {
                    ImageLoader.loadImageWithPlaceholderError(
                            binding.ivRoomDevicePic.getContext(), bean.getPic().getBig(),
                            binding.ivRoomDevicePic,
                            R.mipmap.pic_placeholder_square,
                            R.mipmap.pic_placeholder_square
                    );
                }
            } else {
                binding.ivRoomDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
            }
            // The room text is set here before a separator may be appended below; because setText
            // comes first, the separator never piles up across rebinds.
            binding.tvRoomDeviceName.setText(bean.getName());
            binding.tvRoomDeviceInfoRoom.setText(bean.getRoomName());

            StringBuilder info = new StringBuilder();
            // A switch on a String throws NullPointerException when getType is null, so every bean
            // needs a type. Types not listed leave info empty.
            switch (bean.getType()) {
                case "8580":
                case "1320":
                case "3918":
                case "3928":
                case "8601":
                    // Only the first entry of valueList is shown for these types, with no unit.
                    if (!isEmpty(bean.getValueList())) {
                        info.append(bean.getValueList().get(0));
                    }
                    break;
                case "6933":
                    if (!isEmpty(bean.getValueList())) {
                        info.append(bean.getValueList().get(0).concat(context.getString(R.string.unit_mgm3)));
                    }
                    break;
                case "3931":
                case "6223":
                    if (!isEmpty(bean.getValueList())) {
                        info.append(bean.getValueList().get(0).concat(context.getString(R.string.unit_ppm)));
                    }
                    break;
                case "1215":
                    if (!isEmpty(bean.getValueList())) {
                        info.append(bean.getValueList().get(0).concat(context.getString(R.string.unit_10_mg_l)));
                    }
                    break;
                case "6150":
                    // These types read the single value field instead of valueList and skip it
                    // only when it is null.
                    if (bean.getValue() != null) {
                        info.append(bean.getValue().concat(context.getString(R.string.unit_ppm)));
                    }
                    break;
                case "6810":
                    if (bean.getValue() != null) {
                        info.append(bean.getValue().concat(context.getString(R.string.unit_ugm3)));
                    }
                    break;
                case "8215": // 参数显示为温湿度
                case "8216":
                    // Humidity comes first, then temperature, each with its unit and a space
                    // between them. An empty field counts as 0.0, and a non-numeric one makes
                    // BigDecimal throw. For example, humidity "45.67" and temperature "23" show as
                    // 45.7 and 23.0 with their units.
                    info.append(decimalFormat.format(new BigDecimal(TextUtils.isEmpty(bean.getHumidity()) ? "0.0" : bean.getHumidity()))
                            .concat(context.getString(R.string.unit_humidity))
                            .concat(" ")
                            .concat(decimalFormat.format(new BigDecimal(TextUtils.isEmpty(bean.getTemperature()) ? "0.0" : bean.getTemperature()))
                                    .concat(context.getString(R.string.unit_temperature))
                            ));
                    break;

                case "6003":
                    // When getTempUnit returns true, the Celsius branch runs. When it returns
                    // false, the value is converted with celsiusToFahrenheit and shown with the
                    // Fahrenheit unit, so the stored value is read as Celsius in both cases.
                    if (Activity6003ViewModel.getTempUnit(context, bean.getMac())) {
                        //摄氏度
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            BigDecimal value = new BigDecimal(bean.getValue());
                            info.append(decimalFormat.format(value)
                                    .concat(context.getString(R.string.unit_temperature)));
                        }
                    } else {
                        if (!TextUtils.isEmpty(bean.getValue())) {
                            // parseFloat throws on a non-numeric value, as BigDecimal does in the
                            // other branch.
                            float celsiusTemperature = Float.parseFloat(bean.getValue());
                            double fahrenheitTemperature = AxisTickValues.celsiusToFahrenheit(celsiusTemperature);
                            info.append(decimalFormat.format(BigDecimal.valueOf(fahrenheitTemperature))
                                    .concat(context.getString(R.string.unit_fahrenheit)));
                        }
                    }
                    break;
            }
            // The room text gets " | " only when there is a reading, so a card reads, for example,
            // "Kitchen | 23.0" followed by the unit.
            if (!TextUtils.isEmpty(info)) {
                binding.tvRoomDeviceInfoRoom.append(" | ");
            }
            binding.tvRoomDeviceInfo.setText(info.toString());
            // Status "1" shows the mask over the card; any other value, null included, hides it.
            if ("1".equals(bean.getStatus())) {
                binding.flHomepageDeviceMaskLayer.setVisibility(View.VISIBLE);
            } else {
                binding.flHomepageDeviceMaskLayer.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(v -> dispatchClick(position, bean, v));
            // Taps on the mask go through dispatchMaskClick to the same onItemClick as a card tap.
            binding.flHomepageDeviceMaskLayer.setOnClickListener(v -> dispatchMaskClick(position, bean, v));
        }
    }


    /**
     * Callbacks for a room device card. onItemClick serves both the card and the mask. The light
     * callbacks fire only for 8215 and 8218 devices that have a gateway MAC and a non-empty big
     * picture URL.
     */
    public interface RoomDeviceClickListener {
        void onLightOn(View view, int position, final QueryEquipmentListBean.EquipmentListBean bean);
        void onLightOff(View view, int position, final QueryEquipmentListBean.EquipmentListBean bean);
        void onItemClick(View view, int position, final QueryEquipmentListBean.EquipmentListBean bean);
    }
}
