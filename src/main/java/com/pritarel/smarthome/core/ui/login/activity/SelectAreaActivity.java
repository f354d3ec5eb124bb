/*
 * Lists country codes fetched from the server and returns the tapped one to the caller. initView
 * creates CountryCodeAdapter over mDataList, and initData starts queryCountryCode, whose success
 * callback refills mDataList and refreshes the adapter. setListener answers an item click with
 * RESULT_OK and a "countryCode" extra. setListener and the query callback both use
 * mCountryCodeAdapter, so they rely on initView having created it.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryContryCodeBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivitySelectAreaBinding;
import com.pritarel.smarthome.core.ui.login.adapter.CountryCodeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择区域的页面
 */
public class SelectAreaActivity extends BaseActivity<ActivitySelectAreaBinding> {

    private CountryCodeAdapter mCountryCodeAdapter;
    /**
     * Starts empty and is given to the adapter; only queryCountryCode's callback fills it.
     */
    private List<QueryContryCodeBean.CountryCodeListBean> mDataList = new ArrayList<>();

    @Override
    public ActivitySelectAreaBinding createViewBinding() {
        return ActivitySelectAreaBinding.inflate(getLayoutInflater());
    }

    /**
     * 查询国家码列表
     */
    private void queryCountryCode() {
        RetrofitClient.getApiService().queryCountryCode(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryContryCodeBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryContryCodeBean> response) {
                        if (response.getRetCode() == 0) {
                            // The list is cleared on every successful response, so an empty
                            // country list leaves the screen empty instead of showing old entries.
                            mDataList.clear();
                            List<QueryContryCodeBean.CountryCodeListBean> list = response.getResult().getCountryCodeList();
                            if (!isEmpty(list)) {
                                mDataList.addAll(list);
                            }
                            // notifyDataSetChanged runs even when nothing was added, so a cleared
                            // list is redrawn.
                            mCountryCodeAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_select_area;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        queryCountryCode();
    }

    @Override
    public void initView() {
        binding.rvSelectArea.setLayoutManager(new LinearLayoutManager(this));
        mCountryCodeAdapter = new CountryCodeAdapter();
        mCountryCodeAdapter.setData(mDataList);
        binding.rvSelectArea.setAdapter(mCountryCodeAdapter);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mCountryCodeAdapter.setOnItemClickListener((view, position, item) -> {
            Intent intent = new Intent();
            // The picked code goes back under the "countryCode" key, the same key RegisterActivity
            // reads from its picker result.
            intent.putExtra("countryCode", item.getCode());

            finishResult(RESULT_OK, intent);
        });
    }
}
