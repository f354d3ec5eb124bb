/*
 * Shows a searched user's avatar and nickname and lets the current user pick a share mode before
 * sharing devices with them. The target user and a device id string arrive as intent extras, or
 * from the saved state after recreation, under the same two keys. Two image toggles write the
 * chosen mode into mDefaultSelected. The share button reads that mode in addShare and sends the
 * request. On a zero return code a finishing toast dialog is shown, and dismissing it hands
 * navigation to AppContext.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.SharedUserBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.ActivitySharedSearchUserResultBinding;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import org.json.JSONObject;

@SuppressLint("NonConstantResourceId")
public class SharedSearchUserResultActivity extends BaseActivity<ActivitySharedSearchUserResultBinding> {

    /**
     * Local selection codes for the two image toggles; addShare maps them to the request's
     * shareMode values.
     */
    private final int SELECT_BROWSE_CONTROL_DEVICE = 1;
    private final int SELECT_ONLY_BROWSE_DEVICE = 2;
    /**
     * Current selection. It starts as only-browse and is not written to the saved state, so after
     * recreation the screen shows only-browse again.
     */
    private int mDefaultSelected = SELECT_ONLY_BROWSE_DEVICE;
    private SharedUserBean mSharedUserData;
    private String mDeviceIds;


    /**
     * Extra keys used both by the launching intent and by onSaveInstanceState, so initData reads
     * either source with the same names.
     */
    public static final String SHARED_SEARCH_USER_RESULT_PARAM_USER = "SHARED_SEARCH_USER_RESULT_PARAM_USER";
    public static final String SHARED_SEARCH_USER_RESULT_PARAM_IDS = "SHARED_SEARCH_USER_RESULT_PARAM_IDS";

    @Override
    public ActivitySharedSearchUserResultBinding createViewBinding() {
        return ActivitySharedSearchUserResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    protected boolean statusBarDarkFont() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A null bundle means a fresh launch, so the extras are read from the intent; otherwise
        // the values saved in onSaveInstanceState are used.
        if (savedInstanceState == null) {
            mSharedUserData = getIntent().getExtras().getParcelable(SHARED_SEARCH_USER_RESULT_PARAM_USER);
            mDeviceIds = getIntent().getExtras().getString(SHARED_SEARCH_USER_RESULT_PARAM_IDS);
        } else {
            mSharedUserData = savedInstanceState.getParcelable(SHARED_SEARCH_USER_RESULT_PARAM_USER);
            mDeviceIds = savedInstanceState.getString(SHARED_SEARCH_USER_RESULT_PARAM_IDS);
        }
        // Draws the toggle icons for the current selection before the user touches them.
        setSelectedStatus(mDefaultSelected);
        setViewsData();
    }

    @Override
    public void initView() {
        binding.ivBackSharedSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivBrowseControlDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedStatus(SELECT_BROWSE_CONTROL_DEVICE);
            }
        });
        binding.ivOnlyBrowseDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedStatus(SELECT_ONLY_BROWSE_DEVICE);
            }
        });
        binding.btnSharedSearchResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addShare();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the user and device ids across recreation so initData can restore them without the
        // intent.
        outState.putParcelable(SHARED_SEARCH_USER_RESULT_PARAM_USER, mSharedUserData);
        outState.putString(SHARED_SEARCH_USER_RESULT_PARAM_IDS, mDeviceIds);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setListener() {

    }

    /**
     * Sends the share only when both a user and a non-empty device id string are present;
     * otherwise the click does nothing. The request is bound to DESTROY, so its result is dropped
     * once the screen is destroyed.
     */
    private void addShare() {
        if (mSharedUserData != null) {
            if (!TextUtils.isEmpty(mDeviceIds)) {
                String deviceIdList = mDeviceIds;
                String passiveAccountId = mSharedUserData.getUid();
                // Maps the selection to shareMode: 1 (browse and control) gives 1, 2 (only browse)
                // gives 2, and any other value falls back to 1.
                int shareMode = mDefaultSelected == SELECT_BROWSE_CONTROL_DEVICE ? 1 : mDefaultSelected == SELECT_ONLY_BROWSE_DEVICE ? 2 : 1;
                Observable<DataResponse<JSONObject>> observable = RetrofitClient.getApiService().addShare(deviceIdList, passiveAccountId, shareMode, getHttpRequestTag());
                observable.compose(bindUntilEvent(ActivityEvent.DESTROY)).compose(RxSchedulers.applyIoMainObservable())
                        .subscribe(new NetworkObserver<DataResponse<JSONObject>>(this, false) {
                            @Override
                            public void onSuccess(DataResponse<JSONObject> data) {
                                // Only a zero return code counts as success; other codes show
                                // nothing here.
                                if (data.getRetCode() == 0) {
                                    getUiDelegate().showToastDialog(getString(R.string.add_shared_success_des), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // Navigation waits for the dialog to be dismissed, so
                                            // the user sees the success message first.
                                            AppContext.getInstance().navigateAfterLogin(SharedSearchUserResultActivity.this, true);
                                        }
                                    });
                                }
                            }
                        });
            }

        }
    }

    /**
     * Stores the new selection and swaps the two icons so exactly one toggle appears selected; any
     * index other than only-browse selects the browse-and-control icon.
     */
    private void setSelectedStatus(int index) {
        mDefaultSelected = index;
        int selectedImgId = R.mipmap.ic_selected;
        int deSelectedImgId = R.mipmap.not_selected;

        // Any mode other than "only browse" shows "browse and control" as selected
        if (index == SELECT_ONLY_BROWSE_DEVICE) {
            binding.ivBrowseControlDevice.setImageResource(deSelectedImgId);
            binding.ivOnlyBrowseDevice.setImageResource(selectedImgId);
        } else {
            binding.ivBrowseControlDevice.setImageResource(selectedImgId);
            binding.ivOnlyBrowseDevice.setImageResource(deSelectedImgId);
        }
    }

    private void setViewsData() {
        if (mSharedUserData != null) {
            String headUrl = mSharedUserData.getHeadImg().getOriginal();
            // The avatar is loaded only for a non-empty URL; otherwise the image view keeps what
            // the layout gives it.
            if (!TextUtils.isEmpty(headUrl)) {
                ImageLoader.loadImageIntoDrawable(this, headUrl, binding.civSearchSharedResult, R.mipmap.pic_personal, R.mipmap.pic_personal);
            }
            String userName = mSharedUserData.getNickName();
            // An empty nickname leaves the name view unchanged.
            if (!TextUtils.isEmpty(userName)) {
                binding.tvUserNameSharedResult.setText(userName);
            }
        }
    }
}
