/*
 * Renders work-record rows in a RecyclerView on top of BaseRecyclerAdapter: createViewHolder
 * inflates an Item8621OutletRecordBinding through createViewBinding and wraps it in a ViewHolder.
 * For each Query8681CommonRecordsBean item, the holder shows the record icon, a run-time text, and
 * a date and time cut from the record's time string. Items of any other BaseVo type leave the row
 * as it was. An exception while binding blanks the three text views instead of escaping.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621OutletRecordBinding;

/**
 * 8605设备-工作记录
 */
public class Wp8605WorkRecordsAdapter extends BaseRecyclerAdapter {

    @Override
    protected Item8621OutletRecordBinding createViewBinding(ViewGroup parent) {
        return Item8621OutletRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createViewBinding(parent));
    }

    /**
     * Typed to BaseVo so the adapter accepts any list item, but only the record bean type is
     * drawn.
     */
    public static class ViewHolder extends BaseViewHolder<Item8621OutletRecordBinding, BaseVo> {
        public ViewHolder(Item8621OutletRecordBinding binding) {
            super(binding);
        }
        @Override
        protected void bindData(int position, BaseVo item) {
            if (item != null) {
                try {
                    Context context = binding.tv8621PumpRecordDate.getContext();

                    if (item instanceof Query8681CommonRecordsBean) {

                        Query8681CommonRecordsBean bean = (Query8681CommonRecordsBean) item;

                        {
                            binding.iv8621PumpRecordDes.setVisibility(View.VISIBLE);
                            int recordResId = R.mipmap.ic_8606_last_record;
                            //设置工作时长
                            binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.runtime_duration, bean.getDuration()));
                            setGlideResId(context, binding.iv8621PumpRecordDes, recordResId);
                            // Prefers startTime and falls back to the generic time field only when
                            // startTime is null or empty.
                            if (!TextUtils.isEmpty(bean.getStartTime())) {
                                handleTime(bean.getStartTime());
                            } else {
                                handleTime(bean.getTime());
                            }
                        }

                    }
                } catch (Exception e) {
                    // Reached, for example, when handleTime meets a time with no space, a date
                    // part with no '-', or a time part shorter than five characters. The icon
                    // keeps whatever was set before the failure.
                    binding.tv8621PumpRecordValue.setText("");
                    binding.tv8621PumpRecordDate.setText("");
                    binding.tv8621PumpRecordTime.setText("");
                }
            }


        }

        /**
         * Returns the resource string with the formatted duration filled in. If duration does not
         * parse as an int, including null, parseInt fails before sDuration is assigned, so the
         * empty string is returned. Other exceptions reach bindData's catch.
         */
        private String getDuration(Context context, int recordResId, String duration) {
            String sDuration = "";
            try {
                sDuration = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                return context.getString(recordResId, sDuration);
            } catch (NumberFormatException nfe) {
            }
            return sDuration;
        }

        /**
         * 处理时间
         */
        private void handleTime(String recordTime) {
            // A null or empty value leaves both views unchanged. For a value shaped 'YYYY-MM-DD
            // hh:mm:ss', the split on '-' is capped at two pieces, so the date view gets 'MM-DD'.
            // The time view gets the first five characters, 'hh:mm'.
            if (!TextUtils.isEmpty(recordTime)) {
                //根据空格将时间和日期分开
                String[] timeArr = recordTime.split(" ");
                //获取日期
                String dateStr = timeArr[0];
                //根据-将日期分开
                String[] dateArr = dateStr.split("-", 2);
                //获取时间
                String timeStr = timeArr[1];
                binding.tv8621PumpRecordDate.setText(dateArr[1]);
                binding.tv8621PumpRecordTime.setText(timeStr.substring(0, 5));
            }
        }

        /**
         * Glide loads the drawable resource with disk caching off and memory caching on. Using the
         * view's current drawable as placeholder keeps the old image visible until the load ends.
         */
        private void setGlideResId(Context context, ImageView imageView, int resId) {
            ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(ResourcesCompat.getDrawable(context.getResources(), resId, null))
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .placeholder(imageView.getDrawable()))
                    .skipMemoryCache(false))
                    .into(imageView);
        }
    }

}
