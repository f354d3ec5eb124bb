/*
 * Shows a list of plant recognition results, one name per row. Row taps are passed with their
 * position to an optional OnItemListener. The caller can then fetch the tapped result with
 * getPositionData, which also guards the index.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.BaiDuPlantsResultBean;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import java.util.ArrayList;
import java.util.List;

public class Device8611RecognizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the adapter's own copy of the results. setData refills it but never swaps the
     * reference.
     */
    private final List<BaiDuPlantsResultBean.ResultBean> mDataList = new ArrayList<>();
    private OnItemListener mOnItemListener;

    /**
     * Copies the list only when ScheduleUtils.isListEmpty does not reject it. Otherwise the
     * adapter starts with no rows.
     */
    public Device8611RecognizeAdapter(List<BaiDuPlantsResultBean.ResultBean> list) {
        if (!ScheduleUtils.isListEmpty(list)) {
            setData(list);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        initBindViewHolder(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8611_recognize_plant, parent, false);
        return new MyViewHolder(view);
    }

    private void initBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Leaves the holder unbound when the position lies past the end of the data.
        if (mDataList.size() > position) {
            BaiDuPlantsResultBean.ResultBean resultBean = mDataList.get(position);

            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tvPlantName.setText(resultBean.getName());

            // The listener receives the position captured at bind time, along with the tapped item
            // view.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemListener != null) {
                        mOnItemListener.onItemClick(view, position);
                    }
                }
            });
        }
    }

    /**
     * Returns null for any index outside 0 to size-1. For example, -1 or a value equal to
     * getItemCount() both give null, so callers must check the result.
     */
    public BaiDuPlantsResultBean.ResultBean getPositionData(int position) {
        if (position > -1 && position < mDataList.size()) {
            return mDataList.get(position);
        }
        return null;
    }

    /**
     * Clears and refills in place. A null argument keeps the current results.
     */
    public void setData(List<BaiDuPlantsResultBean.ResultBean> dataList) {
        if (dataList != null) {
            mDataList.clear();
            mDataList.addAll(dataList);
        }
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvPlantName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tvPlantName = itemView.findViewById(R.id.tv_item_8611_recognize_plant);
        }
    }

    public interface OnItemListener {
        void onItemClick(View view, int position);
    }
}
