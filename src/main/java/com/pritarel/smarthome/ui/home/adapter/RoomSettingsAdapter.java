/*
 * A RecyclerView adapter for the devices offered when moving equipment to another home, where each
 * row shows a picture, the device name, the room name in brackets and a checkbox. The adapter
 * keeps the set of checked devices itself, so bindData restores each reused row's checkbox from
 * that set rather than from the row's last state. A tap anywhere on the row toggles the checkbox,
 * and its change handler updates the set and then tells the OnItemCheckedListener captured when
 * the holder was created.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryMoveHomeListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.ImageLoader;

import java.util.HashSet;
import java.util.Set;

/**
 * 设备移动家庭 适配器
 */
public class RoomSettingsAdapter extends BaseRecyclerAdapter {

    /**
     * Handed to each holder at creation; setting it later does not reach holders that already
     * exist.
     */
    private OnItemCheckedListener mOnItemClickListener;

    /** Devices whose checkbox is checked, so a recycled row shows the state of its own device. */
    private final Set<QueryMoveHomeListBean.HomeListBean.EquipmentListBean> mCheckedBeans = new HashSet<>();

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_settings;
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnItemClickListener(OnItemCheckedListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemCheckedListener {

        void onItemCheckedChanged(View view, boolean isChecked, QueryMoveHomeListBean.HomeListBean.EquipmentListBean equipmentListBean);

    }

    /**
     * Not static, so the holder can reach the adapter's checked set.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<QueryMoveHomeListBean.HomeListBean.EquipmentListBean> {

        @BindView(R.id.iv_room_settings_device_pic)
        ImageView ivRoomSettingsDevicePic;
        @BindView(R.id.tv_room_settings_device_name)
        TextView tvRoomSettingsDeviceName;
        @BindView(R.id.tv_room_settings_room_name)
        TextView tvRoomSettingsRoomName;
        @BindView(R.id.cb_room_settings_device)
        AppCompatCheckBox cbRoomSettingsDevice;

        View itemView;
        OnItemCheckedListener listener;

        public ViewHolder(View itemView, OnItemCheckedListener listener) {
            super(itemView);
            this.itemView = itemView;
            this.listener = listener;
        }

        /**
         * Membership follows the bean's equals and hashCode, so two beans that compare equal share
         * one checked state.
         */
        private void dispatchCheckedChanged(QueryMoveHomeListBean.HomeListBean.EquipmentListBean equipmentListBean, CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                mCheckedBeans.add(equipmentListBean);
            } else {
                mCheckedBeans.remove(equipmentListBean);
            }
            if (listener != null) {
                // The checkbox field is passed as the view; it is the same view as buttonView,
                // since the handler is registered on it.
                listener.onItemCheckedChanged(cbRoomSettingsDevice, isChecked, equipmentListBean);
            }
        }

        private void toggleCheckBox(View view) {
            cbRoomSettingsDevice.setChecked(!cbRoomSettingsDevice.isChecked());
        }

        @Override
        protected void bindData(int position, QueryMoveHomeListBean.HomeListBean.EquipmentListBean equipmentListBean) {
            if (equipmentListBean.getPic() != null && !TextUtils.isEmpty(equipmentListBean.getPic().getBig())) {
                ImageLoader.loadImage(ivRoomSettingsDevicePic.getContext(), equipmentListBean.getPic().getBig(), ivRoomSettingsDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
            }
            tvRoomSettingsDeviceName.setText(equipmentListBean.getEquipmentName());
            // A room named Kitchen, for example, is shown as "[Kitchen]".
            tvRoomSettingsRoomName.setText("[".concat(equipmentListBean.getRoomName()).concat("]"));
            // The handler is removed before restoring the stored state; otherwise setChecked on a
            // reused row would fire it, change the set and notify the listener for a change the
            // user never made.
            cbRoomSettingsDevice.setOnCheckedChangeListener(null);
            cbRoomSettingsDevice.setChecked(mCheckedBeans.contains(equipmentListBean));
            cbRoomSettingsDevice.setOnCheckedChangeListener((buttonView, isChecked) -> dispatchCheckedChanged(equipmentListBean, buttonView, isChecked));
            // A row tap only flips the checkbox, and the checked-change handler registered just
            // above then does the bookkeeping and notification.
            itemView.setOnClickListener(view -> toggleCheckBox(view));
        }
    }
}
