/*
 * Shows the devices chosen for sharing and lets the user look up the account to share them with.
 * initData loads the chosen devices into mDataList and then builds two horizontal rows and a title
 * over that list, so the list has to be filled before those helpers run. The search button checks
 * that the typed account is a phone number or an email, passes it through CertificateUtils.encrypt
 * and queries the server. A user that is found is handed to SharedSearchUserResultActivity
 * together with the device ids joined by "&".
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.core.bean.SharedUserBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.PhoneUtils;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.ActivitySharedSearchUserBinding;
import com.pritarel.smarthome.core.ui.share.adapter.SharedDeviceShowAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import crypto.CertificateUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SharedSearchUserActivity extends BaseActivity<ActivitySharedSearchUserBinding> {

    // 设备图标适配器
    private SharedDeviceShowAdapter mImgAdapter;
    // 设备名称适配器
    private SharedDeviceShowAdapter mNameAdapter;
    // 被选择设备集合
    private ArrayList<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();
    // 页面参数id
    public final static String SHARED_SEARCH_USER_PARAM = "SHARED_SEARCH_USER_PARAM";

    @Override
    public ActivitySharedSearchUserBinding createViewBinding() {
        return ActivitySharedSearchUserBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            // On first launch the devices come from the intent extras as a Parcelable list; after
            // recreation the same key is read from the saved state written in onSaveInstanceState.
            mDataList.addAll(getIntent().getExtras().getParcelableArrayList(SHARED_SEARCH_USER_PARAM));
        } else {
            mDataList.addAll(savedInstanceState.getParcelableArrayList(SHARED_SEARCH_USER_PARAM));
        }
        // These run after mDataList is filled because both adapters and the title read it.
        initDeviceImgRecycle();
        initDeviceNameRecycle();
        initTitle();
    }

    @Override
    public void initView() {

    }

    @Override
    protected void onSaveInstanceState(@androidx.annotation.NonNull Bundle outState) {
        outState.putParcelableArrayList(SHARED_SEARCH_USER_PARAM,mDataList);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {
        // 返回按钮
        binding.ivSearchUserSharedBack.setOnClickListener(v -> finish());
        // 搜索按钮
        binding.btnSearchUserShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptSearch();
            }
        });
    }

    /**
     * 搜索操作
     */
    private void attemptSearch() {
        String account = getEditTextString(binding.etSearchUserNumber);
        if (TextUtils.isEmpty(account)) {
            // An empty field stops here, before any format check or request.
            getUiDelegate().showToastDialog(getString(R.string.input_user_phone_number), ToastDialog.Type.ERROR);
            return;
        }

        //账号校验
        if (!PhoneUtils.isPhoneNumber(account) && !SmartHomeUtils.isValidEmail(account)) {
            // Reached when the account passes neither PhoneUtils.isPhoneNumber nor
            // SmartHomeUtils.isValidEmail.
            getUiDelegate().showToastDialog(getString(R.string.error_account_invalid), ToastDialog.Type.ERROR);
            return;
        }
        // 对账号加密
        try {
            account = CertificateUtils.encrypt(account);
        } catch (Exception e) {
            e.printStackTrace();
        }

        searchSharedUser(account);
    }

    /**
     * 拼接被选中设备的id
     */
    private String connectDeviceId(List<QueryEquipmentListBean.EquipmentListBean> deviceList) {
        // The ids are joined with "&" and no trailing separator, so ids 5, 8 and 9 give "5&8&9"
        // and an empty list gives an empty string.
        StringBuilder ids = new StringBuilder(); // 拼接的id
        for (int i = 0; i < deviceList.size(); i++) {
            ids.append(deviceList.get(i).getId());
            if (i < deviceList.size() - 1) {
                ids.append("&");
            }
        }
        return ids.toString();
    }

    /**
     * 设置被选中设备图标
     */
    private void initDeviceImgRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Both rows use the same mDataList and differ only in the integer passed to
        // SharedDeviceShowAdapter.
        mImgAdapter = new SharedDeviceShowAdapter(mDataList, 38);
        binding.rvSharedSearchUserDeviceImg.setLayoutManager(layoutManager);
        binding.rvSharedSearchUserDeviceImg.setAdapter(mImgAdapter);

    }

    /**
     * 设置被选中设备名称
     */
    private void initDeviceNameRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mNameAdapter = new SharedDeviceShowAdapter(mDataList, 39);
        binding.rvSharedSearchUserDeviceName.setLayoutManager(layoutManager);
        binding.rvSharedSearchUserDeviceName.setAdapter(mNameAdapter);
    }

    /**
     * 设置标题
     */
    private void initTitle() {
        // One device, or none, shows the single-device title.
        if (mDataList.size() > 1) {
            binding.tvSharedSearchUserTitle.setText(R.string.add_multi_device_shared);
        } else {
            binding.tvSharedSearchUserTitle.setText(R.string.add_device_shared);
        }

    }

    /**
     * 搜索网络用户
     *
     * @param account 用户账号
     * */
    private void searchSharedUser(String account) {
        // Unlike the list queries, this observer is created with true and a searching message.
        RetrofitClient.getApiService().searchShare(account, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<SharedUserBean>>(this, true, getString(R.string.searching)) {
                    @Override
                    public void onSuccess(DataResponse<SharedUserBean> response) {
                        // A non-zero code or a missing result opens nothing.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            SharedUserBean sharedUserBean = response.getResult();
                            Bundle bundle = new Bundle();
                            // 搜索结果
                            bundle.putParcelable("SHARED_SEARCH_USER_RESULT_PARAM_USER", sharedUserBean);
                            // 被选中设备id
                            bundle.putString("SHARED_SEARCH_USER_RESULT_PARAM_IDS", connectDeviceId(mDataList));
                            // The result screen receives the found user and the joined ids of the
                            // chosen devices.
                            startActivity(SharedSearchUserResultActivity.class, bundle);
                        }
                    }
                });

    }


}
