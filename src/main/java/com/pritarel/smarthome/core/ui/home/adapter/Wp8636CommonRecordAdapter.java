/*
 * Shows history records of several kinds in one list, typed as BaseVo, using a single row layout.
 * Only Query8681CommonRecordsBean items are filled. For those, the record type picks what the
 * value text says and whether a mode icon is shown, and then handleTime splits the record's
 * timestamp into date and time. Any exception during binding clears the value, date and time
 * texts. Items of other BaseVo types leave the bound row untouched, so a recycled row keeps its
 * earlier content.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class Wp8636CommonRecordAdapter extends BaseRecyclerAdapter<Item8621OutletRecordBinding, BaseVo, Wp8636CommonRecordAdapter.CommonRecordViewHolder> {

    @Override
    protected Item8621OutletRecordBinding createViewBinding(ViewGroup parent) {
        return Item8621OutletRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected CommonRecordViewHolder createViewHolder(ViewGroup parent) {
        return new CommonRecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class CommonRecordViewHolder extends BaseViewHolder<Item8621OutletRecordBinding, BaseVo> {


        public CommonRecordViewHolder(Item8621OutletRecordBinding binding) {
            super(binding);
        }

        private void loadImage(Context context, ImageView imageView, String imgUrl) {
            Glide.with(context).load(imgUrl).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable()).skipMemoryCache(false).into(imageView);
        }

        /**
         * Parses duration as whole seconds to an int, formats it verbosely and inserts it into the
         * resId string. A null or non-numeric duration gives an empty string instead of the
         * template.
         */
        private String getDuration(Context context, int resId, String duration) {
            String time = "";
            try {
                time = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration));
                return context.getString(resId, time);
            } catch (NumberFormatException ignored) {
            }
            return time;
        }

        /**
         * Expects date and time separated by a space, with the date split at its first hyphen, so
         * text of the form YYYY-MM-DD hh:mm:ss shows MM-DD and hh:mm. A missing space, a date
         * without a hyphen or a time part shorter than five characters throws, and bindData's
         * catch then clears the texts.
         */
        private void handleTime(String recordTime) {
            if (!TextUtils.isEmpty(recordTime)) {
                String[] dateAndTime = recordTime.split(" ");
                binding.tv8621PumpRecordDate.setText(dateAndTime[0].split("-", 2)[1]);
                binding.tv8621PumpRecordTime.setText(dateAndTime[1].substring(0, 5));
            }
        }

        /**
         * Loads a local drawable through Glide with the disk cache off, using the current drawable
         * as placeholder so the icon does not go blank while loading.
         */
        private void setGlideResId(Context context, ImageView imageView, int resId) {
            Glide.with(context).load(ResourcesCompat.getDrawable(context.getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(imageView.getDrawable()).skipMemoryCache(false).into(imageView);
        }

        @Override
        protected void bindData(int position, BaseVo data) {
            if (data != null) {
                try {
                    Context context = binding.tv8621PumpRecordDate.getContext();
                    if (data instanceof Query8681CommonRecordsBean) {
                        Query8681CommonRecordsBean record = (Query8681CommonRecordsBean) data;
                        // A null record type throws here and falls into the catch. An unmatched
                        // type leaves value and icon as they were but still sets the time.
                        switch (record.getRecordType()) {
                            case "RECORD_TYPE_8636_2_LIGHT":
                                binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.runtime_duration, record.getDuration()));
                                binding.iv8621PumpRecordDes.setVisibility(View.VISIBLE);
                                setGlideResId(context, binding.iv8621PumpRecordDes, R.mipmap.ic_d_3210_mode4_open);
                                break;
                            case "RECORD_TYPE_8636_3_FEED":
                                binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                                // The feed case shows a count from getFrequency rather than a
                                // duration and hides the icon.
                                binding.tv8621PumpRecordValue.setText(context.getString(R.string.feed_count_place_hold, record.getFrequency()));
                                break;
                            // These five types share the runtime text and hide the icon.
                            case "RECORD_TYPE_8636_4_5V":
                            case "RECORD_TYPE_8636_5_AC1":
                            case "RECORD_TYPE_8636_5_AC2":
                            case "RECORD_TYPE_8636_5_AC3":
                            case "RECORD_TYPE_8636_5_AC4":
                                binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.runtime_duration, record.getDuration()));
                                binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                                break;
                        }
                        handleTime(record.getTime());
                    }
                } catch (Exception e) {
                    binding.tv8621PumpRecordValue.setText("");
                    binding.tv8621PumpRecordDate.setText("");
                    binding.tv8621PumpRecordTime.setText("");
                }
            }
        }
    }
}
