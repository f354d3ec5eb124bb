/*
 * Hosts the home screen's header, pull-to-refresh list area and weather panel, and switches
 * between a device list and a room list child fragment through a two-tab bar whose positions match
 * the order of mFragments. Refresh and load-more gestures are sent as string-array events on the
 * EventBus, and the child lists answer with REFRESH_OR_LOAD_MORE_FINISH. The current home's id and
 * name arrive the same way and are stored in mHomeId and mHomeName. Tapping the empty weather
 * panel asks for location permission, starts a location helper and queries weather with the first
 * non-zero fix. Header and add-device taps send users without a login bean to the login screen.
 */
package com.pritarel.smarthome.core.ui.home.fragment;

import logging.LogUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.LoginManager;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.JpushResultBean;
import com.pritarel.smarthome.core.bean.WeatherInfoBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.AmapLocationHelper;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentHomepageBinding;
import com.pritarel.smarthome.core.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.core.ui.home.activity.SwitchUserHomeActivity;
import com.pritarel.smarthome.core.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.core.view.AppBarLayoutStateChangeListener;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:首页
 */

@SuppressLint("NonConstantResourceId")
public class HomepageFragment extends BaseFragment<FragmentHomepageBinding> {
    /**
     * Event tags are always sent as element 0 of a String[] and matched against that element in
     * onEventMainThread, so the values must stay unique across every EventBus subscriber.
     */
    public static final String REFRESH_HOMEPAGE_DATA = "HomepageFragment.REFRESH_HOMEPAGE_DATA";
    public static final String REFRESH_HOMEPAGE_HOME_ID_NAME = "HomepageFragment.REFRESH_HOMEPAGE_HOME_ID_NAME";
    public static final String REFRESH_OR_LOAD_MORE_FINISH = "HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH";
    public static final String DEVICE_LOAD_MORE_DATA = "HomepageFragment.DEVICE_LOAD_MORE_DATA";
    public static final String ROOM_LOAD_MORE_DATA = "HomepageFragment.ROOM_LOAD_MORE_DATA";

    /**
     * Index 0 is the device list and index 1 is the room list. Only index 0 is attached at
     * startup; the room list is attached the first time its tab is chosen.
     */
    private BaseFragment[] mFragments;
    private AmapLocationHelper mAmapLocationHelper;
    /**
     * Index into mFragments of the fragment now shown; it also decides which load-more tag the
     * footer gesture posts.
     */
    private int mFragmentIndex;
    /**
     * Filled only by the REFRESH_HOMEPAGE_HOME_ID_NAME event. While mHomeId is empty, the
     * add-device button shows a warning instead of opening the screen.
     */
    private String mHomeId, mHomeName;
    private final List<String> mTblNameList = new ArrayList<>();

