/*
 * A RecyclerView adapter for a room's device list, where each row shows a device picture, name,
 * room name, a one-line reading built from the device's type code, and an optional light control
 * and photo-frame picture. The base adapter inflates item_room_device, calls createViewHolder,
 * then bindData on each holder per position. bindData first resets the picture and light areas so
 * a reused row does not keep its earlier device's layout. Row taps, mask-layer taps and both light
 * buttons go to the one OnItemClickListener captured when the holder was created.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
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
import com.pritarel.smarthome.lib.util.ChartAxisUtils;
import com.pritarel.smarthome.lib.util.ImageLoader;
import com.pritarel.smarthome.lib.util.SpUtils;
import com.pritarel.smarthome.viewmodel.wp6003.Activity6003ViewModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 房间页面-设备列表适配器
 */
public class RoomDeviceAdapter extends BaseRecyclerAdapter {

    /**
     * Copied into each holder at creation; setting it later does not reach holders already made.
     */
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_device;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new RoomDeviceAdapter.ViewHolder(itemView, mOnItemClickListener);
    }

    public void setOnItemClickListener(RoomDeviceAdapter.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Called both for a row tap and for a tap on the mask layer that is shown when the status
         * is "1".
         */
        void onItemClick(View view, int layoutPosition, QueryEquipmentListBean.EquipmentListBean equipmentListBean);

        /**
         * 开灯
         */
        void onLightOnClick(View view, int layoutPosition, QueryEquipmentListBean.EquipmentListBean equipmentListBean);

        /**
         * 关灯
         */
        void onLightOffClick(View view, int layoutPosition, QueryEquipmentListBean.EquipmentListBean equipmentListBean);
    }

    static class ViewHolder extends BaseViewHolder<QueryEquipmentListBean.EquipmentListBean> {

        @BindView(R.id.iv_room_device_pic)
        ImageView ivRoomDevicePic;

        /**
         * 灯开启
         */
        @BindView(R.id.tv_room_device_light_on)
        TextView tvHomepageDeviceLightOn;

        /**
         * 灯关闭
         */
        @BindView(R.id.tv_room_device_light_off)
        TextView tvHomepageDeviceLightOff;

        @BindView(R.id.tv_room_device_name)
        TextView tvRoomDeviceName;
        @BindView(R.id.tv_room_device_info)
        TextView tvRoomDeviceInfo;

        /**
         * 灯光模块
         */
        @BindView(R.id.ll_room_device_light)
        View llHomepageDeviceLight;

        /**
         * 灯的状态
         */
        @BindView(R.id.iv_room_device_light)
        ImageView ivRoomDeviceLight;

        @BindView(R.id.rl_photo_frames_pic)
        RelativeLayout rlPhotoFramesPic;

        /**
         * 电子相框图片
         */
        @BindView(R.id.iv_photo_frames)
        ImageView ivPhotoFrames;

        /**
         * 房间名
         */
        @BindView(R.id.tv_room_device_info_room)
        TextView tvHomepageDeviceInfoRoom;

        /**
         * 遮罩层
         */
        @BindView(R.id.fl_homepage_device_mask_layer)
        FrameLayout flHomepageDeviceMaskLayer;

        View itemView;
        OnItemClickListener listener;

        /**
         * Always one digit after the point and a dot as separator whatever the device locale, so
         * 21.26 shows as "21.3" and 45 as "45.0".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        ViewHolder(View itemView, OnItemClickListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.listener = listener;
        }

        private void dispatchClick(int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, equipmentListBean);
            }
        }

        /**
         * Sends the same onItemClick as a row tap, so a tap on the mask layer reaches the listener
         * the same way as a tap on the row.
         */
        private void dispatchMaskClick(int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, equipmentListBean);
            }
        }

        @Override
        protected void bindData(int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
            // Default layout for a row: light area and photo frame hidden, device picture shown;
            // the branches below switch on only what their device needs.
            Context context = itemView.getContext();
            llHomepageDeviceLight.setVisibility(View.GONE);
            rlPhotoFramesPic.setVisibility(View.GONE);
            ivRoomDevicePic.setVisibility(View.VISIBLE);
            // Without a pic holding a non-empty big url, no picture is loaded and the photo-frame
            // and light handling is skipped, even for type 8215.
            if (equipmentListBean.getPic() != null && !TextUtils.isEmpty(equipmentListBean.getPic().getBig())) {
                if ("8215".equals(equipmentListBean.getType())) {
                    //电子相框
                    if (!TextUtils.isEmpty(equipmentListBean.getGatewayMac())) {
                        //有网关
                        llHomepageDeviceLight.setVisibility(View.VISIBLE);
                        ivRoomDeviceLight.setVisibility(View.VISIBLE);
                        String level = equipmentListBean.getLevel();
                        // A level that parses above zero, e.g. "3", selects the on icon; empty,
                        // "0" or negative selects off. A non-numeric level makes parseInt throw
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {
                            ivRoomDeviceLight.setImageResource(R.mipmap.trun_on_small);
                        } else {
                            ivRoomDeviceLight.setImageResource(R.mipmap.trun_off_small);
                        }
                        // The light buttons are wired only in the branch with a gateway mac; both
                        // report the row's position and bean through the shared listener.
                        tvHomepageDeviceLightOn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //点击开灯
                                if (listener != null)
                                    listener.onLightOnClick(view, position, equipmentListBean);
                            }
                        });
                        tvHomepageDeviceLightOff.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //点击关灯
                                if (listener != null)
                                    listener.onLightOffClick(view, position, equipmentListBean);
                            }
                        });
                    }
                    // A photo-frame row swaps the device picture for the photo-frame area whether
                    // or not it has a gateway.
                    rlPhotoFramesPic.setVisibility(View.VISIBLE);
                    ivRoomDevicePic.setVisibility(View.GONE);
                    // loadPhotoFrame receives the context, a fixed key string, the device id, the
                    // small picture url and both image views; its result only decides whether the
                    // same visibility pair is set once more.
                    if (!SpUtils.loadPhotoFrame(ivRoomDevicePic.getContext(), "Device8215RealtimeFragment.device_8215photo_frame", equipmentListBean.getId(), equipmentListBean.getPic().getSmall(), ivRoomDevicePic, ivPhotoFrames)) {
                        rlPhotoFramesPic.setVisibility(View.VISIBLE);
                        ivRoomDevicePic.setVisibility(View.GONE);
                    }
                } else {
                    // Other types load the big picture, with the square placeholder passed for
                    // both placeholder arguments.
                    ImageLoader.loadImage(ivRoomDevicePic.getContext(), equipmentListBean.getPic().getBig(), ivRoomDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                }

            }
            tvRoomDeviceName.setText(equipmentListBean.getName());
            tvHomepageDeviceInfoRoom.setText(equipmentListBean.getRoomName());

            StringBuilder builder = new StringBuilder();
            // The reading depends on the type code, and a type with no case leaves it empty. A
            // null type makes the String switch throw NullPointerException.
            switch (equipmentListBean.getType()) {

                case "6003": {
                    // A true result formats the stored value directly with the unit_temperature
                    // string; false parses it as a float and converts it with celsiusToFahrenheit
                    // first. A null or non-numeric value throws in either path.
                    boolean tempUnit = Activity6003ViewModel.getTempUnit(context, equipmentListBean.getMac());
                    if (tempUnit) {
                        BigDecimal bigDecimal = new BigDecimal(equipmentListBean.getValue());
                        builder.append(decimalFormat.format(bigDecimal).concat(context.getString(R.string.unit_temperature)));
                    } else {
                        //华氏度
                        float fa = Float.parseFloat(equipmentListBean.getValue());
                        float fah = ChartAxisUtils.celsiusToFahrenheit(fa);
                        // BigDecimal.valueOf widens the float to double, e.g. 69.8f becomes
                        // 69.80000305175781, and the one-decimal format rounds it back to "69.8".
                        BigDecimal bigDecimal = BigDecimal.valueOf(fah);
                        builder.append(decimalFormat.format(bigDecimal).concat(context.getString(R.string.unit_fahrenheit)));
                    }
                }
                break;
                case "8215": {
                    //电子相框
                    BigDecimal bigDecimal = new BigDecimal(TextUtils.isEmpty(equipmentListBean.getHumidity()) ? "0.0" : equipmentListBean.getHumidity());
                    BigDecimal temperature = new BigDecimal(!TextUtils.isEmpty(equipmentListBean.getTemperature()) ? equipmentListBean.getTemperature() : "0.0");
                    builder.append(decimalFormat.format(bigDecimal).concat(context.getString(R.string.unit_humidity)));
                    builder.append(" ");
                    builder.append(decimalFormat.format(temperature).concat(context.getString(R.string.unit_temperature)));
                }
                break;
                case "1215": {
                    // Only the first entry of the value list is shown, followed by the
                    // unit_10_mg_l string; when isEmpty reports the list empty the reading stays
                    // blank.
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String pm = equipmentListBean.getValueList().get(0);
                        builder.append(pm.concat(context.getString(R.string.unit_10_mg_l)));
                    }
                }
                break;
                case "6150":
                    // This type reads the single value field rather than the value list.
                    String co2 = equipmentListBean.getValue();
                    builder.append(co2.concat(context.getString(R.string.unit_ppm)));
                    break;
                // Types 1320, 3918, 3928, 8580 and 8601 show the first value-list entry as it
                // comes, with no unit appended.
                case "1320":
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String cmy = equipmentListBean.getValueList().get(0);
                        builder.append(cmy);
                    }
                    break;
                case "3918":
                case "3928":
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String status = equipmentListBean.getValueList().get(0);
                        builder.append(status);
                    }
                    break;

                case "8580":
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String breathingLight = equipmentListBean.getValueList().get(0);
                        builder.append(breathingLight);
                    }
                    break;

                case "8601":
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String lampstandardOnOff = equipmentListBean.getValueList().get(0);
                        builder.append(lampstandardOnOff);
                    }
                    break;
                // Both codes share one case and show the first list entry with the ppm unit.
                case "3931":
                case "6223":
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String co = equipmentListBean.getValueList().get(0);
                        builder.append(co.concat(context.getString(R.string.unit_ppm)));
                    }
                    break;
                case "6933":
                    if (!isEmpty(equipmentListBean.getValueList())) {
                        String roomTemp = equipmentListBean.getValueList().get(0);
                        builder.append(roomTemp.concat(context.getString(R.string.unit_mgm3)));
                    }
                    break;
                // Like 6150, this reads the single value field, here followed by unit_ugm3.
                case "6810":
                    String ugm3 = equipmentListBean.getValue();
                    builder.append(ugm3.concat(context.getString(R.string.unit_ugm3)));
                    break;
                default:
                    break;
            }
            // The room name was reset by setText earlier in this bind, so the separator is
            // appended at most once per bind and only when a reading exists, e.g. "Kitchen | "
            // next to a reading, plain "Kitchen" otherwise.
            if (!TextUtils.isEmpty(builder)) {
                tvHomepageDeviceInfoRoom.append(" | ");
            }
            tvRoomDeviceInfo.setText(builder.toString());

            // Status "1" shows the mask layer; any other value, including null, hides it.
            if ("1".equals(equipmentListBean.getStatus())) {
                flHomepageDeviceMaskLayer.setVisibility(View.VISIBLE);
            } else {
                flHomepageDeviceMaskLayer.setVisibility(View.GONE);
            }
            // Both listeners are replaced on every bind so they capture this row's position and
            // bean.
            itemView.setOnClickListener(view -> dispatchClick(position, equipmentListBean, view));
            flHomepageDeviceMaskLayer.setOnClickListener(view -> dispatchMaskClick(position, equipmentListBean, view));
        }
    }
}
