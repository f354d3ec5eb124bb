/*
 * Drives the home screen: a collapsing header shows the current home's name and the local weather,
 * and a two-tab area swaps between a device list and a room list child fragment. Refresh and
 * load-more gestures become String[] events on EventBus, with the first element naming the action.
 * The same bus brings back the end-of-refresh signal and home switches. On start it asks for
 * location permission, and the first usable fix triggers two server requests: one for the header
 * weather and one for push tags. Login state gates both header actions, and the selected home id
 * also gates adding a device.
 */
package com.pritarel.smarthome.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.JpushResultBean;
import com.pritarel.smarthome.bean.WeatherInfoBean;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.lib.util.LocationHelper;
import com.pritarel.smarthome.lib.util.RxSchedulers;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.ui.home.activity.SwitchUserHomeActivity;
import com.pritarel.smarthome.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.view.AppBarLayoutStateChangeListener;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import common.log.core.Logger;

/**
 * 首页Fragment
 */
@SuppressLint("NonConstantResourceId")
public class HomepageFragment extends BaseFragment {

    private static final String TAG = HomepageFragment.class.getSimpleName();
    /**
     * 刷新首页数据
     */
    public static final String REFRESH_HOMEPAGE_DATA = "HomepageFragment.REFRESH_HOMEPAGE_DATA";

    /**
     * 刷新首页加载完成
     */
    public static final String REFRESH_OR_LOAD_MORE_FINISH = "HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH";

    /**
     * 加载更多设备数据
     */
    public static final String DEVICE_LOAD_MORE_DATA = "HomepageFragment.DEVICE_LOAD_MORE_DATA";

    /**
     * 加载更多房间数据
     */
    public static final String ROOM_LOAD_MORE_DATA = "HomepageFragment.ROOM_LOAD_MORE_DATA";

    /**
     * 刷新首页标识(用于切换家庭)
     */
    public static final String REFRESH_HOMEPAGE_HOME_ID_NAME = "HomepageFragment.REFRESH_HOMEPAGE_HOME_ID_NAME";

    /**
     * HomepageFragment_ViewBinding fills in these header and tab views and its unbind sets them to
     * null again, so they can be used only while the view is bound.
     */
    @BindView(R.id.abl_homepage)
    AppBarLayout ablHomepage;
    @BindView(R.id.ctl_homepage)
    CollapsingToolbarLayout ctlHomepage;
    @BindView(R.id.srl_homepage)
    SmartRefreshLayout srlHomepage;
    @BindView(R.id.tv_homepage_name)
    TextView tvHomepageName;
    @BindView(R.id.tv_homepage_temperature)
    TextView tvHomepageTemperature;
    @BindView(R.id.tv_homepage_humidity)
    TextView tvHomepageHumidity;
    @BindView(R.id.tv_homepage_city)
    TextView tvHomepageCity;
    @BindView(R.id.tbl_homepage_device_room)
    TabLayout tblHomepageDeviceRoom;

    /**
     * 当前Fragment索引
     */
    private int mFragmentIndex;
    /**
     * 用于切换的Fragment
     */
    private BaseFragment[] mFragments;

    /**
     * 高德定位
     */
    private LocationHelper mAmapLocationHelper;

    /**
     * 标题名列表
     */
    private final List<String> mTblNameList = new ArrayList<>();

    /**
     * Push tags from the last successful tag query; null until one arrives, and replaced as a
     * whole by each later response.
     */
    protected List<String> tags = null;

    /**
     * 当前家庭标识
     */
    private String mHomeId;

    /**
     * Both mHomeId and this name stay unset until a REFRESH_HOMEPAGE_HOME_ID_NAME event arrives;
     * while the id is empty, the add-device button only shows a warning.
     */
    private String mHomeName;

    @Override
    public void initView() {

    }

