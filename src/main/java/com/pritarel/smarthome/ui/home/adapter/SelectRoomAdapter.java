/*
 * Lists rooms from QueryRoomListBean entries and appends one extra row after them for adding a
 * room. getItemViewType marks data positions as normal and the trailing position as the add row.
 * It stores that type in a static field, which getLayoutId and createViewHolder then read to pick
 * the layout and holder class. Normal rows highlight the room at mCurPosition and report taps
 * together with the room; the add row reports only the view.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 房间管理列表适配器
 */
public class SelectRoomAdapter extends BaseRecyclerAdapter {

    //选中的位置
    private int mCurPosition;

    /**
     * Passed into each holder's constructor, so only holders created after this is set receive it;
     * holders that already exist keep the listener they were given.
     */
    private SelectRoomClickListener mOnItemClickListener;

    private static final int ITEM_NORMAL = 1;
    private static final int ITEM_ADD = 2;
    /**
     * Static, so one value is shared by every SelectRoomAdapter instance. getLayoutId and
     * createViewHolder use whatever the latest getItemViewType call left here, which has to be the
     * call for the row being created.
     */
    private static int sCurItemType = ITEM_NORMAL;//当前要绑定数据的item布局类型

    public interface SelectRoomClickListener {

        void onRoomClick(View view, int position, QueryRoomListBean.RoomListBean roomListBean);

        void onAddClick(View view);
    }

    public void setOnItemClickListener(SelectRoomClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the index; rows already on screen keep their current style until they are bound
     * again.
     */
    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
    }

    @Override
    protected int getLayoutId() {
        return sCurItemType == ITEM_NORMAL ? R.layout.item_select_room_normal : R.layout.item_select_room_add;
    }

    @SuppressWarnings("rawtypes")
    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return (sCurItemType == ITEM_NORMAL) ? new NormalViewHolder(view, mOnItemClickListener) : new AddViewHolder(view, mOnItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // With three rooms in getData(), positions 0 to 2 yield ITEM_NORMAL and position 3 yields
        // ITEM_ADD.
        sCurItemType = (position < getData().size()) ? ITEM_NORMAL : ITEM_ADD;
        return sCurItemType;
    }

    @Override
    public int getItemCount() {
        // One slot more than the base count, for the trailing add row.
        return super.getItemCount() + 1;
    }

    class AddViewHolder extends BaseViewHolder implements View.OnClickListener {

        SelectRoomClickListener listener;

        @Override
        public void onClick(View v) {
            if (null != listener) {
                listener.onAddClick(v);
            }
        }

        public AddViewHolder(View itemView, SelectRoomClickListener listener) {
            super(itemView);
            this.listener = listener;
            // The whole add row is clickable, and the click goes only to the listener captured
            // above.
            itemView.setOnClickListener(this);
        }

        @Override
        protected void bindData(int position, Object o) {
            //基类必须去实现的数据绑定方法
        }
    }

    class NormalViewHolder extends BaseViewHolder<QueryRoomListBean.RoomListBean> {

        View rootView;

        @BindView(R.id.tv_select_room_name)
        TextView tvSelectRoomName;

        SelectRoomClickListener listener;

        public NormalViewHolder(View itemView, SelectRoomClickListener listener) {
            super(itemView);
            rootView = itemView;
            this.listener = listener;
        }

        private void notifyItemClick(int position, QueryRoomListBean.RoomListBean roomListBean, View v) {
            if (null != listener) {
                listener.onRoomClick(v, position, roomListBean);
            }
        }

        @Override
        protected void bindData(int position, QueryRoomListBean.RoomListBean roomListBean) {
            tvSelectRoomName.setText(roomListBean.getName());
            // NormalViewHolder is an inner class, so it compares against the adapter's current
            // mCurPosition on each bind. After a rebind, the highlight follows the new value.
            if (position == mCurPosition) {
                tvSelectRoomName.setTextColor(ContextCompat.getColor(tvSelectRoomName.getContext(), R.color.white));
                tvSelectRoomName.setBackground(ContextCompat.getDrawable(tvSelectRoomName.getContext(), R.drawable.select_home_room_selected_bg));
            } else {
                tvSelectRoomName.setTextColor(ContextCompat.getColor(tvSelectRoomName.getContext(), R.color.color_666666));
                tvSelectRoomName.setBackground(ContextCompat.getDrawable(tvSelectRoomName.getContext(), R.drawable.select_home_room_normal_bg));
            }
            rootView.setOnClickListener(v -> notifyItemClick(position, roomListBean, v));
        }
    }
}
