/*
 * Shows a fixed set of scene presets in a RecyclerView as circle images with names and tracks one
 * selected scene. createAdapterData builds the presets by pairing a mipmap array with the
 * scene_mode_name string array by index, and the constructor copies them into mDataList. Binding
 * loads each image through Glide. A row click updates the shared currentPosition and isClick pair,
 * calls the listener, then rebinds every row so only the selected one is outlined.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cSceneBean;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

// 颜色场景模式适配器
public class ColorSceneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; when it is null, clicks still change the selection.
     */
    private OnSceneClickListener mOnItemListener;
    /**
     * Adapter-owned list whose contents setData replaces without notifying the RecyclerView.
     */
    private final List<Device8621cSceneBean> mDataList = new ArrayList<>();

    /**
     * A row counts as selected only when isClick is true and currentPosition matches it, so with
     * isClick false no row is outlined whatever currentPosition holds.
     */
    private boolean isClick;
    private int currentPosition;

    /**
     * A null or empty list leaves the adapter with no items.
     */
    public ColorSceneAdapter(List<Device8621cSceneBean> sceneBeanList) {
        if (!ScheduleUtils.isListEmpty(sceneBeanList)) {
            setData(sceneBeanList);
        }
    }

    /**
     * Pairs icon i with name i, so scene_mode_name needs at least 21 entries or the loop throws
     * ArrayIndexOutOfBoundsException. The last three presets share the m_scene_19 icon, and
     * resources come from the application context.
     */
    public static List<Device8621cSceneBean> createAdapterData() {
        List<Device8621cSceneBean> sceneBeanList = new ArrayList<>();
        Resources resources = AppContext.getInstance().getResources();
        int[] iconList = new int[]{R.mipmap.m_scene_1, R.mipmap.m_scene_2, R.mipmap.m_scene_3,
                R.mipmap.m_scene_4, R.mipmap.m_scene_5, R.mipmap.m_scene_6, R.mipmap.m_scene_7,
                R.mipmap.m_scene_8, R.mipmap.m_scene_9, R.mipmap.m_scene_10, R.mipmap.m_scene_11,
                R.mipmap.m_scene_12, R.mipmap.m_scene_13, R.mipmap.m_scene_14, R.mipmap.m_scene_15,
                R.mipmap.m_scene_16, R.mipmap.m_scene_17, R.mipmap.m_scene_18, R.mipmap.m_scene_19,
                R.mipmap.m_scene_19, R.mipmap.m_scene_19,
        };
        // 场景
        String[] sceneNameArray = resources.getStringArray(R.array.scene_mode_name);
        for (int i = 0; i < iconList.length; i++) {
            Device8621cSceneBean sceneBean = new Device8621cSceneBean();
            sceneBean.setAvatarResId(iconList[i]);
            sceneBean.setSceneName(sceneNameArray[i]);
            sceneBeanList.add(sceneBean);
        }
        return sceneBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_8621c_select_scene, parent, false);
        return new SceneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding exceptions are discarded, leaving the row as its view last showed it.
        try {
            initBindViewHolder(holder, position);
        } catch (Exception ignored) {
        }
    }

    private void initBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Device8621cSceneBean sceneBean = mDataList.get(position);
        if (sceneBean != null) {
            Context context = holder.itemView.getContext();

            SceneViewHolder sceneViewHolder = (SceneViewHolder) holder;
            // Every row loads its resource id as an image decoded at 50dp square, with no disk
            // cache and the square placeholder while loading or on error.
            Glide.with(context)
                    .load(sceneBean.getAvatarResId())
                    .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.pic_placeholder_square, null))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.pic_placeholder_square)
                    .override(context.getResources().getDimensionPixelSize(R.dimen.dp_50),
                            context.getResources().getDimensionPixelSize(R.dimen.dp_50))
                    .into(sceneViewHolder.mCiv8621cScene);
            sceneViewHolder.tv8621cSceneName.setText(sceneBean.getSceneName());

            // With nothing selected a click selects this row; otherwise clicking the selected row
            // clears the selection and any other row becomes selected, e.g. with 4 selected,
            // clicking 4 gives isClick false and clicking 9 gives (9, true). The listener receives
            // the position captured at bind time.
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

            // The selected row gets a 2px ring and its name in the accent color; others get ring
            // width 0 and white text, with the ring color left set but hidden.
            if (getCurrentPosition() == position && isClick()) {
                int selectedColor = context.getResources().getColor(R.color.color_EB5454);
                sceneViewHolder.mCiv8621cScene.setBorderWidth(2);
                sceneViewHolder.mCiv8621cScene.setBorderColor(selectedColor);
                sceneViewHolder.tv8621cSceneName.setTextColor(selectedColor);
            } else {
                int normalColor = context.getResources().getColor(R.color.white);
                sceneViewHolder.mCiv8621cScene.setBorderWidth(0);
                sceneViewHolder.tv8621cSceneName.setTextColor(normalColor);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnItemListener(OnSceneClickListener listener) {
        this.mOnItemListener = listener;
    }

    public boolean isClick() {
        return isClick;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Changes the selection without redrawing, so callers outside the click handler must notify
     * the adapter.
     */
    public void setCurrentPosition(int currentPosition, boolean isClick) {
        this.currentPosition = currentPosition;
        this.isClick = isClick;
    }

    /**
     * Null keeps the current items; any non-null list, even an empty one, replaces them.
     */
    public void setData(List<Device8621cSceneBean> sceneBeanList) {
        if (sceneBeanList != null) {
            mDataList.clear();
            mDataList.addAll(sceneBeanList);
        }
    }

    public static class SceneViewHolder extends RecyclerView.ViewHolder {

        View mItemView;
        CircleImageView mCiv8621cScene;
        TextView tv8621cSceneName;

        public SceneViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            mCiv8621cScene = itemView.findViewById(R.id.civ_8621c_scene);
            tv8621cSceneName = itemView.findViewById(R.id.tv_8621c_scene_name);
        }
    }

    /**
     * Called after the selection is updated and before the list is rebound.
     */
    public interface OnSceneClickListener {
        void onItemClick(View v, int position);
    }
}
