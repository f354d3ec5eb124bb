/*
 * Lists homes from QueryHomeListBean entries as selectable name labels and reports which one is
 * tapped. Each row shows the home name. The entry whose getIsDefault() returns 0 is drawn with
 * white text on the selected background, and every other entry uses color_666666 on the normal
 * background. A tap passes the view, row position and bound entry to the listener held by the
 * adapter.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

/**
 * 创建OR修改房间管理的家庭列表适配器
 */
public class SelectHomeAdapter extends BaseRecyclerAdapter {

    /**
     * The holder reads this field at each tap rather than keeping its own copy, so setting it
     * later still reaches rows already shown.
     */
    private SelectHomeItemClickListener mOnItemClickListener;

    public interface SelectHomeItemClickListener {

        void onItemClick(View view, int position, QueryHomeListBean.HomeListBean homeListBean);
    }

    public void setOnItemClickListener(SelectHomeItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_select_home;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    class ViewHolder extends BaseViewHolder<QueryHomeListBean.HomeListBean> {

        View rootView;

        @BindView(R.id.tv_select_home_name)
        TextView tvSelectHomeName;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }

        private void notifyItemClick(int position, QueryHomeListBean.HomeListBean homeListBean, View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position, homeListBean);
            }
        }

        @Override
        protected void bindData(int position, QueryHomeListBean.HomeListBean homeListBean) {
            tvSelectHomeName.setText(homeListBean.getName());
            // Both branches set the text color and the background, so a recycled holder never
            // keeps the style of the entry it showed before.
            if (homeListBean.getIsDefault() == 0) {
                tvSelectHomeName.setTextColor(ContextCompat.getColor(tvSelectHomeName.getContext(), R.color.white));
                tvSelectHomeName.setBackground(ContextCompat.getDrawable(tvSelectHomeName.getContext(), R.drawable.select_home_room_selected_bg));
            } else {
                tvSelectHomeName.setTextColor(ContextCompat.getColor(tvSelectHomeName.getContext(), R.color.color_666666));
                tvSelectHomeName.setBackground(ContextCompat.getDrawable(tvSelectHomeName.getContext(), R.drawable.select_home_room_normal_bg));
            }
            // Captures this bind's position and entry; binding again when the holder is reused
            // replaces them.
            rootView.setOnClickListener(v -> notifyItemClick(position, homeListBean, v));
        }
    }
}
