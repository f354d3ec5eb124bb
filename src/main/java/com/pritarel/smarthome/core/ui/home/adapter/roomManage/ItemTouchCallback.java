/*
 * Gives ItemTouchHelper the rules for reordering rows by vertical drag: no swipe directions and no
 * long-press start, with every drop test and every completed move handed to the TouchListener.
 */
package com.pritarel.smarthome.core.ui.home.adapter.roomManage;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-sort for a vertical list. The drag is started by the caller (startDrag), not by a long
 * press; swiping is off. The listener decides which drops are allowed and moves the data.
 */
public class ItemTouchCallback extends ItemTouchHelper.Callback {

    public interface TouchListener {
        /**
         * Receives the hovered row first and the dragged row second, the reverse of canDropOver's
         * order.
         */
        boolean canDrop(RecyclerView.ViewHolder target, @NonNull RecyclerView.ViewHolder current);

        void onMove(int srcPosition, int targetPosition);
    }

    private final TouchListener mTouchListener;

    public ItemTouchCallback(TouchListener touchListener) {
        mTouchListener = touchListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The swipe flags are 0, so no swipe happens and onSwiped has nothing to do.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean canDropOver(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        // Without a listener, every drop target is accepted.
        return mTouchListener == null || mTouchListener.canDrop(target, current);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        if (mTouchListener != null) {
            mTouchListener.onMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // Returns true even without a listener, so ItemTouchHelper treats each move as done;
        // moving the data and notifying the adapter are left to the listener.
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
