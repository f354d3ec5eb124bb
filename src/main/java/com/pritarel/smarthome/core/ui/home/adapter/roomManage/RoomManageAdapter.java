/*
 * Shows the rooms to manage and lets them be reordered, deleted and refreshed one row at a time. A
 * shared edit flag decides whether each row shows delete and sort handles or a plain arrow. Each
 * ViewHolder receives the listener when it is created and forwards row clicks, delete clicks and
 * presses on the sort handle to it. move and removeDataByPosition change the backing list and then
 * send the matching RecyclerView notifications.
 */
package com.pritarel.smarthome.core.ui.home.adapter.roomManage;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemRoomManageBinding;

import java.util.Collections;

public class RoomManageAdapter extends BaseRecyclerAdapter<ItemRoomManageBinding, QueryRoomListBean.RoomListBean, RoomManageAdapter.ViewHolder> {

    private OnItemListener mOnItemListener;
    /**
     * Static, so it is shared by every instance. setIsEdit does not redraw anything; rows pick up
     * the new value the next time they are bound.
     */
    private static boolean mIsEdit = false;

    @Override
    protected ItemRoomManageBinding createViewBinding(ViewGroup parent) {
        return ItemRoomManageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent) {
        // The listener is handed over here, so holders created before setOnItemListener keep the
        // listener that was set at their creation.
        return new ViewHolder(createViewBinding(parent), mOnItemListener);
    }


    /**
     * Static so the static nested ViewHolder can read the flag without an adapter reference.
     */
    static boolean isEditMode() {
        return mIsEdit;
    }

    public boolean getIsEdit() {
        return mIsEdit;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * 将fromPosition的Item逐个相邻交换移动到toPosition并更新UI
     *
     * @param fromPosition 起始位置
     * @param toPosition   目标位置
     */
    public void move(int fromPosition, int toPosition) {
        // Adjacent swaps slide the item into place. From 1 to 3 this runs swap(1,2) and then
        // swap(2,3): the item ends at 3 and the former items 2 and 3 move up to 1 and 2. That
        // result matches a single notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getData(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getData(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 删除数据项
     *
     * @param deletePosition 删除的position
     */
    public void removeDataByPosition(int deletePosition) {
        // Out-of-range positions are ignored without notifying anything.
        if (deletePosition >= 0 && deletePosition < getData().size()) {
            getData().remove(deletePosition);
            notifyItemRemoved(deletePosition);
            // Rebinds every row after the removed one; for example, with 5 items, deleting
            // position 1 leaves 4 and rebinds 3 rows starting at 1.
            notifyItemRangeChanged(deletePosition, getData().size() - deletePosition);
        }
    }

    public void setIsEdit(boolean mIsEdit) {
        RoomManageAdapter.mIsEdit = mIsEdit;
    }

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }

    /**
     * 刷新指定Item的UI
     */
    public void updateDataByPosition(int position) {
        // Positions outside the list are ignored.
        if (position >= 0 && position < getData().size()) {
            notifyItemChanged(position);
        }
    }


    public interface OnItemListener {
        void onItemClick(View v, int position);

        void onDeleteClick(View v, int position);

        void onSortTouch(ViewHolder viewHolder);
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<ItemRoomManageBinding, QueryRoomListBean.RoomListBean> {
        OnItemListener onItemClickListener;

        ViewHolder(ItemRoomManageBinding binding, OnItemListener onItemClickListener) {
            super(binding);
            this.onItemClickListener = onItemClickListener;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        protected void bindData(int position, QueryRoomListBean.RoomListBean data) {
            // Both branches set all three icons, because a recycled holder may still show the
            // other mode's state.
            if (isEditMode()) {
                binding.ivRoomManageDelete.setVisibility(View.VISIBLE);
                binding.ivRoomManageSort.setVisibility(View.VISIBLE);
                binding.ivRoomManageArrow.setVisibility(View.GONE);
            } else {
                binding.ivRoomManageDelete.setVisibility(View.GONE);
                binding.ivRoomManageSort.setVisibility(View.GONE);
                binding.ivRoomManageArrow.setVisibility(View.VISIBLE);
            }
            binding.tvRoomManageName.setText(data.getName());
            // The count is formatted through the room_equipment_count string resource.
            binding.tvRoomManageDeviceCount.setText(binding.tvRoomManageDeviceCount.getContext().getString(R.string.room_equipment_count, data.getEquipmentCount()));
            binding.ivRoomManageDelete.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // getAdapterPosition gives the row's position at click time, which can differ
                    // from the bound position after moves or deletions.
                    onItemClickListener.onDeleteClick(v, getAdapterPosition());
                }
            });
            binding.ivRoomManageSort.setOnTouchListener((v, event) -> {
                // Reports only the initial press; returning false lets the touch continue to other
                // handlers.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onSortTouch(ViewHolder.this);
                    }
                }
                return false;
            });
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
        }
    }
}
