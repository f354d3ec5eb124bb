/*
 * Lists device history records as rows of a single layout, choosing per record type which value
 * text, icon and edit button to show. Only Query8681CommonRecordsBean items are rendered, and the
 * record type string selects the branch. Durations are formatted through getDuration, and
 * handleTime splits the record time into a date and a time. Fish records also get an edit button
 * that calls the listener supplied through setOnItemClickListener.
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
import com.pritarel.smarthome.core.bean.Query8683CommonRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.base.BaseVo;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.Item8683OutletRecordBinding;

public class Wp8683CommonRecordAdapter extends BaseRecyclerAdapter<Item8683OutletRecordBinding, BaseVo, Wp8683CommonRecordAdapter.Wp8683RecordViewHolder> {

    /**
     * Read when each holder is created, so setOnItemClickListener must be called before the list
     * creates its holders. Holders created earlier keep the old value, possibly null.
     */
    private OnRecordEditListener mOnItemClickListener;

    @Override
    protected Item8683OutletRecordBinding createViewBinding(ViewGroup parent) {
        return Item8683OutletRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected Wp8683RecordViewHolder createViewHolder(ViewGroup parent) {
        return new Wp8683RecordViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    public void setOnItemClickListener(OnRecordEditListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnRecordEditListener {
        void onEdit(View view, int position, Query8683CommonRecordsBean bean);
    }

    @SuppressLint("NonConstantResourceId")
    static class Wp8683RecordViewHolder extends BaseViewHolder<Item8683OutletRecordBinding, BaseVo> {

        OnRecordEditListener listener;

        Wp8683RecordViewHolder(@NonNull Item8683OutletRecordBinding itemView, OnRecordEditListener listener) {
            super(itemView);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, BaseVo baseBean) {
            // Null items, and items that are not Query8681CommonRecordsBean, return early and
            // leave the row's previous contents in place.
            if (baseBean == null) return;
            try {
                Context context = binding.tv8683PumpRecordDate.getContext();
                if (!(baseBean instanceof Query8681CommonRecordsBean)) {
                    return;
                }
                Query8681CommonRecordsBean bean = (Query8681CommonRecordsBean) baseBean;
                // A null record type makes the switch throw, landing in the catch that clears the
                // texts. Unknown types fall to the empty default and only update the time.
                switch (bean.getRecordType()) {
                    case "RECORD_TYPE_8683_1_PUMP_C" -> {
                        // Type 0 is shown as oxygen runtime, 1 as pump runtime and 2 as filter
                        // cartridge runtime. Any other value keeps the oxygen icon and leaves the
                        // value text from an earlier bind.
                        int value = bean.getType();
                        int icon = R.mipmap.ic_zeng_yang_pump_open;
                        if (value == 0) {
                            binding.tv8683PumpRecordValue.setText(getDuration(context, R.string.oxy_runtime_duration, bean.getDuration()));
                        } else if (value == 1) {
                            icon = R.mipmap.ic_water_pump_open;
                            binding.tv8683PumpRecordValue.setText(getDuration(context, R.string.pump_runtime_duration, bean.getDuration()));
                        } else if (value == 2) {
                            icon = R.mipmap.ic_water_pump_open;
                            binding.tv8683PumpRecordValue.setText(getDuration(context, R.string.filter_cartridge_runtime_duration, bean.getDuration()));
                        }
                        binding.iv8683PumpRecordLine.setVisibility(View.GONE);
                        binding.iv8683PumpRecordDes.setVisibility(View.VISIBLE);
                        binding.iv8683PumpRecordEdit.setVisibility(View.GONE);
                        setGlideResId(context, binding.iv8683PumpRecordDes, icon);
                    }
                    case "RECORD_TYPE_8683_2_LIGHT_24" -> {
                        binding.tv8683PumpRecordValue.setText(getDuration(context, R.string.light_runtime_duration, bean.getDuration()));
                        binding.iv8683PumpRecordLine.setVisibility(View.GONE);
                        binding.iv8683PumpRecordDes.setVisibility(View.VISIBLE);
                        binding.iv8683PumpRecordEdit.setVisibility(View.GONE);
                        setGlideResId(context, binding.iv8683PumpRecordDes, R.mipmap.ic_pump_light_open);
                    }
                    case "RECORD_TYPE_8683_4_CHANGE_WATER" -> {
                        binding.iv8683PumpRecordLine.setVisibility(View.GONE);
                        binding.iv8683PumpRecordDes.setVisibility(View.GONE);
                        binding.iv8683PumpRecordEdit.setVisibility(View.GONE);
                        binding.tv8683PumpRecordValue.setText(context.getString(R.string.since_last_water_change_days, bean.getDays()));
                    }
                    case "RECORD_TYPE_8683_5_FISH_RECORD" -> {
                        binding.iv8683PumpRecordDes.setVisibility(View.GONE);
                        binding.iv8683PumpRecordLine.setVisibility(View.VISIBLE);
                        binding.iv8683PumpRecordEdit.setVisibility(View.VISIBLE);
                        // This cast, the nested getPicBean call and the image load can all throw;
                        // the catch then clears the value, date and time texts.
                        Query8683CommonRecordsBean recordsBean = (Query8683CommonRecordsBean) bean;
                        // The picture goes into the line view, which this branch makes visible,
                        // while the icon view is hidden.
                        ImageLoader.loadTransformedImage(binding.iv8683PumpRecordDes.getContext(), R.mipmap.pic_placeholder_square, R.mipmap.pic_placeholder_square, 5, recordsBean.getPicBean().getMedium(), binding.iv8683PumpRecordLine);
                        binding.tv8683PumpRecordValue.setText(recordsBean.getRecord());
                        // The edit click listener is only set here, for fish records.
                        binding.iv8683PumpRecordEdit.setOnClickListener(v -> onEditClick(position, recordsBean, v));
                    }
                    default -> {
                    }
                }
                // Runs after every branch, including the default, so each handled record shows its
                // time.
                handleTime(bean.getTime());
            } catch (Exception ignored) {
                // On any failure the three texts are blanked so a recycled row shows no stale
                // values; icon visibility stays as the last branch set it.
                binding.tv8683PumpRecordValue.setText("");
                binding.tv8683PumpRecordDate.setText("");
                binding.tv8683PumpRecordTime.setText("");
            }
        }

        private void onEditClick(int position, Query8683CommonRecordsBean bean, View v) {
            if (listener != null) {
                listener.onEdit(v, position, bean);
            }
        }

        /**
         * Parses p as an integer and formats it with formatDurationVerbose before inserting it
         * into the string id. A null or non-numeric p makes parseInt throw before time is
         * assigned, so an empty string is returned instead of the template.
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
         * Expects a dash-separated date, a space, then a time, such as YYYY-MM-DD HH:mm:ss. The
         * date keeps everything after the first dash (MM-DD) and the time keeps its first five
         * characters (HH:mm). A value without a space, or with a time shorter than five
         * characters, throws into bindData's catch, which clears the texts. An empty value leaves
         * the previous date and time shown.
         */
        private void handleTime(String time) {
            if (!TextUtils.isEmpty(time)) {
                String[] split = time.split(" ");
                binding.tv8683PumpRecordDate.setText(split[0].split("-", 2)[1]);
                binding.tv8683PumpRecordTime.setText(split[1].substring(0, 5));
            }
        }

        /**
         * Loads a bundled drawable through Glide with disk caching off and the memory cache on. It
         * uses the image currently shown as placeholder, so the old icon stays until the new one
         * is set. Visibility is left to the callers.
         */
        private void setGlideResId(Context context, ImageView iv, @DrawableRes int resId) {
            Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
            Glide.with(context).load(drawable)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(iv.getDrawable())
                    .skipMemoryCache(false)
                    .into(iv);
        }
    }
}
