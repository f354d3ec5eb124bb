/*
 * Binds grow-record beans into rows that show a date and time, a text record, an optional picture
 * and an edit icon. The constructor stores an ItemClickListener, and createViewHolder passes it to
 * every holder, so all rows report edit taps to the same listener. bindData splits the time string
 * and sets the record text. It then resets the picture with Glide, reloads it if there is one, and
 * attaches the click handler to the edit icon.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8611GrowRecordBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.Item8611GrowRecordBinding;

public class Device8611GrowRecordAdapter extends BaseRecyclerAdapter<Item8611GrowRecordBinding, Query8611GrowRecordBean.RecordBean, Device8611GrowRecordAdapter.GrowRecordViewHolder> {

    /**
     * May be null, in which case no holder attaches a click handler to its edit icon.
     */
    private ItemClickListener mListener;

    @Override
    protected Item8611GrowRecordBinding createViewBinding(ViewGroup parent) {
        return Item8611GrowRecordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected GrowRecordViewHolder createViewHolder(ViewGroup parent) {
        return new GrowRecordViewHolder(createViewBinding(parent), mListener);
    }

    public Device8611GrowRecordAdapter(ItemClickListener listener) {
        this.mListener = listener;
    }

    @SuppressLint("NonConstantResourceId")
    static class GrowRecordViewHolder extends BaseRecyclerAdapter.BaseViewHolder<Item8611GrowRecordBinding, Query8611GrowRecordBean.RecordBean> {

        private ItemClickListener listener;

        public GrowRecordViewHolder(Item8611GrowRecordBinding binding, ItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(int position, Query8611GrowRecordBean.RecordBean recordBean) {
            if (recordBean != null) {

                String timeStr = recordBean.getTime();
                if (!TextUtils.isEmpty(timeStr)) {
                    String[] nearTimes = timeStr.split(" ");
                    // For "yyyy-MM-dd HH:mm:ss", tvItem8611GrowRecordHour gets "MM-dd" and
                    // tvItem8611GrowRecordMin gets "HH:mm:ss"; an empty time leaves both
                    // unchanged.
                    binding.tvItem8611GrowRecordHour.setText(nearTimes[0].split("-", 2)[1]);
                    binding.tvItem8611GrowRecordMin.setText(nearTimes[1]);
                }

                binding.tvItem8611GrowRecordDes.setText(recordBean.getRecord());

                // A picture is loaded only when there is a picture bean with a non-empty medium
                // URL. Otherwise the clear below leaves the placeholder showing.
                Glide.with(binding.civItem8611GrowRecord.getContext()).clear(binding.civItem8611GrowRecord);
                if (recordBean.getPicBean() != null) {
                    if (!TextUtils.isEmpty(recordBean.getPicBean().getMedium())) {
                        // The medium URL is loaded with disk caching off but memory caching on, so
                        // a bind that misses the memory cache fetches the image again. The
                        // placeholder also serves as the error image.
                        Glide.with(binding.civItem8611GrowRecord.getContext())
                                .load(recordBean.getPicBean().getMedium())
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .placeholder(R.mipmap.pic_placeholder)
                                .error(R.mipmap.pic_placeholder)
                                .skipMemoryCache(false)
                                .into(binding.civItem8611GrowRecord);
                    }
                }

                // The handler captures the position passed to bindData, so the listener receives
                // the index the row had when it was last bound.
                if (listener != null) {
                    binding.ivItem8611GrowRecordEdit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v, position);
                        }
                    });
                }
            }
        }
    }

    /**
     * Receives the tapped edit view and the position the row was bound with.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
