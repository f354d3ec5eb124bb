/*
 * Lists homes from a paged list as a horizontal-style row of name labels, where at most one label
 * is marked as selected. DiffUtil treats homes as the same item by id and as unchanged by name. On
 * each bind the item's width is set from the screen width and the measured name, the selected or
 * unselected style is applied, and the name text is set. Both a tap and setPosition replace the
 * single selected position and redraw all rows. A tap also reports the home to PlaceClickListener.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.util.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MovePlaceAdapter extends PagedListAdapter<QueryHomeListBean.HomeListBean, MovePlaceAdapter.ViewHolder> {

    /**
     * Holds the selected adapter position. Every write clears it first, so it holds no more than
     * one entry.
     */
    private List<Integer> checkList = new ArrayList<>();

    private PlaceClickListener onItemClickListener;

    /**
     * Items match when their ids are equal, and their contents match when their names are equal,
     * because the name is the only field shown.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK = new DiffUtil.ItemCallback<QueryHomeListBean.HomeListBean>() {
        @Override
        public boolean areItemsTheSame(@NonNull QueryHomeListBean.HomeListBean oldItem, @NonNull QueryHomeListBean.HomeListBean newItem) {
            return oldItem.getId().equals(newItem.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull QueryHomeListBean.HomeListBean oldItem, @NonNull QueryHomeListBean.HomeListBean newItem) {
            return oldItem.getName().equals(newItem.getName());
        }
    };


    public MovePlaceAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_move_room_place_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Sizing and selection styling come before the text. Both use the current position, and
        // getItem can return null for a placeholder that has not loaded yet.
        computeItemWidth(holder, position);
        initViewHolder(holder, position);
        QueryHomeListBean.HomeListBean data = getItem(position);
        if (null != data) {
            holder.tvPlaceName.setText(data.getName());
        }
    }

    private void computeItemWidth(ViewHolder holder, int position) {
        QueryHomeListBean.HomeListBean data = getItem(position);
        if (null != data) {
            // An item with no loaded data or an empty name keeps the layout params it already has.
            if (!TextUtils.isEmpty(data.getName())) {
                float textWidth = getTextWidth(holder.itemView.getContext(), data.getName(), (int) holder.tvPlaceName.getTextSize());
                int width;
                Context context = holder.itemView.getContext();
                // Fewer than four items share the screen width equally, and four or more get a
                // quarter of it each. A name wider than that share keeps its measured width
                // instead. On a 1080 px screen, three items and a 200 px name give 360 px. Six
                // items and a 300 px name give 300 px, because 300 exceeds 270.
                if (getItemCount() < 4) {
                    width = (int) textWidth > ScreenUtils.getScreenWidth(context) / getItemCount() ? (int) textWidth : ScreenUtils.getScreenWidth(context) / getItemCount();
                } else {
                    width = (int) textWidth > ScreenUtils.getScreenWidth(context) / 4 ? (int) textWidth : ScreenUtils.getScreenWidth(context) / 4;
                }
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The left margin of the dp_15 dimension, in pixels, is added on top of the
                // computed width.
                layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Measures the whole string in pixels with a TextPaint set to the given size. The caller
     * passes the TextView's pixel text size cut to an int, so the result is close to the width the
     * label will draw.
     */
    private float getTextWidth(Context context, String text, int textSize) {
        TextPaint textPaint = new TextPaint();
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextSize(textSize);
        return textPaint.measureText(text);
    }

    private void initViewHolder(ViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fixed at bind time. Tapping an unselected item makes it the only
                // selected one and redraws every row so the old highlight clears. The listener is
                // called on every tap, including a tap on an item that was already selected.
                if (!checkList.contains(position)) {
                    checkList.clear();
                    checkList.add(position);
                    notifyDataSetChanged();
                }
                if (null != onItemClickListener) {
                    onItemClickListener.onPlaceClick(view, position, getItem(position));
                }
            }
        });

        // The selected row gets the app's main color and a visible underline. Other rows turn
        // black and keep the underline's space with INVISIBLE, so the row height does not change.
        if (checkList.contains(position)) {
            holder.tvPlaceName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorAppMain));
            holder.bottomLiveView.setVisibility(View.VISIBLE);
        } else {
            holder.tvPlaceName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            holder.bottomLiveView.setVisibility(View.INVISIBLE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvPlaceName;
        private View bottomLiveView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvPlaceName = itemView.findViewById(R.id.tv_place_name);
            bottomLiveView = itemView.findViewById(R.id.line_place);
        }

    }

    public void setOnItemClickListener(PlaceClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface PlaceClickListener {
        /**
         * 点击房间
         */
        void onPlaceClick(View view, int position, QueryHomeListBean.HomeListBean homeListBean);
    }

    /**
     * 设置默认选中
     */
    public void setPosition(int position) {
        // Positions outside 0 to getItemCount()-1 are ignored, so with five items both
        // setPosition(5) and setPosition(-1) change nothing.
        if(!checkPosition(position)) {
            return;
        }
        // Selecting the position that is already selected skips the full redraw.
        if (!checkList.contains(position)) {
            checkList.clear();
            checkList.add(position);
            notifyDataSetChanged();
        }
    }

    private boolean checkPosition(int position) {
        return position >= 0 && position <= (getItemCount() - 1);
    }
}
