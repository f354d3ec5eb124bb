/*
 * Shows a product's detail images in a list, each scaled to the full screen width with its aspect
 * ratio kept. The constructor and setData fill the adapter's own list from the given one, and a
 * null argument leaves the current contents as they are. onBindViewHolder hands each row to
 * loadImg, which sizes the row's ImageView from the image's stored width and height. It then asks
 * Glide to load the big image at that same size.
 */
package com.pritarel.smarthome.ui.mall.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryMuseumObjectDetailBean;
import com.pritarel.smarthome.lib.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情适配器
 */
public class ShopDetailAdapter extends RecyclerView.Adapter<ShopDetailAdapter.ViewHolder> {
	
	//图片集合
	private List<QueryMuseumObjectDetailBean.ImgBean> mImgUrlData = new ArrayList<>();
	
	public ShopDetailAdapter(List<QueryMuseumObjectDetailBean.ImgBean> imgUrlData) {
		if (imgUrlData != null) {
			// The elements are copied into the adapter's own list, so later adds or removes on the
			// caller's list do not change what is shown.
			this.mImgUrlData.clear();
			this.mImgUrlData.addAll(imgUrlData);
		}
	}
	
	/**
	 * 设置数据
	 * @param imgUrlData 图片地址列表
	 */
	public void setData(List<QueryMuseumObjectDetailBean.ImgBean> imgUrlData) {
		// Clearing before adding replaces the old images instead of appending to them.
		if (imgUrlData != null) {
			this.mImgUrlData.clear();
			this.mImgUrlData.addAll(imgUrlData);
		}
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_detail_layout, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		loadImg(holder, position);
	}
	
	private void loadImg(ViewHolder holder, int position) {
		QueryMuseumObjectDetailBean.ImgBean imgData = mImgUrlData.get(position);
		// A null entry returns before any sizing, so the holder's view keeps its current state.
		if (imgData == null) return;
		int width = imgData.getWidth();
		int height = imgData.getHeight();
		
		// 按屏幕宽度等比缩放图片
		float screenWidth = (float) ScreenUtils.getScreenWidth(AppContext.getInstance());
		// Example: screen width 1080 and image 540x720 give scale 2.0, so the output is 1080x1440.
		float scale = screenWidth / (float) width;
		int outWidth = (int) ((float) width * scale);
		int outHeight = (int) ((float) height * scale);
		ViewGroup.LayoutParams layoutParams = holder.mIvDetail.getLayoutParams();
		// A view with no layout params yet gets new ones, and the next lines set the computed size
		// either way.
		if (layoutParams == null) {
			layoutParams = new ViewGroup.LayoutParams(outWidth, outHeight);
		}
		layoutParams.width = outWidth;
		layoutParams.height = outHeight;
		holder.mIvDetail.setLayoutParams(layoutParams);
		
		// override makes Glide decode to the same size as the view, and both chained options get
		// the square placeholder.
		Glide.with(holder.mIvDetail.getContext()).load(imgData.getBig())
				.D0(R.mipmap.pic_placeholder_square)
				.x(R.mipmap.pic_placeholder_square)
				.override(outWidth, outHeight)
				.into(holder.mIvDetail);
	}
	
	@Override
	public int getItemCount() {
		return mImgUrlData.size();
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder {
		private ImageView mIvDetail;
		
		/**
		 * The ImageView is looked up once here so that binding does not search the view tree
		 * again.
		 */
		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			mIvDetail = itemView.findViewById(R.id.iv_detail);
		}
	}
}
