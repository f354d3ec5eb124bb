/*
 * Shows the devices chosen for sharing, which the caller passes as a parcelable list extra, in two
 * horizontal lists. Each RecyclerView has its own adapter, and both adapters are given the same
 * list. initData fills the list and builds both lists, then picks a singular or plural title from
 * the count. The back image closes the screen.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.ui.share.adapter.SharedDeviceShowAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SharedSearchUserActivity extends BaseActivity {

    @BindView(R.id.rv_shared_search_user_device_img)
    RecyclerView mRvSharedDeviceImg;
    @BindView(R.id.rv_shared_search_user_device_name)
    RecyclerView mRvSharedDeviceName;
    @BindView(R.id.tv_shared_search_user_title)
    TextView mTvTitle;
    @BindView(R.id.iv_search_user_shared_back)
    ImageView mIvBack;

    /**
     * The same list object is handed to both adapters.
     */
    private List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    /**
     * Intent extra key under which the caller puts the device list.
     */
    public static final String SEARCH_USER_SHARED_DEVICE_PARAM = "shared_search_user_device_param";
    SharedDeviceShowAdapter mImgAdapter;
    SharedDeviceShowAdapter mNameAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras are read on every creation, since the intent is kept across a recreation.
        if (mDataList.isEmpty()) {
            // The isEmpty guard keeps a repeated initData call from appending the same devices a
            // second time.
            mDataList.addAll(getIntent().getExtras().getParcelableArrayList(SEARCH_USER_SHARED_DEVICE_PARAM));
        }

        initDeviceImgRecycle();
        initDeviceNameRecycle();

        initTitle();
    }

    @Override
    public void initView() {

    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_search_user;
    }


    @Override
    public void handleMessage(Message msg) {

    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
    private void initDeviceImgRecycle(){
        // The two adapters differ only in this integer argument; the list and layout setup are
        // otherwise identical.
        mImgAdapter = new SharedDeviceShowAdapter(mDataList, 38);
        // Horizontal and not reversed, so the first device sits at the start of the row.
        LinearLayoutManager imgManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSharedDeviceImg.setLayoutManager(imgManger);
        mRvSharedDeviceImg.setAdapter(mImgAdapter);
    }

    private void initDeviceNameRecycle(){
        mNameAdapter = new SharedDeviceShowAdapter(mDataList, 39);
        LinearLayoutManager nameManger = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSharedDeviceName.setLayoutManager(nameManger);
        mRvSharedDeviceName.setAdapter(mNameAdapter);
    }

    private void initTitle(){
      // More than one device selects the plural title; one device, or an empty list, selects the
      // singular one.
      if (mDataList.size() > 1) {
          mTvTitle.setText(R.string.add_multi_device_shared);
      } else {
          mTvTitle.setText(R.string.add_device_shared);
      }
    }

}
