/*
 * Shows the devices the user has shared with others, one inflated row per item. Each row holds a
 * picture, a name, and a line saying either that the share awaits confirmation or which room and
 * user it went to. Callers fill the adapter through setData and must notify it themselves, since
 * neither setData nor getData triggers a refresh. getData hands out the live backing list. Row
 * taps are forwarded with their position to the listener set by setListener.
 */
package com.pritarel.smarthome.core.ui.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.MySharedDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class MySharedDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mListener;
    /**
     * Backing list. getData returns it directly, so edits made through that reference change what
     * the adapter reports.
     */
    private final List<MySharedDeviceBean.MyShareList> mDataList = new ArrayList<>();

    public List<MySharedDeviceBean.MyShareList> getData() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MySharedDeviceBean.MyShareList data = mDataList.get(position);
        if (data != null) {
            MySharedDeviceViewHolder mySharedDeviceViewHolder = (MySharedDeviceViewHolder) holder;
            Context context = holder.itemView.getContext();

            // Disk caching is off, and the square placeholder covers both loading and failure.
            Glide.with(context)
                    .load(data.getPic().getMedium())
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.pic_placeholder_square, null))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.pic_placeholder_square)
                    .into(mySharedDeviceViewHolder.mIvDevice);

            mySharedDeviceViewHolder.mTvDeviceName.setText(data.getEquipmentName());

            // Status 1 shows the waiting-for-confirmation text. Any other status shows the room
            // and user name formatted into room_and_shared_to_users_des.
            String roomNameAndUserName = data.getStatus() == 1 ?
                    context.getString(R.string.wait_confirm) :
                    context.getString(R.string.room_and_shared_to_users_des, data.getRoomName(), data.getUserName());
            mySharedDeviceViewHolder.mTvDeviceRoom.setText(roomNameAndUserName);

            // mListener is read at click time, so a listener set after binding still receives
            // clicks. The position reported is the one this row was bound with.
            mySharedDeviceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_shared_device, parent, false);
        return new MySharedDeviceViewHolder(view);
    }

    /**
     * A null argument keeps the current items, while a non-null one replaces them all.
     */
    public void setData(List<MySharedDeviceBean.MyShareList> data) {
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
        }
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class MySharedDeviceViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvDevice;
        TextView mTvDeviceName;
        TextView mTvDeviceRoom;

        public MySharedDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            mIvDevice = itemView.findViewById(R.id.iv_my_shared_device);
            mTvDeviceName = itemView.findViewById(R.id.tv_name_my_shared_device);
            mTvDeviceRoom = itemView.findViewById(R.id.tv_room_my_shared_device);
        }
    }
}
