/*
 * Shows a list of country entries and reports a tap on any row to a single listener. Each row
 * shows an English and a Chinese name and a dialing code. The base adapter asks for one binding
 * and one view holder per row. Each holder keeps the listener it was given when created, and sets
 * a fresh click handler every time it binds data.
 */
package com.pritarel.smarthome.core.ui.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pritarel.smarthome.core.bean.QueryContryCodeBean;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;
import com.pritarel.smarthome.core.databinding.ItemCountryCodeBinding;

public class CountryCodeAdapter extends BaseRecyclerAdapter<ItemCountryCodeBinding,
        QueryContryCodeBean.CountryCodeListBean, CountryCodeAdapter.CountryCodeViewHolder> {
    private OnItemClickListener mOnItemClickListener;

    @Override
    protected CountryCodeViewHolder createViewHolder(ViewGroup parent) {
        // The listener is copied into the holder here, so set it before the list first lays out.
        // Holders created earlier keep a null listener, and their taps are ignored.
        return new CountryCodeViewHolder(createViewBinding(parent), mOnItemClickListener);
    }

    @Override
    protected ItemCountryCodeBinding createViewBinding(ViewGroup parent) {
        return ItemCountryCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, QueryContryCodeBean.CountryCodeListBean bean);
    }

    static class CountryCodeViewHolder extends BaseViewHolder<ItemCountryCodeBinding, QueryContryCodeBean.CountryCodeListBean> {
        OnItemClickListener listener;

        CountryCodeViewHolder(ItemCountryCodeBinding binding, OnItemClickListener listener) {
            super(binding);
            this.listener = listener;
        }

        @Override
        protected void bindData(final int position, final QueryContryCodeBean.CountryCodeListBean data) {
            // The name reads as the English name followed by the Chinese name in parentheses. For
            // example, en "Spain" and zh "X" gives "Spain(X)".
            binding.tvCountryName.setText(data.getName().getEn().concat("(").concat(data.getName().getZh()).concat(")"));
            binding.tvCountryCode.setText(data.getCode());
            // The handler is replaced on every bind, so a recycled row always reports the position
            // and bean from its most recent bind.
            itemView.setOnClickListener(view -> onItemClicked(position, data, view));
        }

        private void onItemClicked(int position, QueryContryCodeBean.CountryCodeListBean data, View view) {
            if (listener != null) {
                listener.onItemClick(view, position, data);
            }
        }
    }
}
