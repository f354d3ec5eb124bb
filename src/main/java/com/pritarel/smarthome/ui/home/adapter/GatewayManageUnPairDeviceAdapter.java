/*
 * Fills a list of a gateway's devices in one of two modes, fixed when the adapter is built. In
 * selection mode a tap anywhere on the row toggles a checkbox; in removal mode the checkbox is
 * hidden and a delete icon is shown. Checkbox changes, delete taps and, in removal mode, row taps
 * go to one OnUnPairDeviceActionListener, always with the row's checkbox as the view. Each holder
 * copies the mode and listener when it is created, so setOnItemListener must be called before rows
 * are built. Pictures go through SpUtils.loadPhotoFrame, which can switch the row to a photo frame
 * layout.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.library.util.SpUtils;

/**
 * 未配对设备列表适配器
 */
public class GatewayManageUnPairDeviceAdapter extends BaseRecyclerAdapter {
    /**
     * Set only by the constructor and handed to each holder; there is no setter, so switching
     * modes needs a new adapter.
     */
    private boolean doRemoveDevice = false;
    private OnUnPairDeviceActionListener mOnItemListener;

    /**
     * 构造方法
     *
     * @param doRemoveDevice 是否为删除设备模式
     */
    public GatewayManageUnPairDeviceAdapter(boolean doRemoveDevice) {
        super();
        this.doRemoveDevice = doRemoveDevice;
    }
    /**
     * 创建[BaseViewHolder]实例
     *
     *
     * @return 返回[BaseViewHolder]实例
     * @param rootView view
     */
    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView, doRemoveDevice, mOnItemListener);
    }

    /**
     * 根据资源id返回item布局
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_gateway_manage_unpair_device;
    }


    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<GatewayManageEquipmentListBean> {
        @BindView(R.id.iv_gateway_manage_unpair_device)
        ImageView ivRoomSettingsDevicePic;
        @BindView(R.id.rl_photo_frames_pic)
        RelativeLayout rlPhotoFramesPic;
        @BindView(R.id.iv_photo_frames)
        ImageView ivPhotoFrames;
        @BindView(R.id.iv_gateway_manage_unpair_device_delete)
        ImageView ivRemoveDevice;
        @BindView(R.id.tv_gateway_manage_unpair_device)
        TextView tvRoomSettingsDeviceName;
        @BindView(R.id.cb_gateway_manage_unpair_device)
        AppCompatCheckBox cbRoomSettingsDevice;
        View itemView;
        boolean doRemoveDevice;
        OnUnPairDeviceActionListener onItemClickListener;
        /**
         * Id of the device this holder showed last, compared on each bind to decide whether the
         * checkbox state belongs to the same device.
         */
        String boundId;

        public ViewHolder(View itemView, boolean doRemoveDevice, OnUnPairDeviceActionListener onItemListener) {
            super(itemView);
            this.itemView = itemView;
            this.doRemoveDevice = doRemoveDevice;
            this.onItemClickListener = onItemListener;
        }


        /**
         * checkbox状态改变监听
         *
         * @param bean       {@link GatewayManageEquipmentListBean}
         * @param compoundButton {@link CompoundButton}
         * @param checkedId   是否被选中
         */
        private void onCheckedChanged(GatewayManageEquipmentListBean bean, CompoundButton compoundButton, boolean checkedId) {
            if (onItemClickListener != null) {
                onItemClickListener.onCheckedChanged(cbRoomSettingsDevice, checkedId, bean);
            }
        }

        /**
         * 删除按钮点击
         *
         * @param playlistBean {@link GatewayManageEquipmentListBean}
         * @param view         {@link View}
         */
        private void handleRemoveClick(GatewayManageEquipmentListBean playlistBean, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onRemoveDevice(cbRoomSettingsDevice, playlistBean);
            }
        }

        /**
         * 条目点击
         *
         * @param playlistBean {@link GatewayManageEquipmentListBean}
         * @param itemView     {@link View}
         */
        private void handleItemClick(GatewayManageEquipmentListBean playlistBean, View itemView) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(cbRoomSettingsDevice, playlistBean);
            }
        }


        /**
         * 自定义checkbox点击
         *
         * @param itemView {@link View}
         */
        private void toggleChecked(View itemView) {
            // Changing the checked state fires the checkbox listener set in bindData, so a row tap
            // in selection mode reaches onCheckedChanged with the new state.
            cbRoomSettingsDevice.setChecked(!cbRoomSettingsDevice.isChecked());
        }

        /**
         * 为控件绑定数据
         *
         * @param p {@link Integer}
         * @param d 相应的item数据
         *
         */
        @Override
        protected void bindData(int p, GatewayManageEquipmentListBean d) {
            // Every device with a big picture URL goes through loadPhotoFrame with its small URL,
            // whatever its type; when that returns false, the frame layout replaces the picture.
            if (d.getPic() != null && !TextUtils.isEmpty(d.getPic().getBig())) {
                rlPhotoFramesPic.setVisibility(View.GONE);
                ivRoomSettingsDevicePic.setVisibility(View.VISIBLE);
                boolean isLoadSuccess =  SpUtils.loadPhotoFrame(ivRoomSettingsDevicePic.getContext(), "Device8215RealtimeFragment.device_8215photo_frame",  d.getId(), d.getPic().getSmall(), ivRoomSettingsDevicePic,ivPhotoFrames);
                if(!isLoadSuccess){
                    rlPhotoFramesPic.setVisibility(View.VISIBLE);
                    ivRoomSettingsDevicePic.setVisibility(View.GONE);
                }
            } else {
                // Without a picture, both visibilities are reset and the image is cleared, so a
                // recycled row never shows the previous device's picture or frame.
                rlPhotoFramesPic.setVisibility(View.GONE);
                ivRoomSettingsDevicePic.setVisibility(View.VISIBLE);
                ivRoomSettingsDevicePic.setImageDrawable(null);
            }
            tvRoomSettingsDeviceName.setText(d.getName());
            // A holder rebound to another device is cleared while the previous listener is still
            // attached, so the device bound before is reported as unchecked.
            if (!TextUtils.equals(boundId, d.getId())) {
                this.cbRoomSettingsDevice.setChecked(false);
            }
            // When the id is the same across binds, the checked state is left as it was, so
            // rebinding the same device keeps the user's selection: id "A" after "A" stays
            // checked, while "B" after "A" is unchecked.
            boundId = d.getId();
            // Set after the reset, so the reset is never reported for the new device; the lambda
            // captures this bind's bean d.
            this.cbRoomSettingsDevice.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckedChanged(d, buttonView, isChecked)
            );
            // In removal mode the hidden checkbox keeps its listener and state, and row taps
            // report onItemClicked instead of toggling.
            if (doRemoveDevice) {
                ivRemoveDevice.setVisibility(View.VISIBLE);
                this.cbRoomSettingsDevice.setVisibility(View.GONE);
                ivRemoveDevice.setOnClickListener(v -> handleRemoveClick(d, v));
                itemView.setOnClickListener(v -> handleItemClick(d, v));
            } else {
                // Selection mode routes row taps to toggleChecked and hides the delete icon, so
                // only checkbox changes reach the listener.
                itemView.setOnClickListener(this::toggleChecked);
                this.cbRoomSettingsDevice.setVisibility(View.VISIBLE);
                ivRemoveDevice.setVisibility(View.GONE);

            }
        }
    }

    public void setOnItemListener(OnUnPairDeviceActionListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * onCheckedChanged fires for user toggles, for row taps in selection mode, and for the reset
     * made when a holder moves to another device.
     */
    public interface OnUnPairDeviceActionListener {

        /**
         * 余设备状态改变回调
         *
         * @param v          {@link  View}
         * @param isChecked  是否选中
         * @param deviceList {@link GatewayManageEquipmentListBean}
         */
        void onCheckedChanged(View v, boolean isChecked, GatewayManageEquipmentListBean deviceList);

        /**
         * 余设备删除
         *
         * @param v          {@link  View}
         * @param deviceList {@link GatewayManageEquipmentListBean}
         */
        void onRemoveDevice(View v, GatewayManageEquipmentListBean deviceList);


        /**
         * 设备条目点击
         *
         * @param v          {@link  View}
         * @param deviceList {@link GatewayManageEquipmentListBean}
         */
        void onItemClicked(View v, GatewayManageEquipmentListBean deviceList);
    }
}
