/*
 * Shows a list of detail images, each resized to the full screen width with its aspect ratio kept.
 * The constructor and setData copy the given list into the adapter's own list, and a null argument
 * leaves the current contents in place. For each row, onBindViewHolder hands off to loadImg.
 * loadImg sizes the holder's image view from the entry's stored width and height, then has Glide
 * load the big image at exactly that size.
 */
package com.pritarel.smarthome.core.ui.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryMuseumObjectDetailBean;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailAdapter extends RecyclerView.Adapter<ShopDetailAdapter.ViewHolder> {

    private List<QueryMuseumObjectDetailBean.ImgBean> mImgUrlData;


    public ShopDetailAdapter(List<QueryMuseumObjectDetailBean.ImgBean> dtos) {
        mImgUrlData = new ArrayList<>();
        if (dtos != null) {
            mImgUrlData.clear();
            mImgUrlData.addAll(dtos);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        loadImg(holder, position);
    }


    @Override
    public int getItemCount() {
        return mImgUrlData.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_detail_layout, parent, false);
        return new ViewHolder(view);
    }

    private void loadImg(ViewHolder holder, int position) {
        QueryMuseumObjectDetailBean.ImgBean imgBean = mImgUrlData.get(position);
        // A null entry returns before the view is resized or loaded.
        if (imgBean == null) return;
        int width = imgBean.getWidth();
        int height = imgBean.getHeight();
        float screenWidth = (float) ScreenUtils.getScreenWidth(AppContext.getInstance());
        // Scale maps the image width onto the screen width; for example, a 540x800 image on a
        // 1080-pixel screen gives scale 2.0 and a 1080x1600 view.
        float scale = screenWidth / width;

        int viewWidth = (int) (width * scale);
        int viewHeight = (int) (height * scale);

        ViewGroup.LayoutParams layoutParams = holder.mIvDetail.getLayoutParams();
        // A view without layout params gets new ones, and both branches then take the computed
        // size.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(viewWidth, viewHeight);
        }
        layoutParams.width = viewWidth;
        layoutParams.height = viewHeight;
        holder.mIvDetail.setLayoutParams(layoutParams);

        // override makes Glide decode at the computed size instead of waiting for the view to be
        // measured.
        Glide.with(holder.mIvDetail.getContext())
                .load(imgBean.getBig())
                .placeholder(R.mipmap.pic_placeholder_square)
                .error(R.mipmap.pic_placeholder_square)
                .override(viewWidth, viewHeight)
                .into(holder.mIvDetail);
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvDetail;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvDetail = itemView.findViewById(R.id.iv_detail);
        }
    }

    public void setData(List<QueryMuseumObjectDetailBean.ImgBean> data) {
        if (data != null) {
            mImgUrlData.clear();
            mImgUrlData.addAll(data);
        }
    }
}
