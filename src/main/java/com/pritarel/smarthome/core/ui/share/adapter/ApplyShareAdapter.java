/*
 * Lists the devices of a share request using a single row kind fixed at construction: either one
 * square thumbnail or one short gray name per device. The constructor copies the given items into
 * the adapter's own list, and nothing else in the adapter changes that list afterwards.
 * onCreateViewHolder builds each row view in code for the chosen kind. onBindViewHolder then picks
 * loadImage or loadText according to the holder's class.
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
import com.pritarel.smarthome.core.bean.HomepageShareConfirmBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ApplyShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Layout selectors for the constructor. Any value other than LAYOUT_TYPE_IMG produces text
     * rows.
     */
    public static final int LAYOUT_TYPE_IMG = 0x26;
    public static final int LAYOUT_TYPE_TV = 0x27;

    /**
     * The adapter's own copy of the constructor's list. A null argument leaves it empty, and the
     * adapter then shows no rows.
     */
    private final List<HomepageShareConfirmBean.EquipmentShareInfo> mDataList = new ArrayList<>();
    private final int mLayoutType;

    public ApplyShareAdapter(List<HomepageShareConfirmBean.EquipmentShareInfo> data, int layoutType) {
        if (data != null) {
            mDataList.addAll(data);
        }

        mLayoutType = layoutType;
    }

    /**
     * Builds a thumbnail view 75dp by 75dp with 8dp left and right margins, scaled to fit inside
     * without cropping.
     */
    private ImageView createImageView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        ImageView imageView = new ImageView(context);

        int imgWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_75);
        int imgHeight = context.getResources().getDimensionPixelOffset(R.dimen.dp_75);
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(imgWidth, imgHeight);
        int dp8 = context.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        marginLayoutParams.setMargins(dp8, 0, dp8, 0);
        imageView.setLayoutParams(marginLayoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        return imageView;
    }

    /**
     * Builds a plain TextView that wraps its content, at 12sp in the gray_normal color. It has no
     * margins, so rows are separated only by the trailing comma that loadText adds.
     */
    private TextView createTextView(@NonNull ViewGroup parent) {
        Context context = parent.getContext();
        TextView textView = new TextView(context);
        int contentWidth = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
        int contentHeight = ViewGroup.MarginLayoutParams.WRAP_CONTENT;
        ViewGroup.MarginLayoutParams marginLayout = new ViewGroup.MarginLayoutParams(contentWidth, contentHeight);
        textView.setLayoutParams(marginLayout);

        textView.setTextSize(12f);
        textView.setTextColor(context.getResources().getColor(R.color.gray_normal));

        return textView;
    }

    private void loadImage(@NonNull ImageView imageView, int position) {
        HomepageShareConfirmBean.EquipmentShareInfo equipmentShareInfo = mDataList.get(position);
        // A null entry leaves the view as it was.
        if (equipmentShareInfo == null || imageView == null) return;

        // Disk caching is off, so each bind fetches the picture again. The same square placeholder
        // is shown while loading and on error.
        Glide.with(imageView.getContext())
                .load(equipmentShareInfo.getPic().getMedium())
                .placeholder(ResourcesCompat.getDrawable(imageView.getResources(), R.mipmap.pic_placeholder_square, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.pic_placeholder_square)
                .into(imageView);
    }

    private void loadText(@NonNull TextView textView, int position) {
        HomepageShareConfirmBean.EquipmentShareInfo equipmentShareInfo = mDataList.get(position);
        if (equipmentShareInfo == null || textView == null) return;

        // Every name except the last gets a trailing comma, so the rows read as a list. For names
        // A, B and C the rows read "A,", "B," and "C".
        if (position != (mDataList.size() - 1)) {
            String text = MessageFormat.format("{0}{1}", equipmentShareInfo.getEquipmentName(), ",");
            textView.setText(text);
        } else {
            textView.setText(equipmentShareInfo.getEquipmentName());
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            loadImage(((ImageViewHolder) holder).mIvDevice, position);
        } else if (holder instanceof TextViewHolder) {
            loadText(((TextViewHolder) holder).mTvDeviceName, position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because getItemViewType is not overridden, so every holder follows
        // mLayoutType.
        if (mLayoutType == LAYOUT_TYPE_IMG) {
            return new ImageViewHolder(createImageView(parent));
        } else {
            return new TextViewHolder(createTextView(parent));
        }
    }

    /**
     * The item view itself is the ImageView, so no view lookup is needed; TextViewHolder works the
     * same way.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvDevice;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDevice = (ImageView) itemView;
        }
    }

    public static class TextViewHolder extends RecyclerView.ViewHolder {
        TextView mTvDeviceName;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvDeviceName = (TextView) itemView;
        }
    }
}
