/*
 * Fills a list of device subtypes within a category, each showing a picture, a name split onto two
 * lines before its first bracket, and the subtype's getName text. The picture comes from the
 * remote big icon if there is one, else from a bundled picture for one type family, else it is
 * cleared. Taps report the whole subtype item, not its position, to a listener captured when each
 * view holder is created, so the host sets it before rows are first built.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ItemAddDeviceCategoryDeviceBinding;

public class AddDeviceCategoryDeviceAdapter extends BaseRecyclerAdapter<ItemAddDeviceCategoryDeviceBinding, QueryAirTypeListBean.AirTypeListBean.SubclassBean, AddDeviceCategoryDeviceAdapter.AddDeviceCategoryDeviceViewHolder> {

    private OnCategoryDeviceClickListener mOnItemClickListener;

    /**
     * One builder is shared by every call to handleBreak and reused, which is why handleBreak
     * clears it before each use.
     */
    private static final StringBuilder sSbTypeName = new StringBuilder();

    /**
     * Inserts a newline before the first full-width '（', or, if there is none, before the first
     * ASCII '('. Null or empty input gives an empty string, and a name without brackets comes back
     * unchanged. Example: "Heater(X1)" becomes "Heater\n(X1)"; a name holding both kinds of
     * bracket breaks only before the full-width one. The index taken from typeName fits the
     * builder because at that point the builder holds exactly typeName.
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
    protected ItemAddDeviceCategoryDeviceBinding createViewBinding(ViewGroup parent) {
        return ItemAddDeviceCategoryDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected AddDeviceCategoryDeviceViewHolder createViewHolder(ViewGroup parent) {
        return new AddDeviceCategoryDeviceViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    /**
     * Static, so it reaches the listener only through the value passed to its constructor.
     */
    static class AddDeviceCategoryDeviceViewHolder extends BaseViewHolder<ItemAddDeviceCategoryDeviceBinding, QueryAirTypeListBean.AirTypeListBean.SubclassBean> {

        OnCategoryDeviceClickListener listener;
        AddDeviceCategoryDeviceViewHolder(ItemAddDeviceCategoryDeviceBinding binding, OnCategoryDeviceClickListener onCategoryDeviceClickListener) {
            super(binding);
            this.listener = onCategoryDeviceClickListener;
        }

        private void notifyItemClick(QueryAirTypeListBean.AirTypeListBean.SubclassBean data, View view) {
            if (listener != null) {
                listener.onItemClick(view, data);
            }
        }

        @Override
        protected void bindData(int pos, QueryAirTypeListBean.AirTypeListBean.SubclassBean data) {
            // The remote big icon takes priority. The built-in picture is used only when there is
            // no icon URL and the type contains "9539". Otherwise the image view is cleared.
            if (null != data.getTypeIco() && !TextUtils.isEmpty(data.getTypeIco().getBig())) {
                ImageLoader.loadImageWithPlaceholderError(binding.ivAddDeviceCategoryDevicePic.getContext(), data.getTypeIco().getBig(),
                        binding.ivAddDeviceCategoryDevicePic, R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square);
            } else if (data.getType().contains("9539")) {
                binding.ivAddDeviceCategoryDevicePic.setImageResource(R.mipmap.ic_pt_type_95391);
            } else {
                binding.ivAddDeviceCategoryDevicePic.setImageDrawable(null);
            }

            // A Chinese locale takes typeName and any other language takes the English name; an
            // empty value shows as blank text through handleBreak.
            String typeName;
            if (SmartHomeUtils.isChineseLanguage()) {
                typeName = data.getTypeName();
            } else {
                typeName = data.getTypeNameEn();
            }
            binding.tvAddDeviceCategoryDeviceName.setText(handleBreak(typeName));
            binding.tvAddDeviceCategoryDeviceType.setText(data.getName());

            // The whole row is clickable and reports the subtype object captured at bind time.
            itemView.setOnClickListener(v -> {
                notifyItemClick(data, v);
            });

        }
    }

    public void setOnItemClickListener(OnCategoryDeviceClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnCategoryDeviceClickListener {
        void onItemClick(View view, QueryAirTypeListBean.AirTypeListBean.SubclassBean item);
    }
}
