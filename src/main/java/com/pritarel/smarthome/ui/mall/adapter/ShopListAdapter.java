/*
 * Shows paged shop items, each with a title, a description, a first image at half the screen
 * width, and click handling. PagedListAdapter supplies the items through getItem and uses
 * DIFF_ITEMCALLBACK to work out what changed between lists. On binding, the row's text is set,
 * loadImg sizes and loads the image, and clicks go through dispatchItemClick to the listener set
 * with setOnShopListener. Each ViewHolder saves the image view's size from the inflated layout. A
 * row without images can then undo a size left by an earlier binding of a recycled view.
 */
package com.pritarel.smarthome.ui.mall.adapter;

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
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.lib.util.ScreenUtils;

import java.util.List;

/**
 * 分页使用的商品适配器
 */
public class ShopListAdapter extends PagedListAdapter<QueryXiaoMeiShopBean.MuseumObject,ShopListAdapter.ViewHolder> {
	
	/**
	 * Both checks use equals, so MuseumObject.equals alone decides whether a row is kept, updated
	 * or replaced.
	 */
	static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<QueryXiaoMeiShopBean.MuseumObject>() {
		@Override
		public boolean areItemsTheSame(@NonNull QueryXiaoMeiShopBean.MuseumObject oldItem, @NonNull QueryXiaoMeiShopBean.MuseumObject newItem) {
			//这个是用于判断该item是否为同一个对象。
			return oldItem.equals(newItem);
		}
		
		@Override
		public boolean areContentsTheSame(@NonNull QueryXiaoMeiShopBean.MuseumObject oldItem, @NonNull QueryXiaoMeiShopBean.MuseumObject newItem) {
			//这个判断它内容是否相同。
			return oldItem.equals(newItem);
		}
	};
	
	public ShopListAdapter() {
		super(DIFF_ITEMCALLBACK);
	}
	
	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
		// getItem can return null for a position whose page is not loaded yet, and then the row is
		// not bound.
		QueryXiaoMeiShopBean.MuseumObject item = getItem(position);
		if (item != null) {
			loadImg(holder,position);
			holder.tvShopTitle.setText(item.getName());
			holder.tvShopDesc.setText(item.getDescribe());
			// The click lambda captures the position and item from this binding and passes them on
			// when the row is tapped.
			holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, position, item,v));
		}
	}
	
	private void loadImg(ViewHolder holder,int postion){
		// The item is fetched again by position; onBindViewHolder calls this only after checking
		// that it is not null.
		QueryXiaoMeiShopBean.MuseumObject item = getItem(postion);
		List<QueryXiaoMeiShopBean.MuseumObject.ObjectPriImg> objectPriImgList = item.getObjectPriImgList();
		// With no image, the view is reset to the layout's size and the placeholder.
		if (objectPriImgList != null && !objectPriImgList.isEmpty()) {
			// Only the first image in the list is shown.
			QueryXiaoMeiShopBean.MuseumObject.ObjectPriImg priImg = objectPriImgList.get(0);
			int priWidth = priImg.getWidth();
			int priHeight = priImg.getHeight();
			// 按半个屏幕宽度等比缩放图片
			float screenWidth = (float) ScreenUtils.getScreenWidth(AppContext.getInstance()) * 0.5f;
			// Example: screen width 1080 gives a target of 540, and a 300x400 image gives scale
			// 1.8, so the output is 540x720.
			float scale = screenWidth / (float) priWidth;
			int outWidth = (int) ((float) priWidth * scale);
			int outHeight = (int) ((float) priHeight * scale);
			ViewGroup.LayoutParams layoutParams = holder.ivShopInfo.getLayoutParams();
			if (layoutParams == null) {
				// The WRAP_CONTENT values are placeholders that are overwritten right below.
				layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			layoutParams.width = outWidth;
			layoutParams.height = outHeight;
			holder.ivShopInfo.setLayoutParams(layoutParams);
			
			Glide.with(holder.ivShopInfo.getContext()).load(priImg.getBig())
					.D0(R.mipmap.pic_placeholder_square)
					.x(R.mipmap.pic_placeholder_square)
					.override(outWidth, outHeight)
					.into(holder.ivShopInfo);
		} else {
			// Clearing cancels any Glide request still pending on this recycled view, so a load
			// for an earlier item cannot replace the placeholder later.
			Glide.with(holder.ivShopInfo.getContext()).clear(holder.ivShopInfo);
			ViewGroup.LayoutParams layoutParams = holder.ivShopInfo.getLayoutParams();
			// These are the sizes saved when the holder was created, which undoes any size set by
			// a previous binding.
			layoutParams.width = holder.layoutWidth;
			layoutParams.height = holder.layoutHeight;
			holder.ivShopInfo.setLayoutParams(layoutParams);
			// No request is made here, so the placeholder is set directly.
			holder.ivShopInfo.setImageResource(R.mipmap.pic_placeholder_square);
		}
	}
	
	public static class ViewHolder extends RecyclerView.ViewHolder {
		
		private ImageView ivShopInfo;
		private TextView tvShopDesc;
		private TextView tvShopTitle;
		private final int layoutWidth;
		private final int layoutHeight;
		
		public ViewHolder(@NonNull View itemView) {
			super(itemView);
			this.ivShopInfo = itemView.findViewById(R.id.iv_shop);
			// The sizes are read straight after inflation, before any binding changes them, so
			// they hold the layout's own values.
			this.layoutWidth = ivShopInfo.getLayoutParams().width;
			this.layoutHeight = ivShopInfo.getLayoutParams().height;
			this.tvShopDesc = itemView.findViewById(R.id.tv_shop_des);
			this.tvShopTitle = itemView.findViewById(R.id.tv_shop_title);
		}
		
	}
	
	/**
	 * Stays null until setOnShopListener is called, and clicks do nothing while it is null.
	 */
	private OnShopListListener mOnShopListListener;
	
	/**
	 * 商品列表的点击监听
	 */
	public interface OnShopListListener {
		/**
		 * 商品列表点击监听
		 *
		 * @param itemView view
		 * @param position 位置
		 * @param shopInfo 商品信息
		 */
		void onItemClick(View itemView, int position, QueryXiaoMeiShopBean.MuseumObject shopInfo);
	}
	
	/**
	 * The listener receives holder.itemView as the view, together with the position and item
	 * captured at binding.
	 */
	private void dispatchItemClick(ViewHolder holder, int position, QueryXiaoMeiShopBean.MuseumObject item, View view) {
		if (mOnShopListListener!=null)
		mOnShopListListener.onItemClick(holder.itemView,position,item);
	}
	
	/**
	 * Replaces any earlier listener, and passing null turns click reporting off.
	 */
	public void setOnShopListener(OnShopListListener listener){
		this.mOnShopListListener = listener;
	}
}
