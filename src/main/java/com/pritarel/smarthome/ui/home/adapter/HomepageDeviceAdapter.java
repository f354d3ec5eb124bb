/*
 * Renders the home page's device cards. Each card has a picture, a name, a room, a reading
 * formatted according to device type, light controls for type "8215" frames, and a mask over
 * devices whose status is "1". createViewHolder gives each ViewHolder the listener that is current
 * at creation. bindData first resets the optional views, then picks the picture source and builds
 * the reading. Last, it wires clicks that carry the position and bean captured at bind time. Card
 * clicks and mask clicks both go to onItemClick, and the two light buttons go to onLightOnClick
 * and onLightOffClick.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.util.ChartAxisUtils;
import com.pritarel.smarthome.core.util.ImageLoader;
import com.pritarel.smarthome.core.util.SpUtils;
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Class name: com.pritarel.smarthome.ui.home.adapter.HomepageDeviceAdapter
 */
public class HomepageDeviceAdapter extends BaseRecyclerAdapter {
    /**
     * Given to holders only when they are created, so later changes leave existing cards with the
     * old listener.
     */
    private OnDeviceItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_homepage_device;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    /**
     * Static nested holder; everything it needs arrives through the constructor and bindData.
     */
    static class ViewHolder extends BaseViewHolder<QueryEquipmentListBean.EquipmentListBean> {
        @BindView(R.id.iv_homepage_device_pic)
        ImageView ivHomepageDevicePic;
        @BindView(R.id.ll_homepage_device_light)
        RelativeLayout llHomepageDeviceLight;
        @BindView(R.id.tv_homepage_device_light_on)
        TextView tvHomepageDeviceLightOn;
        @BindView(R.id.iv_homepage_device_light)
        ImageView ivPhotoLightStatue;
        @BindView(R.id.tv_homepage_device_light_off)
        TextView tvHomepageDeviceLightOff;
        @BindView(R.id.tv_homepage_device_name)
        TextView tvHomepageDeviceName;
        @BindView(R.id.tv_homepage_device_info)
        TextView tvHomepageDeviceInfo;

        @BindView(R.id.rl_photo_frames_pic)
        RelativeLayout rlPhotoFramesPic;
        @BindView(R.id.iv_photo_frames)
        ImageView ivPhotoFrames;
        @BindView(R.id.tv_homepage_device_info_room)
        TextView tvHomepageDeviceInfoRoom;
        @BindView(R.id.fl_homepage_device_mask_layer)
        FrameLayout flHomepageDeviceMaskLayer;

