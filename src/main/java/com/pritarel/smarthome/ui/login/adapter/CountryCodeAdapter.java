/*
 * Turns country-code beans into list rows that show the name as English(Chinese) next to the dial
 * code, and passes row taps to a listener. The base adapter gets the row layout from getLayoutId
 * and a holder from createViewHolder. Each holder keeps the listener that was set when it was
 * created, so setOnItemClickListener must be called before rows are first created for taps to
 * reach it.
 */
package com.pritarel.smarthome.ui.login.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryContryCodeBean;
import com.pritarel.smarthome.commons.base.BaseRecyclerAdapter;

public class CountryCodeAdapter extends BaseRecyclerAdapter {

    private ItemClickListener mOnItemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, int position, QueryContryCodeBean.CountryCodeListBean countryCodeListBean);
    }

    @Override
    protected BaseViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView, mOnItemClickListener);
    }

    public void setOnItemClickListener(ItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_country_code;
    }

    static class ViewHolder extends BaseViewHolder<QueryContryCodeBean.CountryCodeListBean> {
        @BindView(R.id.tv_country_name)
        TextView tvCountryName;
        @BindView(R.id.tv_country_code)
        TextView tvCountryCode;

        View rootView;

        ItemClickListener clickListener;

        ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            this.rootView = itemView;
            this.clickListener = itemClickListener;
        }

        private void dispatchItemClick(int position,
                                       QueryContryCodeBean.CountryCodeListBean countryCodeListBean, View view) {

            // With no listener, a tap on the row does nothing.
            if (clickListener != null) {
                clickListener.onItemClick(view, position, countryCodeListBean);
            }

        }

        @Override
        protected void bindData(int position, QueryContryCodeBean.CountryCodeListBean countryCodeListBean) {
            // For en France and zh 法国, the row reads France(法国).
            tvCountryName.setText(countryCodeListBean.getName().getEn().concat("(").concat(countryCodeListBean.getName().getZh()).concat(")"));
            tvCountryCode.setText(countryCodeListBean.getCode());

            // The click listener is replaced on each bind, so a tap reports the position and bean
            // from the most recent bind, not from an earlier bind of the same recycled view.
            rootView.setOnClickListener(v -> {
                dispatchItemClick(position, countryCodeListBean, v);
            });
        }
    }
}
