/*
 * Feeds one flat list to a RecyclerView that mixes letter header rows and country rows, choosing
 * each row's layout from the item's own view type. Each NameBean carries its type, its English and
 * Chinese names and its code. Header rows show only the English text, as the section letter. Taps
 * on a country row go to one listener with the tapped view and adapter position; header rows have
 * no click handling.
 */
package com.pritarel.smarthome.core.ui.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.CountryCodeBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhoneCountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must equal what NameBean.getViewType() returns, because onCreateViewHolder
     * compares the type against them to pick a layout.
     */
    public static int COUNTRY_HEADER_VIEW_TYPE = 2;
    public static int COUNTRY_CODE_VIEW_TYPE = 1;

    private List<CountryCodeBean.AreaCodeListBean.NameBean> mData = new ArrayList<>();
    private OnCountryCodeClickListener mListener;

    /**
     * Copies the given items into its own list, so later changes to the caller's list are not
     * seen. Passing null gives an empty adapter.
     */
    public PhoneCountryCodeAdapter(List<CountryCodeBean.AreaCodeListBean.NameBean> data) {
        if (data != null) {
            mData.addAll(data);
        }
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it show on screen only after
     * the caller notifies the adapter.
     */
    public List<CountryCodeBean.AreaCodeListBean.NameBean> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof PhoneCountryCodeViewHolder) {
            PhoneCountryCodeViewHolder phoneCountryCodeViewHolder = (PhoneCountryCodeViewHolder) holder;
            // MessageFormat fills {0} and {1} in order, so en "Spain" and zh "X" shows "Spain(X)".
            phoneCountryCodeViewHolder.countryNameView.setText(MessageFormat.format("{0}({1})", mData.get(position).getEn(), mData.get(position).getZh()));
            phoneCountryCodeViewHolder.countryCodeView.setText(mData.get(position).getCode());
            phoneCountryCodeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the position captured when the row was bound, not the holder's
                        // current adapter position.
                        mListener.onItemClick(holder.itemView, position);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder header = (HeaderViewHolder) holder;
            // A header row reuses the en field as its letter text.
            header.letterView.setText(mData.get(position).getEn());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == COUNTRY_CODE_VIEW_TYPE) {
            return new PhoneCountryCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_country_code, parent, false));
        } else if (viewType == COUNTRY_HEADER_VIEW_TYPE) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_country_code_header, parent, false));
        }
        return null;
    }

    public void setOnCountryCodeClickListener(OnCountryCodeClickListener listener) {
        this.mListener = listener;
    }

    static class PhoneCountryCodeViewHolder extends RecyclerView.ViewHolder {
        private TextView countryNameView;
        private TextView countryCodeView;

        public PhoneCountryCodeViewHolder(@NonNull View itemView) {
            super(itemView);
            countryNameView = (TextView) itemView.findViewById(R.id.countryNameTv);
            countryCodeView = (TextView) itemView.findViewById(R.id.countryCodeTv);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        private TextView letterView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            letterView = (TextView) itemView.findViewById(R.id.letterTv);
        }
    }

    public interface OnCountryCodeClickListener {
        void onItemClick(View view, int position);
    }

}
