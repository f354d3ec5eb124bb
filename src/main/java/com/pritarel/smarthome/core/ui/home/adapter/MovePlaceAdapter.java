/*
 * Shows a paged horizontal list of home places as tabs, with one selected entry. Each bind sizes
 * the item from its text and its share of the screen, then applies the selection colour and
 * underline from checkList, then sets the name. A tap or setPosition replaces the selection and
 * redraws every item through notifyDataSetChanged. DIFF_ITEMCALLBACK lets the paged list match
 * items by id and detect changes by name.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.commons.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MovePlaceAdapter extends PagedListAdapter<QueryHomeListBean.HomeListBean, MovePlaceAdapter.ViewHolder> {

    /**
     * Holds at most one position, because every update clears it before adding; it acts as the
     * current selection.
     */
    private List<Integer> checkList = new ArrayList<>();
    private MovePlaceItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        computeItemWidth(viewHolder, position);
        initViewHolder(viewHolder, position);
        QueryHomeListBean.HomeListBean model = getItem(position);
        if (null != model) { //pagelist  null = placeholder
            viewHolder.tvPlaceName.setText(model.getName());
        }
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.item_move_room_place_layout, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public MovePlaceAdapter() {
        super(DIFF_ITEMCALLBACK);
    }

    /**
     * Items count as the same when their ids match and as unchanged when their names match; both
     * getters must return non-null values for these equals calls.
     */
    static DiffUtil.ItemCallback DIFF_ITEMCALLBACK =
            new DiffUtil.ItemCallback<QueryHomeListBean.HomeListBean>() {
                @Override
                public boolean areItemsTheSame(@NonNull QueryHomeListBean.HomeListBean oldConcert,
                                               @NonNull QueryHomeListBean.HomeListBean newConcert) {
                    return oldConcert.getId().equals(newConcert.getId());
                }

                @Override
                public boolean areContentsTheSame(@NonNull QueryHomeListBean.HomeListBean oldConcert,
                                                  @NonNull QueryHomeListBean.HomeListBean newConcert) {
                    return oldConcert.getName().equals(newConcert.getName());
                }
            };

    /**
     * 检验所需位置时候合法
     */
    private boolean checkPosition(int position){
        // Accepts 0 through getItemCount() - 1, so with no items no position passes.
        return position >= 0 && position <= getItemCount() - 1;
    }

    /**
     * With fewer than four items each gets an equal share of the screen width, otherwise a
     * quarter; either way the item widens to fit its measured text. E.g. a 1080 px screen gives
     * 360 px with 3 items and 270 px with 6, and a 300 px name widens the latter to 300.
     * Placeholders and empty names keep their current layout params.
     */
    private void computeItemWidth(ViewHolder holder, int position){
        QueryHomeListBean.HomeListBean model = getItem(position);
        if(model == null || TextUtils.isEmpty(model.getName())){
            return;
        }
        Context context = holder.itemView.getContext();
        float textWidth = getTextWidth(context, model.getName(), (int) holder.tvPlaceName.getTextSize());
        int targetWidth;
        // Binding implies at least one item, so the division below never divides by zero.
        if(getItemCount() < 4){
            targetWidth = ScreenUtils.getScreenWidth(context) / getItemCount();
            if(textWidth > targetWidth){
                targetWidth = (int) textWidth;
            }
        } else {
            targetWidth = ScreenUtils.getScreenWidth(context) /4;
            if((int)textWidth > targetWidth){
                targetWidth = (int) textWidth;
            }
        }
        // New params replace the holder's existing ones on every bind, with a left margin taken
        // from the dp_15 dimension.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(targetWidth ,ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.dp_15);
        holder.itemView.setLayoutParams(marginLayoutParams);
    }

    /**
     * Measures with a fresh TextPaint at the given pixel size, which the caller truncates to an
     * int from the view's float text size.
     */
    private float getTextWidth(Context context, String text, int textSize){
        Paint paint = new android.text.TextPaint();
        float density = context.getResources().getDisplayMetrics().scaledDensity;
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }

    public void setOnItemClickListener(MovePlaceAdapter.MovePlaceItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initViewHolder(ViewHolder holder, int position){
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the position already selected skips the redraw but still notifies the
                // listener.
                if (!checkList.contains(position)) {
                    checkList.clear();
                    checkList.add(position);
                    notifyDataSetChanged();
                }
                if (onItemClickListener != null) {
                    // For a placeholder getItem can return null, and that null is passed on to the
                    // listener.
                    onItemClickListener.onItemClick(v, position, getItem(position));
                }
            }
        });

        // The selected item gets the app main colour and a visible underline; the others get black
        // text with the underline INVISIBLE, so it keeps its space and every item stays the same
        // height.
        if (checkList.contains(position)) {
            holder.tvPlaceName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorAppMain));
            holder.bottomLiveView.setVisibility(View.VISIBLE);
        } else {
            holder.tvPlaceName.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.black));
            holder.bottomLiveView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Selects a position from code; out-of-range values and the position already selected are
     * ignored.
     */
    public void setPosition(int position) {
        if (checkPosition(position)) {
            if (!checkList.contains(position)) {
                checkList.clear();
                checkList.add(position);
                notifyDataSetChanged();
            }
        }
    }

    public interface MovePlaceItemClickListener {
        void onItemClick(View view, int position, QueryHomeListBean.HomeListBean data);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private View itemView;
        private TextView tvPlaceName;
        private View bottomLiveView;

        /**
         * Looks up the name text and the underline view once, so binds don't repeat findViewById.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvPlaceName = itemView.findViewById(R.id.tv_place_name);
            bottomLiveView = itemView.findViewById(R.id.line_place);
        }
    }
}
