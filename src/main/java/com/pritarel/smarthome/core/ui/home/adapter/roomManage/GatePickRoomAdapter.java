/*
 * Shows a grid or list of rooms for picking, followed by one extra trailing cell that acts as an
 * "add room" button. Binding decides per position whether to draw a room name or the add icon. A
 * click handler set at bind time keeps a single highlighted room by remembering the last clicked
 * view and resetting its colours before highlighting the new one. Room clicks and add clicks are
 * passed to an optional OnItemListener.
 */
package com.pritarel.smarthome.core.ui.home.adapter.roomManage;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;

import java.util.List;

public class GatePickRoomAdapter extends RecyclerView.Adapter<GatePickRoomAdapter.ViewHolder> {

    /**
     * Optional; while null, clicks still change the highlight but nobody is notified.
     */
    private OnItemListener mOnItemListener;

    private int totalDataSize = 0;

    private List<QueryRoomListBean.RoomListBean> listBeans;
    /**
     * View of the currently highlighted room, or null when nothing is highlighted or the add cell
     * was clicked last.
     */
    private View lastView;
    /**
     * Starting at 0 does not block a first click on row 0, because the repeat-click check also
     * needs lastView to be non-null.
     */
    private int lastPosition = 0;

    public GatePickRoomAdapter(List<QueryRoomListBean.RoomListBean> listBeans) {
        this.listBeans = listBeans;
    }

    /**
     * 每项数据创建视图绑定
     */
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gateway_pick_room, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 每项数据绑定视图
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position one past the last room is the add cell; with 3 rooms, positions 0 to 2 are
        // rooms and 3 is the add button.
        if (position == listBeans.size()) {

            //显示添加按钮
            holder.tvRoomManageName.setBackgroundResource(R.mipmap.ic_ap_room_add);
            holder.itemView.setBackgroundResource(R.drawable.bg_gateway_pick_room_normal);
            holder.tvRoomManageName.setText("");
        } else {

            //显示列表项数据
            holder.itemView.setBackgroundResource(R.drawable.bg_gateway_pick_room_normal);
            holder.tvRoomManageName.setTextColor(Color.BLACK);
            // Clears the add icon this recycled holder may have shown before, since the same
            // TextView serves both kinds of cell.
            holder.tvRoomManageName.setBackgroundResource(0);
            holder.tvRoomManageName.setText(listBeans.get(position).getName());
        }

        holder.itemView.setOnClickListener(view -> {
            // A second click on the highlighted room does nothing, so the listener is not called
            // again for the same room.
            if (lastView != null && lastView.equals(view) && position == lastPosition)
                return;
            // Un-highlights the previous room first, so at most one room looks selected at a time.
            if (lastView != null) {

                //重置上次点击的视图效果
                lastView.setBackgroundResource(R.drawable.bg_gateway_pick_room_normal);
                TextView tvRoomName = (TextView) lastView.findViewById(R.id.tv_gateway_pick_room_name);
                tvRoomName.setTextColor(Color.BLACK);
            }
            if (position == listBeans.size()) {

                //点击添加按钮后调用方法
                if (mOnItemListener != null) {
                    mOnItemListener.onAddClick();
                }
            } else {

                //点击列表项后设置选中背景及文字颜色
                view.setBackgroundResource(R.drawable.bg_gateway_pick_room_selected);
                holder.tvRoomManageName.setTextColor(Color.WHITE);

                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(view, position);
                }
            }

            //记录点击位置视图及其位置
            lastPosition = position;
            // The add cell is not remembered as lastView, so the next click has no highlight to
            // reset on it.
            lastView = position == listBeans.size() ? null : view;
        });
    }

    /**
     * @return 数据数量加上一个添加按钮
     */
    @Override
    public int getItemCount() {
        // With an empty list this is 1, so only the add button is shown.
        return listBeans.size() + 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        View itemView;
        TextView tvRoomManageName;

        ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvRoomManageName = (TextView) itemView.findViewById(R.id.tv_gateway_pick_room_name);
        }
    }

    public interface OnItemListener {
        void onItemClick(View v, int position);

        void onAddClick();
    }

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }
}
