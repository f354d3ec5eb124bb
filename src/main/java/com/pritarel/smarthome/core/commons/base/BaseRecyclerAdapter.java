/*
 * Adapts a list of items of type D to a RecyclerView, creating view-binding holders through
 * subclass hooks and binding each item with its position. The list is kept by reference: setData
 * replaces it, getData returns it, and the item count and binding read it.
 */
package com.pritarel.smarthome.core.commons.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import java.util.List;

public abstract class BaseRecyclerAdapter<VB extends ViewBinding, D, VH extends BaseRecyclerAdapter.BaseViewHolder<VB, D>> extends RecyclerView.Adapter<VH> {
    private List<D> data;

    /**
     * True for a null list or one with size zero.
     */
    public static <T> boolean isEmpty(List<T> list) {
        return (list == null || list.size() == 0);
    }

    protected abstract VH createViewHolder(ViewGroup parent);

    public List<D> getData() {
        return data;
    }

    protected abstract VB createViewBinding(ViewGroup parent);

    @Override
    public int getItemCount() {
        // A null list reports zero items, so no positions are bound until setData supplies data.
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are never reused across positions.
        // onCreateViewHolder ignores viewType.
        return position;
    }

    public void setData(List<D> data) {
        // Does not notify the adapter. The caller must trigger a refresh.
        this.data = data;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // position超出data范围时不绑定
        if (position < data.size()) {
            holder.bindData(position, data.get(position));
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    public abstract static class BaseViewHolder<VB extends ViewBinding, D> extends RecyclerView.ViewHolder {
        protected VB binding;

        public BaseViewHolder(VB binding) {
            // The binding's root view becomes the holder's item view; binding is dereferenced
            // here, so it must be non-null.
            super(binding.getRoot());
            this.binding = binding;
        }

        protected abstract void bindData(int position, D d);
    }
}