    /**
     * Child fragments are set up before the tabs are added. Tab positions must follow the order of
     * mFragments (0 devices, 1 rooms) because setCurrentTab and onLoadMore use the position as an
     * index. Location is requested on each call.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 防止重复添加所致
        initFragment(savedInstanceState);
        startLocation();
        // Clearing first keeps the list at exactly the two names below even if it already held
        // entries.
        mTblNameList.clear();
        mTblNameList.add(getString(R.string.home_device));
        mTblNameList.add(getString(R.string.home_room));
        // The first tab added to an empty TabLayout becomes selected; its position 0 equals
        // mFragmentIndex, so setCurrentTab does nothing for it.
        for (String display : mTblNameList) {
            TabLayout.Tab tab = tblHomepageDeviceRoom.newTab();
            tab.setText(display);
            tblHomepageDeviceRoom.addTab(tab);
        }
    }

    /**
     * 防止重复初始化导致问题
     */
    private void initFragment(Bundle savedInstanceState) {
        // After recreation the child FragmentManager restores the old child fragments itself.
        // Because fresh instances are created below, the restored ones are removed first so that
        // two copies do not end up in the container.
        if (savedInstanceState != null && getChildFragmentManager().getFragments().size() > 0) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                transaction.remove(fragment);
            }
            transaction.commit();
        }
        // Only the device fragment is attached now; the room fragment stays unattached until its
        // tab is first chosen, when setCurrentTab adds it.
        HomepageDeviceFragment homepageDeviceFragment = HomepageDeviceFragment.newFragment();
        mFragments = new BaseFragment[]{homepageDeviceFragment, HomepageRoomFragment.newFragment()};
        getChildFragmentManager().beginTransaction().add(R.id.fl_homepage_device_room,
                homepageDeviceFragment).show(homepageDeviceFragment).commit();
        mFragmentIndex = 0;
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        // This registration pairs with the unregister in onDestroy; until then onEventMainThread
        // receives every String[] posted on the default bus.
        EventBus.getDefault().register(this);

        // The refresh gesture only posts REFRESH_HOMEPAGE_DATA. The spinner keeps running until
        // some subscriber posts REFRESH_OR_LOAD_MORE_FINISH, which onEventMainThread handles.
        srlHomepage.setOnRefreshListener(refreshLayout -> {
            // 刷新首页数据
            EventBus.getDefault().post(new String[]{REFRESH_HOMEPAGE_DATA});
        });
        srlHomepage.setOnLoadMoreListener(this::onLoadMore);

        ablHomepage.addOnOffsetChangedListener(new AppBarLayoutStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                int backgroundColor;
                // When the bar is fully collapsed, the toolbar scrim and the bar take the app's
                // main colour; in any other state both are transparent and the header behind them
                // shows through.
                if (state == State.COLLAPSED) {
                    backgroundColor = ContextCompat.getColor(activity, R.color.colorAppMain);
                } else {
                    backgroundColor = ContextCompat.getColor(activity, R.color.transparent);
                }
                ctlHomepage.setContentScrimColor(backgroundColor);
                ablHomepage.setBackgroundColor(backgroundColor);
            }
        });

        // None of these subscriptions keeps its Disposable; the CheckResult suppression on this
        // method covers that.
        rxClickById(R.id.tv_homepage_name).subscribe(this::onHomeNameClick);
        rxClickById(R.id.iv_homepage_add_device).subscribe(this::onAddDeviceClick);
        rxClickById(R.id.ll_homepage_weather).subscribe(this::onWeatherClick);

        // Only a new selection switches the child fragment; reselecting the current tab does
        // nothing.
        tblHomepageDeviceRoom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * An empty temperature means no weather has been shown yet, so a tap retries permission and
     * location; once weather is shown, taps are ignored.
     */
    private void onWeatherClick(Object o) throws Exception {
        if (TextUtils.isEmpty(tvHomepageTemperature.getText())) {
            startLocation();
        }
    }

    /**
     * There are three outcomes. With no login bean the user goes to login; with no selected home a
     * warning toast appears; otherwise AddDeviceActivity opens with the current home id under the
     * key homeId.
     */
    private void onAddDeviceClick(Object o) throws Exception {
        if (AppContext.getLoginBean() == null) {
            startLoginActivity();
        } else {
            if (TextUtils.isEmpty(mHomeId)) {
                getUiDelegate().showToast(getString(R.string.add_home_or_selecte_default_home), ToastDialog.Type.WARN);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("homeId", mHomeId);
                startActivity(AddDeviceActivity.class, bundle);
            }

        }
    }

    private void onHomeNameClick(Object o) throws Exception {
        if (AppContext.getLoginBean() == null) {
            startLoginActivity();
        } else {
            startActivity(SwitchUserHomeActivity.class);
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK starts login on a fresh task and drops the existing back
     * stack; the host activity is also finished directly.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        activity.finish();
    }

    /**
     * The load-more event follows the visible tab: index 0 posts DEVICE_LOAD_MORE_DATA, and any
     * other index posts ROOM_LOAD_MORE_DATA.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        EventBus.getDefault().post(new String[]{mFragmentIndex == 0 ? DEVICE_LOAD_MORE_DATA : ROOM_LOAD_MORE_DATA});
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Fine and coarse location are requested together at runtime; a grant leads to
        // createLocationHelper and a denial to the settings dialog.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(this::createLocationHelper)
                .onDenied(this::onLocationDenied)
                .start();
    }

    /**
     * 创建定位辅助类
     */
    private void createLocationHelper(List<String> permission) {
        // Both callbacks stop the helper through the field, guarded against null. It is stopped
        // after a failure or after the first fix with a non-zero longitude.
        mAmapLocationHelper = new LocationHelper(AppContext.getInstance(), false) {
            @Override
            public void onLocationFailed() {
                activity.getUiDelegate().showMessage(getString(R.string.positioning_failure));
                if (mAmapLocationHelper != null) {
                    mAmapLocationHelper.stopLocation();
                }
            }

            @Override
            public void onLocationSuccess(Location location) {
                // A longitude of exactly 0 is treated as no fix: nothing is queried and the helper
                // is not stopped here.
                if (location.getLongitude() != 0) {
                    double longitude = location.getLongitude();
                    double latitude = location.getLatitude();

                    // Weather and push tags are requested independently with the same coordinates;
                    // neither waits for the other.
                    queryWeatherInfo(longitude, latitude);
                    queryJpushTags(longitude, latitude);

                    if (mAmapLocationHelper != null) {
                        mAmapLocationHelper.stopLocation();
                    }
                }
            }
        };
    }

    /**
     * 定位被禁止
     */
    private void onLocationDenied(List<String> permission) {
        locationPermissionDenied(permission);
    }

    /**
     * 定位权限被拒绝
     */
    private void locationPermissionDenied(List<String> permission) {

        // Cancel only closes the dialog; confirm either asks for permission again or opens the app
        // settings page.
        new ConfirmDialog.ConfirmDialogBuilder((BaseActivity) getActivity())
                .setTitle(getString(R.string.dialog_request_position_permissions_title))
                .setConfirmText(getString(R.string.go_to_settings))
                .setCancelText(getString(R.string.dialog_cancel), R.color.color_007aff)
                .setOnDialogClickListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(Dialog dialog) {
                        // shouldShowRequestPermissionRationale is true after a plain denial and
                        // false once the user has chosen not to be asked again. True retries the
                        // runtime request and false sends the user to settings. Below Android M
                        // the flag stays false, so settings always open. Only the first denied
                        // permission is checked.
                        boolean rationale2 = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            rationale2 = shouldShowRequestPermissionRationale(permission.get(0));
                        }
                        if (rationale2) {
                            startLocation();
                        } else {
                            WeekUtils.openAppSettings(getActivity());
                        }
                    }
                }).show();

    }

    /**
     * 首页刷新
     */
    @Subscribe
    public void onEventMainThread(String[] events) {
        // events[0] selects the action and the remaining elements are positional. A home switch
        // carries the id at 1 and the name at 2; a name update carries the new name at 2 and the
        // home id at 3. Senders must supply at least that many elements.
        switch (events[0]) {
            case REFRESH_OR_LOAD_MORE_FINISH:
                // Both are finished because this one event ends either gesture, whichever one was
                // running.
                srlHomepage.finishRefresh();
                srlHomepage.finishLoadMore();
                break;
            // 切换家庭
            case REFRESH_HOMEPAGE_HOME_ID_NAME:
                mHomeId = events[1];
                mHomeName = events[2];
                tvHomepageName.setText(mHomeName);

                break;
            // 更新数据
            case "HomeListActivity.REFRESH_HOME_LIST_UPDATE_NAME":
                // The new name is applied only when the renamed home is the one shown; with no
                // home selected the event is ignored.
                if (!TextUtils.isEmpty(mHomeId) && mHomeId.equals(events[3])) {
                    tvHomepageName.setText(events[2]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Keeps only tags that pass isValidTagAndAlias, in a LinkedHashSet so duplicates collapse
     * while first-seen order is kept. A null or empty list leaves the set empty. Example: ["a", "b
     * c", "a"] gives {a}, since the space fails the pattern.
     */
    protected void setJPushTags() {
        Set<String> tagSets = new LinkedHashSet<>();

        if (tags != null && tags.size() > 0) {
            // 判断tags合法性
            for (int i = 0; i < tags.size(); i++) {
                if (isValidTagAndAlias(tags.get(i))) {
                    tagSets.add(tags.get(i));
                }
            }
        }
    }

    protected boolean isValidTagAndAlias(String s) {
        // Accepts one or more characters, each a CJK ideograph in U+4E00 to U+9FA5, an ASCII
        // letter or digit, an underscore, or one of ! @ # $ & * + = . |. An empty string or any
        // space fails: room_1 matches, living room does not. The pattern is recompiled on every
        // call.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_!@#$&*+=.|]+$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    /***
     * get jpush tag
     */
    private void queryJpushTags(double longitude, double latitude) {

        Map<String, Object> paramsMap = new HashMap<>();
        // A zero coordinate is left out of the request entirely rather than sent as 0; the weather
        // query, by contrast, always sends both.
        if (longitude != 0) {
            paramsMap.put("longitude", longitude);
        }

        if (latitude != 0) {
            paramsMap.put("latitude", latitude);
        }

        // Network work runs on an IO thread and results arrive on the main thread. Binding until
        // DESTROY disposes the request when the fragment is destroyed, so a late reply is dropped.
        ApiClient.create(Constant.SERVER_URL, ApiService.class).getJpushTags(paramsMap)
                // 线程调度
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<JpushResultBean>>(activity,
                        false) {
                    @Override
                    public void onSuccess(DataResponse<JpushResultBean> dataResponse) {
                        // Only retCode 0 with a non-null result updates tags; any other reply
                        // leaves the previous tags in place.
                        if (dataResponse.getRetCode() == 0) {
                            JpushResultBean jpushResultBean = dataResponse.getResult();
                            if (jpushResultBean != null) {
                                tags = jpushResultBean.getTagList();
                                setJPushTags();
                            }
                        }
                    }
                });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 设置当前选择哪一页
     *
     * @param index 要显示的页索引
     */
    public void setCurrentTab(int index) {
        // Switching is a single transaction: hide the current page, add the target on first use,
        // then show it. Example: going from 0 to 1 the first time hides devices, adds rooms and
        // shows them; going back to 0 only hides rooms and shows devices. The index is updated
        // before commit, so it names the new page even if commit throws and is only logged.
        if (index != mFragmentIndex) {
            FragmentTransaction localFragmentTransaction = getChildFragmentManager().beginTransaction();
            localFragmentTransaction.hide(this.mFragments[this.mFragmentIndex]);
            if (!this.mFragments[index].isAdded()) {
                localFragmentTransaction.add(R.id.fl_homepage_device_room, this.mFragments[index]);
            }
            try {
                mFragmentIndex = index;
                localFragmentTransaction.show(this.mFragments[index]).commit();
            } catch (Exception e) {
                Logger.error(e.toString());
            }
        }
    }

    /**
     * 查询天气信息
     */
    private void queryWeatherInfo(double longitude, double latitude) {

        // A capacity of 3 fits the three fixed parameters; the language is always zh-CN, whichever
        // city name is shown later.
        final Map<String, Object> paramsMap = new HashMap<>(3);
        paramsMap.put("longitude", longitude);
        paramsMap.put("latitude", latitude);
        paramsMap.put("language", "zh-CN");

        ApiClient.create(Constant.SERVER_URL, ApiService.class).getWeatherInfo(
                paramsMap)
                // 线程调度
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new ResponseObserver<DataResponse<WeatherInfoBean>>(activity,
                        false) {
                    @Override
                    public void onSuccess(DataResponse<WeatherInfoBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            WeatherInfoBean weatherInfo = dataResponse.getResult();
                            // A success code without a body leaves the header unchanged.
                            if (weatherInfo == null) {
                                return;
                            }

                            // Only the first daily forecast is used. Its minimum and maximum fill
                            // the temperature string resource, and its humidity gets a % suffix,
                            // so 65 becomes 65%.
                            if (!BaseFragment.isEmpty(weatherInfo.getDailyForecastList())) {
                                WeatherInfoBean.DailyForecastListBean dailyForecastListBean = weatherInfo.getDailyForecastList().get(0);

                                if (dailyForecastListBean != null) {
                                    tvHomepageTemperature.setText(getString(R.string.home_temperature, dailyForecastListBean.getTmpMin(), dailyForecastListBean.getTmpMax()));
                                    tvHomepageHumidity.setText(dailyForecastListBean.getHum().concat("%"));
                                }

                            }
                            if (weatherInfo.getCityName() != null) {
                                // The city is shown in Chinese when WeekUtils.isChinese reports so
                                // for the activity, otherwise in English; a null city name leaves
                                // the previous text.
                                if (WeekUtils.isChinese(HomepageFragment.this.activity)) {
                                    tvHomepageCity.setText(weatherInfo.getCityName().getZh());
                                } else {
                                    tvHomepageCity.setText(weatherInfo.getCityName().getEn());
                                }
                            }

                        }

                    }
                });

    }

    /**
     * Gives the fragment an empty arguments Bundle; no parameters are passed in.
     */
    public static HomepageFragment newFragment() {
        HomepageFragment fragment = new HomepageFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }
}
