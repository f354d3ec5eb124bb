/*
 * Shows custom colors as circular images. An entry with a color is drawn as a solid ColorDrawable
 * built from its R, G and B values, and an entry without one shows the add-color icon. The adapter
 * keeps its own copy of the entries in mList, which setData, addData and removeData change before
 * calling the notify methods. Taps and long presses on a row report its position to the
 * OnItemClickListener set through setOnItemClickListener.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.CustomColorBean;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Device8621cCustomColorAdapter extends RecyclerView.Adapter<Device8621cCustomColorAdapter.CustomColorViewHolder>{

    /**
     * Never reassigned. It starts empty, so getItemCount returns 0 until setData copies entries
     * in.
     */
    private List<CustomColorBean> mList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    @Override
    public void onBindViewHolder(@NonNull CustomColorViewHolder holder, final int position) {

        // A null entry leaves the image from the view's previous binding in place.
        CustomColorBean customColorBean = mList.get(position);
        if (customColorBean != null) {
            if (customColorBean.isHasColor()) {
                ColorDrawable colorDrawable= new ColorDrawable();
                colorDrawable.setColor(Color.rgb(customColorBean.getColorBean().getR(), customColorBean.getColorBean().getG(), customColorBean.getColorBean().getB()));
                holder.colorView.setImageDrawable(colorDrawable);
            }
            else
                holder.colorView.setImageResource(R.mipmap.m_8621c_add_custom_color);
        }

        // The listener is read at bind time, so one set after rows are bound reaches only rows
        // bound later. The position captured here stays correct only because addData and
        // removeData rebind every row.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mOnItemClickListener.onItemLongClick(position);
                    // Returning true consumes the long press, so the ordinary click does not also
                    // fire.
                    return true;
                }
            });

        }
    }

    @NonNull
    @Override
    public CustomColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_8621c_custom_color, parent, false);
        return new CustomColorViewHolder(itemView);    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        return mList.size();
    }




    /**
     * When ScheduleUtils.isListEmpty reports the list empty, setData is skipped and mList stays
     * empty without a notify call.
     */
    public Device8621cCustomColorAdapter(List<CustomColorBean> customColorBeanList) {
        if (!ScheduleUtils.isListEmpty(customColorBeanList))
            setData(customColorBeanList);
    }

    static class CustomColorViewHolder extends RecyclerView.ViewHolder{

        CircleImageView colorView;
        View rootView;
        public CustomColorViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            colorView = itemView.findViewById(R.id.civ_8621c_custom_color);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position); // item点击回调
        void onItemLongClick(int position); // item长按回调
    }

    public void addData(int position, CustomColorBean data) {
        mList.add(position, data);
        notifyItemInserted(position);
        // The full refresh rebinds every row, so the positions captured by the click listeners
        // shift to match the new list. Position must lie in 0..size, or add throws
        // IndexOutOfBoundsException.
        notifyDataSetChanged();
    }

    public void removeData(int position) {
        mList.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged(); // 再刷新全部条目
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass the notify calls.
     */
    public List<CustomColorBean> getData() {
        return mList;
    }

    /**
     * Clears before copying, so the adapter holds data's entries in its own list and later changes
     * to data do not reach it. A null data throws on addAll.
     */
    public void setData(List<CustomColorBean> data) {
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }
}
