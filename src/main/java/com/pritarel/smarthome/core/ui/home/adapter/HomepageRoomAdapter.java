/*
 * Lists homepage rooms followed by one extra room-management entry at the end. getItemCount adds
 * one slot past the data. getItemViewType marks positions inside the data as rooms and the last
 * slot as the manage entry, storing the choice in the static sCurItemType, which createViewBinding
 * and createViewHolder read to pick the layout and holder. A room card shows name, device count,
 * type names and a horizontal strip of device pictures. Taps on the card, the strip or the manage
 * entry go to the RoomItemClickListener.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemHomepageRoomBinding;
import com.pritarel.smarthome.core.databinding.ItemHomepageRoomManageBinding;

import java.util.ArrayList;
import java.util.List;

public class HomepageRoomAdapter extends BaseRecyclerAdapter {
    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_MANAGE = 2;
    /**
     * Static, so every instance of this adapter shares it. Holder creation uses whatever the
     * latest getItemViewType call stored, so creation must follow that call for the same position.
     */
    private static int sCurItemType = ITEM_NORMAL;
    private RoomItemClickListener mOnItemClickListener;

    @Override
    protected ViewBinding createViewBinding(ViewGroup parent) {
        if (sCurItemType == ITEM_NORMAL) {
            return createViewBinding1(parent);
        } else {
            return createViewBinding2(parent);
        }
    }

    protected ItemHomepageRoomBinding createViewBinding1(ViewGroup parent) {
        return ItemHomepageRoomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    protected ItemHomepageRoomManageBinding createViewBinding2(ViewGroup parent) {
        return ItemHomepageRoomManageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        if (sCurItemType == ITEM_NORMAL) {
            // The casts hold because createViewBinding reads the same sCurItemType and so returns
            // the matching binding class.
            return new RoomViewHolder((ItemHomepageRoomBinding) createViewBinding(parent), mOnItemClickListener);
        } else {
            return new RoomManageViewHolder((ItemHomepageRoomManageBinding) createViewBinding(parent), mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the data size for the trailing manage entry; an empty list still yields
        // one item, which getItemViewType maps to the manage entry.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getData().size()) {
            sCurItemType = ITEM_NORMAL;
        } else {
            sCurItemType = ITEM_MANAGE;
        }
        return sCurItemType;
    }

    public void setOnItemClickListener(RoomItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * ViewHolder
     */
    static class RoomViewHolder extends BaseViewHolder<ItemHomepageRoomBinding, QueryRoomListBean.RoomListBean> {
        RoomItemClickListener listener;
        HomepageRoomDevicePicAdapter devicePicAdapter;

        RoomViewHolder(ItemHomepageRoomBinding binding, RoomItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, QueryRoomListBean.RoomListBean bean) {
            List<String> pics = new ArrayList<>();
            binding.tvHomepageRoomName.setText(bean.getName());
            // Starts with the formatted device count, then appends " | " and a name for each
            // equipment type, e.g. two types give the count text followed by " | A | B".
            binding.tvHomepageRoomDevice.setText(binding.tvHomepageRoomName.getContext().getString(R.string.home_room_device_count, bean.getEquipmentCount()));
            if (!isEmpty(bean.getEquipmentTypeList())) {
                for (QueryRoomListBean.RoomListBean.EquipmentTypeListBean type : bean.getEquipmentTypeList()) {
                    binding.tvHomepageRoomDevice.append(" | ".concat(type.getName()));
                    // Only types with a picture object add a URL, and that URL can still be empty,
                    // in which case the picture adapter skips loading it.
                    if (type.getPic() != null) {
                        pics.add(type.getPic().getBig());
                    }
                }
            }
            // Each bind creates a new picture adapter and horizontal layout manager, replacing
            // whatever the recycled holder showed before.
            devicePicAdapter = new HomepageRoomDevicePicAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(binding.alrvHomepageDevicePic.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            binding.alrvHomepageDevicePic.setLayoutManager(layoutManager);
            binding.alrvHomepageDevicePic.setAdapter(devicePicAdapter);
            devicePicAdapter.setData(pics);
            // The picture adapter reports only the view, so the room position and bean are
            // captured here; tapping a picture acts the same as tapping the room.
            devicePicAdapter.setOnItemClickListener(view -> onPicClick(position, bean, view));
            itemView.setOnClickListener(view -> onRoomClick(position, bean, view));
        }

        private void onPicClick(int position, QueryRoomListBean.RoomListBean item, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, item);
            }
        }

        private void onRoomClick(int position, QueryRoomListBean.RoomListBean item, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, item);
            }
        }
    }

    public interface RoomItemClickListener {
        void onItemClick(View view, int position, QueryRoomListBean.RoomListBean data);

        void onManageClick(View view);
    }

    /**
     * Holder for the trailing manage entry. It binds no data, so its click listener is attached
     * once in the constructor and forwards to onManageClick.
     */
    static class RoomManageViewHolder extends BaseViewHolder<ItemHomepageRoomManageBinding, String> implements View.OnClickListener {
        RoomItemClickListener listener;

        RoomManageViewHolder(ItemHomepageRoomManageBinding binding, RoomItemClickListener listener) {
            super(binding);
            this.listener = listener;
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        protected void bindData(int position, String data) {

        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onManageClick(v);
            }
        }
    }
}
