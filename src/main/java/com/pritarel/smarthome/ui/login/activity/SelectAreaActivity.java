/*
 * Fetches a list of country dial codes from the server, shows it, and returns the code the user
 * taps to the calling activity. initView builds the adapter over mDataList, and setListener
 * registers onAreaSelected for row clicks. initData starts the request, and a successful response
 * refills mDataList before notifying the adapter. setListener and the success callback both use
 * mCountryCodeAdapter, so both depend on initView having created it.
 */
package com.pritarel.smarthome.ui.login.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryContryCodeBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.ui.login.adapter.CountryCodeAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectAreaActivity extends BaseActivity {

    @BindView(R.id.rv_select_area)
    RecyclerView rvSelectArea;

    private CountryCodeAdapter mCountryCodeAdapter;
    /**
     * Handed to the adapter in initView; each successful response clears and refills it instead of
     * replacing it.
     */
    private List<QueryContryCodeBean.CountryCodeListBean> mDataList = new ArrayList<>();


    /**
     * Only the bean's code goes back, as the extra countryCode with RESULT_OK; view and position
     * are ignored.
     */
    private void onAreaSelected(View view, int position, QueryContryCodeBean.CountryCodeListBean bean) {
        Intent data = new Intent();
        data.putExtra("countryCode", bean.getCode());

        finishResult(Activity.RESULT_OK, data);
    }

    private void queryCountryCode() {
        // The subscription is bound to the DESTROY event, so no response is delivered after the
        // screen is destroyed.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).queryCountryCode()
                .compose(RxSchedulers.applySchedulers()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<QueryContryCodeBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryContryCodeBean> response) {
                        // A non-zero retCode leaves the current list as it is.
                        if (response.getRetCode() == 0) {

                            mDataList.clear();
                            List<QueryContryCodeBean.CountryCodeListBean> contryCodeList =
                                    response.getResult().getCountryCodeList();
                            // When the server's list is empty, the earlier clear still runs, so
                            // the screen ends up showing no rows.
                            if (!BaseActivity.isEmpty(contryCodeList))
                                mDataList.addAll(contryCodeList);
                            mCountryCodeAdapter.notifyDataSetChanged();
                        }
                    }
                });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        queryCountryCode();
    }

    @Override
    public void initView() {
        rvSelectArea.setLayoutManager(new LinearLayoutManager(this));
        mCountryCodeAdapter = new CountryCodeAdapter();
        mCountryCodeAdapter.setData(mDataList);
        rvSelectArea.setAdapter(mCountryCodeAdapter);

    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Must run after initView, since the adapter is created there.
        mCountryCodeAdapter.setOnItemClickListener(this::onAreaSelected);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_area;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return R.id.tb_select_area;
    }
}
