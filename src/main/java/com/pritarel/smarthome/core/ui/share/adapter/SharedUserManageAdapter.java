/*
 * Lists the users a device has been shared with, one inflated row per entry showing avatar, name,
 * time, share status and a cancel control. setData replaces the internal list, and getData hands
 * back that same list. A click on a row's cancel control is forwarded to an OnItemListener with
 * the row position, so the actual removal is left to the listener.
 */
package com.pritarel.smarthome.core.ui.share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentShareBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享用户管理的adapter
 *
 */
public class SharedUserManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<QueryEquipmentShareBean.EquipmentShareList> mDataList = new ArrayList<>();
    /**
     * 点击事件
     */
    private OnItemListener mOnItemListener;

    /**
     * 设置 viewHolder
     *
     * @param holder   viewHolder
     * @param position 位置
     */
    private void initBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry leaves the row unbound, so a recycled view keeps what it showed before.
        QueryEquipmentShareBean.EquipmentShareList bean = mDataList.get(position);
        if (bean != null) {
            SharedUserManageViewHolder viewHolder = (SharedUserManageViewHolder) holder;
            Context context = holder.itemView.getContext();
            // A missing head image passes null to Glide instead of calling getMedium on null. With
            // disk caching off, avatars are fetched again once they are out of memory.
            Glide.with(context).load(bean.getHeadImg() == null ? null : bean.getHeadImg().getMedium())
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.pic_placeholder_square, null))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.pic_placeholder_square)
                    .into(viewHolder.mIvUser);
            String name = bean.getName();
            viewHolder.mTvUserName.setText(name);
            viewHolder.mTvTimeSharedUserManage.setText(bean.getTime());

            String status;
            @ColorInt int color;
            // Only status 2 counts as agreed and is shown in grey. Every other value, including
            // unknown ones, shows the orange waiting text.
            if (bean.getStatus() == 2) {
                status = context.getString(R.string.agreed);
                color = context.getColor(R.color.gray_normal);
            } else {
                status = context.getString(R.string.wait_confirm);
                color = context.getColor(R.color.orange);
            }
            viewHolder.mTvSharedStatus.setText(status);
            viewHolder.mTvSharedStatus.setTextColor(color);
            // The listener field is read at click time, not bind time, so a listener set after
            // binding still receives clicks. The position passed is the one captured when the row
            // was bound.
            viewHolder.mDeleteSharedDevice.setOnClickListener(v -> {
                if (mOnItemListener != null) {
                    mOnItemListener.onItemClick(v, position);
                }
            });
        }
    }


    /**
     * Returns the live internal list, not a copy, so a caller that changes it changes what the
     * adapter shows.
     */
    public List<QueryEquipmentShareBean.EquipmentShareList> getData() {
        return mDataList;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding, such as a holder of another type,
        // is caught and dropped. The row then keeps what it showed before.
        try {
            initBindViewHolder(holder, position);
        } catch (Exception ignored) {
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shared_user_manage, parent, false);
        return new SharedUserManageViewHolder(itemView);
    }

    /**
     * 设置 数据
     *
     * @param data 数据
     */
    public void setData(List<QueryEquipmentShareBean.EquipmentShareList> data) {
        // A null argument keeps the current rows; otherwise they are replaced wholesale. No notify
        // call is made here, so the caller must refresh the RecyclerView.
        if (data != null) {
            mDataList.clear();
            mDataList.addAll(data);
        }
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        this.mOnItemListener = onItemListener;
    }

    /**
     * view holder 子类，初始化视图
     */
    public static class SharedUserManageViewHolder extends RecyclerView.ViewHolder {
        CircleImageView mIvUser;
        TextView mTvUserName;
        TextView mTvTimeSharedUserManage;
        TextView mTvSharedStatus;
        TextView mDeleteSharedDevice;

        public SharedUserManageViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder from item_shared_user_manage, so binding only
            // sets values.
            mIvUser = (CircleImageView) itemView.findViewById(R.id.civ_shared_user_manage);
            mTvUserName = (TextView) itemView.findViewById(R.id.tv_name_shared_user_manage);
            mTvTimeSharedUserManage = (TextView) itemView.findViewById(R.id.tv_time_shared_user_manage);
            mTvSharedStatus = (TextView) itemView.findViewById(R.id.tv_status_shared_user_manage);
            mDeleteSharedDevice = (TextView) itemView.findViewById(R.id.tv_cancel_shared_user_manage);
        }
    }

    /**
     * Receives the cancel-control clicks from initBindViewHolder, along with the bound row
     * position.
     */
    public interface OnItemListener {
        /**
         * item 点击事件的回调
         *
         * @param view      view
         * @param position  位置
         */
        void onItemClick(View view, int position);
    }
}
