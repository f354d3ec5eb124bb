/*
 * Shows outlet run records in a RecyclerView list. The adapter inflates
 * Item8621OutletRecordBinding rows and wraps each in an OutletRecordViewHolder, and
 * BaseRecyclerAdapter then hands every RecordBean to bindData. bindData splits the record time
 * into date and clock text, picks an icon and a runtime string by record type, and loads the icon
 * through Glide. Any exception while binding blanks the three text views instead of failing the
 * list.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8621OutletRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621OutletRecordBinding;

public class Device8621OutletRecordAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8621OutletRecordBinding createViewBinding(@NonNull ViewGroup parent) {
        return Item8621OutletRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected OutletRecordViewHolder createViewHolder(@NonNull ViewGroup parent) {
        return new OutletRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class OutletRecordViewHolder extends BaseViewHolder<Item8621OutletRecordBinding, Query8621OutletRecordsBean.RecordBean> {

        public OutletRecordViewHolder(@NonNull Item8621OutletRecordBinding binding) {
            super(binding);
        }

        /**
         * Parses duration as a whole number and formats it into the given string resource. A null
         * or non-numeric duration throws NumberFormatException and yields "", so the row shows no
         * value.
         */
        private String getDuration(Context context, @StringRes int stringRes, String duration) {
            try {
                return context.getString(stringRes, SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration)));
            } catch (NumberFormatException ignored) {
            }
            return "";
        }

        /**
         * Expects "date time" separated by a space, such as "YYYY-MM-DD hh:mm:ss". The date view
         * shows everything after the first dash ("MM-DD") and the time view shows the clock part
         * unchanged. Null or empty input leaves both views as they were. Input without a space
         * throws ArrayIndexOutOfBoundsException, which bindData catches.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] splitTime = time.split(" ");
                binding.tv8621PumpRecordDate.setText(splitTime[0].split("-",2)[1]);
                binding.tv8621PumpRecordTime.setText(splitTime[1]);
            }
        }

        /**
         * Loads the drawable with disk caching off and memory caching left on. The view's current
         * drawable serves as the placeholder, so a recycled row shows its previous icon until the
         * load completes.
         */
        private void setGlideResId(Context context, ImageView image, int resId) {
            Glide.with(context).load(ResourcesCompat.getDrawable(context.getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(image.getDrawable()).skipMemoryCache(false).into(image);
        }

        @Override
        protected void bindData(int position, Query8621OutletRecordsBean.RecordBean item) {
            if (item != null) {
                try {
                    Context context = binding.tv8621PumpRecordDate.getContext();
                    handleTime(item.getTime());
                    // Types 1 and 2 override these pump defaults, and any other type keeps the
                    // pump icon and runtime text. For example, type 2 replaces both the icon and
                    // the text with the light variants.
                    int iconRes = R.mipmap.ic_water_pump_open;
                    binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.pump_runtime_duration, item.getDuration()));
                    switch (item.getType()) {
                        case 1:
                            iconRes = R.mipmap.ic_zeng_yang_pump_open;
                            binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.oxy_runtime_duration, item.getDuration()));
                            break;
                        case 2:
                            iconRes = R.mipmap.ic_pump_light_open;
                            binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.light_runtime_duration, item.getDuration()));
                            break;
                    }
                    // Runs only when the steps above succeed. If they throw, the catch below
                    // clears the texts but leaves the icon from the view's last binding.
                    setGlideResId(context, binding.iv8621PumpRecordDes, iconRes);
                } catch (Exception ignored) {
                    // 重置为空
                    binding.tv8621PumpRecordValue.setText("");
                    binding.tv8621PumpRecordDate.setText("");
                    binding.tv8621PumpRecordTime.setText("");
                }
            }
        }
    }
}
