/*
 * Shows a searchable list of device subtypes fetched from the server and sends a tapped subtype to
 * the matching setup screen. initData restores the gateway flag and device type from saved state
 * or from the launch extras, then starts the download; onSaveInstanceState stores the same two
 * values. The download flattens each group's subclasses into one list, keeping only supported
 * sub-device types when the gateway flag is set. Typing filters the adapter on every change. A tap
 * adds the chosen type to the launch extras, starts one of three activities by type code, and
 * finishes this screen.
 */
package com.pritarel.smarthome.core.ui.home.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryAirTypeListBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.constant.Constant;
import com.pritarel.smarthome.core.databinding.ActivitySearchAddDeviceTypeBinding;
import com.pritarel.smarthome.core.ui.home.activity.apwifi.ResetDeviceActivity;
import com.pritarel.smarthome.core.ui.home.adapter.SearchAddDeviceTypeAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SearchAddDeviceTypeActivity extends BaseActivity<ActivitySearchAddDeviceTypeBinding> {

    /**
     * Used both as the extras key read at launch and as the saved-state key for the gateway flag.
     */
    public static final String DO_ADD_GATEWAY_DEVICE = "AddDeviceActivity.DO_ADD_GATEWAY_DEVICE";
    private boolean doAddGateWayDevice;
    /**
     * Read from the btType extra; in gateway mode it selects which sub-device type codes
     * Constant.getSubDeviceTypeIds allows.
     */
    private String mDeviceType;

    private SearchAddDeviceTypeAdapter mSearchAdapter;

    @Override
    public ActivitySearchAddDeviceTypeBinding createViewBinding() {
        return ActivitySearchAddDeviceTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated screen keeps the values it
        // had instead of re-reading the extras.
        if (savedInstanceState != null) {
            doAddGateWayDevice = savedInstanceState.getBoolean(DO_ADD_GATEWAY_DEVICE, false);
            mDeviceType = savedInstanceState.getString("mDeviceType");
        } else {
            // 获取 Intent 传递的数据
            Bundle extras = getIntent().getExtras();
            // Defaults to false, so a launch without extras shows every subtype unfiltered.
            doAddGateWayDevice = false;
            if (extras != null) {
                doAddGateWayDevice = extras.getBoolean(DO_ADD_GATEWAY_DEVICE, false);
                mDeviceType = extras.getString("btType");
            }
        }
        queryAirTypeList();
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_search_add_device_type_back)
                .subscribe(unused -> finish());

        rxClickById(R.id.tv_search_add_device_type_cancel)
                .subscribe(unused -> finish());

        // The search action only hides the keyboard, because filtering already runs on each
        // keystroke; returning false lets the default editor action handling still run.
        binding.cetSearchAddDeviceType.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏软键盘
                hideSoftKeyBoard();
            }
            return false;
        });

        binding.cetSearchAddDeviceType.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mSearchAdapter != null) {
                    // Every text change reruns the adapter's filter with the full current text;
                    // the null check covers changes made before initAdapter has run.
                    mSearchAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Both fields are written before super, so they land in the bundle that initData reads
        // when the screen is recreated.
        outState.putBoolean(DO_ADD_GATEWAY_DEVICE, doAddGateWayDevice);
        outState.putString("mDeviceType", mDeviceType);
        super.onSaveInstanceState(outState);
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The click listener is attached once after setup and attached again whenever the adapter
        // reports a filter result.
        mSearchAdapter = new SearchAddDeviceTypeAdapter(new SearchAddDeviceTypeAdapter.FilterResultListener() {
            @Override
            public void onFilterResult(List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> results) {
                setAdapterItemListener();
            }
        });
        binding.rvSearchAddDeviceType.setLayoutManager(layoutManager);
        binding.rvSearchAddDeviceType.setAdapter(mSearchAdapter);
        setAdapterItemListener();
    }

    private void queryAirTypeList() {
        RetrofitClient.getApiService().queryAirTypeList("1001", getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<QueryAirTypeListBean>>(this, false) {
                    @Override
                    public void onSuccess(DataResponse<QueryAirTypeListBean> response) {
                        if (response.getRetCode() == 0) {
                            List<QueryAirTypeListBean.AirTypeListBean.SubclassBean> list = new ArrayList<>();
                            if (!isEmpty(response.getResult().getAirTypeList())) {
                                // Looked up once per response and consulted only when the gateway
                                // flag is set.
                                List<String> subDeviceTypeId = Constant.getSubDeviceTypeIds(mDeviceType);
                                for (QueryAirTypeListBean.AirTypeListBean airTypeListBean : response.getResult().getAirTypeList()) {
                                    // Groups without subclasses contribute nothing in either mode.
                                    if (isEmpty(airTypeListBean.getSubclass())) {
                                        continue;
                                    }
                                    // 此处进行过滤
                                    if (doAddGateWayDevice) {
                                        // In gateway mode only subclasses whose type is in the
                                        // allowed list are kept; both branches below append, so an
                                        // entry equal to one already present is added again.
                                        for (QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBean : airTypeListBean.getSubclass()) {
                                            // 如果是添加子设备则过滤出支持的子设备类型ID
                                            if (subDeviceTypeId.contains(subclassBean.getType())) {
                                                // 如果列表中没有就直接添加
                                                if (!list.contains(subclassBean)) {
                                                    list.add(subclassBean);
                                                    continue;
                                                }
                                                // 如果列表中已经存在也直接添加
                                                list.add(subclassBean);
                                            }
                                        }
                                        // Skips the addAll below, so an unfiltered group never
                                        // enters the list in gateway mode.
                                        continue;
                                    }
                                    list.addAll(airTypeListBean.getSubclass());
                                }
                            }
                            // The list is handed to the adapter even when empty, followed by a
                            // full refresh.
                            mSearchAdapter.setData(list);
                            mSearchAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void setAdapterItemListener() {
        mSearchAdapter.setOnItemListener(new SearchAddDeviceTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the tapped subclass from the adapter's current getData() list at the given
                // position.
                QueryAirTypeListBean.AirTypeListBean.SubclassBean subclassBean = mSearchAdapter.getData().get(position);
                // The launch extras are forwarded with the three type keys added or overwritten,
                // so the next screen also receives values such as btType and the gateway flag.
                Bundle bundle = SearchAddDeviceTypeActivity.this.getIntent().getExtras();
                if (bundle == null) {
                    bundle = new Bundle();
                }
                bundle.putString("deviceTypeId", subclassBean.getTypeId());
                bundle.putString("deviceType", subclassBean.getType());
                bundle.putString("deviceTypeName", subclassBean.getTypeName());
                // Routing is by type code. The first group of codes opens ResetDeviceActivity, the
                // second opens DeviceConnectTypeSelectActivity, and any code not listed falls
                // through to ScanBleDeviceActivity.
                switch (subclassBean.getType()) {
                    case "3101":
                    case "3102":
                    case "3201":
                    case "3416":
                    case "3911":
                    case "6004":
                    case "6013":
                    case "6015":
                    case "6223":
                    case "6224":
                    case "8580":
                    case "8602":
                    case "8605":
                    case "8606":
                    case "8608":
                    case "8615":
                    case "8616":
                    case "8618":
                    case "8621":
                    case "8622":
                    case "8625":
                    case "86021":
                    case "86131":
                    case "86132":
                    case "86211":
                    case "86231":
                    case "86241":
                        // 跳转到AP重置设备
                        startActivity(ResetDeviceActivity.class, bundle);
                        break;
                    case "8215":
                    case "8216":
                    case "8218":
                    case "8611":
                    case "8613":
                        // 跳转到连接方式选择
                        startActivity(DeviceConnectTypeSelectActivity.class, bundle);
                        break;
                    default:
                        // 跳转到蓝牙扫描界面
                        startActivity(ScanBleDeviceActivity.class, bundle);
                        break;
                }
                // Every branch ends here, so this screen closes after starting the next one.
                SearchAddDeviceTypeActivity.this.finish();
            }
        });
    }
}
