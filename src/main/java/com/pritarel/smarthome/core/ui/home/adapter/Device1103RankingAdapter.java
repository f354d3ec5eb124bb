/*
 * Binds ranking records into list rows through the shared base adapter, which supplies the binding
 * and calls bindData for each item. Each row shows a rank number offset from its position, the
 * record's avatar loaded by URL or a default image, the name, and a formatted count.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1103RankingRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.Item1103RakingRecordBinding;

public class Device1103RankingAdapter extends BaseRecyclerAdapter<Item1103RakingRecordBinding, Query1103RankingRecordsBean.RankingRecord, Device1103RankingAdapter.RankingViewHolder> {

    /**
     * Inflates the row layout without attaching it, leaving attachment to the RecyclerView.
     */
    @Override
    protected Item1103RakingRecordBinding createViewBinding(ViewGroup parent) {
        return Item1103RakingRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected RankingViewHolder createViewHolder(ViewGroup parent) {
        // Builds a fresh binding for each holder, so holders never share views.
        return new Device1103RankingAdapter.RankingViewHolder(createViewBinding(parent));
    }

    @SuppressLint("NonConstantResourceId")
    static class RankingViewHolder extends BaseViewHolder<Item1103RakingRecordBinding, Query1103RankingRecordsBean.RankingRecord> {
        public RankingViewHolder(Item1103RakingRecordBinding binding) {
            super(binding);
        }

        @Override
        protected void bindData(int position, Query1103RankingRecordsBean.RankingRecord rankingRecord) {
            // A null record skips binding and leaves the row's previous content.
            if (rankingRecord != null) {
                // Ranks here start at 3: position 0 shows 3 and position 4 shows 7.
                int sortNumber = position + 3;
                binding.tv1103RankingNumber.setText(String.valueOf(sortNumber));
                String imageUrl = rankingRecord.getImg().getOriginal();
                // With an empty URL no load is started and the default avatar is shown.
                if (!TextUtils.isEmpty(imageUrl)) {
                    // The default avatar serves as both the loading placeholder and the error
                    // image.
                    ImageLoader.loadImageIntoDrawable(binding.civ1103RankingAvatar.getContext(), imageUrl, binding.civ1103RankingAvatar, R.mipmap.pic_personal, R.mipmap.pic_personal);
                } else {
                    binding.civ1103RankingAvatar.setImageResource(R.mipmap.pic_personal);
                }
                String name = rankingRecord.getName();
                // An empty name clears the name text.
                if (!TextUtils.isEmpty(name)) {
                    binding.tv1103RankingName.setText(name);
                } else {
                    binding.tv1103RankingName.setText("");
                }

                // The record's number is inserted into the place_hold_times string, resolved
                // through the application context rather than the row's context.
                binding.tv1103HitCount.setText(AppContext.getInstance().getString(R.string.place_hold_times, rankingRecord.getNumber()));
            }
        }
    }
}
