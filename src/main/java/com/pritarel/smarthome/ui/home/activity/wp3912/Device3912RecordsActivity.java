/*
 * Records screen for a 3912 device. It supplies its layout and title bar id and receives a
 * SmartRefreshLayout and a RecyclerView through Device3912RecordsActivity_ViewBinding.
 */
package com.pritarel.smarthome.ui.home.activity.wp3912;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;

/**
 * Description：3912记录页面
 */
@SuppressLint("NonConstantResourceId")
public class Device3912RecordsActivity extends BaseActivity {
    /**
     * The binding class assigns these package-private fields directly. A missing view with this id
     * fails at bind time.
     */
    @BindView(R.id.srl_device_3912_record)
    SmartRefreshLayout mSrlDevice3912Record;
    @BindView(R.id.rv_device_3912_record_list)
    RecyclerView mRvDevice3912RecordList;

    /**
     * Page counter starting at 1, the same convention as the 3918 records page.
     */
    private int mCurPage = 1;
    private String mDeviceMac;


    @Override
    public int getLayoutId() {
        return R.layout.activity_device_3912_records;
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_device_3912_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

}