    /**
     * The arguments bundle is empty; it is set so that getArguments() returns non-null after the
     * fragment is re-created.
     */
    public static HomepageFragment newFragment() {
        HomepageFragment fragment = new HomepageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 初始化显示设备列表还是房间列表fragment
     *
     * @param savedInstanceState saved
     */
    private void initFragment(Bundle savedInstanceState) {
        // After re-creation the child manager still holds the restored old children. New instances
        // are built below, so the old ones are removed first; otherwise two device lists would
        // stack in the same container.
        if (savedInstanceState != null && getChildFragmentManager().getFragments().size() > 0) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                ft.remove(fragment);
            }
            ft.commit();
        }
        HomepageDeviceFragment deviceFragment = HomepageDeviceFragment.newFragment();
        mFragments = new BaseFragment[]{
                deviceFragment,
                HomepageRoomFragment.newFragment()
        };
        // Only the device list is added here. setCurrentTab adds the room list later, and it
        // checks isAdded() so it never adds it twice.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_homepage_device_room, deviceFragment)
                .show(deviceFragment)
                .commit();
        // Kept in step with the first tab, which TabLayout selects by default when it is added.
        mFragmentIndex = 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initFragment(savedInstanceState);
        // Cleared before filling so that a repeated initData does not double the labels. The add
        // order (device, then room) must match mFragments, because a tab's position is used
        // directly as the array index.
        mTblNameList.clear();
        mTblNameList.add(getString(R.string.home_device));
        mTblNameList.add(getString(R.string.home_room));
        for (String tabName : mTblNameList) {
            TabLayout.Tab tab = binding.tblHomepageDeviceRoom.newTab();
            tab.setText(tabName);
            binding.tblHomepageDeviceRoom.addTab(tab);
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // Paired with the unregister in onDestroy; registering twice without unregistering makes
        // EventBus throw.
        EventBus.getDefault().register(this);
        // Pull-down does not load anything itself: it posts REFRESH_HOMEPAGE_DATA, and the spinner
        // runs until a REFRESH_OR_LOAD_MORE_FINISH event comes back.
        binding.srlHomepage.setOnRefreshListener(refreshLayout -> {
            //下拉获取首页最新数据
            EventBus.getDefault().post(
                    new String[]{REFRESH_HOMEPAGE_DATA}
            );
        });
        binding.srlHomepage.setOnLoadMoreListener(refreshLayout -> {
            // Chooses the target by the visible tab; for example, with the room tab shown (index
            // 1) this posts ROOM_LOAD_MORE_DATA, so only the room list loads its next page.
            EventBus.getDefault().post(
                    new String[]{mFragmentIndex == 0 ? DEVICE_LOAD_MORE_DATA : ROOM_LOAD_MORE_DATA}
            );
        });
        binding.ablHomepage.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                int color;
                // When the bar is fully collapsed, both the scrim and the bar background take the
                // app's main color; in any other state both are transparent so the header art
                // shows through.
                if (state == State.COLLAPSED) {
                    color = ContextCompat.getColor(activity, R.color.colorAppMain);
                } else {
                    color = ContextCompat.getColor(activity, R.color.transparent);
                }
                binding.ctlHomepage.setContentScrimColor(color);
                binding.ablHomepage.setBackgroundColor(color);
            }
        });
        rxClickById(R.id.tv_homepage_name)
                .subscribe(o -> {
                    // A null login bean means no user is signed in. startLoginActivity clears the
                    // task, so the home screen does not stay behind the login screen.
                    if (LoginManager.getInstance().getLoginBean() == null) {
                        startLoginActivity();
                    } else {
                        startActivity(SwitchUserHomeActivity.class);
                    }
                });
        rxClickById(R.id.iv_homepage_add_device)
                .subscribe(o -> {
                    if (LoginManager.getInstance().getLoginBean() == null) {
                        startLoginActivity();
                    } else {
                        // Adding a device needs a target home; its id is passed to
                        // AddDeviceActivity under the key "homeId".
                        if (TextUtils.isEmpty(mHomeId)) {
                            getUiDelegate().showToastDialog(getString(R.string.add_home_or_selecte_default_home), ToastDialog.Type.WARN);
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("homeId", mHomeId);
                        startActivity(AddDeviceActivity.class, bundle);
                    }
                });
        rxClickById(R.id.ll_homepage_weather)
                .subscribe(o -> {
                    // The temperature text is set only by a successful weather query, so an empty
                    // field means weather has not loaded yet. Only then does a tap retry location;
                    // after a load, taps do nothing.
                    if (TextUtils.isEmpty(binding.tvHomepageTemperature.getText())) {
                        startLocation();
                    }
                });
        binding.tblHomepageDeviceRoom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is passed straight through as the index into mFragments.
                setCurrentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public FragmentHomepageBinding createViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentHomepageBinding.inflate(inflater, viewGroup, false);
    }

    @Subscribe
    public void onEventMainThread(@NonNull String[] eventTags) {
        // Element 0 selects the case, and later indices depend on the event.
        // REFRESH_HOMEPAGE_HOME_ID_NAME carries [tag, homeId, homeName]; the rename event carries
        // the new name at index 2 and the home id at index 3.
        switch (eventTags[0]) {
            case REFRESH_HOMEPAGE_HOME_ID_NAME:
                mHomeId = eventTags[1];
                mHomeName = eventTags[2];
                binding.tvHomepageName.setText(mHomeName);
                break;
            case "HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME":
                // The title changes only when the renamed home is the one now shown; renames of
                // other homes are ignored.
                if (!TextUtils.isEmpty(mHomeId) && mHomeId.equals(eventTags[3])) {
                    binding.tvHomepageName.setText(eventTags[2]);
                }
                break;
            case REFRESH_OR_LOAD_MORE_FINISH:
                // Both are finished because the event does not say which gesture started it.
                binding.srlHomepage.finishRefresh();
                binding.srlHomepage.finishLoadMore();
                break;
            default:
        }
    }

    /**
     * 设置tab切换
     *
     * @param fragmentIndex index
     */
    public void setCurrentTab(int fragmentIndex) {
        // Choosing the tab already shown does nothing. Otherwise the current child is hidden and
        // the target is attached if needed, then shown in a single transaction.
        if (fragmentIndex != mFragmentIndex) {
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.hide(mFragments[mFragmentIndex]);
            if (!mFragments[fragmentIndex].isAdded()) {
                ft.add(R.id.fl_homepage_device_room, mFragments[fragmentIndex]);
            }
            try {
                mFragmentIndex = fragmentIndex;
                // A commit after the host has saved its state throws; the exception is logged and
                // the tab switch is dropped.
                ft.show(mFragments[fragmentIndex]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopping and releasing the location helper here keeps location callbacks from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        if (mAmapLocationHelper != null) {
            mAmapLocationHelper.stop();
            mAmapLocationHelper = null;
        }
    }

    private void queryJpushTags(double longitude, double latitude) {
        Map<String, Object> data = new HashMap<>();
        // A coordinate of exactly 0 is left out of the request, so the server receives only the
        // coordinates that are non-zero.
        if (longitude != 0) {
            data.put("longitude", longitude);
        }
        if (latitude != 0) {
            data.put("latitude", latitude);
        }
        RetrofitClient.getApiService().queryJpushTags(data, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JpushResultBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<JpushResultBean> dataResponse) {
                        // A retCode of 0 counts as success; on any other code or a null result,
                        // tags keeps its earlier value.
                        if (dataResponse.getRetCode() == 0) {
                            JpushResultBean jpushResultBean = dataResponse.getResult();
                            if (jpushResultBean != null) {
                                tags = jpushResultBean.getTagList();
                            }
                        }
                    }
                });
    }

    /**
     * 查询天气
     */
    private void queryWeatherInfo(double longitude, double latitude) {
        // Capacity 3 matches the three entries put below. The language is always sent as zh-CN,
        // and the city name is chosen on the client side below.
        Map<String, Object> data = new HashMap<>(3);
        data.put("longitude", longitude);
        data.put("latitude", latitude);
        data.put("language", "zh-CN");
        RetrofitClient.getApiService().queryWeatherInfo(data, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<WeatherInfoBean>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<WeatherInfoBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0 && dataResponse.getResult() != null) {
                            WeatherInfoBean weatherInfoBean = dataResponse.getResult();
                            // Only the first daily forecast is shown. For example, min 18, max 26
                            // and humidity "60" fill the home_temperature format and give "60%".
                            if (!isEmpty(weatherInfoBean.getDailyForecastList())) {
                                WeatherInfoBean.DailyForecastListBean dailyForecastListBean = weatherInfoBean.getDailyForecastList().get(0);
                                if (dailyForecastListBean != null) {
                                    binding.tvHomepageTemperature.setText(getString(R.string.home_temperature, dailyForecastListBean.getTmpMin(), dailyForecastListBean.getTmpMax()));
                                    binding.tvHomepageHumidity.setText(dailyForecastListBean.getHum().concat("%"));
                                }
                            }
                            if (weatherInfoBean.getCityName() != null) {
                                // The city text follows the device language: Chinese locales use
                                // the zh name and all others use the en name.
                                if (SmartHomeUtils.isChineseLanguage()) {
                                    binding.tvHomepageCity.setText(weatherInfoBean.getCityName().getZh());
                                } else {
                                    binding.tvHomepageCity.setText(weatherInfoBean.getCityName().getEn());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Stays null until queryJpushTags gets a successful response with a non-null result.
     */
    protected List<String> tags = null;

    /**
     * 启动定位
     */
    private void startLocation() {
        // Both fine and coarse location are requested together; the helper starts only in
        // onGranted.
        XXPermissions.with(this)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // Any earlier helper is stopped before it is replaced, so repeated taps do
                        // not leave several location sessions running.
                        if (mAmapLocationHelper != null) {
                            mAmapLocationHelper.stop();
                        }
                        mAmapLocationHelper = new AmapLocationHelper(AppContext.getInstance(), false) {
                            @Override
                            public void onLocationSuccess(Location location) {
                                // A longitude of 0 is treated as no fix: it is ignored and the
                                // helper keeps running. The first non-zero fix stops the helper
                                // and triggers one weather query.
                                if (location.getLongitude() != 0) {
                                    if (mAmapLocationHelper != null) {
                                        mAmapLocationHelper.stop();
                                    }
                                    queryWeatherInfo(location.getLongitude(), location.getLatitude());
                                }
                            }

                            @Override
                            public void onLocationFailed() {
                                // On failure the helper is stopped, so another tap on the empty
                                // weather panel is needed to retry.
                                activity.getUiDelegate().showShortToast(getString(R.string.positioning_failure));
                                if (mAmapLocationHelper != null) {
                                    mAmapLocationHelper.stop();
                                }
                            }
                        };
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // On denial a dialog is shown instead of failing silently; its confirm
                        // button either asks again or opens settings.
                        locationPermissionDenied(permissions);
                    }
                });
    }

    /**
     * 启动登录页面
     */
    private void startLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK plus CLEAR_TASK clears the whole back stack, so the host activity is finished
        // as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    private void locationPermissionDenied(List<String> permissions) {
        new ConfirmDialog.Builder((BaseActivity) getActivity())
                .setTitle(getString(R.string.dialog_request_position_permissions_title))
                .setConfirmText(getString(R.string.go_to_settings))
                .setCancelTextWithColor(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // If the system can still show a rationale, the permission was not denied
                        // permanently, so asking again can bring up the prompt. Otherwise only the
                        // app settings page can grant it. The check uses the first permission in
                        // the denied list.
                        if (shouldShowRequestPermissionRationale(permissions.get(0))) {
                            startLocation();
                        } else {
                            SmartHomeUtils.openSettings(getActivity());
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // Cancel only closes the dialog; location stays off until the next tap on
                        // the empty weather panel.
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public int getTitleBarId() {
        // Returns 0, so no title bar view id is supplied for this fragment.
        return 0;
    }

    /**
     * \u4E00-\u9FA5：中文 0-9：数字 a-zA-Z：字母 _!@#$&*+=.|：下划线及特殊字符
     */
    private final static String TAG_VALIDATOR = "^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$";

    /**
     * 校验Tag <br/>
     * alias: 1.中文 {@code \u4E00-\u9FA5}<br/>
     * 2.英文 {@code a-zA-Z}<br/>
     * 3.数字 {@code 0-9}<br/>
     * 4.下划线 {@code _}<br/>
     * 5.特殊字符 {@code ! @ # $ & * + = . |}<br/>
     *
     * @param tag alias
     * @return 检验结果
     */
    protected boolean isValidTagAndAlias(String tag) {
        // The pattern is anchored and needs at least one allowed character, so an empty tag fails.
        // For example, "room_1" matches, but "room 1" fails because a space is not in the class.
        Pattern p = Pattern.compile(TAG_VALIDATOR);
        Matcher m = p.matcher(tag);
        return m.matches();
    }

}
