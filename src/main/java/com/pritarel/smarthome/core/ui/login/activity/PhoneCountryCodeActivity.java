/*
 * Shows a pickable list of phone country calling codes and hands the chosen code back to the
 * activity that opened it. The codes are fetched over the network, and the grouped response is
 * flattened into one list of letter header rows and country rows. That list is held by a single
 * adapter, which the RecyclerView, the letter side bar and the click handler all read. The side
 * bar and the list follow each other: touching a letter scrolls to that letter's header, and
 * scrolling moves the side bar's highlighted letter. The listeners set in setListener dereference
 * the views and adapter assigned in initView, so initView must run first.
 */
package com.pritarel.smarthome.core.ui.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.CountryCodeBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.databinding.ActivityPhoneCountryCodeBinding;
import com.pritarel.smarthome.core.ui.login.adapter.PhoneCountryCodeAdapter;
import com.pritarel.smarthome.core.view.SideBar;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

public class PhoneCountryCodeActivity extends BaseActivity<ActivityPhoneCountryCodeBinding> {

    private PhoneCountryCodeAdapter mCountryAdapter;
    private RecyclerView mRecycleView;
    private SideBar mSideBar;
    private TextView mCountryCodeTipTv;
    private ImageView mGoBack;

    @Override
    public ActivityPhoneCountryCodeBinding createViewBinding() {
        return ActivityPhoneCountryCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        mRecycleView = findViewById(R.id.rv_phone_country_code);
        mSideBar = findViewById(R.id.sbar_phone_country_code);
        mCountryCodeTipTv = findViewById(R.id.tv_phone_country_code);
        mGoBack = findViewById(R.id.iv_phone_country_code_back);
        mCountryAdapter = new PhoneCountryCodeAdapter(null);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecycleView.setAdapter(mCountryAdapter);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        queryCountryAreaCode();
    }

    @Override
    public void setListener() {
        mSideBar.setOnLetterChangeListener(new SideBar.OnLetterChangeListener() {
            @Override
            public void onTouchUp() {
                mCountryCodeTipTv.setVisibility(View.GONE);
            }

            @Override
            public void onLetterChanged(String letter) {
                getUiDelegate().showView(mCountryCodeTipTv);
                mCountryCodeTipTv.setText(letter);
                if (mCountryAdapter != null) {
                    // 传递一个假 NameBean 对象，通过 equals 方法对比查找
                    CountryCodeBean.AreaCodeListBean.NameBean nameBean = new CountryCodeBean.AreaCodeListBean.NameBean();
                    nameBean.setEn(letter);
                    // The probe carries only the letter, so a match is expected to be the header
                    // row, whose en field holds the group head. A letter with no group gives -1,
                    // and the list is left where it is.
                    int position = mCountryAdapter.getData().indexOf(nameBean);
                    if (position != -1) {
                        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
                        if (layoutManager != null) {
                            // An offset of 0 puts the matched header at the very top of the list,
                            // not just somewhere on screen.
                            layoutManager.scrollToPositionWithOffset(position, 0);
                        }
                    }
                }
            }
        });
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int index = 0;
                if (manager != null) {
                    // This returns RecyclerView.NO_POSITION (-1) while the list is empty.
                    index = manager.findFirstVisibleItemPosition();
                }
                // Indexes 0 to 3, including -1 for an empty list, all select the side bar's first
                // entry. This also keeps get(index) below from being called with -1.
                if (index < 4) {
                    mSideBar.setCurrentIndex(0);
                } else {
                    // The letter comes from the first character of the top visible row's en field,
                    // upper-cased. For example, a country "china" gives "C", and a header row
                    // whose head is "B" gives "B".
                    String indexStr = mCountryAdapter.getData().get(index).getEn().substring(0, 1).toUpperCase();
                    mSideBar.setCurrentIndex(mSideBar.letters.indexOf(indexStr));
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            }
        });
        mCountryAdapter.setOnCountryCodeClickListener(new PhoneCountryCodeAdapter.OnCountryCodeClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                // The position comes from the adapter and indexes the same flattened list, so it
                // is the code of the tapped row.
                intent.putExtra("countryCode", mCountryAdapter.getData().get(position).getCode());
                // The code is returned under the extra key "countryCode" with RESULT_OK, and the
                // activity then closes.
                finishResult(RESULT_OK, intent);
            }
        });
        mGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    private void queryCountryAreaCode(){
        RetrofitClient
                .getApiService()
                .queryCountryAreaCode(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<DataResponse<CountryCodeBean>, List<CountryCodeBean.AreaCodeListBean.NameBean>>() {
                    @Override
                    public List<CountryCodeBean.AreaCodeListBean.NameBean> apply(@io.reactivex.annotations.NonNull DataResponse<CountryCodeBean> countryCodeBeanDataResponse) throws Exception {
                        return handlePhoneCodeData(countryCodeBeanDataResponse.getResult());
                    }
                })
                .subscribe(new NetworkObserver<List<CountryCodeBean.AreaCodeListBean.NameBean>>(this, true, " ") {
                    @Override
                    public void onSuccess(List<CountryCodeBean.AreaCodeListBean.NameBean> bean) {
                        // The adapter's own list is cleared and refilled in place, because the
                        // side bar and scroll listeners read that same instance through getData.
                        // An empty result leaves the list empty.
                        mCountryAdapter.getData().clear();
                        mCountryAdapter.getData().addAll(bean);
                        mCountryAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Flattens the groups in order into one list. Each group adds a header row (en = head, header
     * view type) followed by its countries, each tagged with the code view type. For example,
     * groups A[Afghanistan, Albania] and B[Belgium] become [A, Afghanistan, Albania, B, Belgium],
     * five items. A null result or an empty group list gives an empty list.
     */
    private List<CountryCodeBean.AreaCodeListBean.NameBean> handlePhoneCodeData(CountryCodeBean result) {
        List<CountryCodeBean.AreaCodeListBean.NameBean> mPhoneList = new ArrayList<>();
        if (result != null && !isEmpty(result.getAreaCodeListBeanList())) {
            for (CountryCodeBean.AreaCodeListBean areaCodeListBean : result.getAreaCodeListBeanList()) {
                CountryCodeBean.AreaCodeListBean.NameBean header = new CountryCodeBean.AreaCodeListBean.NameBean();
                header.setEn(areaCodeListBean.getHead());
                header.setViewType(PhoneCountryCodeAdapter.COUNTRY_HEADER_VIEW_TYPE);
                mPhoneList.add(header);
                for (CountryCodeBean.AreaCodeListBean.NameBean areaCode : areaCodeListBean.getNation()) {
                    // The server objects themselves are re-tagged and added, not copies, so the
                    // view type is set on the instances the adapter will show.
                    areaCode.setViewType(PhoneCountryCodeAdapter.COUNTRY_CODE_VIEW_TYPE);
                    mPhoneList.add(areaCode);
                }
            }
        }
        return mPhoneList;
    }
}
