/*
 * Shows the managed rooms, each row with a name and device count, on top of BaseRecyclerAdapter.
 * Row taps, delete taps and the start of a drag on the sort handle are forwarded to an
 * OnRoomItemListener. A static edit flag switches every row between edit mode (delete and sort
 * icons) and normal mode (arrow). Callers reorder rows with move, drop them with
 * removeDataByPosition and refresh them with updateDataByPosition. Each of these also notifies the
 * RecyclerView.
 */
package com.pritarel.smarthome.ui.home.adapter.roomManage;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

import java.util.Collections;
import java.util.List;

public class RoomManageAdapter extends BaseRecyclerAdapter {
    /**
     * Static, so it is shared by every instance and readable from the static ViewHolder. After
     * changing it, rows already shown keep their old icons until they are rebound.
     */
    private static boolean mIsEdit;


    private OnRoomItemListener mOnItemListener;

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_room_manage;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // The listener is handed to each holder when the holder is created. Holders made before
        // setOnItemListener keep the earlier value, possibly null.
        return new ViewHolder(view, mOnItemListener);
    }

    public boolean getIsEdit() {
        return mIsEdit;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Moving from 1 to 3 in [A,B,C,D] swaps 1/2 and then 2/3, giving [A,C,D,B]: B lands at 3 and C
     * and D shift up by one. A single notifyItemMoved matches that shift.
     */
    public void move(int startLayoutPosition, int toPosition) {
        if (startLayoutPosition < toPosition) {
            //当fromPositin < toPositin时，将数据进行依次交换 如2，3交换，接着3，4交换，4，5交换……
            for (int i = startLayoutPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else { //反之，当fromPositin > toPositin时，将数据进行依次交换
            for (int i = startLayoutPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(startLayoutPosition, toPosition);
    }

    public void removeDataByPosition(int position) {
        // Out-of-range positions are ignored rather than throwing.
        if (position >= 0 && position < getData().size()) {
            getData().remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows after the removed one. For example, removing 1 of 5 leaves 4 and
            // refreshes positions 1 to 3, so their holders see their new positions.
            notifyItemRangeChanged(position, getData().size() - position);
        }
    }

    public void setIsEdit(boolean mIsEdit) {
        RoomManageAdapter.mIsEdit = mIsEdit;
    }

    public void setOnItemListener(OnRoomItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    public void updateDataByPosition(int position) {
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position);
        }
    }

    public interface OnRoomItemListener {
        void onDeleteItem(View view, int position);

        void onItemClick(View view, int position);

        void onSortStart(ViewHolder holder);
    }


    /**
     * Binds one RoomListBean to a row and routes its clicks and touches to the listener given at
     * creation.
     */
    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<QueryRoomListBean.RoomListBean> {
        @BindView(R.id.iv_room_manage_delete)
        ImageView ivRoomManageDelete;
        @BindView(R.id.tv_room_manage_name)
        TextView tvRoomManageName;
        @BindView(R.id.tv_room_manage_device_count)
        TextView tvRoomManageDeviceCount;
        @BindView(R.id.iv_room_manage_arrow)
        ImageView ivRoomManageArrow;
        @BindView(R.id.iv_room_manage_sort)
        ImageView ivRoomManageSort;
        View itemView;
        OnRoomItemListener onItemClickListener;

        ViewHolder(View itemView, OnRoomItemListener onItemClickListener) {
            super(itemView);
            this.itemView = itemView;
            this.onItemClickListener = onItemClickListener;
        }

        private void onDeleteClick(View view) {
            if (onItemClickListener != null) {
                // getAdapterPosition is read at click time, so the reported position follows moves
                // and removals made after binding.
                onItemClickListener.onDeleteItem(view, getAdapterPosition());
            }
        }

        private boolean onSortTouch(View view, MotionEvent event) {
            // Only the press starts a sort, so the listener gets one onSortStart per touch
            // gesture.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (onItemClickListener != null) {
                    onItemClickListener.onSortStart(this);
                }
            }
            // Returning false leaves the touch unconsumed, so other handling of the event still
            // runs.
            return false;
        }

        private void onItemViewClick(View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void bindData(int position, QueryRoomListBean.RoomListBean bean) {

            if (mIsEdit) {
                ivRoomManageDelete.setVisibility(View.VISIBLE);
                ivRoomManageSort.setVisibility(View.VISIBLE);
                ivRoomManageArrow.setVisibility(View.GONE);
            } else {
                ivRoomManageDelete.setVisibility(View.GONE);
                ivRoomManageSort.setVisibility(View.GONE);
                ivRoomManageArrow.setVisibility(View.VISIBLE);
            }


            tvRoomManageName.setText(bean.getName());
            // The equipment count is formatted into the room_equipment_count string resource.
            tvRoomManageDeviceCount.setText(tvRoomManageDeviceCount.getContext().getString(R.string.room_equipment_count, bean.getEquipmentCount()));
            // Listeners are set on every bind, so a reused holder always reports through its own
            // current position.
            ivRoomManageDelete.setOnClickListener(this::onDeleteClick);
            ivRoomManageSort.setOnTouchListener(this::onSortTouch);
            itemView.setOnClickListener(this::onItemViewClick);
        }
    }
}
