/*
 * Shows the current home's devices in a two-column grid and keeps that list current by reloading
 * it every ten seconds and whenever a refresh or load-more event arrives. doQueryEquipmentList
 * fetches pages 1 through N one after another, merges them, and passes the result to
 * handleQueryEquipmentList, which replaces mDataList (the list the adapter shares) and restores
 * the scroll position. The scroll listener records which page the last visible item falls on in
 * lastPage, so each reload fetches exactly the pages the user has scrolled through. Edit mode in
 * the adapter pauses the polling and collapses the app bar. Selected items can be moved, deleted,
 * renamed or shared from edit mode. A separate five-minute gateway timer reports the gateway time
 * with status "1", and user interaction restarts that timer and reports status "0".
 */
package com.pritarel.smarthome.ui.home.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.AppContext;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.QueryEquipmentListBean;
import com.pritarel.smarthome.bean.Records1222Table;
import com.pritarel.smarthome.bean.Records3501Table;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.greenDao.Records1222TableDao;
import com.pritarel.smarthome.greenDao.Records3501TableDao;
import com.pritarel.smarthome.library.utils.RxSchedulers;
import com.pritarel.smarthome.library.utils.SpUtils;
import com.pritarel.smarthome.ui.home.activity.AddDeviceActivity;
import com.pritarel.smarthome.ui.home.activity.MoveRoomActivity;
import com.pritarel.smarthome.ui.home.adapter.EditableHomepageDeviceAdapter;
import com.pritarel.smarthome.ui.login.activity.LoginActivity;
import com.pritarel.smarthome.ui.share.activity.SharedSearchUserActivity;
import com.pritarel.smarthome.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.view.dialog.InputDialog;
import com.pritarel.smarthome.view.dialog.ToastDialog;
import com.pritarel.smarthome.view.recyclerView.AutoLoadRecyclerView;
import com.pritarel.smarthome.viewmodel.base.ActivityBleBaseViewModel;
import com.pritarel.smarthome.viewmodel.livedata.UserInteractionLiveData;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Depends on two orderings: initData must create the adapter before setListener uses it, and the
 * refresh helpers rely on pageCount matching the server's page size.
 */
@SuppressLint("NonConstantResourceId")
public class HomepageDeviceFragment extends BaseFragment {
    @BindView(R.id.alrv_homepage_device)
    AutoLoadRecyclerView alrvHomepageDevice;

    @BindView(R.id.cv_homepage_device_add)
    CardView cvHomepageDeviceAdd;

    private GridLayoutManager gridLayoutManager;

    private EditableHomepageDeviceAdapter mHomepageDeviceAdapter;

    private QueryEquipmentListBean mQueryEquipmentListBean;

    private Disposable mQueryEquipmentListDisposable;
    private Disposable mUpdateGatewayTimeDisposable;

    /**
     * Paging here is tracked through lastPage rather than this field.
     */
    private volatile int mCurPage = 1;

    /**
     * This is the list instance the adapter holds, so it is cleared and refilled in place rather
     * than replaced; a new list object would not be seen by the adapter.
     */
    private List<QueryEquipmentListBean.EquipmentListBean> mDataList = new ArrayList<>();

    /**
     * Kept so onDestroy can detach it, because it is registered with observeForever and is not
     * tied to any lifecycle.
     */
    private Observer<Boolean> mUserInteractionObserver = null;
    /**
     * True when the last query reported a non-empty gateway count other than "0"; gates both the
     * five-minute report and the user-interaction reset.
     */
    private volatile boolean hasGatewayCount = false;
    /**
     * Set to true after a successful "0" report and back to false after a successful "1" report,
     * so status "0" is sent only once until a "1" report succeeds.
     */
    private volatile boolean gatewaySettingZero = false;

    /**
     * Adapter position and top pixel offset of the last visible item, restored after each full
     * list replacement so a reload does not jump back to the top.
     */
    private int lastItemPosition = 0;
    private int lastItemOffset = 0;
    /**
     * Number of pages covered by the last visible item, starting at 1; refreshCurrentData reloads
     * pages 1 through this value.
     */
    private volatile int lastPage = 1;
    private List<QueryEquipmentListBean.EquipmentListBean> tmpList = new ArrayList<>();
    /**
     * Guard against overlapping queries, because the ten-second timer, refresh events and the
     * light-toggle toast can all start one.
     */
    private volatile boolean isRefreshing = false;

