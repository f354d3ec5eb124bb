/*
 * Fills a list of a gateway's devices: each row shows a picture, a name and a room, and for type
 * "8215" it also shows a humidity and temperature reading, light on and off buttons and an on/off
 * icon. Row taps and both light buttons go to one OnRoomDeviceActionListener. Each holder captures
 * that listener when it is created, so setOnItemClickListener must be called before rows are
 * built. For type "8215" the picture goes through SpUtils.loadPhotoFrame, which may swap the plain
 * picture for a photo frame layout; every other type loads the big picture URL directly.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryMyGatewayEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.library.util.ImageLoader;
import com.pritarel.smarthome.library.util.SpUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 房间设备列表适配器
 *
 */
public class GatewayHomePageDeviceAdapter extends BaseRecyclerAdapter {
    /**
     * Read only in createViewHolder, so later changes reach only holders created afterwards.
     */
    private OnRoomDeviceActionListener mOnItemClickListener;

    /**
     * 创建[BaseViewHolder]实例
     *
     * @param rootView view
     * @return 返回[BaseViewHolder]实例
     */
    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView, mOnItemClickListener);
    }

    /**
     * 根据资源id返回item布局
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_room_device;
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<QueryMyGatewayEquipmentListBean.EquipmentTypeListBean> {
        @BindView(R.id.tv_room_device_light_on)
        TextView tvHomepageDeviceLightOn;
        @BindView(R.id.tv_room_device_light_off)
        TextView tvHomepageDeviceLightOff;
        @BindView(R.id.iv_room_device_light)
        ImageView ivRoomDeviceLight;
        @BindView(R.id.ll_room_device_light)
        View llHomepageDeviceLight;
        @BindView(R.id.iv_room_device_pic)
        ImageView ivRoomDevicePic;
        @BindView(R.id.tv_room_device_name)
        TextView tvRoomDeviceName;
        @BindView(R.id.tv_room_device_info)
        TextView tvRoomDeviceInfo;
        @BindView(R.id.rl_photo_frames_pic)
        RelativeLayout rlPhotoFramesPic;
        @BindView(R.id.iv_photo_frames)
        ImageView ivPhotoFrames;
        @BindView(R.id.tv_room_device_info_room)
        TextView tvHomepageDeviceInfoRoom;
        View rootView;
        OnRoomDeviceActionListener onItemClickListener;
        /**
         * English symbols and the "0.0" pattern always give one fraction digit with a dot
         * separator, regardless of locale.
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));

        ViewHolder(View itemView, OnRoomDeviceActionListener onItemListener) {
            super(itemView);
            rootView = itemView;
            onItemClickListener = onItemListener;
        }

        private void onItemClicked(int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean deviceList, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(view, position, deviceList);
            }
        }

        @Override
        protected void bindData(int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean deviceList) {
            // A recycled holder may still show the photo-frame layout or light controls from an
            // earlier 8215 item, so every bind starts from the plain device picture.
            rlPhotoFramesPic.setVisibility(View.GONE);
            llHomepageDeviceLight.setVisibility(View.GONE);
            ivRoomDeviceLight.setVisibility(View.GONE);
            ivRoomDevicePic.setVisibility(View.VISIBLE);
            // Light controls and photo frame handling are reached only when the device has a
            // non-empty big picture URL. An "8215" device without one shows just the placeholder
            // and keeps the controls hidden.
            if (deviceList.getPic() != null && !TextUtils.isEmpty(deviceList.getPic().getBig())) {
                if ("8215".equals(deviceList.getType())) {//8215特殊图片加载
                    llHomepageDeviceLight.setVisibility(View.VISIBLE);
                    ivRoomDeviceLight.setVisibility(View.VISIBLE);
                    String level = deviceList.getLevel();
                    // Level must be empty or an integer, otherwise parseInt throws; "3" shows the
                    // on icon, while "0", a negative value or an empty level shows the off icon.
                    if (!TextUtils.isEmpty(level) && Integer.parseInt(level) > 0) {
                        ivRoomDeviceLight.setImageResource(R.mipmap.trun_on_small);
                    } else {
                        ivRoomDeviceLight.setImageResource(R.mipmap.trun_off_small);
                    }
                    // Both button listeners are replaced on every "8215" bind so they report this
                    // bind's position and bean; for other types the container is hidden, so
                    // earlier listeners cannot be tapped.
                    tvHomepageDeviceLightOn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onLightOnClicked(view, position, deviceList);
                            }
                        }
                    });
                    tvHomepageDeviceLightOff.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onLightOffClicked(view, position, deviceList);
                            }
                        }
                    });
                    // 返回false时显示相框布局，隐藏设备图片
                    boolean isLoadSuccess = SpUtils.loadPhotoFrame(ivRoomDevicePic.getContext(), "Device8215RealtimeFragment.device_8215photo_frame", deviceList.getId(), deviceList.getPic().getSmall(), ivRoomDevicePic, ivPhotoFrames);
                    // loadPhotoFrame above was given the small picture URL, not the big one
                    // checked at the top of this branch.
                    if (!isLoadSuccess) {
                        rlPhotoFramesPic.setVisibility(View.VISIBLE);
                        ivRoomDevicePic.setVisibility(View.GONE);
                    }

                } else {
                    ImageLoader.loadImage(ivRoomDevicePic.getContext(), R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square, 5, deviceList.getPic().getBig(), ivRoomDevicePic);
                }
            } else {
                ivRoomDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
            }
            tvRoomDeviceName.setText(deviceList.getName());

            // Room name must be non-null, since concat is called on it.
            tvHomepageDeviceInfoRoom.setText(deviceList.getRoomName().concat(" | "));
            StringBuilder builder = new StringBuilder();
            // Type must be non-null for the switch. Types other than "8215" leave the builder
            // empty, which also clears a reading left by an earlier bind of this holder.
            switch (deviceList.getType()) {
                case "8215":
                    // An empty humidity or temperature counts as "0.0", while a non-numeric value
                    // makes BigDecimal throw. Example: humidity "45" and temperature "" give
                    // "45.0" + humidity unit + " " + "0.0" + temperature unit.
                    builder.append(decimalFormat.format(new BigDecimal(TextUtils.isEmpty(deviceList.getHumidity()) ? "0.0" : deviceList.getHumidity()))
                            .concat(tvRoomDeviceInfo.getContext().getString(R.string.unit_humidity))
                            .concat(" ")
                            .concat(decimalFormat.format(new BigDecimal(TextUtils.isEmpty(deviceList.getTemperature()) ? "0.0" : deviceList.getTemperature())))
                            .concat(tvRoomDeviceInfo.getContext().getString(R.string.unit_temperature)));
                    break;
            }
            tvRoomDeviceInfo.setText(builder.toString());
            // Replaced on each bind so a recycled row reports its current position and bean.
            rootView.setOnClickListener(view -> onItemClicked(position, deviceList, view));
        }

    }

    public void setOnItemClickListener(OnRoomDeviceActionListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }

    /**
     * Receiver for row taps and the two light buttons; each call carries the tapped view, the
     * position passed to bindData and the device bean.
     */
    public interface OnRoomDeviceActionListener {
        void onItemClicked(View v, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean deviceList);

        void onLightOnClicked(View v, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean deviceList);

        void onLightOffClicked(View v, int position, QueryMyGatewayEquipmentListBean.EquipmentTypeListBean deviceList);
    }
}
