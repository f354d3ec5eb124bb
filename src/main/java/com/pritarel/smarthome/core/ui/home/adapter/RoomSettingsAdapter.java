/*
 * Lists equipment entries as rows with a picture, name, bracketed room name and a check box, and
 * reports each check-box change through OnItemClickListener together with the bound entry. Tapping
 * anywhere on a row flips the check box, and that flip fires the same change callback. The
 * listener is handed to each view holder when the holder is created. setOnItemClickListener
 * therefore has to be called before the list builds its rows, because holders made earlier keep
 * the listener they were given.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMoveHomeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ItemRoomSettingsBinding;

public class RoomSettingsAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener mOnItemClickListener;

    @Override
    protected ItemRoomSettingsBinding createViewBinding(ViewGroup parent) {
        return ItemRoomSettingsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RoomSettingsViewHolder createViewHolder(ViewGroup parent) {
        return new RoomSettingsViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    class RoomSettingsViewHolder extends BaseViewHolder<ItemRoomSettingsBinding, QueryMoveHomeListBean.HomeListBean.EquipmentListBean> {

        OnItemClickListener clickListener;

        public RoomSettingsViewHolder(ItemRoomSettingsBinding binding, OnItemClickListener clickListener) {
            super(binding);
            this.clickListener = clickListener;
        }

        /**
         * The check box from the binding is passed on rather than the compoundButton argument.
         * Both are the same view, since this method is only wired to that box.
         */
        private void notifyChecked(QueryMoveHomeListBean.HomeListBean.EquipmentListBean bean, CompoundButton compoundButton, boolean isChecked) {
            if (clickListener != null) {
                clickListener.onItemChecked(binding.cbRoomSettingsDevice, isChecked, bean);
            }
        }

        @Override
        protected void bindData(int position, QueryMoveHomeListBean.HomeListBean.EquipmentListBean bean) {
            // The image load is skipped when there is no picture or its big-image URL is empty.
            // The same square placeholder is used while loading and on error.
            if (bean.getPic() != null && !TextUtils.isEmpty(bean.getPic().getBig())) {
                ImageLoader.loadImageWithPlaceholderError(binding.ivRoomSettingsDevicePic.getContext(),
                        bean.getPic().getBig(), binding.ivRoomSettingsDevicePic,
                        R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
            }
            binding.tvRoomSettingsDeviceName.setText(bean.getEquipmentName());
            // For a room name of Kitchen this shows [Kitchen].
            binding.tvRoomSettingsRoomName.setText("[".concat(bean.getRoomName()).concat("]"));
            binding.cbRoomSettingsDevice.setOnCheckedChangeListener((buttonView, isChecked) -> notifyChecked(bean, buttonView, isChecked));
            // A row tap goes through setChecked, so it reaches the listener by way of the
            // check-box callback set just above rather than calling it directly.
            itemView.setOnClickListener(v -> binding.cbRoomSettingsDevice.setChecked(!binding.cbRoomSettingsDevice.isChecked()));
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemChecked(View v, boolean isChecked, QueryMoveHomeListBean.HomeListBean.EquipmentListBean bean);
    }
}
