/*
 * Shows device subtypes in a search list and narrows them by a text query through Android's Filter
 * mechanism. The first getFilter call copies the current list into the filter as its full source.
 * Each query then matches against that copy, and publishResults overwrites the adapter's list with
 * the matches, notifies the FilterResultListener and redraws the whole list. Because the copy is
 * taken once, data passed to setData after getFilter has run is not searched by later queries, and
 * an empty query restores the copy rather than the latest setData list.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchAddDeviceTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The list the rows show. setData and filter results replace its contents in place; the field
     * itself is never reassigned.
     */
    private final List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemListener;
    private DeviceTypeFilter mMyFilter;
    private FilterResultListener mFilterListener;

    /**
     * Starts empty; rows appear only once setData is called.
     */
    public SearchAddDeviceTypeAdapter(FilterResultListener listener) {
        this(null, listener);
    }

    public SearchAddDeviceTypeAdapter(List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> list, FilterResultListener listener) {
        this.mFilterListener = listener;
        if (ScheduleUtils.isListEmpty(list))
            return;
        setData(list);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemListener(OnItemClickListener listener) {
        this.mOnItemListener = listener;
    }

    public interface FilterResultListener {
        void onFilterResult(final List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> subclassList);
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        View mItemView;
        ImageView ivDevice;
        TextView tvDeviceTypeName;
        TextView tvDeviceType;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mItemView = itemView;
            this.ivDevice = itemView.findViewById(R.id.iv_item_sadt_device);
            this.tvDeviceTypeName = itemView.findViewById(R.id.tv_item_sadt_type_name);
            this.tvDeviceType = itemView.findViewById(R.id.tv_item_sadt_type);
        }
    }

    /**
     * Loads the medium icon with Glide, with disk caching off and the square placeholder for both
     * loading and error. It shows the Chinese or English type name depending on the app language,
     * with the subtype name beneath.
     */
    private void initBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QueryAirTypeListBean.AirTypeListBean.SubclassBean bean = mDataList.get(position);
        if (bean == null)
            return;
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        Context context = holder.itemView.getContext();
        Glide.with(context)
                .load(bean.getTypeIco().getMedium())
                .placeholder(ResourcesCompat.getDrawable(context.getResources(), R.mipmap.pic_placeholder_square, null))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .error(R.mipmap.pic_placeholder_square)
                .into(searchViewHolder.ivDevice);
        searchViewHolder.tvDeviceTypeName
                .setText(SmartHomeUtils.isChineseLanguage() ? bean.getTypeName() : bean.getTypeNameEn());
        searchViewHolder.tvDeviceType.setText(bean.getName());
        // The click listener is attached only when one is set at bind time. It reports the
        // position captured now, not the holder's current adapter position.
        if (mOnItemListener != null) {
            searchViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemListener.onItemClick(v, position);
                }
            });
        }
    }


    /**
     * Returns the internal list itself, so a caller's changes to it alter what the rows show after
     * the next redraw.
     */
    public List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> getData() {
        return mDataList;
    }

    public void setData(List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> list) {
        // A null list is ignored; otherwise the contents are replaced. No notify call is made
        // here, so the caller has to redraw the list.
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
        }
    }

    @Override
    public Filter getFilter() {
        // The filter is created on first use and then reused, so its source snapshot reflects the
        // data as it was at that first call.
        if (mMyFilter == null) {
            mMyFilter = new DeviceTypeFilter(getData());
        }
        return mMyFilter;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            initBindViewHolder(holder, position);
        } catch (Exception e) {

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View searchItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_add_device_type, parent, false);
        return new SearchViewHolder(searchItemView);
    }

    class DeviceTypeFilter extends Filter {
        /**
         * The snapshot that every query searches. It is a separate copy, so clearing mDataList in
         * setData does not empty it.
         */
        private List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> items = new ArrayList<>();

        public DeviceTypeFilter(List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> list) {
            if (ScheduleUtils.isListEmpty(list))
                return;
            items.addAll(list);
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // A null or empty query returns the whole snapshot unchanged.
            if (TextUtils.isEmpty(constraint)) {
                filterResults.values = items;
                filterResults.count = items.size();
                return filterResults;
            }
            List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> searchList = new ArrayList<>();
            String searchStr = constraint.toString().trim().toLowerCase();
            for (QueryAirTypeListBean.AirTypeListBean.SubclassBean bean : items) {
                boolean typeNameMatches = !TextUtils.isEmpty(bean.getTypeName())
                        && bean.getTypeName().trim().toLowerCase().contains(searchStr);
                boolean typeNameEnMatches = !TextUtils.isEmpty(bean.getTypeNameEn())
                        && bean.getTypeNameEn().trim().toLowerCase().contains(searchStr);
                boolean nameMatches = !TextUtils.isEmpty(bean.getName())
                        && bean.getName().trim().toLowerCase().contains(searchStr);
                if (typeNameMatches || typeNameEnMatches || nameMatches)
                    searchList.add(bean);
            }
            filterResults.values = searchList;
            filterResults.count = searchList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread. The matches replace the adapter's list before the listener
            // is called, so the listener's getData call receives the filtered list.
            if (results.values != null) {
                setData((List<QueryAirTypeListBean.AirTypeListBean.SubclassBean>) results.values);
            }
            if (mFilterListener != null) {
                mFilterListener.onFilterResult(getData());
            }
            notifyDataSetChanged();
        }

    }
}
