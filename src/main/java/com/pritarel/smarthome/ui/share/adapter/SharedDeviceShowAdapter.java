/*
 * Displays shared devices either as fixed-height images or as names joined by commas. The single
 * layout type set at construction decides, for every item, which holder onCreateViewHolder builds.
 * onBindViewHolder then sends the item to loadImage or loadText based on the holder's class. The
 * views are built in code rather than inflated, and each holder's itemView is the ImageView or
 * TextView itself.
 */
package com.pritarel.smarthome.ui.share.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryEquipmentListBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SharedDeviceShowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Only LAYOUT_TYPE_IMG is tested, so any other value, including LAYOUT_TYPE_TV, gives text
     * items.
     */
    public static final int LAYOUT_TYPE_IMG = 38;
    public static final int LAYOUT_TYPE_TV = 39;

    /**
     * Holds a new list filled from the caller's list. A null argument leaves it empty, and later
     * changes to the caller's list are not seen.
     */
    private final List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    private final int mLayoutType;

    public SharedDeviceShowAdapter(List<QueryEquipmentListBean.EquipmentListBean> dataList, int layoutType) {
        if (dataList != null)
            mDataList.addAll(dataList);
        mLayoutType = layoutType;
    }

    private ImageView createImageView(ViewGroup parent) {
        Context context = parent.getContext();
        ImageView imageView = new ImageView(context);
        // Width wraps the image and height is fixed at dp_100. Equal left and right margins of
        // dp_15 space the images apart.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                context.getResources().getDimensionPixelOffset(R.dimen.dp_100)
        );
        int margin = context.getResources().getDimensionPixelOffset(R.dimen.dp_15);
        lp.setMargins(margin, 0, margin, 0);
        imageView.setLayoutParams(lp);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    private TextView createTextView(ViewGroup parent) {
        Context context = parent.getContext();
        TextView tv = new TextView(context);
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        tv.setLayoutParams(lp);
        // getDimensionPixelOffset already returns pixels, so the size is set in PX. Using the
        // default SP unit would scale it a second time.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelOffset(R.dimen.sp_6));
        tv.setTextColor(context.getResources().getColor(R.color.colorMainBottomBarTextNormal));
        return tv;
    }

    private void loadImage(ImageView imageView, int position) {
        QueryEquipmentListBean.EquipmentListBean bean = mDataList.get(position);
        // A null bean leaves the view showing whatever it last showed.
        if (bean == null || imageView == null)
            return;
        // The placeholder is shown while the image loads and also when loading fails.
        Glide.with(imageView.getContext())
                .load(bean.getPic().getMedium())
                .placeholder(R.mipmap.pic_placeholder_square)
                .error(R.mipmap.pic_placeholder_square)
                .into(imageView);
    }

    private void loadText(TextView tv, int position) {
        QueryEquipmentListBean.EquipmentListBean bean = mDataList.get(position);
        if (bean == null || tv == null)
            return;

        // Adds a comma after every name except the last. For A, B and C the items read "A,", "B,"
        // and "C".
        if (position != mDataList.size() - 1)
            tv.setText(MessageFormat.format("{0}{1}", bean.getTypeName(), ","));
        else
            tv.setText(bean.getTypeName());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind step is chosen by the holder's class, not by position or view type.
        if (holder instanceof ImageViewHolder)
            loadImage(((ImageViewHolder) holder).mIvDevice, position);
        else if (holder instanceof TextViewHolder)
            loadText(((TextViewHolder) holder).mTvDeviceName, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored because the whole list shares one layout type.
        return mLayoutType == LAYOUT_TYPE_IMG ?
                new ImageViewHolder(createImageView(parent)) :
                new TextViewHolder(createTextView(parent));
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView mIvDevice;

        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast holds because onCreateViewHolder passes the ImageView itself as the item
            // view.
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
