/*
 * Renders mixed device records in one row layout, choosing the text and icon by record type and by
 * a numeric type code. Items are held as BaseVo, and only Query8681CommonRecordsBean instances are
 * drawn; any other item leaves the row as it was. Feed, shortage and water change records show a
 * text line with the icon hidden; every other record type shows a runtime duration and an icon
 * loaded through Glide. The record time is then split into date and time views, and any exception
 * blanks the three text views.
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

public class Wp8681CommonRecordAdapter extends BaseRecyclerAdapter<Item8621OutletRecordBinding, BaseVo, Wp8681CommonRecordAdapter.CommonRecordViewHolder> {

    @Override
    protected Item8621OutletRecordBinding createViewBinding(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row; passing parent lets the row's
        // layout params resolve.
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

        /**
         * The caller picks the template, so one helper serves the pump, oxy, light and plain
         * runtime texts; a null or non-numeric duration yields an empty string.
         */
        private String getDuration(Context context, int stringResId, String duration) {
            String value = "";
            try {
                value = context.getString(stringResId, SmartHomeUtils.formatDurationVerbose(context, Integer.parseInt(duration)));
            } catch (NumberFormatException e) {
                //ignore
            }
            return value;
        }

        private void handleTime(String formattedTime) {
            if (!TextUtils.isEmpty(formattedTime)) {
                String[] split = formattedTime.split(" ");
                // Splitting at the first hyphen only turns a value shaped like "YYYY-MM-DD
                // hh:mm:ss" into "MM-DD".
                String date = split[0].split("-", 2)[1];
                binding.tv8621PumpRecordDate.setText(date);
                // The first five characters keep "hh:mm"; a missing space or a shorter time part
                // throws, and bindData's catch clears the views.
                String time = split[1].substring(0, 5);
                binding.tv8621PumpRecordTime.setText(time);
            }
        }

        /**
         * Loads a drawable resource into the image view through Glide with disk caching off and
         * memory caching on; the view's current drawable is the placeholder, so the old icon stays
         * visible until the new one is set.
         */
        private void setGlideResId(Context context, ImageView iv, int des) {
            Glide.with(context)
                    .load(ResourcesCompat.getDrawable(context.getResources(), des, null))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(iv.getDrawable())
                    .skipMemoryCache(false)
                    .into(iv);
        }

        @Override
        protected void bindData(int position, BaseVo vo) {
            if (vo == null) {
                return;
            }
            try {
                Context context = binding.tv8621PumpRecordDate.getContext();
                // A BaseVo of any other class skips all binding, so the row keeps whatever an
                // earlier bind put there.
                if (vo instanceof Query8681CommonRecordsBean) {
                    Query8681CommonRecordsBean bean = (Query8681CommonRecordsBean) vo;
                    String recordType = bean.getRecordType();
                    // A null record type makes the string switch throw NullPointerException, which
                    // the catch below turns into a blank row.
                    switch (recordType) {
                        case "RECORD_TYPE_8681_0_FEED":
                            binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                            // The feed count from getFrequency fills the feed_count_place_hold
                            // template.
                            binding.tv8621PumpRecordValue.setText(context.getString(R.string.feed_count_place_hold, bean.getFrequency()));
                            break;
                        case "RECORD_TYPE_8681_6_SHORT_FEED":
                            binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                            binding.tv8621PumpRecordValue.setText(context.getString(R.string.equipment_shortage));
                            break;
                        case "RECORD_TYPE_8681_7_CHANGE_WATER":
                            binding.iv8621PumpRecordDes.setVisibility(View.GONE);
                            binding.tv8621PumpRecordValue.setText(context.getString(R.string.since_last_water_change_days, bean.getDays()));
                            break;
                        default:
                            // The image view is made visible again here because the three branches
                            // above hide it and the row may be recycled.
                            binding.iv8621PumpRecordDes.setVisibility(View.VISIBLE);
                            int des = R.mipmap.ic_water_pump_open;
                            // The pump icon and pump_runtime_duration text are the defaults; the
                            // type switch below overwrites both for known codes, and any other
                            // code keeps them.
                            binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.pump_runtime_duration, bean.getDuration()));
                            switch (bean.getType()) {
                                case 1:
                                    des = R.mipmap.ic_zeng_yang_pump_open;
                                    binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.oxy_runtime_duration, bean.getDuration()));
                                    break;
                                case 2:
                                // Codes 2 and 5 both get the light icon and the
                                // light_runtime_duration text; for example, type 5 with duration
                                // "60" fills that template with the verbose form of 60.
                                case 5:
                                    des = R.mipmap.ic_pump_light_open;
                                    binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.light_runtime_duration, bean.getDuration()));
                                    break;
                                case 4:
                                    des = R.mipmap.ic_8681_icon_heat_selected;
                                    // Code 4 uses the plain runtime_duration template with its own
                                    // icon.
                                    binding.tv8621PumpRecordValue.setText(getDuration(context, R.string.runtime_duration, bean.getDuration()));
                                    break;
                                default:
                                    break;
                            }
                            setGlideResId(context, binding.iv8621PumpRecordDes, des);
                            break;
                    }
                    // Runs after every record type branch, so the date and time views are set for
                    // feed, shortage and water change rows too.
                    handleTime(bean.getTime());
                }
            } catch (Exception e) {
                binding.tv8621PumpRecordValue.setText("");
                binding.tv8621PumpRecordDate.setText("");
                binding.tv8621PumpRecordTime.setText("");
            }
        }
    }
}
