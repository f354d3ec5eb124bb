/*
 * Binds a list of lamp modes into a RecyclerView, either as a compact image-and-name grid or as
 * full rows with apply, delete and edit controls, chosen once by the constructor flag. Each bound
 * row reads its bean from mDataList. The first seven rows and every compact row load the bean's
 * value as an image through Glide, while later full rows paint the same value as a solid color.
 * One selection is kept in currentPosition plus isClick; row clicks update it and redraw through
 * notifyDataSetChanged, and changeShowEditMode swaps the controls shown on the color rows.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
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
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ColorLightMode8683cAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used only in compact mode, where the whole row is clickable.
     */
    private OnItemClickListener mOnItemListener;
    /**
     * Used only in full mode, and only its apply callback also changes the selection.
     */
    private OnItemDetailListener onItemDetailListener;
    /**
     * Adapter-owned list whose contents setData replaces without notifying the RecyclerView, so a
     * caller that changes data later must notify afterwards.
     */
    private final List<Device8683cHomeDataBean.LampCustomBean> mDataList = new ArrayList<>();

    /**
     * A row is drawn as selected only when isClick is true and currentPosition equals its
     * position, so with isClick false nothing is highlighted whatever currentPosition holds.
     */
    private boolean isClick;
    /**
     * Starts at 0 with isClick false, so no row is highlighted until the first click.
     */
    private int currentPosition;

    /**
     * Only affects full-mode rows from position 7 on; the image rows always show the apply
     * control.
     */
    private boolean showEditMode = false;

    /**
     * 缩小化模式，只显示图片和名称
     */
    private boolean showSmallIcon;

    /**
     * A null or empty list leaves mDataList empty; showSmallIcon is assigned after setData, which
     * does not read it.
     */
    public ColorLightMode8683cAdapter(boolean showSmallIcon, List<Device8683cHomeDataBean.LampCustomBean> lampCustomBeanList) {
        if (!ScheduleUtils.isListEmpty(lampCustomBeanList)) {
            setData(lampCustomBeanList);
        }
        this.showSmallIcon = showSmallIcon;
    }

    /**
     * Flips the edit state and rebinds every row, because each color row reads the flag only while
     * binding.
     */
    public void changeShowEditMode() {
        showEditMode = !showEditMode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Compact holders never look up the apply, delete and edit views, so those holder fields
        // stay null there; the bind code touches them only when showSmallIcon is false.
        int resourceId = showSmallIcon ? R.layout.item_8683c_lamp_color : R.layout.item_8683c_select_color;
        View view = inflater.inflate(resourceId, parent, false);
        return new SceneViewHolder(showSmallIcon, view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception thrown while binding is discarded, so that row keeps whatever content its
        // view already showed.
        try {
            initBindViewHolder(holder, position);
        } catch (Exception ignored) {
        }
    }

    private void initBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // A null bean skips the whole bind, leaving the recycled view as it was.
        Device8683cHomeDataBean.LampCustomBean sceneBean = mDataList.get(position);
        if (sceneBean != null) {
            Context context = holder.itemView.getContext();

            SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;

            // 小图模式或前7项加载图片，其余项按颜色显示
            if (position <= 6 || showSmallIcon) {
                if (!showSmallIcon) {
                    sceneViewHolder.tv8683cSceneApply.setVisibility(View.VISIBLE);
                    sceneViewHolder.tv8683cSceneDelete.setVisibility(View.GONE);
                    sceneViewHolder.iv8683cSceneEdit.setVisibility(View.GONE);
                }
                // The bean's value is used as a drawable resource id here, decoded at 50dp square
                // and not cached on disk, with the square placeholder shown while loading and on
                // failure.
                Glide.with(context)
                        .load(sceneBean.getAvatarResId())
                        .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.pic_placeholder_square, null))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .error(R.mipmap.pic_placeholder_square)
                        .override(context.getResources().getDimensionPixelSize(R.dimen.dp_50),
                                context.getResources().getDimensionPixelSize(R.dimen.dp_50))
                        .into(sceneViewHolder.mCiv8683cScene);
            } else {
                // Past the first seven rows in full mode the same value is read as an ARGB color,
                // e.g. 0xFF00FF00 paints the circle solid green; edit mode then swaps the apply
                // control for delete and edit.
                sceneViewHolder.mCiv8683cScene.setImageDrawable(new ColorDrawable(sceneBean.getAvatarResId()));
                if (showEditMode) {
                    sceneViewHolder.tv8683cSceneApply.setVisibility(View.GONE);
                    sceneViewHolder.tv8683cSceneDelete.setVisibility(View.VISIBLE);
                    sceneViewHolder.iv8683cSceneEdit.setVisibility(View.VISIBLE);
                } else {
                    sceneViewHolder.tv8683cSceneApply.setVisibility(View.VISIBLE);
                    sceneViewHolder.tv8683cSceneDelete.setVisibility(View.GONE);
                    sceneViewHolder.iv8683cSceneEdit.setVisibility(View.GONE);
                }
            }

            sceneViewHolder.tv8683cSceneName.setText(sceneBean.getSceneName());

            if (showSmallIcon) {
                // Selection uses the holder's current adapter position, while the listener gets
                // the position captured at bind time. With nothing selected a click selects the
                // row; otherwise clicking the selected row clears isClick and clicking another
                // selects it, e.g. with row 2 selected, clicking 2 gives (2, false) and clicking 5
                // gives (5, true).
                sceneViewHolder.itemView.setOnClickListener(v -> {
                    if (!isClick) {
                        setCurrentPosition(holder.getBindingAdapterPosition(), true);
                    } else {
                        setCurrentPosition(holder.getBindingAdapterPosition(), getCurrentPosition() != holder.getBindingAdapterPosition());
                    }
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(v, position);
                    }
                    notifyDataSetChanged();
                });
            } else {
                // The apply control follows the same select-or-toggle rule as compact rows before
                // calling onApplyClick, then rebinds all rows to move the highlight.
                sceneViewHolder.tv8683cSceneApply.setOnClickListener(v -> {
                    if (!isClick) {
                        setCurrentPosition(holder.getBindingAdapterPosition(), true);
                    } else {
                        setCurrentPosition(holder.getBindingAdapterPosition(), getCurrentPosition() != holder.getBindingAdapterPosition());
                    }
                    if (onItemDetailListener != null) {
                        onItemDetailListener.onApplyClick(v, position);
                    }
                    notifyDataSetChanged();
                });

                // Delete and edit only report the bind-time position; they leave the selection
                // unchanged and do not refresh the list.
                sceneViewHolder.tv8683cSceneDelete.setOnClickListener(v -> {
                    if (onItemDetailListener != null) {
                        onItemDetailListener.onDeleteClick(v, position);
                    }
                });

                sceneViewHolder.iv8683cSceneEdit.setOnClickListener(v -> {
                    if (onItemDetailListener != null) {
                        onItemDetailListener.onEditClick(v, position);
                    }
                });
            }

            // The selected row gets a 2px ring and its name in the accent color; other rows drop
            // the ring width to 0, which hides the ring without resetting its color.
            if (getCurrentPosition() == position && isClick()) {
                int selectedColor = context.getResources().getColor(R.color.color_1BD4FF);
                sceneViewHolder.mCiv8683cScene.setBorderWidth(2);
                sceneViewHolder.mCiv8683cScene.setBorderColor(selectedColor);
                sceneViewHolder.tv8683cSceneName.setTextColor(selectedColor);
            } else {
                int normalColor = context.getResources().getColor(R.color.black);
                sceneViewHolder.mCiv8683cScene.setBorderWidth(0);
                sceneViewHolder.tv8683cSceneName.setTextColor(normalColor);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.mOnItemListener = listener;
    }

    public void setOnItemDetailListener(OnItemDetailListener onItemDetailListener) {
        this.onItemDetailListener = onItemDetailListener;
    }

    public boolean isClick() {
        return isClick;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Sets both parts of the selection at once without redrawing, so callers outside the click
     * handlers must notify the adapter for the highlight to move.
     */
    public void setCurrentPosition(int currentPosition, boolean isClick) {
        this.currentPosition = currentPosition;
        this.isClick = isClick;
    }

    /**
     * A null list is ignored and keeps the old items; any non-null list, even an empty one,
     * replaces them.
     */
    public void setData(List<Device8683cHomeDataBean.LampCustomBean> lampCustomBeanList) {
        if (lampCustomBeanList != null) {
            mDataList.clear();
            mDataList.addAll(lampCustomBeanList);
        }
    }

    /**
     * Holds the circle image and name for both layouts, plus the full-mode controls only when
     * showSmallIcon is false.
     */
    public static class SceneViewHolder extends RecyclerView.ViewHolder {

        private boolean showSmallIcon;
        View mItemView;
        CircleImageView mCiv8683cScene;
        TextView tv8683cSceneName, tv8683cSceneDelete, tv8683cSceneApply;
        ImageView iv8683cSceneEdit;

        public SceneViewHolder(boolean showSmallIcon, View itemView) {
            super(itemView);
            this.showSmallIcon = showSmallIcon;
            this.mItemView = itemView;
            mCiv8683cScene = itemView.findViewById(R.id.civ_8683c_lamp_mode);
            tv8683cSceneName = itemView.findViewById(R.id.tv_8683c_lamp_mode_name);
            if (!this.showSmallIcon) {
                tv8683cSceneApply = itemView.findViewById(R.id.tv_8683c_lamp_mode_apply);
                tv8683cSceneDelete = itemView.findViewById(R.id.tv_8683c_lamp_mode_delete);
                iv8683cSceneEdit = itemView.findViewById(R.id.iv_8683c_lamp_mode_edit);
            }
        }
    }

    /**
     * Fired by compact rows after the selection has been updated and before the list is rebound.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Fired by the full-mode row controls with the position captured when the row was bound.
     */
    public interface OnItemDetailListener {
        void onApplyClick(View v, int position);

        void onDeleteClick(View v, int position);

        void onEditClick(View v, int position);
    }
}
