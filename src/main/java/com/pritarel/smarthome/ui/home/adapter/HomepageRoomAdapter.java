/*
 * Shows the home page's rooms as one row per room, followed by a single extra manage row at the
 * end. getItemViewType picks the kind of each position and stores it in a static field.
 * getLayoutId and createViewHolder read that field to choose the matching layout and holder. A
 * room row shows the room name, a count line with each device type appended, and a horizontal
 * strip of device pictures. Taps on a room row or on its pictures go to onItemClick, and a tap on
 * the manage row goes to onManageClick.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomepageRoomAdapter extends BaseRecyclerAdapter {

    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_MANAGE = 2;
    private HomepageRoomClickListener mOnItemClickListener;
    /**
     * Holds the kind of the position most recently passed to getItemViewType. It is static, so
     * every instance of this adapter shares it.
     */
    private static int sCurItemType = ITEM_NORMAL;

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        if (sCurItemType == ITEM_NORMAL) {
            return new NormalViewHolder(itemView, mOnItemClickListener);
        } else {
            return new ManageViewHolder(itemView, mOnItemClickListener);
        }
    }

    @Override
    public int getItemCount() {
        // Reserves one slot beyond the room data for the trailing manage row, so three rooms give
        // a count of four.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the data are rooms, and the one position past its end is the manage
        // row. With three rooms, positions 0 to 2 give ITEM_NORMAL and position 3 gives
        // ITEM_MANAGE.
        sCurItemType = position < getData().size() ? ITEM_NORMAL : ITEM_MANAGE;
        return sCurItemType;
    }

    @Override
    protected int getLayoutId() {
        // Takes no position and follows whatever the latest getItemViewType call stored, so the
        // layout matches the row whose type was queried last.
        return sCurItemType == ITEM_NORMAL ? R.layout.item_homepage_room : R.layout.item_homepage_room_manage;
    }

    static class NormalViewHolder extends BaseViewHolder<QueryRoomListBean.RoomListBean> {

        @BindView(R.id.tv_homepage_room_name)
        TextView tvHomepageRoomName;
        @BindView(R.id.tv_homepage_room_device)
        TextView tvHomepageRoomDevice;
        @BindView(R.id.alrv_homepage_device_pic)
        AutoLoadRecyclerView alrvHomepageDevicePic;

        View itemView;
        HomepageRoomDevicePicAdapter devicePicAdapter;
        HomepageRoomClickListener clickListener;

        NormalViewHolder(View itemView, HomepageRoomClickListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.clickListener = onItemClickListener;
        }

        @Override
        protected void bindData(int position, QueryRoomListBean.RoomListBean roomListBean) {
            // Collects the big picture URL of each equipment type that has a picture object. A
            // type without one still adds its name to the text but adds no picture.
            List<String> picList = new ArrayList<>();
            tvHomepageRoomName.setText(roomListBean.getName());
            tvHomepageRoomDevice.setText(tvHomepageRoomName.getContext().getString(R.string.home_room_device_count, roomListBean.getEquipmentCount()));
            if (!isEmpty(roomListBean.getEquipmentTypeList())) {
                for (QueryRoomListBean.RoomListBean.EquipmentTypeListBean equipmentTypeListBean : roomListBean.getEquipmentTypeList()) {
                    // Appends each type name after the count text, so a room with types A and B
                    // ends with " | A | B".
                    tvHomepageRoomDevice.append(" | ".concat(equipmentTypeListBean.getName()));
                    if (equipmentTypeListBean.getPic() != null) {
                        picList.add(equipmentTypeListBean.getPic().getBig());
                    }
                }
            }

            // A new picture adapter and a horizontal layout manager are set on every bind, so a
            // reused row gets a fresh picture list built from this room's URLs.
            devicePicAdapter = new HomepageRoomDevicePicAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(alrvHomepageDevicePic.getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            alrvHomepageDevicePic.setLayoutManager(linearLayoutManager);
            alrvHomepageDevicePic.setAdapter(devicePicAdapter);
            devicePicAdapter.setData(picList);
            // A tap on any device picture is reported as a tap on the room itself, with the same
            // position and room object as a tap on the row.
            devicePicAdapter.setOnItemClickListener(view -> onDevicePicClick(position, roomListBean, view));

            itemView.setOnClickListener(view -> onRoomClick(position, roomListBean, view));
        }

        private void onDevicePicClick(int position, QueryRoomListBean.RoomListBean roomListBean, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, roomListBean);
            }
        }

        private void onRoomClick(int position, QueryRoomListBean.RoomListBean roomListBean, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, roomListBean);
            }
        }
    }

    static class ManageViewHolder extends BaseViewHolder<String> implements View.OnClickListener {
        HomepageRoomClickListener clickListener;

        ManageViewHolder(View itemView, HomepageRoomClickListener onItemClickListener) {
            super(itemView);
            this.clickListener = onItemClickListener;
            // The manage row carries no data, so its click handler is attached once here instead
            // of on each bind.
            itemView.setOnClickListener(this);
        }

        @Override
        protected void bindData(int position, String s) {

        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onManageClick(view);
            }
        }
    }

    public void setOnItemClickListener(HomepageRoomClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface HomepageRoomClickListener {
        /**
         * 点击房间
         */
        void onItemClick(View view, int position, QueryRoomListBean.RoomListBean roomListBean);

        /**
         * 点击管理
         */
        void onManageClick(View view);
    }
}
