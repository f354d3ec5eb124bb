/*
 * Binds device record rows from BaseVo items, showing a fixed runtime label, a record icon and the
 * record's date and time. Only items that are Query8681CommonRecordsBean are drawn; other BaseVo
 * types leave the row's views as they were. The icon is loaded through Glide, and the date and
 * time come from handleTime. Parse failures in handleTime are caught in bindData, which then
 * clears the texts.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621OutletRecordBinding;

public class Wp3516WorkRecordsAdapter extends BaseRecyclerAdapter {
    @Override
    protected ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createViewBinding(parent));
    }

    @Override
    protected Item8621OutletRecordBinding createViewBinding(ViewGroup parent) {
        return Item8621OutletRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public static class ViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8621OutletRecordBinding, BaseVo> {
        public ViewHolder(Item8621OutletRecordBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, BaseVo vo) {
            if (vo != null) {
                try {
                    Context context = binding.tv8621PumpRecordDate.getContext();
                    if (vo instanceof Query8681CommonRecordsBean) {
                        Query8681CommonRecordsBean bean = (Query8681CommonRecordsBean) vo;

                        binding.iv8621PumpRecordDes.setVisibility(View.VISIBLE);
                        int resId = R.mipmap.ic_8615_record;
                        // The value text is a fixed string resource with no duration argument, so
                        // every record shows the same label.
                        binding.tv8621PumpRecordValue.setText(context.getString(R.string.runtime_duration_3516));

                        setGlideResId(context, binding.iv8621PumpRecordDes, resId);
                        // startTime is preferred; when it is null or empty the record's time field
                        // is used instead.
                        if (!TextUtils.isEmpty(bean.getStartTime())) {
                            handleTime(bean.getStartTime());
                        } else {
                            handleTime(bean.getTime());
                        }

                    }
                } catch (Exception e) {
                    // 解析异常，显示空状态避免复用时数据错乱
                    binding.tv8621PumpRecordValue.setText("");
                    binding.tv8621PumpRecordDate.setText("");
                    binding.tv8621PumpRecordTime.setText("");
                }
            }
        }


        private String getDuration(Context context, int resId, String duration) {
            String string = "";
            try {
                string = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                return context.getString(resId, string);
            } catch (NumberFormatException ignored) {
            }
            return string;
        }

        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] split = time.split(" ");
                String datePart = split[0];
                // Limit 2 splits only at the first hyphen, so for "YYYY-MM-DD hh:mm:ss" the date
                // text becomes "MM-DD".
                String[] tempDate = datePart.split("-", 2);
                binding.tv8621PumpRecordDate.setText(tempDate[1]);
                // Keeps only the first five characters of the time part, so "hh:mm:ss" becomes
                // "hh:mm". A shorter time part throws StringIndexOutOfBoundsException, which
                // bindData catches.
                binding.tv8621PumpRecordTime.setText(split[1].substring(0, 5));
            }
        }

        private void setGlideResId(Context context, ImageView view, int resId) {
            // The drawable is resolved from resources here and handed to Glide as an object rather
            // than a resource id.
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            // Disk caching is off and memory caching stays on. The view's current image serves as
            // the placeholder, so the previous picture stays visible until the load completes.
            Glide.with(context)
                    .load(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(view.getDrawable())
                    .skipMemoryCache(false)
                    .into(view);

        }
    }
}
