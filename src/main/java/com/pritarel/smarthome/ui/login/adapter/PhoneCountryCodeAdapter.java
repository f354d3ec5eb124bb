/*
 * Shows one flat list that mixes country rows and letter header rows; both are stored as NameBean
 * entries, and each entry's getViewType picks its row kind. The constructor copies the given
 * entries into the adapter's own list, and a null argument leaves that list empty. Country rows
 * show English(Chinese) plus the dial code and report taps with the row position. Header rows show
 * only the entry's en text.
 */
package com.pritarel.smarthome.ui.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.CountryCodeBean;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class PhoneCountryCodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values must match what NameBean.getViewType returns; onCreateViewHolder creates a
     * holder only for these two types.
     */
    public static int COUNTRY_CODE_VIEW_TYPE = 1;
    public static int COUNTRY_HEADER_VIEW_TYPE = 2;

    private List<CountryCodeBean.AreaCodeListBean.NameBean> mData = new ArrayList<>();
    private OnCountryCodeClickListener mListener;

    public PhoneCountryCodeAdapter(List<CountryCodeBean.AreaCodeListBean.NameBean> data) {
        if (data != null){
            mData.addAll(data);
        }
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes to it change what is shown
     * once the adapter is notified.
     */
    public List<CountryCodeBean.AreaCodeListBean.NameBean> getData() {
        return mData;
    }

    public interface OnCountryCodeClickListener{
        void onCountryCodeClick(View view, int position);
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

        if (holder instanceof CountryCodeViewHolder){
            CountryCodeViewHolder countryHolder = (CountryCodeViewHolder) holder;
            // MessageFormat puts en in {0} and zh in {1}; for example, China and 中国 give
            // China(中国).
            countryHolder.countryNameText.setText(MessageFormat.format("{0}({1})", mData.get(position).getEn(), mData.get(position).getZh()));
            countryHolder.countryCodeText.setText(mData.get(position).getCode());
            countryHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null){
                        // The position is the one captured at bind time. The view passed on is the
                        // row's itemView, which is the same view the click arrived on.
                        mListener.onCountryCodeClick(countryHolder.itemView, position);
                    }
                }
            });
        }else if (holder instanceof HeaderViewHolder){
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // Header entries use their en field as the label text.
            headerHolder.letterText.setText(mData.get(position).getEn());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == COUNTRY_CODE_VIEW_TYPE){
            return new CountryCodeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_country_code, parent, false));
        }else if (viewType == COUNTRY_HEADER_VIEW_TYPE){
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_phone_country_code_header, parent, false));
        }
        return null;
    }


    public void setOnCountryCodeClickListener(OnCountryCodeClickListener onCountryCodeClickListener){
        mListener = onCountryCodeClickListener;
    }

    static class CountryCodeViewHolder extends RecyclerView.ViewHolder{

        private TextView countryNameText, countryCodeText;

        public CountryCodeViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both ids come from item_phone_country_code; the header holder instead looks up
            // letterTv, which comes from item_phone_country_code_header.
            countryNameText = itemView.findViewById(R.id.countryNameTv);
            countryCodeText = itemView.findViewById(R.id.countryCodeTv);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder{

        private TextView letterText;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);

            letterText = itemView.findViewById(R.id.letterTv);
        }
    }
}
