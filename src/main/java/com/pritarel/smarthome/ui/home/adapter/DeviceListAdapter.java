/*
 * Fills the home page device list: each row shows a device's picture, its name, and a line made of
 * its room plus a reading for some device types, and forwards row taps to one listener. The
 * adapter hands its current listener to each holder only when that holder is created. So
 * setOnItemClickListener must be called before the list builds its rows; holders made earlier keep
 * whatever listener was set then, possibly null.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.HomepageBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.library.util.ImageLoader;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 首页设备列表适配器
 *
 */
public class DeviceListAdapter extends BaseRecyclerAdapter {
    /**
     * Read only in createViewHolder, so later changes reach only holders created afterwards.
     */
    private OnDeviceItemClickListener mOnItemClickListener;

    /**
     * 创建[BaseViewHolder]实例
     *
     * @param rootView view
     * @return 返回[BaseViewHolder]实例
     */
    @Override
    protected BaseRecyclerAdapter.BaseViewHolder createViewHolder(View rootView) {
        return new ViewHolder(rootView, mOnItemClickListener);
    }

    /**
     * 根据资源id返回item布局
     *
     * @return 布局id
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_homepage_device;
    }

    static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<HomepageBean.EquipmentListBean> {
        @BindView(R.id.iv_homepage_device_pic)
        ImageView ivHomepageDevicePic;
        @BindView(R.id.tv_homepage_device_name)
        TextView tvHomepageDeviceName;
        @BindView(R.id.tv_homepage_device_info)
        TextView tvHomepageDeviceInfo;
        View rootView;
        /**
         * English symbols keep the decimal separator a dot whatever the device locale, and the
         * pattern always prints one fraction digit, so "23" becomes "23.0" and "23.46" becomes
         * "23.5".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.ENGLISH));
        OnDeviceItemClickListener onItemClickListener;

        ViewHolder(View itemView, OnDeviceItemClickListener onItemListener) {
            super(itemView);
            rootView = itemView;
            onItemClickListener = onItemListener;
        }

        private void onItemClicked(int position, HomepageBean.EquipmentListBean deviceList, View view) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClicked(view, position, deviceList);
            }
        }

        @Override
        protected void bindData(int position, HomepageBean.EquipmentListBean deviceList) {
            // Falls back to the placeholder when there is no picture object or its big URL is
            // empty, so a recycled row never keeps the previous device's image.
            if (deviceList.getPic() != null && !TextUtils.isEmpty(deviceList.getPic().getBig())) {
                ImageLoader.loadImage(ivHomepageDevicePic.getContext(), R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square, 5, deviceList.getPic().getBig(), ivHomepageDevicePic);
            } else {
                ivHomepageDevicePic.setImageResource(R.mipmap.pic_placeholder_square);
            }
            tvHomepageDeviceName.setText(deviceList.getName());
            // Room name and type must be non-null, because the builder constructor and the string
            // switch both throw on null. Types other than the two cases leave the info text as
            // just the room followed by " | ".
            StringBuilder builder = new StringBuilder(deviceList.getRoomName());
            builder.append(" | ");
            switch (deviceList.getType()) {
                case "6810":
                    builder.append(tvHomepageDeviceName.getContext().getString(R.string.device_info_pm25).concat(":").concat(deviceList.getValue()).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_ugm3)));
                    break;
                case "6003":
                    // The value must parse as a decimal, or BigDecimal throws
                    // NumberFormatException; e.g. room "Bedroom" with value "21.06" gives "Bedroom
                    // | " + temperature label + ":21.1" + unit.
                    builder.append(tvHomepageDeviceName.getContext().getString(R.string.device_info_temperature).concat(":").concat(decimalFormat.format(new BigDecimal(deviceList.getValue()))).concat(tvHomepageDeviceName.getContext().getString(R.string.unit_temperature)));
                    break;
            }
            tvHomepageDeviceInfo.setText(builder.toString());
            // Replaced on every bind so a recycled row reports its current position and bean, not
            // those of the row it showed before.
            rootView.setOnClickListener(view -> onItemClicked(position, deviceList, view));
        }

    }

    public void setOnItemClickListener(OnDeviceItemClickListener onItemListener) {
        this.mOnItemClickListener = onItemListener;
    }

    public interface OnDeviceItemClickListener {
        void onItemClicked(View v, int position, HomepageBean.EquipmentListBean bean);
    }
}
