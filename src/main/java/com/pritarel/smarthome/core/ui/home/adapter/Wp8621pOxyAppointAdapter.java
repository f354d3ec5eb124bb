/*
 * Declares a RecyclerView adapter on BaseRecyclerAdapter whose rows use the item_8621p_oxy_appoint
 * layout, which getLayoutId reports to the base class.
 */
package com.pritarel.smarthome.core.ui.home.adapter;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseRecyclerAdapter;

/**
 * Turns off the lint check that flags R ids used where a compile-time constant is required, since
 * R fields in library modules are not final.
 */
@SuppressLint("NonConstantResourceId")

public class Wp8621pOxyAppointAdapter extends BaseRecyclerAdapter {

    @Override
    protected BaseViewHolder createViewHolder(View view) {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_8621p_oxy_appoint;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {


    }


}
