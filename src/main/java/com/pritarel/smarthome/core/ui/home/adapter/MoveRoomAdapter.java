/*
 * Shows a paged list of rooms and lets the user pick one, marking the pick with a check icon. The
 * chosen position lives in checkList, which never holds more than one entry. A tap or a call to
 * setPosition replaces that entry and calls notifyDataSetChanged, so every visible row rebinds and
 * updates its icon. A tap also goes to the registered RoomItemClickListener with the tapped
 * position and its room, while setPosition only moves the mark. The diff callback lets the paging
 * library tell which rooms changed between lists.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;

import java.util.ArrayList;
import java.util.List;

public class MoveRoomAdapter extends PagedListAdapter<QueryRoomListBean.RoomListBean, MoveRoomAdapter.ViewHolder> {

    private RoomItemClickListener onItemClickListener;
    /**
     * Positions of checked rows, cleared before each add so it never has more than one entry. It
     * keeps positions, not room ids, so the mark stays on the same index when the list content
     * changes.
     */
    private List<Integer> checkList = new ArrayList<>();

    /**
     * Rooms match by id, so getId must be non-null on the old item. Contents count as equal when
     * equipment counts match, so a change to another field alone, such as the name, does not
     * rebind the row.
     */
    static DiffUtil.ItemCallback<QueryRoomListBean.RoomListBean> DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<QueryRoomListBean.RoomListBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull QueryRoomListBean.RoomListBean oldItem,
                                       @NonNull QueryRoomListBean.RoomListBean newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull QueryRoomListBean.RoomListBean oldItem,
                                          @NonNull QueryRoomListBean.RoomListBean newItem) {
            return oldItem.getEquipmentCount().equals(newItem.getEquipmentCount());
        }
    };

    public MoveRoomAdapter() {
        super(DIFF_ITEMCALLBACK);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_move_room_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        initViewHolder(holder, position);
        setData(holder, position);
    }


    private boolean checkPosition(int position) {
        // True only for 0 through getItemCount() - 1. With an empty list the range is empty, so
        // every position fails; with 3 items, 2 passes and 3 fails.
        return 0 <= position && position <= getItemCount() - 1;
    }

    private void initViewHolder(@NonNull ViewHolder holder, final int position) {
        // The listener captures the position given at bind time. The selection is replaced only
        // when the tapped row is not already checked, so a second tap on it skips the refresh but
        // still reaches the callback.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkList.contains(position)) {
                    // 先清空集合
                    checkList.clear();
                    // 再添加当前竖
                    checkList.add(position);
                    // 刷新数据
                    notifyDataSetChanged();
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, getItem(position));
                }
            }
        });
        // Set both ways because holders are recycled; otherwise a check icon left visible from
        // another row would show on this one.
        if (checkList.contains(position)) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
    }

    private void setData(ViewHolder holder, int position) {
        // getItem can return null for a row the paged list has not loaded yet. Such a row keeps
        // whatever texts it showed before.
        QueryRoomListBean.RoomListBean bean = getItem(position);
        if (bean != null) {
            holder.tvRoomName.setText(bean.getName());
            // The equipment count is passed as the format argument of the digital_device_count
            // string resource.
            holder.tvDeviceCount.setText(holder.tvDeviceCount.getContext().getString(R.string.digital_device_count, bean.getEquipmentCount()));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private View itemView;
        private ImageView ivCheck;
        private TextView tvRoomName;
        private TextView tvDeviceCount;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvDeviceCount = (TextView) itemView.findViewById(R.id.tv_room_device_count);
            tvRoomName = (TextView) itemView.findViewById(R.id.tv_room_name);
            ivCheck = itemView.findViewById(R.id.iv_check);
        }
    }

    public interface RoomItemClickListener {
        void onItemClick(View view, int position, QueryRoomListBean.RoomListBean item);
    }

    public void setOnItemClickListener(RoomItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Marks a row from code. Out-of-range positions are ignored, and the click listener is not
     * called either way.
     */
    public void setPosition(int position) {
        if (checkPosition(position)) {
            if (!checkList.contains(position)) {
                // 先清空集合
                checkList.clear();
                // 再添加当前竖
                checkList.add(position);
                // 刷新数据
                notifyDataSetChanged();
            }
        }
    }
}