        /**
         * Always one decimal place with '.' as the separator, whatever the device locale. With a
         * BigDecimal the default rounding is half-even, so "21.25" becomes "21.2" and "21.26"
         * becomes "21.3".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        View itemView;
        OnDeviceItemClickListener onItemClickListener;

        ViewHolder(View itemView, OnDeviceItemClickListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.onItemClickListener = onItemClickListener;
        }

        private void onItemClicked(int i, QueryEquipmentListBean.EquipmentListBean bean, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, i, bean);
            }
        }

        /**
         * Sends to the same callback as a card click, so a tap on the mask acts like a tap on the
         * card.
         */
        private void onMaskClicked(int i, QueryEquipmentListBean.EquipmentListBean bean, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, i, bean);
            }
        }

        @Override
        protected void bindData(int position, QueryEquipmentListBean.EquipmentListBean bean) {
            // Resets visibility before every bind, because holders are recycled and only some
            // branches below show these views again.
            llHomepageDeviceLight.setVisibility(View.GONE);
            rlPhotoFramesPic.setVisibility(View.GONE);
            ivHomepageDevicePic.setVisibility(View.VISIBLE);
            // With no pic or no big URL, no image is loaded, and the picture view stays visible
            // with its current content.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())) {
                if ("8215".equals(bean.getType())) {//相框

                    // Light controls appear only for a frame that has a gateway MAC and whose
                    // status is not "3", which marks offline in the status legend below.
                    if (!TextUtils.isEmpty(bean.getGatewayMac()) && !"3".equals(bean.getStatus())) {
                        llHomepageDeviceLight.setVisibility(View.VISIBLE);
                        //亮度值
                        String level = bean.getLevel();
                        // The level must be an integer string. An empty value or a value of 0 or
                        // below shows the off icon.
                        if (!TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {
                            ivPhotoLightStatue.setImageResource(R.mipmap.trun_on_small);//开灯
                        } else {
                            ivPhotoLightStatue.setImageResource(R.mipmap.trun_off_small);//关灯
                        }

                        // These listeners are set only when the controls are shown. Both report
                        // the position and bean from this bind.
                        tvHomepageDeviceLightOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onLightOnClick(v, position, bean);
                                }
                            }
                        });
                        tvHomepageDeviceLightOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onItemClickListener != null) {
                                    onItemClickListener.onLightOffClick(v, position, bean);
                                }
                            }
                        });
                    }

                    // When the call returns false, rlPhotoFramesPic replaces the plain picture
                    // view.
                    if (!SpUtils.loadCachedPhotoFrame(ivHomepageDevicePic.getContext(), "Device8215RealtimeFragment.device_8215photo_frame", bean.getId(), bean.getPic().getSmall(), ivHomepageDevicePic, ivPhotoFrames)) {
                        rlPhotoFramesPic.setVisibility(View.VISIBLE);
                        ivHomepageDevicePic.setVisibility(View.GONE);
                    }
                } else {
                    ImageLoader.loadImage(ivHomepageDevicePic.getContext(), bean.getPic().getBig(), ivHomepageDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                }
            }
            tvHomepageDeviceName.setText(bean.getName());
            // Set before the separator is appended below, so the room text ends up as "room | "
            // when there is a reading.
            tvHomepageDeviceInfoRoom.setText(bean.getRoomName());
            StringBuilder builder = new StringBuilder();
            // Switching on a String needs a non-null type. Types other than these four leave the
            // builder empty.
            switch (bean.getType()) {
                case "6003":
                    // When getTempUnit is true, the value is shown as given with unit_temperature,
                    // for example "21.25" becomes "21.2". Otherwise the value is parsed as a float
                    // and converted by ChartAxisUtils.celsiusToFahrenheit, then shown with
                    // unit_fahrenheit.
                    if (Activity6003ViewModel.getTempUnit(tvHomepageDeviceInfo.getContext(), bean.getMac())) {
                        builder.append(decimalFormat.format(new BigDecimal(bean.getValue())).concat(tvHomepageDeviceInfo.getContext().getString(R.string.unit_temperature)));
                    } else {
                        float fah = Float.parseFloat(bean.getValue());
                        builder.append(decimalFormat.format(BigDecimal.valueOf(ChartAxisUtils.celsiusToFahrenheit(fah))).concat(tvHomepageDeviceInfo.getContext().getString(R.string.unit_fahrenheit)));
                    }
                    break;
                case "6150":
                    // Shown exactly as received, without the one-decimal formatting used for
                    // temperatures.
                    builder.append(bean.getValue().concat(tvHomepageDeviceName.getContext().getString(R.string.unit_ppm)));
                    break;
                case "6810":
                    builder.append(bean.getValue().concat(tvHomepageDeviceName.getContext().getString(R.string.unit_ugm3)));
                    break;
                case "8215"://相框
                    // Empty humidity or temperature counts as "0.0". Humidity "45" with an empty
                    // temperature gives "45.0", the humidity unit, a space, then "0.0" and the
                    // temperature unit.
                    builder.append(decimalFormat.format(new BigDecimal(TextUtils.isEmpty(bean.getHumidity()) ? "0.0" : bean.getHumidity())).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_humidity))
                            .concat(" ")
                            .concat(decimalFormat.format(new BigDecimal(TextUtils.isEmpty(bean.getTemperature()) ? "0.0" : bean.getTemperature())).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_temperature))));
                    break;
            }
            // Adds the separator only when there is a reading, so cards of other types show the
            // room alone and an empty info line.
            if (!TextUtils.isEmpty(builder)) {//有要显示的数据时加分隔符
                tvHomepageDeviceInfoRoom.append(" | ");
            }
            tvHomepageDeviceInfo.setText(builder.toString());
            //是否需要显示动态蒙层【0：开启 1：关闭 3：离线】
            if ("1".equals(bean.getStatus())) {
                flHomepageDeviceMaskLayer.setVisibility(View.VISIBLE);
            } else {
                flHomepageDeviceMaskLayer.setVisibility(View.GONE);
            }
            // Both listeners are reset on each bind so they carry this row's position and bean,
            // not those of an earlier row.
            itemView.setOnClickListener(view -> onItemClicked(position, bean, view));
            flHomepageDeviceMaskLayer.setOnClickListener(view -> onMaskClicked(position, bean, view));
        }
    }

    public void setOnItemClickListener(OnDeviceItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Every callback receives the clicked view, the position and the bean captured when the row
     * was last bound.
     */
    public interface OnDeviceItemClickListener {
        void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean bean);

        void onLightOnClick(View v, int position, QueryEquipmentListBean.EquipmentListBean bean);

        void onLightOffClick(View v, int position, QueryEquipmentListBean.EquipmentListBean bean);
    }
}
