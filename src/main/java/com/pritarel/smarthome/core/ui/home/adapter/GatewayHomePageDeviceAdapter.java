/*
 * Fills room-device cards for a list of gateway equipment beans. Each holder gets the adapter's
 * listener when it is created, so setOnItemClickListener has to run before the list creates its
 * holders; holders made earlier keep the listener they were given. On every bind the holder resets
 * its views and picks an image source from the type and picture. It shows on/off controls for
 * types "8215" and "8218" and writes a humidity and temperature line for "8215" and "8216". Taps
 * on the card and on the on/off labels go to the listener with the bind-time position and bean.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ItemRoomDeviceBinding;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

@SuppressLint("NonConstantResourceId")
public class GatewayHomePageDeviceAdapter extends BaseRecyclerAdapter<ItemRoomDeviceBinding, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean, GatewayHomePageDeviceAdapter.DeviceViewHolder> {
    /**
     * Read only in createViewHolder, so replacing it later does not reach holders that already
     * exist.
     */
    private DeviceItemListener mOnItemClickListener;

    /**
     * The on and off callbacks can only fire on cards of type "8215" or "8218", the only cards
     * whose controls are made visible.
     */
    public interface DeviceItemListener {
        void onItemClick(View v, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean);
        void onTurnOnClick(View v,int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean);
         void onTurnOffClick(View v,int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean);
    }

    @Override
    protected ItemRoomDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemRoomDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected DeviceViewHolder createViewHolder(ViewGroup parent) {
        return new DeviceViewHolder(createViewBinding(parent),mOnItemClickListener);
    }

    static class DeviceViewHolder extends BaseViewHolder<ItemRoomDeviceBinding, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> {
        DeviceItemListener listener;
        /**
         * The pattern "0.0" with English symbols gives exactly one decimal and a dot separator
         * whatever the device locale, so 23.46 becomes "23.5" and 45 becomes "45.0".
         */
        private DecimalFormat formatter;

        DeviceViewHolder(ItemRoomDeviceBinding binding,DeviceItemListener listener) {
            super(binding);
            formatter = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
            this.listener = listener;
        }

        private void notifyItemClick(int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean, View view){
            if (listener != null) {
                listener.onItemClick(view,position, bean);
            }
        }

        /**
         * Sets the picture first, then the name, room and sensor line, then the card tap; every
         * listener set here captures this bind's position and bean.
         */
        @Override
        protected void bindData(int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean bean) {
            // Holders are recycled, so every bind first resets to the plain picture without the
            // on/off controls. The branches below can only switch to the photo-frame layout or
            // show the controls.
            binding.rlPhotoFramesPic.setVisibility(View.GONE);
            binding.ivRoomDevicePic.setVisibility(View.VISIBLE);
            binding.llRoomDeviceLight.setVisibility(View.GONE);
            binding.ivRoomDeviceLight.setVisibility(View.GONE);
            // Without a picture object or a big-image URL the card shows the square placeholder
            // and skips every type-specific branch, the on/off controls included.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())) {
                if("8215".equals(bean.getType()) || "8218".equals(bean.getType())) {
                    binding.llRoomDeviceLight.setVisibility(View.VISIBLE);
                    binding.ivRoomDeviceLight.setVisibility(View.VISIBLE);
                    String onoff = bean.getOnoff();
                    // An on/off value above zero shows the on icon; an empty value, zero or a
                    // negative number shows off. A string that is not an integer makes parseInt
                    // throw.
                    if (!TextUtils.isEmpty(onoff) && Integer.parseInt(onoff) > 0) {
                        binding.ivRoomDeviceLight.setImageResource(R.mipmap.trun_on_small);
                    } else {
                        binding.ivRoomDeviceLight.setImageResource(R.mipmap.trun_off_small);
                    }
                    binding.tvRoomDeviceLightOn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onTurnOnClick(v,position, bean);
                            }
                        }
                    });
                    binding.tvRoomDeviceLightOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onTurnOffClick(v,position, bean);
                            }
                        }
                    });

                    if ("8215".equals(bean.getType())){
                        // A false result from loadDevicePhoto switches this card to the
                        // photo-frame layout; a true result keeps the plain picture.
                        if (!PrefsUtils.
                                loadDevicePhoto(binding.ivRoomDevicePic.getContext(),"Device8215RealtimeFragment.device_8215photo_frame",
                                        bean.getId(), bean.getPic().getSmall(), binding.ivRoomDevicePic, binding.ivPhotoFrames)) {
                            binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                            binding.ivRoomDevicePic.setVisibility(View.GONE);
                        }
                    } else if ("8218".equals(bean.getType())) {
                        // The sense here is the reverse of the branch above: a true result from
                        // loadLocalImage shows the frame layout. Otherwise the big URL goes into
                        // the plain picture, with the square placeholder both while loading and on
                        // error.
                        if (FileUtils.loadLocalImage(binding.ivPhotoFrames.getContext(), binding.ivPhotoFrames, bean.getId())) {
                            binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                            binding.ivRoomDevicePic.setVisibility(View.GONE);
                        } else {
                            ImageLoader.loadImageWithPlaceholderError(binding.ivRoomDevicePic.getContext(), bean.getPic().getBig(), binding.ivRoomDevicePic
                                    , R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                        }
                    }
                } else {
                    // Every other type that has a picture loads the big URL into the plain picture
                    // through loadTransformedImage, with the square placeholder for both states.
                    ImageLoader.loadTransformedImage(binding.ivRoomDevicePic.getContext(),R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square,5,
                            bean.getPic().getBig(),  binding.ivRoomDevicePic);
                }
            } else {
                binding.ivRoomDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
            }

            binding.tvRoomDeviceName.setText(bean.getName());
            // An empty room name leaves whatever room text the view already holds; otherwise a
            // separator is appended, so "Kitchen" becomes "Kitchen | ".
            if (!TextUtils.isEmpty(bean.getRoomName())) {
                binding.tvRoomDeviceInfoRoom.setText(bean.getRoomName().concat(" | "));
            }
            StringBuilder builder = new StringBuilder();
            // A switch on a String throws NullPointerException when getType() returns null, unlike
            // the equals checks above.
            switch (bean.getType()) {
                case "8215":
                case "8216":
                    // Missing readings show as "0.0"; a reading that is not a number makes the
                    // BigDecimal constructor throw.
                    String humidity = "0.0";
                    if (!TextUtils.isEmpty(bean.getHumidity())) {
                        humidity = bean.getHumidity();
                    }
                    String temperature = "0.0";
                    if (!TextUtils.isEmpty(bean.getTemperature())) {
                        temperature = bean.getTemperature();
                    }

                    // Humidity "45" and temperature "23.46" give "45.0", the humidity unit, a
                    // space, "23.5" and then the temperature unit.
                    builder.append(formatter.format(new BigDecimal(humidity)).concat(binding.tvRoomDeviceInfo.getContext().getString(R.string.unit_humidity)).
                            concat(" ").concat(formatter.format(new BigDecimal(temperature))).concat(binding.tvRoomDeviceInfo.getContext().getString(R.string.unit_temperature)));
                    break;
                default:
                    break;
            }
            // Types without readings get an empty string, which clears text left over from an
            // earlier bind.
            binding.tvRoomDeviceInfo.setText(builder.toString());

            itemView.setOnClickListener(v -> notifyItemClick(position, bean, v));
        }
    }

    /**
     * Must be called before holders are created, because createViewHolder copies the listener at
     * that moment.
     */
    public void setOnItemClickListener(DeviceItemListener listener) {
        this.mOnItemClickListener = listener;
    }
}
