/*
 * Lists device history records with one row layout, picking value text and icon per record type.
 * Only Query8681CommonRecordsBean items are rendered. Feed and water-change records show text
 * only. Pump, filter, lamp, light and fan records show a formatted runtime and an icon, taken
 * either from the record's own icon string or from a bundled resource. The record time is then
 * split into a date and a time.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8681CommonRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8621OutletRecordBinding;

public class Wp8686CommonRecordAdapter extends BaseRecyclerAdapter<Item8621OutletRecordBinding, BaseVo, Wp8686CommonRecordAdapter.Wp8686RecordViewHolder> {

    @Override
    protected Item8621OutletRecordBinding createViewBinding(ViewGroup parent) {
        return Item8621OutletRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected Wp8686RecordViewHolder createViewHolder(ViewGroup parent) {
        return new Wp8686RecordViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class Wp8686RecordViewHolder extends BaseViewHolder<Item8621OutletRecordBinding, BaseVo> {

        public Wp8686RecordViewHolder(@NonNull Item8621OutletRecordBinding itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(int position, BaseVo baseBean) {
            // Null items and items of other types return early and keep whatever the recycled row
            // showed before.
            if (baseBean == null) return;
            try {
                Context context = binding.tv8621PumpRecordDate.getContext();
                if (!(baseBean instanceof Query8681CommonRecordsBean)) {
                    return;
                }
                Query8681CommonRecordsBean bean = (Query8681CommonRecordsBean) baseBean;
                // A null record type throws inside the switch and is handled by the catch. Unknown
                // types leave the value text and icon as they were and only update the time.
                switch (bean.getRecordType()) {
                    // Left and right feed records share one branch; they hide the icon and show
                    // the feed count from getFrequency.
                    case "RECORD_TYPE_8686_2_FEED_LEFT",
                            "RECORD_TYPE_8686_3_FEED_RIGHT" -> {
                        binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                        binding.tv8621PumpRecordValue.setText(
                                context.getString(R.string.feed_count_place_hold,
                                        bean.getFrequency()));
                    }
                    case "RECORD_TYPE_8686_9_CHANGE_WATER" -> {
                        binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                        binding.tv8621PumpRecordValue.setText(
                                context.getString(R.string.since_last_water_change_days,
                                        bean.getDays()));
                    }
                    case "RECORD_TYPE_8686_4_PUMP_C" -> {
                        binding.tv8621PumpRecordValue.setText(
                                getDuration(context,
                                        R.string.oxy_runtime_duration,
                                        bean.getDuration()));
                        // A non-empty icon string from the record is loaded through Glide;
                        // otherwise the bundled pump icon is used.
                        if (!TextUtils.isEmpty(bean.getIcoSelected())) {
                            loadIcon(context,
                                    binding.iv8621PumpRecordDes,
                                    bean.getIcoSelected());
                        } else {
                            setGlideResId(context,
                                    binding.iv8621PumpRecordDes,
                                    R.mipmap.ic_zeng_yang_pump_open);
                        }
                    }
                    case "RECORD_TYPE_8686_5_FILTER" -> {
                        binding.tv8621PumpRecordValue.setText(
                                getDuration(context,
                                        R.string.runtime_duration,
                                        bean.getDuration()));
                        // Same fallback as the pump branch, with the bundled water pump icon.
                        if (!TextUtils.isEmpty(bean.getIcoSelected())) {
                            loadIcon(context,
                                    binding.iv8621PumpRecordDes,
                                    bean.getIcoSelected());
                        } else {
                            setGlideResId(context,
                                    binding.iv8621PumpRecordDes,
                                    R.mipmap.ic_water_pump_open);
                        }
                    }
                    // Germicidal lamp records always use the bundled icon and the generic runtime
                    // string.
                    case "RECORD_TYPE_8686_6_GERMICIDAL_LAMP" -> {
                        binding.tv8621PumpRecordValue.setText(
                                getDuration(context,
                                        R.string.runtime_duration,
                                        bean.getDuration()));
                        setGlideResId(context,
                                binding.iv8621PumpRecordDes,
                                R.mipmap.ic_ger_lamp_open);
                    }
                    case "RECORD_TYPE_8686_7_LIGHT" -> {
                        binding.tv8621PumpRecordValue.setText(
                                getDuration(context,
                                        R.string.light_runtime_duration,
                                        bean.getDuration()));
                        setGlideResId(context,
                                binding.iv8621PumpRecordDes,
                                R.mipmap.ic_pump_light_open);
                    }
                    // Fan records reuse the light runtime string, with the bundled fan icon.
                    case "RECORD_TYPE_8686_8_FAN" -> {
                        binding.tv8621PumpRecordValue.setText(
                                getDuration(context,
                                        R.string.light_runtime_duration,
                                        bean.getDuration()));
                        setGlideResId(context,
                                binding.iv8621PumpRecordDes,
                                R.mipmap.ic_history_fan_open);
                    }
                    default -> {
                    }
                }
                // Runs for every branch and for unknown types, so the time is refreshed whenever
                // the bean is handled.
                handleTime(bean.getTime());
            } catch (Exception ignored) {
                // Only the texts are cleared on failure; the icon keeps whatever visibility and
                // image it had.
                binding.tv8621PumpRecordValue.setText("");
                binding.tv8621PumpRecordDate.setText("");
                binding.tv8621PumpRecordTime.setText("");
            }
        }

        /**
         * Loads icoSelected as a Glide model string, such as a URL or path, with disk caching off
         * and the current image as placeholder. It makes the view visible first because the feed
         * and water-change branches hide it on recycled rows.
         */
        private void loadIcon(Context context, ImageView iv, String icoSelected) {
            iv.setVisibility(View.VISIBLE);
            Glide.with(context).load(icoSelected)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(iv.getDrawable())
                    .skipMemoryCache(false)
                    .into(iv);
        }

        /**
         * Returns the filled template, or an empty string when p is null or not an integer, since
         * parseInt then throws before time is assigned.
         */
        private String getDuration(Context context, @StringRes int id, String p) {
            String time = "";
            try {
                time = SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(p));
                return context.getString(id, time);
            } catch (NumberFormatException e) {
            }
            return time;
        }

        /**
         * Keeps the part of the date after the first dash (MM-DD from YYYY-MM-DD) and the first
         * five characters of the time (HH:mm from HH:mm:ss). A value with no space, or with a time
         * shorter than five characters, throws into bindData's catch. An empty value leaves the
         * old date and time shown.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] split = time.split(" ");
                binding.tv8621PumpRecordDate.setText(split[0].split("-", 2)[1]);
                binding.tv8621PumpRecordTime.setText(split[1].substring(0, 5));
            }
        }

        /**
         * Unlike loadIcon, takes a bundled resource and turns it into a Drawable before Glide
         * loads it. It also sets the view visible, so rows reused after a text-only record show
         * their icon again.
         */
        private void setGlideResId(Context context, ImageView iv, @DrawableRes int resId) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            iv.setVisibility(View.VISIBLE);
            Glide.with(context).load(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(iv.getDrawable())
                    .skipMemoryCache(false)
                    .into(iv);
        }
    }
}
