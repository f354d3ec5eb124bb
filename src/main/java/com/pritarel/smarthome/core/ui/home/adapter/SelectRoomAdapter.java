/*
 * Lists rooms as selectable name chips, followed by one extra trailing row for adding a room. The
 * highlighted room is the one whose position equals mCurPosition, set through setCurPosition.
 * Tapping a room reports its bean, and tapping the trailing row calls onAddClick. The row type to
 * build sits in a static field that getItemViewType writes and that createViewBinding and
 * createViewHolder read. A holder is therefore built for the type from the most recent
 * getItemViewType call, across every instance of this adapter.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemSelectRoomAddBinding;
import com.pritarel.smarthome.core.databinding.ItemSelectRoomNormalBinding;

public class SelectRoomAdapter extends BaseRecyclerAdapter {

    private OnItemClickListener mOnItemClickListener;
    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_ADD = 2;
    /**
     * Static, so all SelectRoomAdapter instances share it; it starts as ITEM_NORMAL.
     */
    private static int sCurItemType = ITEM_NORMAL;
    /**
     * Defaults to 0, so the first room is highlighted until setCurPosition is called.
     */
    private int mCurPosition;

    @Override
    protected ViewBinding createViewBinding(ViewGroup parent) {
        // The layout is chosen from sCurItemType rather than from a view type argument.
        if (sCurItemType == ITEM_NORMAL) {
            return createViewBinding1(parent);
        } else {
            return createViewBinding2(parent);
        }
    }

    protected ItemSelectRoomNormalBinding createViewBinding1(ViewGroup parent) {
        return ItemSelectRoomNormalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    protected ItemSelectRoomAddBinding createViewBinding2(ViewGroup parent) {
        return ItemSelectRoomAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BaseViewHolder createViewHolder(ViewGroup parent) {
        // The listener is copied into each holder at creation, so it has to be set before rows are
        // built. Each cast matches createViewBinding, which reads the same sCurItemType.
        if (sCurItemType == ITEM_NORMAL) {
            return new SelectRoomViewHolder((ItemSelectRoomNormalBinding) createViewBinding(parent), mOnItemClickListener);
        } else {
            return new AddViewHolder((ItemSelectRoomAddBinding) createViewBinding(parent), mOnItemClickListener);
        }
    }

    class SelectRoomViewHolder extends BaseViewHolder<ItemSelectRoomNormalBinding, QueryRoomListBean.RoomListBean> {

        OnItemClickListener clickListener;

        public SelectRoomViewHolder(ItemSelectRoomNormalBinding binding, OnItemClickListener clickListener) {
            super(binding);
            this.clickListener = clickListener;
        }

        private void dispatchClick(int position, QueryRoomListBean.RoomListBean bean, View view) {
            if (clickListener != null) {
                clickListener.onItemClick(view, position, bean);
            }
        }


        @Override
        protected void bindData(int position, QueryRoomListBean.RoomListBean bean) {
            binding.tvSelectRoomName.setText(bean.getName());
            // Compares the bound position with mCurPosition. Both branches set the text colour and
            // the background, so a recycled row drops its previous style.
            if (position == mCurPosition) {
                binding.tvSelectRoomName.setTextColor(ContextCompat.getColor(binding.tvSelectRoomName.getContext(), R.color.white));
                binding.tvSelectRoomName.setBackground(ContextCompat.getDrawable(binding.tvSelectRoomName.getContext(), R.drawable.select_home_room_selected_bg));
            } else {
                binding.tvSelectRoomName.setTextColor(ContextCompat.getColor(binding.tvSelectRoomName.getContext(), R.color.color_666666));
                binding.tvSelectRoomName.setBackground(ContextCompat.getDrawable(binding.tvSelectRoomName.getContext(), R.drawable.select_home_room_normal_bg));
            }
            itemView.setOnClickListener(v -> dispatchClick(position, bean, v));
        }
    }

    class AddViewHolder extends BaseViewHolder<ItemSelectRoomAddBinding, Object> implements View.OnClickListener {

        OnItemClickListener clickListener;

        public AddViewHolder(ItemSelectRoomAddBinding binding, OnItemClickListener clickListener) {
            super(binding);
            this.clickListener = clickListener;
            // The click handler is set once here, because this row carries no data and bindData
            // has nothing to update.
            binding.getRoot().setOnClickListener(this);
        }

        @Override
        protected void bindData(int position, Object o) {

        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onAddClick(view);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One more than the room count, to make room for the add row: with 3 rooms the count is 4.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the room count are rooms, and the last position is the add row. With 3
        // rooms, positions 0 to 2 give ITEM_NORMAL and position 3 gives ITEM_ADD.
        sCurItemType = position < getData().size() ? ITEM_NORMAL : ITEM_ADD;
        return sCurItemType;
    }

    public void setCurPosition(int position) {
        // Only stores the index. The caller has to redraw the list before the highlight moves.
        this.mCurPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, QueryRoomListBean.RoomListBean bean);

        void onAddClick(View view);
    }
}
