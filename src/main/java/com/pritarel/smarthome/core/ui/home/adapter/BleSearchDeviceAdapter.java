/*
 * Fills a list of found-device items, showing for each one the picture, two-line name and getName
 * text of its subtype. When an item has no subtype, only the click handler is bound and the row's
 * other views keep what they last showed. The view holder is an inner class that reads the
 * adapter's listener when a tap happens, so a listener set after rows exist still takes effect.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.BleSearchDeviceBean;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ItemBleSearchDeviceBinding;

public class BleSearchDeviceAdapter extends BaseRecyclerAdapter<ItemBleSearchDeviceBinding, BleSearchDeviceBean, BleSearchDeviceAdapter.BleSearchDeviceViewHolder> {

    private OnBleSearchDeviceClickListener mOnItemClickListener;

    /**
     * Shared across calls; handleBreak clears it first so that each result starts from the given
     * name alone.
     */
    private static final StringBuilder sSbTypeName = new StringBuilder();

    /**
     * Breaks the name before its first full-width '（', or failing that before its first '(':
     * "Lamp（2）" becomes "Lamp\n（2）". A null or empty name gives an empty string, and a name
     * without brackets comes back unchanged.
     */
    private static String handleBreak(String typeName) {
        String result = "";
        if (TextUtils.isEmpty(typeName)) {
            return result;
        }

        sSbTypeName.delete(0, sSbTypeName.length());
        sSbTypeName.append(typeName);

        if (typeName.contains("（")) {
            sSbTypeName.insert(typeName.indexOf("（"), "\n");
        } else if (typeName.contains("(")) {
            sSbTypeName.insert(typeName.indexOf("("), "\n");
        }

        return sSbTypeName.toString();
    }

    @Override
    protected ItemBleSearchDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemBleSearchDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected BleSearchDeviceViewHolder createViewHolder(ViewGroup parent) {
        return new BleSearchDeviceViewHolder(createViewBinding(parent));
    }

    /**
     * Returns the base adapter's count unchanged.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    class BleSearchDeviceViewHolder extends BaseViewHolder<ItemBleSearchDeviceBinding, BleSearchDeviceBean> {

        public BleSearchDeviceViewHolder(ItemBleSearchDeviceBinding binding) {
            super(binding);
        }

        /**
         * Reads the adapter's current listener rather than a copy taken at creation; with none
         * set, taps are ignored.
         */
        private void notifyItemClick(int position, BleSearchDeviceBean data, View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position, data);
            }
        }

        @Override
        protected void bindData(int position, BleSearchDeviceBean data) {
            // When the subtype is null, the picture and both texts are not touched, so a recycled
            // row can still show an earlier item's details.
            QueryAirTypeListBean.AirTypeListBean.SubclassBean subclass = data.getType();
            if (null != subclass) {
                // Uses the original-size icon. With no URL, the picture is cleared.
                if (null != subclass.getTypeIco() && !TextUtils.isEmpty(subclass.getTypeIco().getOriginal()))
                    ImageLoader.loadImageWithPlaceholderError(binding.ivBleSearchDevicePic.getContext(), subclass.getTypeIco().getOriginal(),
                            binding.ivBleSearchDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
                else
                    binding.ivBleSearchDevicePic.setImageDrawable(null);

                // A Chinese locale uses the Chinese name; any other language uses the English one.
                String typeName;
                if (SmartHomeUtils.isChineseLanguage()) {
                    typeName = subclass.getTypeName();
                } else {
                    typeName = subclass.getTypeNameEn();
                }
                binding.tvBleSearchDeviceName.setText(handleBreak(typeName));
                binding.tvBleSearchDeviceType.setText(subclass.getName());
            }

            // Set even without a subtype, so every row reports its position and found-device item
            // on tap.
            itemView.setOnClickListener(v -> {
                notifyItemClick(position, data, v);
            });

        }
    }

    public void setOnItemClickListener(OnBleSearchDeviceClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnBleSearchDeviceClickListener {
        void onItemClick(View view, int position, BleSearchDeviceBean item);
    }

}
