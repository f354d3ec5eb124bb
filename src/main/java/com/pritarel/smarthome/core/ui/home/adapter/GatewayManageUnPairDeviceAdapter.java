/*
 * Lists gateway equipment beans in one of two modes fixed by the constructor. In remove mode each
 * row shows a delete icon and reports delete taps and row taps. In the other mode each row shows a
 * checkbox that a row tap toggles, and every change of the box is reported. The mode and the
 * listener are copied into each holder when it is created, so setOnItemListener has to be called
 * before the list creates holders. A holder remembers the id it showed last, so its check state
 * survives a rebind to the same device but not a rebind to another one.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.GatewayManageEquipmentListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.FileUtils;
import com.pritarel.smarthome.core.commons.utils.PrefsUtils;
import com.pritarel.smarthome.core.databinding.ItemGatewayManageUnpairDeviceBinding;

public class GatewayManageUnPairDeviceAdapter extends BaseRecyclerAdapter<ItemGatewayManageUnpairDeviceBinding,
        GatewayManageEquipmentListBean, GatewayManageUnPairDeviceAdapter.ViewHolder> {
    private UnPairItemListener mOnItemListener;
    /**
     * Set once in the constructor and changed by no setter, so every holder uses the same mode.
     */
    private boolean doRemoveDevice;

    public interface UnPairItemListener {
        void onCheckedChange(View v, boolean isChecked, GatewayManageEquipmentListBean bean);
        void onDeleteClick(View v, GatewayManageEquipmentListBean bean);
        void onItemClick(View v, GatewayManageEquipmentListBean bean);
    }

    @Override
    protected ItemGatewayManageUnpairDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemGatewayManageUnpairDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent) {
        // Hands the holder the current mode and listener; later calls to setOnItemListener do not
        // reach this holder.
        return new ViewHolder(createViewBinding(parent), doRemoveDevice, mOnItemListener);
    }

    public GatewayManageUnPairDeviceAdapter(boolean doRemoveDevice) {
        this.doRemoveDevice = doRemoveDevice;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnItemListener(UnPairItemListener listener) {
        this.mOnItemListener = listener;
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<ItemGatewayManageUnpairDeviceBinding,
            GatewayManageEquipmentListBean> {
        UnPairItemListener onItemClickListener;
        boolean doRemoveDevice;
        /**
         * Id of the bean this holder showed last; null until the first bind.
         */
        String boundId;

        public ViewHolder(ItemGatewayManageUnpairDeviceBinding binding, boolean doRemoveDevice,
                          UnPairItemListener listener) {
            super(binding);
            this.doRemoveDevice = doRemoveDevice;
            this.onItemClickListener = listener;
        }

        @Override
        protected void bindData(int position, GatewayManageEquipmentListBean bean) {
            binding.rlPhotoFramesPic.setVisibility(View.GONE);
            binding.ivGatewayManageUnpairDevice.setVisibility(View.VISIBLE);
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())) {
                // The big URL is drawn into the frame view first. The two loaders below may then
                // switch to the frame layout: loadDevicePhoto when it returns false,
                // loadLocalImage when it returns true. Both run for every device, and
                // loadLocalImage runs second on the same frame view.
                ImageLoader.loadImageWithPlaceholderError(binding.rlPhotoFramesPic.getContext(),bean.getPic().getBig(),
                        binding.ivPhotoFrames, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                if (!PrefsUtils.loadDevicePhoto(binding.ivGatewayManageUnpairDevice.getContext(), "Device8215RealtimeFragment.device_8215photo_frame",
                        bean.getId(), bean.getPic().getSmall(), binding.ivGatewayManageUnpairDevice, binding.ivPhotoFrames)) {
                    binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                    binding.ivGatewayManageUnpairDevice.setVisibility(View.GONE);
                }

                if (FileUtils.loadLocalImage(binding.ivPhotoFrames.getContext(),binding.ivPhotoFrames,bean.getId())) {
                    binding.rlPhotoFramesPic.setVisibility(View.VISIBLE);
                    binding.ivGatewayManageUnpairDevice.setVisibility(View.GONE);
                }
            } else {
                binding.ivGatewayManageUnpairDevice.setImageResource(R.mipmap.pic_placeholder_square);
            }
            binding.tvGatewayManageUnpairDevice.setText(bean.getName());

            // A holder rebound to another device is cleared while the previous listener is still
            // attached, so the device bound before is reported as unchecked.
            if (!TextUtils.equals(boundId, bean.getId())) {
                binding.cbGatewayManageUnpairDevice.setChecked(false);
            }
            boundId = bean.getId();
            // This listener replaces the one from the earlier bind, so from here on changes report
            // this bean. On a holder's first bind no listener is attached yet, so the clear above
            // reports nothing.
            binding.cbGatewayManageUnpairDevice.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onCheckedChange(binding.cbGatewayManageUnpairDevice, isChecked,bean);
                }
            }));

            // In remove mode the checkbox is hidden, and both the delete and the row callbacks
            // pass the checkbox view as their view argument rather than the view that was tapped.
            if (doRemoveDevice) {
                binding.ivGatewayManageUnpairDeviceDelete.setVisibility(View.VISIBLE);
                binding.cbGatewayManageUnpairDevice.setVisibility(View.GONE);
                binding.ivGatewayManageUnpairDeviceDelete.setOnClickListener( v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onDeleteClick(binding.cbGatewayManageUnpairDevice, bean);
                    }
                });
                itemView.setOnClickListener( v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(binding.cbGatewayManageUnpairDevice,bean);
                    }
                });
            } else {
                // In select mode a row tap flips the checkbox and goes through the listener set
                // above, so the row reports onCheckedChange and never onItemClick.
                itemView.setOnClickListener(view -> binding.cbGatewayManageUnpairDevice.setChecked(!binding.cbGatewayManageUnpairDevice.isChecked()));
                binding.cbGatewayManageUnpairDevice.setVisibility(View.VISIBLE);
                binding.ivGatewayManageUnpairDeviceDelete.setVisibility(View.GONE);
            }
        }
    }
}
