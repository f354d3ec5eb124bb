/*
 * Shows the device categories as rows that display a name, with one row marked as selected. The
 * adapter keeps the selected position and the click listener. Each ViewHolder gets the listener
 * that is current when the holder is created, and it reads the position and Context from the outer
 * adapter while binding. Tapping a row reports its position to the listener. setCurPosition does
 * not refresh any row, so the highlight moves only when rows are bound again.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.WeekUtils;

/**
 * 添加设备分类
 */
public class AddDeviceCategoryAdapter extends BaseRecyclerAdapter {


    private OnCategoryClickListener mOnItemClickListener;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until another
     * position is set.
     */
    private int mCurPosition;
    private Context mContext;

    public AddDeviceCategoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // The listener is copied into the holder here, so setOnItemClickListener must be called
        // before rows are created. Holders made earlier keep the value from their creation, which
        // may be null.
        return new ViewHolder(view, mOnItemClickListener);
    }

    public void setCurPosition(int curPosition) {
        mCurPosition = curPosition;
    }

    public void setOnItemClickListener(OnCategoryClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_device_category;
    }

    public interface OnCategoryClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Not static, so bindData can read mContext and mCurPosition from the enclosing adapter.
     */
    class ViewHolder extends BaseViewHolder<QueryAirTypeListBean.AirTypeListBean> {
        @BindView(R.id.v_add_device_category_selected)
        View vAddDeviceCategorySelected;
        @BindView(R.id.tv_add_device_category_name)
        TextView tvAddDeviceCategoryName;
        @BindView(R.id.rl_add_device_category)
        RelativeLayout rlAddDeviceCategory;

        OnCategoryClickListener onItemClickListener;

        ViewHolder(View itemView, OnCategoryClickListener onItemClickListener) {
            super(itemView);
            this.onItemClickListener = onItemClickListener;
        }

        private void onItemClick(int position, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        }


        @Override
        protected void bindData(final int position, final QueryAirTypeListBean.AirTypeListBean bean) {
            // Uses typeName when WeekUtils.isChinese returns true for the adapter's Context,
            // otherwise typeNameEn.
            if (WeekUtils.isChinese(mContext)) {
                tvAddDeviceCategoryName.setText(bean.getTypeName());
            } else {
                tvAddDeviceCategoryName.setText(bean.getTypeNameEn());
            }
            // The selected row shows the marker and colorAppMain text on a color_E7E9E8
            // background. Every other row hides the marker with GONE, so it takes no space, and
            // uses black on white. Both branches set every style, so a recycled holder never keeps
            // an old highlight.
            if (position == mCurPosition) {
                this.vAddDeviceCategorySelected.setVisibility(View.VISIBLE);
                tvAddDeviceCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.colorAppMain));
                rlAddDeviceCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_E7E9E8));
            } else {
                this.vAddDeviceCategorySelected.setVisibility(View.GONE);
                tvAddDeviceCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                rlAddDeviceCategory.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            // The click handler is set again on each bind, so the position it captures matches the
            // row the holder now shows.
            this.rlAddDeviceCategory.setOnClickListener(view -> onItemClick(position, view));
        }

    }


}
