/*
 * Lists the device subtypes of one category, each row with an icon, a name and a type label. A
 * click on a whole row hands that row's SubclassBean to the listener, not its position. The
 * listener is passed to each ViewHolder when it is created. Binding uses the row view's own
 * Context, so the adapter keeps no Context of its own.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.lib.util.ImageLoader;
import com.pritarel.smarthome.lib.util.WeekUtils;

/**
 * 添加设备分类子项列表
 */
public class AddDeviceCategoryDeviceAdapter extends BaseRecyclerAdapter{

    private OnDeviceClickListener mOnItemClickListener;

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        // The listener is captured now, so it must be set before rows are created for those rows
        // to report clicks.
        return new ViewHolder(view,mOnItemClickListener);
    }

    public void setOnItemClickListener(OnDeviceClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_add_device_category_device;
    }

    public interface OnDeviceClickListener {
        void onItemClick(View v,QueryAirTypeListBean.AirTypeListBean.SubclassBean deviceInfoBean);
    }

    /**
     * Static, because everything it needs comes from its own views and its listener field.
     */
    static class ViewHolder extends BaseViewHolder<QueryAirTypeListBean.AirTypeListBean.SubclassBean> {
        @BindView(R.id.iv_add_device_category_device_pic)
        ImageView ivAddDeviceCategoryDevicePic;
        @BindView(R.id.tv_add_device_category_device_name)
        TextView tvAddDeviceCategoryDeviceName;
        @BindView(R.id.tv_add_device_category_device_type)
        TextView tvAddDeviceCategoryDeviceType;


        View rootView;
        OnDeviceClickListener onItemClickListener;

        ViewHolder(View itemView,OnDeviceClickListener onItemClickListener) {
            super(itemView);
            this.rootView = itemView;
            this.onItemClickListener = onItemClickListener;
        }

        private void onItemClick(QueryAirTypeListBean.AirTypeListBean.SubclassBean deviceInfoBean,View view){
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view,deviceInfoBean);
            }
        }



        @Override
        protected void bindData(final int position, final QueryAirTypeListBean.AirTypeListBean.SubclassBean bean) {
            // The image is loaded only when typeIco exists and its big value is non-empty;
            // otherwise the ImageView is not touched on this bind. pic_placeholder_square is
            // passed for both fallback image arguments.
            if (bean.getTypeIco()!=null && !TextUtils.isEmpty(bean.getTypeIco().getBig())){
                ImageLoader.loadImage(ivAddDeviceCategoryDevicePic.getContext(), bean.getTypeIco().getBig(), ivAddDeviceCategoryDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
            }
            // Uses typeName when WeekUtils.isChinese is true for the row's Context, otherwise
            // typeNameEn.
            if (WeekUtils.isChinese(ivAddDeviceCategoryDevicePic.getContext())) {
                tvAddDeviceCategoryDeviceName.setText(bean.getTypeName());
            } else {
                tvAddDeviceCategoryDeviceName.setText(bean.getTypeNameEn());
            }
            // The type line always shows the bean's name field, whatever the language check
            // decided.
            tvAddDeviceCategoryDeviceType.setText(bean.getName());

            // The lambda captures this bind's bean, so a recycled row reports the bean it
            // currently shows.
            this.rootView.setOnClickListener(view -> onItemClick(bean,view));
        }

    }
}