    /**
     * Assumed number of devices per server page; used only to convert an item position into a page
     * number.
     */
    private int pageCount = 20;

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts polling with zero initial delay, so the first load happens right away and the
        // list then reloads every ten seconds.
        intervalGetRealTimeData(0, 10L, TimeUnit.SECONDS);
        gridLayoutManager = new GridLayoutManager(activity, 2);
        alrvHomepageDevice.setLayoutManager(gridLayoutManager);
        mHomepageDeviceAdapter = new EditableHomepageDeviceAdapter(activity);
        alrvHomepageDevice.setAdapter(mHomepageDeviceAdapter);
        mHomepageDeviceAdapter.setData(mDataList);

        // Both callbacks keep lastItemPosition, lastItemOffset and lastPage in step with the
        // viewport; onScrolled also turns load-more on or off depending on whether the list has
        // reached the bottom.
        alrvHomepageDevice.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                getLastPositionInfo();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                getLastPositionInfo();
                slipBottomShowLoadMore(recyclerView);
            }
        });
        // Registers the user-interaction observer; the gateway timer itself starts only after a
        // query reports gateways.
        initUpdateGatewayTime();
    }

    /**
     * Replaces any running poll, so calling this again (for example after leaving edit mode) never
     * leaves two timers running.
     */
    public void intervalGetRealTimeData(long initalDelay, long period, TimeUnit timeUnit) {
        if (mQueryEquipmentListDisposable != null) {
            mQueryEquipmentListDisposable.dispose();
            mQueryEquipmentListDisposable = null;
        }

        // The bindUntilEvent(DESTROY) transformer ends the interval when the fragment is
        // destroyed, and each tick reloads the currently loaded pages.
        mQueryEquipmentListDisposable = Observable.interval(initalDelay, period, timeUnit)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .D5(aLong -> onRealTimeDataTick(aLong));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().A(this);
        // Needed because the observer was added with observeForever; without this it would keep
        // referencing a destroyed fragment.
        UserInteractionLiveData.getInstance().removeObserver(mUserInteractionObserver);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        EventBus.getDefault().v(this);
        rxClickById(R.id.tv_homepage_device_add)
                .D5(o -> onAddDeviceClick(o));
        mHomepageDeviceAdapter.setOnItemClickListener(new EditableHomepageDeviceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                String deviceType = equipmentListBean.getType();
                // Device types that Constant does not map to a detail screen are ignored, so
                // tapping them does nothing.
                Class activityClass = Constant.getDeviceActivityClass(deviceType);
                if (activityClass == null) return;
                Bundle bundle = new Bundle();
                // mQueryEquipmentListBean is always set before mDataList is filled in
                // handleQueryEquipmentList, so any item that can be tapped has a home id
                // available.
                bundle.putString("homeId", mQueryEquipmentListBean.getHomeId());
                bundle.putString("deviceId", equipmentListBean.getId());
                bundle.putString("deviceTypeName", equipmentListBean.getTypeName());
                bundle.putString("deviceTypeId", equipmentListBean.getTypeId());
                bundle.putString("roomName", equipmentListBean.getRoomName());
                bundle.putString("btName", equipmentListBean.getName());
                bundle.putString("btType", equipmentListBean.getType());
                bundle.putString("btAddress", equipmentListBean.getMac());
                bundle.putString("status", equipmentListBean.getStatus());
                // The gateway MAC is passed only when the status is non-empty and not "3"; in
                // every other case the key is left out of the bundle.
                if (!TextUtils.isEmpty(equipmentListBean.getStatus()) && !"3".equals(equipmentListBean.getStatus())) {
                    bundle.putString("gateWayMac", equipmentListBean.getGatewayMac());
                }
                bundle.putString("temperature", equipmentListBean.getTemperature());
                bundle.putString("humidity", equipmentListBean.getHumidity());
                bundle.putString("battery", equipmentListBean.getBattery());
                bundle.putString("level", equipmentListBean.getLevel());
                bundle.putString("type", equipmentListBean.getType());
                startActivity(activityClass, bundle);
            }

            @Override
            public void onLightOnClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                // A device whose status is "1" gets the device_is_off error toast instead of a
                // command; otherwise "1" is sent as the light status.
                if ("1".equals(equipmentListBean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off),
                            ToastDialog.Type.ERROR);
                } else {
                    lampEquipment("1", equipmentListBean.getMac());
                }
            }

            @Override
            public void onLightOffClick(View view, int position, QueryEquipmentListBean.EquipmentListBean equipmentListBean) {
                // Ignores stale callbacks whose position is no longer inside mDataList, for
                // example after a reload shrank the list.
                if (position < 0 || position > mDataList.size() - 1) return;
                if ("1".equals(equipmentListBean.getStatus())) {
                    getUiDelegate().showToastDialog(getString(R.string.device_is_off),
                            ToastDialog.Type.ERROR);
                } else {
                    lampEquipment("0", equipmentListBean.getMac());
                }
            }
        });
        initMultiSelectOperate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] params) {
        // params[0] is the event key; arrays with other keys reach the switch and are ignored.
        String type = params[0];
        switch (type) {
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
                // Reloads pages 1 through lastPage, keeping everything already scrolled into view.
                refreshCurrentData();
                break;
            case "HomepageFragment.DEVICE_LOAD_MORE_DATA":
                // Reloads one page beyond the pages already loaded, so load-more also refreshes
                // the earlier pages.
                refreshNextData();
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-armed on every resume because the view must hold focus to receive the back key, and
        // focus can move away while the fragment is in the background.
        initBackKeyListener();
    }

    private void initMultiSelectOperate() {
        mHomepageDeviceAdapter.setOnEditListener(new EditableHomepageDeviceAdapter.OnEditListener<QueryEquipmentListBean.EquipmentListBean>() {
            @Override
            public void onItemSelectChanged(View view, QueryEquipmentListBean.EquipmentListBean equipmentListBean, int position, boolean isSelect) {

            }

            @Override
            public void onSelectComplete() {
                // Leaving edit mode here triggers onEditStateChanged(false) in the adapter flow,
                // which restarts polling and restores the app bar.
                mHomepageDeviceAdapter.showEditableView(false);
            }
            private void hideEditableViewLater() {
                mHomepageDeviceAdapter.showEditableView(false);
            }

            @Override
            public void onMove() {
                // The move screen is started before edit mode is hidden, because hiding edit mode
                // may clear the selection that the bundle is built from.
                selectMoveEquipmentsBtnClick();
                // The 500 ms delay lets the new activity start before the grid drops out of edit
                // mode.
                getMessageHandler().postDelayed(() -> hideEditableView(), 500L);
            }

            private void hideEditableView() {
                mHomepageDeviceAdapter.showEditableView(false);
            }

            @Override
            public void onDelete() {
                selectDeleteEquipmentsBtnClick(mHomepageDeviceAdapter.getSelectData());
            }

            @Override
            public void onRename() {
                // Rename works on the first selected item only; the list must not be empty or
                // get(0) throws.
                selectRenameBtnClick(mHomepageDeviceAdapter.getSelectData().get(0));
            }

            @Override
            public void onShare() {
                Bundle bundle = new Bundle();
                // Copies the selection into an ArrayList because putParcelableArrayList requires
                // that type.
                bundle.putParcelableArrayList("shared_search_user_device_param",
                        new ArrayList<>(mHomepageDeviceAdapter.getSelectData()));
                startActivity(SharedSearchUserActivity.class, bundle);
                getMessageHandler().postDelayed(() -> hideEditableViewLater(), 500L);
            }

            @Override
            public void onEditStateChanged(boolean isEditState) {
                // The app bar and pull-to-refresh are hidden while editing and restored
                // afterwards.
                hideShowAppbarLayout(!isEditState);
                if (isEditState) {
                    // Polling stops during edit mode so a reload cannot replace the list while
                    // items are selected; the stale disposable is replaced when polling restarts.
                    if (mQueryEquipmentListDisposable != null) {
                        mQueryEquipmentListDisposable.dispose();
                    }
                } else {
                    intervalGetRealTimeData(0, 10L, TimeUnit.SECONDS);
                }
            }
        });
    }

    private void selectMoveEquipmentsBtnClick() {
        Bundle bundle = new Bundle();
        bundle.putString("homeId", mQueryEquipmentListBean.getHomeId());
        // Selected ids are joined with "&", for example "a&b".
        bundle.putString("connectDevicesId", connectDeviceId(mHomepageDeviceAdapter.getSelectData()));
        bundle.putString("firstDeviceRoomId", mHomepageDeviceAdapter.getSelectData().get(0).getId());
        startActivity(MoveRoomActivity.class, bundle);
    }

    private void hideShowAppbarLayout(boolean isShow) {
        // Both views belong to the host activity, so they are looked up there; either one may be
        // missing, and each lookup is checked.
        View appbarLayout = activity.findViewById(R.id.abl_homepage);
        View refreshLayout = activity.findViewById(R.id.srl_homepage);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(isShow);
        }
        if (appbarLayout instanceof AppBarLayout) {
            // Only the first child of the app bar is resized; a height of 0 collapses it while
            // editing, and WRAP_CONTENT restores its natural height.
            View appbarView = ((AppBarLayout) appbarLayout).getChildAt(0);
            LinearLayout.LayoutParams tbLayoutParams = (AppBarLayout.LayoutParams) appbarView.getLayoutParams();
            if (isShow) {
                tbLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                tbLayoutParams.height = 0;
            }
            appbarView.setLayoutParams(tbLayoutParams);
        }
    }

    private void selectRenameBtnClick(QueryEquipmentListBean.EquipmentListBean bean) {
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setInputText(bean.getName())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setOnDialogListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dlg, String name) {
                        // An empty name shows a warning and leaves the dialog flow; a bean without
                        // an id silently skips the update.
                        if (TextUtils.isEmpty(name)) {
                            getUiDelegate().showToastDialog(getString(R.string.device_name_null),
                                    ToastDialog.Type.WARN);
                            return;
                        }
                        if (!TextUtils.isEmpty(bean.getId())) {
                            // The empty third argument is sent as the "describe" field.
                            updateEquipment(bean.getId(), name, "");
                        }
                    }

                    @Override
                    public void onCancel(Dialog dlg) {

                    }
                }).show();
    }

    private void selectDeleteEquipmentsBtnClick(List<QueryEquipmentListBean.EquipmentListBean> list) {
        new ConfirmDialog.ConfirmDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_prompt))
                .setMessage(getString(R.string.confirm_delete_device))
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setOnDialogListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        // A null or empty list never reaches the server call.
                        if (!isEmpty(list)) {
                            deleteEquipments(list);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                }).show();
    }

    private void deleteEquipments(List<QueryEquipmentListBean.EquipmentListBean> list) {
        // All selected devices are removed in one request, keyed by their ids joined with "&".
        String equipmentsId = connectDeviceId(list);
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .deleteEquipment(equipmentsId)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.deleting_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Local Bluetooth records are dropped only after the server confirms
                            // with retCode 0, so a failed delete keeps them.
                            clearLocalDeviceBleData(list);
                            mHomepageDeviceAdapter.clearAllSelect();
                            // Uses the same key that onEventMainThread handles, which reloads the
                            // currently loaded pages.
                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialogWithListener(getString(R.string.delete_device_success),
                                ToastDialog.Type.FINISH,
                                dialog -> {});
                        }
                    }
                });
    }

    /**
     * Only types "3501" and "1222" have local record tables; devices of other types are skipped.
     * Each device's records are matched by its MAC, and the key prefix names that device's
     * last-save-time entry.
     */
    private void clearLocalDeviceBleData(List<QueryEquipmentListBean.EquipmentListBean> list) {
        for (QueryEquipmentListBean.EquipmentListBean equipmentListBean : list) {
            if ("3501".equals(equipmentListBean.getType())) {
                ActivityBleBaseViewModel.clearDeviceTableRecords(Records3501Table.class,
                        equipmentListBean.getMac(),
                        Records3501TableDao.Properties.Mac.e,
                        "3501_last_record_save_time_");
            } else if ("1222".equals(equipmentListBean.getType())) {
                ActivityBleBaseViewModel.clearDeviceTableRecords(Records1222Table.class,
                        equipmentListBean.getMac(),
                        Records1222TableDao.Properties.Mac.e,
                        "1222_last_record_save_time_");
            }
        }
    }

    private void initBackKeyListener() {
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> handleBackKey(v, keyCode, event));
    }

    private boolean handleBackKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down of Back is handled, so the matching key-up does not trigger a second
        // action.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (mHomepageDeviceAdapter != null &&
                    mHomepageDeviceAdapter.isEditableState()) {
                // Returning true consumes Back while editing, so the first press leaves edit mode
                // instead of leaving the screen.
                mHomepageDeviceAdapter.showEditableView(false);
                return true;
            }
        }
        return false;
    }


    private void onAddDeviceClick(Object object) throws Exception {
        // Without a login bean the user is sent to login; NEW_TASK together with CLEAR_TASK
        // discards the existing task, and finish closes this activity.
        if (AppContext.getLoginBean() == null) {
            Intent intent = new Intent(activity, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            activity.finish();
        } else {
            // Adding a device needs a home id from a completed query; before the first load, or
            // when the account has no home, a warning is shown instead.
            if (mQueryEquipmentListBean != null &&
                    !TextUtils.isEmpty(mQueryEquipmentListBean.getHomeId())) {
                Bundle extraBundle = new Bundle();
                extraBundle.putString("homeId", mQueryEquipmentListBean.getHomeId());
                startActivity(AddDeviceActivity.class, extraBundle);
            } else {
                getUiDelegate().showToastDialog(getString(R.string.add_home_or_selecte_default_home), ToastDialog.Type.WARN);
            }
        }
    }

    private void refreshCurrentData() {
        // The first argument is always 1 here: the helpers differ only in the last page requested.
        doQueryEquipmentList(1, lastPage);
    }

    private void refreshFirstData() {
        doQueryEquipmentList(1, 1);
    }

    private void refreshNextData() {
        doQueryEquipmentList(1, lastPage + 1);
    }

    private void onRealTimeDataTick(Long aLong) throws Exception {
        refreshCurrentData();
    }

    private void onGatewayTimeTick(Long aLong) throws Exception {
        // The periodic report is sent only while the latest query still reported gateways.
        if (hasGatewayCount) {
            updateGatewayTime("1");
        }
    }

    private void doQueryEquipmentList(int startPageIndex, int loadedPageCount) {
        // Calls made while a query is in flight are dropped rather than queued, so a timer tick
        // during a slow load is skipped.
        if (isRefreshing) return;
        Observable.just(new int[]{startPageIndex, loadedPageCount})
                .k2(new Function<int[], Observable<DataResponse<QueryEquipmentListBean>>>() {
                    @Override
                    public Observable<DataResponse<QueryEquipmentListBean>> apply(@io.reactivex.annotations.NonNull int[] pageArr) throws Exception {
                        DataResponse<QueryEquipmentListBean> response;
                        QueryEquipmentListBean bean = null;
                        int firstPage = pageArr[0];
                        // Shadows the field of the same name; inside this function it is the last
                        // page requested.
                        int lastPage = pageArr[1];
                        List<QueryEquipmentListBean.EquipmentListBean> list = new ArrayList<>();
                        ApiService apiService = ApiClient.create(Constant.SERVER_URL, ApiService.class);
                        // Request every page up to the last one and merge the device lists
                        for (int i = firstPage; i <= lastPage; i++) {
                            // Each request carries only the page number, so the server decides
                            // which home's devices to return.
                            Map<String, Object> map = new HashMap<>(1);
                            map.put("page", i);
                            // Calls are made one after another, so N pages cost N sequential round
                            // trips; a failed page adds no devices but does not stop the loop.
                            Response<DataResponse<QueryEquipmentListBean>> retrofitResponse = apiService.queryEquipmentList(map).S();
                            if (retrofitResponse.isSuccessful()) {
                                response = retrofitResponse.body();
                                if (response != null && response.getRetCode() == 0) {
                                    if (response.getResult().getEquipmentList() != null) {
                                        list.addAll(response.getResult().getEquipmentList());
                                    }
                                    // Home id, gateway count and the other header fields are taken
                                    // from the last page, and the merged list replaces that page's
                                    // own list.
                                    if (i == lastPage) {
                                        bean = response.getResult();
                                        bean.setEquipmentList(list);
                                    }
                                }
                            }
                        }
                        // If the last page failed, bean stays null and the whole result reports
                        // retCode -1, even when earlier pages succeeded; onSuccess then leaves the
                        // current list untouched.
                        if (bean != null) {
                            DataResponse<QueryEquipmentListBean> resultResponse = new DataResponse<>();
                            resultResponse.setRetCode(0);
                            resultResponse.setResult(bean);
                            return Observable.just(resultResponse);
                        }else {
                            DataResponse<QueryEquipmentListBean> resultResponse = new DataResponse<>();
                            resultResponse.setRetCode(-1);
                            return Observable.just(resultResponse);
                        }
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<QueryEquipmentListBean>>(activity, false) {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        super.onSubscribe(d);
                        // The flag is set as soon as the chain is subscribed, before any request
                        // runs, so the check in doQueryEquipmentList blocks any query that starts
                        // while this one runs.
                        changeRefreshing(true);
                    }

                    @Override
                    public void onSuccess(DataResponse<QueryEquipmentListBean> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            handleQueryEquipmentList(dataResponse.getResult());
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // onComplete and onError both clear the flag and pass the same finish key,
                        // so a failing query cannot leave refreshing stuck on.
                        changeRefreshing(false);
                        EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        changeRefreshing(false);
                        EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_OR_LOAD_MORE_FINISH"});
                    }
                });
    }

    /**
     * Synchronized so that writes to the flag and the list update never interleave.
     */
    private synchronized void changeRefreshing(boolean state) {
        isRefreshing = state;
    }

    private synchronized void handleQueryEquipmentList(QueryEquipmentListBean bean) {
        if (bean == null) return;
        mQueryEquipmentListBean = bean;
        String gatewayCount = bean.getGatewayCount();
        // An empty count or "0" means no gateways: the gateway timer is stopped and nulled so it
        // can be recreated later. Any other value starts the timer only if none exists yet, so the
        // ten-second reloads do not reset the five-minute countdown.
        if (!TextUtils.isEmpty(gatewayCount) && !gatewayCount.equals("0")) {
            hasGatewayCount = true;
            intervalUpdateGateWayTime(5, 5L, TimeUnit.MINUTES);
        } else {
            hasGatewayCount = false;
            if (mUpdateGatewayTimeDisposable != null) {
                mUpdateGatewayTimeDisposable.dispose();
                mUpdateGatewayTimeDisposable = null;
            }
        }
        List<QueryEquipmentListBean.EquipmentListBean> beanList = bean.getEquipmentList();
        // 更新数据
        mDataList.clear();
        // An empty result empties the grid, closes edit mode and shows the add-device card in its
        // place.
        if (!isEmpty(beanList)) {
            mDataList.addAll(beanList);
        }
        if (isEmpty(mDataList)) {
            mHomepageDeviceAdapter.showEditableView(false);
            getUiDelegate().visible(cvHomepageDeviceAdd);
        } else {
            getUiDelegate().gone(cvHomepageDeviceAdd);
        }
        mHomepageDeviceAdapter.notifyDataSetChanged();
        // Restores the saved viewport after the full replacement; for example, position 45 with
        // offset -30 puts item 45 back where it was.
        gridLayoutManager.scrollToPositionWithOffset(lastItemPosition, lastItemOffset);
        // 获取HomeId、homeName
        String homeId = mQueryEquipmentListBean.getHomeId();
        String homeName = mQueryEquipmentListBean.getHomeName();
        // A missing home id clears the stored default; the home id and name are passed on only
        // when an id exists.
        if (TextUtils.isEmpty(homeId)) {
            SpUtils.put(activity, "default_home_id", "");
        } else {
            SpUtils.put(activity, "default_home_id", homeId);
            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_HOME_ID_NAME", homeId, homeName});
        }
    }

    private void slipBottomShowLoadMore(RecyclerView recyclerView) {
        // canScrollVertically(1) is false once the list cannot scroll further down, so load-more
        // is on only at the bottom.
        boolean nomore = !recyclerView.canScrollVertically(1);
        SmartRefreshLayout smartRefreshLayout = activity.findViewById(R.id.srl_homepage);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableLoadMore(nomore);
        }
    }

    private void getLastPositionInfo() {
        // findLastVisibleItemPosition returns -1 when nothing is visible, which still gives page 1
        // below.
        lastItemPosition = gridLayoutManager.findLastVisibleItemPosition();
        View lastItemView = gridLayoutManager.findViewByPosition(lastItemPosition);
        if (lastItemView != null) {
            // The top edge of the last visible item, so the scroll offset can be restored exactly.
            lastItemOffset = lastItemView.getTop();
        } else {
            lastItemOffset = 0;
        }
        // Maps a position to a page starting at 1; with pageCount 20, positions 0 to 19 give page
        // 1, and position 45 gives 45 / 20 + 1 = 3.
        lastPage = lastItemPosition / pageCount + 1;
    }

    private void initUpdateGatewayTime() {
        mUserInteractionObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Each interaction while gateways exist restarts the five-minute timer from zero
                // and sends status "0" once, unless the last successful report was already "0".
                if (aBoolean && hasGatewayCount) {
                    if (mUpdateGatewayTimeDisposable != null) {
                        mUpdateGatewayTimeDisposable.dispose();
                        mUpdateGatewayTimeDisposable = null;
                    }
                    intervalUpdateGateWayTime(5, 5L, TimeUnit.MINUTES);
                    if (!gatewaySettingZero) {
                        updateGatewayTime("0");
                    }
                }
            }
        };
        UserInteractionLiveData.getInstance().observeForever(mUserInteractionObserver);
    }

    private void intervalUpdateGateWayTime(long initalDelay, long period, TimeUnit timeUnit) {
        // The timer is created only when none exists; anyone wanting to restart the countdown must
        // dispose it and set it to null first.
        if (mUpdateGatewayTimeDisposable == null) {
            mUpdateGatewayTimeDisposable = Observable.interval(initalDelay, period, timeUnit)
                    .compose(RxSchedulers.ioToMain())
                    .compose(bindUntilEvent(FragmentEvent.DESTROY))
                    .D5(aLong -> onGatewayTimeTick(aLong));
        }
    }

    private void updateGatewayTime(String status) {
        if (TextUtils.isEmpty(status)) return;
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateGatewayTime(status)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<JsonObject>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<JsonObject> jsonObjectDataResponse) {
                        // The flag follows the last successfully reported status; a failed call
                        // leaves it unchanged, so "0" may be sent again on the next interaction.
                        if (status.equals("0")) {
                            gatewaySettingZero = true;
                        } else {
                            gatewaySettingZero = false;
                        }
                    }
                });
    }

    private void lampEquipment(String status, String mac) {
        // Devices without a MAC are never sent a command.
        if (TextUtils.isEmpty(mac)) return;
        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .lightEquipment(status, mac)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse<DataResponse>>(activity, false) {
                    @Override
                    public void onSuccess(DataResponse<DataResponse> dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            DialogInterface.OnDismissListener onDismissListener = new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    refreshCurrentData();
                                }
                            };

                            // The toast appears one second after success, and dismissing it
                            // reloads the current pages so the new light state is shown.
                            getMessageHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if ("1".equals(status)) {
                                        getUiDelegate().showToastDialogWithListener(getString(R.string.turn_on_back_light),
                                                ToastDialog.Type.FINISH,
                                                onDismissListener);
                                    } else {
                                        getUiDelegate().showToastDialogWithListener(getString(R.string.turn_off_back_light),
                                                ToastDialog.Type.FINISH,
                                                onDismissListener);
                                    }
                                }
                            }, 1000L);
                        }
                    }
                });
    }

    /**
     * Joins the ids with "&" and no trailing separator; for example ids a, b, c give "a&b&c", and
     * an empty list gives "".
     */
    private String connectDeviceId(List<QueryEquipmentListBean.EquipmentListBean> list) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            stringBuilder.append(list.get(i).getId());
            if (i < list.size() - 1) {
                stringBuilder.append("&");
            }
        }
        return stringBuilder.toString();
    }

    private void updateEquipment(String equipmentId, String name, String type) {
        Map<String, Object> map = new HashMap<>(3);
        map.put("id", equipmentId);
        map.put("name", name);
        map.put("describe", type);

        ApiClient.create(Constant.SERVER_URL, ApiService.class)
                .updateEquipment(map)
                .compose(RxSchedulers.ioToMain())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .b(new ResponseObserver<DataResponse>(activity, true, getString(R.string.updating_device)) {
                    @Override
                    public void onSuccess(DataResponse dataResponse) {
                        if (dataResponse.getRetCode() == 0) {
                            // Uses the same key that onEventMainThread handles, so the renamed
                            // device appears after the reload.
                            EventBus.getDefault().q(new String[]{"HomepageFragment.REFRESH_HOMEPAGE_DATA"});
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success),
                                    ToastDialog.Type.FINISH);
                        }
                    }
                });
    }

    /**
     * Arguments are set to an empty Bundle; this fragment reads nothing from them.
     */
    public static HomepageDeviceFragment newFragment() {
        HomepageDeviceFragment fragment = new HomepageDeviceFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }
}
