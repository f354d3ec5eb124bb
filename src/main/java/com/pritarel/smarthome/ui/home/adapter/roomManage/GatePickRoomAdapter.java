/*
 * Lists rooms in a RecyclerView followed by one extra cell for adding a room. A tap on a room
 * highlights that cell, restores the previous one and reports the position to the listener. A tap
 * on the extra cell reports an add request instead. The adapter remembers the last tapped cell and
 * position so that it can un-highlight the cell and ignore repeated taps on the same room.
 */
package com.pritarel.smarthome.ui.home.adapter.roomManage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryRoomListBean;

import java.util.List;

public class GatePickRoomAdapter extends RecyclerView.Adapter<GatePickRoomAdapter.ViewHolder> {
    /**
     * Position and view of the most recent tap; lastView is null until the first tap, so nothing
     * is un-highlighted then.
     */
    private int lastPosition = 0;
    private int totalDataSize = 0;
    private View lastView;
    private List<QueryRoomListBean.RoomListBean> listBeans;
    private OnPickItemListener mOnItemListener;

    public GatePickRoomAdapter(List<QueryRoomListBean.RoomListBean> listBeans) {
        this.listBeans = listBeans;
    }

    private void selectItem(int position, ViewHolder holder, View view) {
        // Tapping the same room cell again does nothing, so the listener is not notified twice for
        // one selection.
        if (lastView != null && lastView.equals(view) && position == lastPosition
                && position != listBeans.size()) {
            return;
        }
        // The previous cell is reset before the new one is styled. Otherwise two cells could stay
        // highlighted at once.
        if (lastView != null) {
            lastView.setBackgroundResource(R.drawable.bg_gateway_pick_room_normal);
            ((TextView) lastView.findViewById(R.id.tv_gateway_pick_room_name)).setTextColor(Color.BLACK);
        }
        // With 3 rooms, positions 0 to 2 are rooms and 3 is the add cell. The guard above excludes
        // position 3, so every tap on the add cell calls onAddClick again.
        if (position == listBeans.size()) {
            if (mOnItemListener != null) mOnItemListener.onAddClick();
        } else {
            view.setBackgroundResource(R.drawable.bg_gateway_pick_room_selected);
            holder.tvRoomManageName.setTextColor(Color.WHITE);
            if (mOnItemListener != null) {
                mOnItemListener.onItemClick(view, position);
            }
        }
        // These are recorded for the add cell too. A later room tap then resets the add cell's
        // background and text color.
        lastPosition = position;
        lastView = view;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the trailing add cell, so an empty list still shows one cell.
        return listBeans.size() + 1;
    }


    public void setOnItemListener(OnPickItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Holders are reused, so both branches set every property the other branch changes.
        if (position == listBeans.size()) {
            holder.itemView.setBackgroundResource(R.drawable.bg_gateway_pick_room_normal);
            holder.tvRoomManageName.setText("");
            holder.tvRoomManageName.setBackgroundResource(R.mipmap.ic_ap_room_add);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_gateway_pick_room_normal);
            holder.tvRoomManageName.setTextColor(Color.BLACK);
            // Clears the add icon left behind when a holder that last showed the add cell is
            // rebound to a room.
            holder.tvRoomManageName.setBackgroundResource(0);
            holder.tvRoomManageName.setText(listBeans.get(position).getName());
        }
        // The lambda captures the position passed to this bind call, not a position looked up at
        // click time.
        holder.itemView.setOnClickListener(view -> selectItem(position, holder, view));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gateway_pick_room, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_gateway_pick_room_name)
        TextView tvRoomManageName;
        View itemView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            itemView = view;
        }
    }

    public interface OnPickItemListener {
        void onItemClick(View view, int position);

        void onAddClick();
    }
}
