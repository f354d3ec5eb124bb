/*
 * Binds a paged list of shop objects to rows that show an image, a title and a description. Paging
 * diffs new pages with the static callback, whose two checks both rely on the bean's equals.
 * onBindViewHolder fills the texts, wires the row click to the listener set through
 * setOnShopListener, and calls loadImg for the image. loadImg sizes the image view to half the
 * screen width from the first image's stored dimensions. When there is no image, it restores the
 * size the ViewHolder recorded from the inflated layout.
 */
package com.pritarel.smarthome.core.ui.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

public class ShopListAdapter extends PagedListAdapter<QueryXiaoMeiShopBean.MuseumObject, ShopListAdapter.ViewHolder> {
    private OnShopListListener mOnShopListListener;

    /**
     * Item identity and content are both decided by equals, so an item counts as unchanged only
     * when equals holds.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<QueryXiaoMeiShopBean.MuseumObject>() {
        @Override
        public boolean areItemsTheSame(@NonNull QueryXiaoMeiShopBean.MuseumObject oldItem, @NonNull QueryXiaoMeiShopBean.MuseumObject newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull QueryXiaoMeiShopBean.MuseumObject oldItem, @NonNull QueryXiaoMeiShopBean.MuseumObject newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QueryXiaoMeiShopBean.MuseumObject item = getItem(position);
        // getItem can return null for a position whose page has not loaded while placeholders are
        // on, and such rows are left as they were.
        if (item != null) {
            //加载图片
            loadImg(holder, position);
            holder.tvShopTitle.setText(item.getName());
            holder.tvShopDesc.setText(item.getDescribe());
            // The listener field is read at click time, so a listener set after binding still
            // receives the click; the position and item are those captured at bind.
            holder.itemView.setOnClickListener(v -> {
                if (mOnShopListListener != null) {
                    mOnShopListListener.onItemClick(holder.itemView, position, item);
                }
            });
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
        return new ViewHolder(view);
    }


    public ShopListAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    private void loadImg(ViewHolder holder, int position) {
        QueryXiaoMeiShopBean.MuseumObject museumObject = getItem(position);
        // Only the first image in the list is shown. A null or empty list resets the image view to
        // the layout's size and the placeholder.
        if (museumObject.getObjectPriImgList() != null && !museumObject.getObjectPriImgList().isEmpty()) {
            QueryXiaoMeiShopBean.MuseumObject.ObjectPriImg museumObjectImgs = museumObject.getObjectPriImgList().get(0);
            int width = museumObjectImgs.getWidth();
            int height = museumObjectImgs.getHeight();
            float screenWidth = (float) ScreenUtils.getScreenWidth(AppContext.getInstance());
            // image fills half the screen width, height keeps the aspect ratio
            float scale = screenWidth * 0.5F / width;

            // For example, on a 1080-pixel screen an 800x600 image gives scale 540/800 = 0.675 and
            // a 540x405 view.
            int viewWidth = (int) (width * scale);
            int viewHeight = (int) (height * scale);

            ViewGroup.LayoutParams layoutParams = holder.ivShopInfo.getLayoutParams();
            if (layoutParams == null) {
                // The WRAP_CONTENT values are overwritten by the computed size just below.
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            layoutParams.width = viewWidth;
            layoutParams.height = viewHeight;
            holder.ivShopInfo.setLayoutParams(layoutParams);

            Glide.with(holder.ivShopInfo.getContext())
                    .load(museumObjectImgs.getBig())
                    .placeholder(R.mipmap.pic_placeholder_square)
                    .error(R.mipmap.pic_placeholder_square)
                    .override(viewWidth, viewHeight)
                    .into(holder.ivShopInfo);
        } else {
            // Cancels any pending Glide load on this recycled view so a late result cannot replace
            // the placeholder set below.
            Glide.with(holder.ivShopInfo.getContext()).clear(holder.ivShopInfo);
            ViewGroup.LayoutParams layoutParams = holder.ivShopInfo.getLayoutParams();
            // Restores the layout size recorded in the ViewHolder, undoing any resize from an
            // earlier bind of this view.
            layoutParams.width = holder.layoutWidth;
            layoutParams.height = holder.layoutHeight;
            holder.ivShopInfo.setLayoutParams(layoutParams);
            holder.ivShopInfo.setImageResource(R.mipmap.pic_placeholder_square);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvShopTitle;
        private TextView tvShopDesc;
        private ImageView ivShopInfo;
        private final int layoutWidth;
        private final int layoutHeight;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivShopInfo = itemView.findViewById(R.id.iv_shop);
            // These are read in the constructor, before any bind resizes the view, so they are the
            // layout file's own width and height values.
            layoutWidth = ivShopInfo.getLayoutParams().width;
            layoutHeight = ivShopInfo.getLayoutParams().height;
            tvShopDesc = itemView.findViewById(R.id.tv_shop_des);
            tvShopTitle = itemView.findViewById(R.id.tv_shop_title);
        }
    }

    /**
     * Receives a row click with the clicked view, the bound position and the bound item.
     */
    public interface OnShopListListener {
        void onItemClick(View view, int position, QueryXiaoMeiShopBean.MuseumObject museumObject);
    }

    public void setOnShopListener(OnShopListListener listener) {
        this.mOnShopListListener = listener;
    }
}
