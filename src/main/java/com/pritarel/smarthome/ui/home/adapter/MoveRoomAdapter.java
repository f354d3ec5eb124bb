/*
 * Lists rooms from a paged list, with one room name, one device-count line and a check mark shown
 * only on the single selected room. DiffUtil matches rooms by id and compares their contents by
 * equipment count. Tapping a row or calling setPosition replaces the selection and redraws all
 * rows. A tap also reports the room to RoomClickListener.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryRoomListBean;

import java.util.ArrayList;
import java.util.List;

public class MoveRoomAdapter extends PagedListAdapter<QueryRoomListBean.RoomListBean, MoveRoomAdapter.ViewHolder> {

    /**
     * Holds the selected adapter position. Every write clears it first, so it holds no more than
     * one entry.
     */
    private List<Integer> checkList = new ArrayList<>();

    private RoomClickListener onItemClickListener;

    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<QueryRoomListBean.RoomListBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull QueryRoomListBean.RoomListBean oldItem, @NonNull QueryRoomListBean.RoomListBean newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull QueryRoomListBean.RoomListBean oldItem, @NonNull QueryRoomListBean.RoomListBean newItem) {
            // Only the equipment count is compared, so two rooms with the same id count as
            // unchanged whenever their counts are equal.
            return oldItem.getEquipmentCount().equals(newItem.getEquipmentCount());
        }
    };


    public MoveRoomAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_move_room_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Click handling and the check mark are set even when getItem returns null for a
        // placeholder, while the text is set only once the room has loaded.
        initViewHolder(holder, position);
        setData(holder, position);
    }

    private void initViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time. Tapping an unselected row makes it the only
                // selection and redraws all rows. The listener is called on every tap, including
                // repeat taps on the selected row.
                if (!checkList.contains(position)) {
                    checkList.clear();
                    checkList.add(position);
                    notifyDataSetChanged();
                }
                if (null != onItemClickListener) {
                    onItemClickListener.onRoomClick(view, position, getItem(position));
                }
            }
        });

        // Unselected rows use GONE, so the check mark takes no space in them.
        if (checkList.contains(position)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    private void setData(ViewHolder holder, int position) {
        QueryRoomListBean.RoomListBean roomData = getItem(position);
        if (null != roomData) {
            holder.tvRoomName.setText(roomData.getName());
            // Fills the digital_device_count string with the room's equipment count.
            holder.tvDeviceCount.setText(holder.tvDeviceCount.getContext().getString(R.string.digital_device_count, roomData.getEquipmentCount()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvDeviceCount;
        private TextView tvRoomName;
        private ImageView ivCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvDeviceCount = itemView.findViewById(R.id.tv_room_device_count);
            tvRoomName = itemView.findViewById(R.id.tv_room_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }

    }

    public void setOnItemClickListener(RoomClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface RoomClickListener {
        /**
         * 点击房间
         */
        void onRoomClick(View view, int position, QueryRoomListBean.RoomListBean roomListBean);
    }

    /**
     * 设置默认选中
     */
    public void setPosition(int position) {
        // Positions below 0 or at getItemCount() and above are ignored. Otherwise the position
        // becomes the only selection, and the rows redraw only if it was not already selected.
        if(!checkPosition(position)) {
            return;
        }
        if (!checkList.contains(position)) {
            checkList.clear();
            checkList.add(position);
            notifyDataSetChanged();
        }
    }

    private boolean checkPosition(int position) {
        return position >= 0 && position <= (getItemCount() - 1);
    }
}
