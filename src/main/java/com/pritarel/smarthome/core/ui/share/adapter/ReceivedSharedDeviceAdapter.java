/*
 * Shows devices other users have shared with this user. Every row has an exit action, and rows not
 * yet accepted also have an agree action. Status 2 counts as agreed: it renders gray and its
 * status text has no click handler. Every other status renders orange, and tapping the status
 * calls onAgreeClick. onBindViewHolder runs initBindViewHolder and falls back to resetting the row
 * if binding throws. setData only swaps contents, so the caller must notify the adapter.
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
import com.pritarel.smarthome.core.bean.ReceivedSharedDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class ReceivedSharedDeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnSharedActionListener mOnItemListener;
    /**
     * Backing list, handed out live by getData. The positions passed to OnSharedActionListener
     * index into it.
     */
    private final List<ReceivedSharedDeviceBean.AcceptShareList> mDataList = new ArrayList<>();

    public List<ReceivedSharedDeviceBean.AcceptShareList> getData() {
        return mDataList;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private void initBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReceivedSharedDeviceBean.AcceptShareList data = mDataList.get(position);
        if (data != null) {
            ReceivedSharedDeviceViewHolder receivedSharedDeviceViewHolder = (ReceivedSharedDeviceViewHolder) holder;
            Context context = holder.itemView.getContext();

            // Disk caching is off, and the square placeholder also serves as the error image.
            Glide.with(context)
                    .load(data.getPic().getMedium())
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.pic_placeholder_square, null))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.pic_placeholder_square)
                    .into(receivedSharedDeviceViewHolder.mIvDevice);

            receivedSharedDeviceViewHolder.mTvDeviceName.setText(data.getEquipmentName());

            // The sharer's name is formatted into share_from_someone.
            String userName = context.getString(R.string.share_from_someone, data.getUserName());
            receivedSharedDeviceViewHolder.mTvUserName.setText(userName);

            // Status 2 controls three things below: the agreed label, the gray color and the
            // missing click handler. Every other value, not only a pending one, gets the waiting
            // label in orange and an agree action.
            int status = data.getStatus();
            String sharedStatus = context.getString(status == 2 ? R.string.agreed : R.string.wait_confirm);
            receivedSharedDeviceViewHolder.mTvSharedStatus.setText(sharedStatus);

            int statusTextColor = context.getColor(status == 2 ? R.color.gray_normal : R.color.orange);
            receivedSharedDeviceViewHolder.mTvSharedStatus.setTextColor(statusTextColor);

            // Exit is offered whatever the status, and the position passed along is the one bound
            // here.
            receivedSharedDeviceViewHolder.mTvExitShared.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onExitClick(v, position);
                    }
                }
            });

            // The handler is cleared explicitly because holders are reused. Without this, an
            // agreed row could keep the agree handler left by a pending item bound to the same
            // holder earlier.
            if (status == 2) {
                receivedSharedDeviceViewHolder.mTvSharedStatus.setOnClickListener(null);
            } else {
                receivedSharedDeviceViewHolder.mTvSharedStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnItemListener != null) {
                            mOnItemListener.onAgreeClick(v, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding is swallowed. The row is then cleared so it shows nothing
        // and acts on nothing from the item its recycled holder showed before.
        try {
            initBindViewHolder(holder, position);
        } catch (Exception ex) {
            ReceivedSharedDeviceViewHolder viewHolder = (ReceivedSharedDeviceViewHolder) holder;
            viewHolder.mTvExitShared.setOnClickListener(null);
            viewHolder.mTvSharedStatus.setOnClickListener(null);
            // Cancelling the Glide request first stops a load still in flight from replacing the
            // placeholder set on the next line.
            Glide.with(holder.itemView).clear(viewHolder.mIvDevice);
            viewHolder.mIvDevice.setImageResource(R.mipmap.pic_placeholder_square);
            viewHolder.mTvDeviceName.setText(null);
            viewHolder.mTvUserName.setText(null);
            viewHolder.mTvSharedStatus.setText(null);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_received_shared_device, parent, false);
        return new ReceivedSharedDeviceViewHolder(view);
    }

    /**
     * A null argument keeps the current items. Otherwise the items are replaced in full, without
     * notifying the adapter.
     */
    public void setData(List<ReceivedSharedDeviceBean.AcceptShareList> data) {
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
        }
    }

    public void setOnItemListener(OnSharedActionListener listener) {
        mOnItemListener = listener;
    }

    public static class ReceivedSharedDeviceViewHolder extends RecyclerView.ViewHolder {
        TextView mTvExitShared;
        ImageView mIvDevice;
        TextView mTvDeviceName;
        TextView mTvUserName;
        TextView mTvSharedStatus;

        public ReceivedSharedDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvExitShared = itemView.findViewById(R.id.tv_delete_received_shared_device);
            mIvDevice = itemView.findViewById(R.id.iv_received_shared_device);
            mTvDeviceName = itemView.findViewById(R.id.tv_name_received_shared_device);
            mTvUserName = itemView.findViewById(R.id.tv_user_received_shared_device);
            mTvSharedStatus = itemView.findViewById(R.id.tv_status_received_shared_device);
        }
    }

    /**
     * Each callback receives the tapped view and the position bound at that time, which callers
     * resolve against getData.
     */
    public interface OnSharedActionListener {
        /**
         * 退出共享设备
         */
        void onExitClick(View view, int position);

        /**
         * 同意接收共享设备
         */
        void onAgreeClick(View view, int position);
    }
}
