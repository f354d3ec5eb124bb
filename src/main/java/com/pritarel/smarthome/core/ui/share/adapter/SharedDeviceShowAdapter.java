/*
 * Shows a list of shared devices in one of two forms fixed at construction: every row is either a
 * square device picture loaded with Glide or a device type name as text. The row views are built
 * in code, not inflated, and each ViewHolder casts its item view back to the ImageView or TextView
 * it was created with. onCreateViewHolder picks the kind from mLayoutType. onBindViewHolder then
 * checks the holder's class to decide whether to load an image or set text for that position in
 * the copied list.
 */
package com.pritarel.smarthome.core.ui.share.adapter;

import android.content.Context;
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
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 共享设备的adapter
 *
 */
public class SharedDeviceShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the rows. The constructor copies the caller's entries in, so later
     * changes to the caller's list do not reach it, and nothing here adds or removes rows
     * afterwards.
     */
    private final List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    /**
     * Fixed for the adapter's life, so every row uses the same view kind. It is compared only with
     * LAYOUT_TYPE_IMG, and any other value gives text rows.
     */
    private final int mLayoutType;
    public static final int LAYOUT_TYPE_IMG = 0b100110;
    public static final int LAYOUT_TYPE_TV = 0b100111;

    public SharedDeviceShowAdapter(List<QueryEquipmentListBean.EquipmentListBean> list, int layoutType) {
        // A null list leaves the adapter empty instead of failing.
        if (list != null) {
            mDataList.addAll(list);
        }
        this.mLayoutType = layoutType;
    }

    /**
     * 创建 imageView
     *
     * @param parent viewGroup
     * @return imageView
     */
    private ImageView createImageView(ViewGroup parent) {
        Context context = parent.getContext();
        ImageView imageView = new ImageView(context);
        // Width and height come from the same dimension, so each picture is a fixed square, and
        // the side margins keep neighbouring pictures apart.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.dp_85);
        int height = context.getResources().getDimensionPixelOffset(R.dimen.dp_85);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);
        int dimen = context.getResources().getDimensionPixelOffset(R.dimen.dp_10);
        layoutParams.setMargins(dimen, 0, dimen, 0);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    /**
     * 创建 textView
     *
     * @param parent viewGroup
     * @return textView
     */
    private TextView createTextView(ViewGroup parent) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.gray_normal));
        return textView;
    }

    /**
     * 加载图片
     *
     * @param ivDevice 设备的imageView
     * @param position 位置
     */
    private void loadImage(ImageView ivDevice, int position) {
        QueryEquipmentListBean.EquipmentListBean bean = mDataList.get(position);
        if (bean == null || ivDevice == null) {
            return;
        }
        // Disk caching is off, so a picture is fetched again once it leaves memory. The same
        // square placeholder shows while loading and also when loading fails.
        Glide.with(ivDevice.getContext())
                .load(bean.getPic().getMedium())
                .placeholder(ResourcesCompat.getDrawable(ivDevice.getResources(), R.mipmap.pic_placeholder_square, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.pic_placeholder_square)
                .into(ivDevice);
    }

    /**
     * 添加文本
     *
     * @param tvDeviceName 设备名称的textView
     * @param position     位置
     */
    private void loadText(TextView tvDeviceName, int position) {
        QueryEquipmentListBean.EquipmentListBean bean = mDataList.get(position);
        if (bean == null || tvDeviceName == null) {
            return;
        }
        // Every name except the last gets a trailing comma. For types A, B and C the rows show
        // "A,", "B," and "C". The language check picks the Chinese or the English type name.
        if (position != mDataList.size() - 1) {
            tvDeviceName.setText(MessageFormat.format("{0}{1}", SmartHomeUtils.isChineseLanguage()
                    ? bean.getTypeName() : bean.getTypeNameEn(), ","));
        } else {
            tvDeviceName.setText(SmartHomeUtils.isChineseLanguage() ? bean.getTypeName() : bean.getTypeNameEn());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides the binding. All holders come from onCreateViewHolder with
        // one mLayoutType, so every row is bound the same way.
        if (holder instanceof ImageViewHolder) {
            loadImage(((ImageViewHolder) holder).mIvDevice, position);
        } else if (holder instanceof TextViewHolder) {
            loadText(((TextViewHolder) holder).mTvDeviceName, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored; the kind depends only on the layout type given to the constructor.
        if (mLayoutType == LAYOUT_TYPE_IMG) {
            return new ImageViewHolder(createImageView(parent));
        } else {
            return new TextViewHolder(createTextView(parent));
        }
    }

    /**
     * view holder 子类，用于显示图片的布局
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvDevice;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes the ImageView it built directly as
            // the item view.
            mIvDevice = (ImageView) itemView;
        }
    }

    /**
     * view holder 子类，用于显示文本的布局
     */
    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDeviceName;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvDeviceName = (TextView) itemView;
        }
    }
}
