/*
 * Lets the user add, edit or delete one timed entry (open time, frequency, weekly repeat) for a
 * device, on either its Wi-Fi or BLE path, chosen by the view model's isWifiModeDevice(). initData
 * reads the entry and a left/right type from the arguments, builds the two pickers and decides
 * between add and edit. The picker and repeat-dialog callbacks then write straight into mData and
 * the matching text views. Saving first checks the entry for weekday-and-time overlap with the
 * other entries and shows a conflict dialog instead of saving. Wi-Fi saves use direct network
 * calls here, while BLE saves and deletes go through view-model calls whose state LiveData is
 * observed; successful saves and deletes end in backSelf, which detaches those observers and
 * removes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8618;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621SettingsBean;
import com.pritarel.smarthome.core.bean.Query8618SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8622SetAppointBinding;
import com.pritarel.smarthome.core.ui.home.activity.TimeSettingsWeeklyRepetitonActivity;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.SelectRepetitionDialog;
import com.pritarel.smarthome.core.viewmodel.base.BaseGatewayViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.livedata.LiveDataWithState;
import com.pritarel.smarthome.core.viewmodel.wp8618.Activity8618ViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置定时
 */
@SuppressLint("NonConstantResourceId")
public class Device8618SetAppointFragment extends BaseFragment<FragmentDevice8622SetAppointBinding> {

    /**
     * 定时设置
     */
    private static final String DEVICE_8601_TIMING_SETTING_ARG = "device_8601_timing_setting_arg";
    /**
     * Request code sent with readyGoForResult for the custom weekly repeat screen and checked
     * again in onActivityResult, so both uses must stay the same value.
     */
    private static final int DEVICE_8618_TIME_SETTINGS_REQUEST_CODE = 33587;
    private static final String ARG_8618_LEFT_RIGHT_TYPE = "ARG_8618_LEFT_RIGHT_TYPE";

    /**
     * 设置时间
     */
    private TimePickerView mTpvDailyAdd;
    /**
     * 设置频率选择定时器
     */
    private OptionsPickerView mOpvFeedFreq;
    /**
     * 默认选择时间是当前时间
     */
    private final Calendar mSelectDate = Calendar.getInstance();
    /**
     * Frequency values shown by mOpvFeedFreq; initPickView fills it with 1 to 31, so picker index
     * i maps to frequency i + 1.
     */
    private List<Integer> mFeedFreqList = new ArrayList<>();

    /**
     * Entry being added or edited: it comes from the arguments in edit mode or is created in
     * initViewStatus in add mode. The picker and repeat callbacks write into it directly, and the
     * save and delete paths send it as it stands.
     */
    private Device8621SettingsBean.BleyBean mData;
    /**
     * 0 selects the left appointment list of the view model and any other value the right one; it
     * is also passed on to the BLE add/update and both delete calls.
     */
    private int mLeftRightType;
    private Activity8618ViewModel mViewModel;
    /**
     * Set by initViewStatus and only used to choose the success text of the BLE add/update result;
     * the Wi-Fi save decides add versus update from the entry number instead.
     */
    private boolean isAdd;

    /**
     * 用于判断当前是BLE设备还是Wi-Fi设备
     */
    private boolean isWifiMode = true;

    /**
     * 定时时间和其他定时冲突时弹框提示
     */
    private void showTimingLimitDialog(String position, List<Device8621SettingsBean.BleyBean> bleyBean) {
        // When this returns early, filterTiming still returns true, so the save stays blocked
        // without a dialog.
        if (mViewModel.getQuerySettingLiveData().getValue() == null || isEmpty(bleyBean)) {
            return;
        }

        // Turns the raw entry number into its 1-based position in the list for the message; with
        // numbers "4", "7" and a conflict on "7" the dialog shows 2. If no entry matches, the raw
        // number is shown.
        for (int i = 0; i < bleyBean.size(); i++) {
            if (bleyBean.get(i).getNumber().equals(position)) {
                position = String.valueOf(i + 1);
                break;
            }
        }

        // Casts the host activity to BaseActivity, so this fragment must be hosted by one. Confirm
        // closes the whole screen through backSelf, while cancel only dismisses the dialog.
        new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                .setContent(getString(R.string.timing_conflict_tips, position))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        backSelf();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public FragmentDevice8622SetAppointBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8622SetAppointBinding.inflate(inflater, container, false);
    }

    /**
     * BLE variant: takes the list of the current side (left for type 0, else right) from the view
     * model and converts the conflicting number into a 1-based position, as the Wi-Fi variant
     * does; confirm leaves via onBack, which also ends in backSelf.
     */
    private void showTimingLimitDialog(String position) {
        List<Device8621SettingsBean.BleyBean> bleyBean;
        if (mLeftRightType == 0) {
            bleyBean = mViewModel.getAppointsLeftLiveData().getValue();
        } else {
            bleyBean = mViewModel.getAppointsRightLiveData().getValue();
        }

        if (bleyBean == null || isEmpty(bleyBean)) {
            return;
        }

        for (int i = 0; i < bleyBean.size(); i++) {
            if (bleyBean.get(i).getNumber().equals(position)) {
                position = String.valueOf(i + 1);
                break;
            }
        }

        new ConfirmDialog.Builder(((BaseActivity) getActivity()))
                .setContent(getString(R.string.timing_conflict_tips, position))
                .setConfirmText(getString(R.string.permission_disagree_confirm))
                .setCancelText("")
                .setListener(new ConfirmDialog.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        onBack();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Watches the Wi-Fi single-delete state; earlier observers of this owner are removed first so
     * repeated delete taps do not stack them.
     */
    private void addDeleteResultListener() {
        mViewModel.getDeleteSingleTimingLiveData().getStateLiveData().removeObservers(this);
        // LiveData replays its current value to a new observer inside observe() while the fragment
        // is started, before attached[0] becomes true; this guard keeps a SUCCESS left over from
        // an earlier delete from closing the screen at once.
        final boolean[] attached = {false};
        mViewModel.getDeleteSingleTimingLiveData()
                .getStateLiveData()
                .observe(this, state -> {
                    if (attached[0] && LiveDataWithState.State.SUCCESS == state) {
                        getUiDelegate().showToastDialog(getString(R.string.delete_room_successfully), ToastDialog.Type.FINISH,
                                di -> {
                                    // After the success toast is dismissed, the entry list is
                                    // queried again through the view model, and then this fragment
                                    // is removed.
                                    mViewModel.queryBlybEquipment();
                                    backSelf();
                                });
                    }
                });
        attached[0] = true;
    }

    /**
     * The view model is activity-scoped and outlives this fragment, so the BLE add/update and
     * delete observers are removed before leaving; otherwise later state changes would still run
     * toasts and navigation for a removed fragment. The fragment is then removed with the slide
     * animations.
     */
    private void backSelf() {
        mViewModel.getAddUpdateAppointLiveData().getStateLiveData().removeObservers(this);
        mViewModel.getDeleteAppointLiveData().getStateLiveData().removeObservers(this);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * Stores the seven repeat flags as the entry's week string and shows the matching weekday
     * names; called from the repeat dialog buttons and from onActivityResult.
     */
    private void formatWeeklRepetionArray(int[] weeks) {
        mData.setWeek(ScheduleUtils.weekBitsToString(weeks));

        binding.tv8621TimingWeek.setText(SmartHomeUtils.getWeekdayNames(weeks));
    }

    /**
     * 设置添加定时设置结果
     */
    private void initAddUpdateAppointListener() {
        // Attached only after addUpdateAppoint reports that a request started. LOADING shows a
        // progress dialog, and SUCCESS picks the add or update text from isAdd and leaves through
        // onBack.
        mViewModel.getAddUpdateAppointLiveData()
                .getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            String message = getString(isAdd ? R.string.SETTINGS_1320_ADD_TIMING_SUCCESS : R.string.update_home_successfully);
                            getUiDelegate().showToastDialog(message, ToastDialog.Type.FINISH);
                            onBack();
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            // On ERROR the integer value of the same holder gives the cause: 0
                            // shows the slots-full text, any other value the generic failure text,
                            // and a null value shows no toast.
                            LiveData<Integer> liveData = mViewModel.getAddUpdateAppointLiveData();
                            if (liveData != null && liveData.getValue() != null) {
                                String error = getString(liveData.getValue() == 0 ? R.string.appointment_timing_num_is_full : R.string.operate_failed_try_again);
                                getUiDelegate().showToastDialog(error, ToastDialog.Type.ERROR);
                            }
                        default:
                            break;
                    }
                });
    }

    /**
     * 添加监听删除ble定时的结果
     */
    private void initDeleteAppointListener() {
        // Attached only after deleteAppoint reports that a request started; success leaves through
        // onBack once its toast is dismissed, while failure keeps the screen open.
        mViewModel.getDeleteAppointLiveData()
                .getStateLiveData()
                .observe(this, state -> {
                    switch (state) {
                        case LOADING:
                            getUiDelegate().showDialog(getString(R.string.moving_room_device));
                            break;
                        case SUCCESS:
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS), ToastDialog.Type.FINISH,
                                    di -> onBack());
                            break;
                        case ERROR:
                            getUiDelegate().dismissDialog();
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL), ToastDialog.Type.ERROR);
                            break;
                    }
                });
    }

    /**
     * 初始化选择器
     */
    private void initPickView() {
        //换粮时间
        mTpvDailyAdd = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // Remembers the chosen time so the next opening of the picker starts from it, then
            // writes the same "HH:mm" text to the row and to the entry. Only the hour and minute
            // columns are shown, the fourth and fifth flags of setType.
            mSelectDate.setTime(date);
            String stringDate = DateUtils.formatDate(date, "HH:mm");
            binding.tv8621TimingOpenTime.setText(stringDate);
            mData.setOpenTime(stringDate);
        })
                // 是否显示时间
                .setType(new boolean[]{false, false, false, true, true, false})
                .setLineSpacingMultiplier(2f)
                .isAlphaGradient(true)
                .build();

        // Fills the frequency choices before setPicker binds them below.
        for (int i = 1; i <= 31; i++) {
            mFeedFreqList.add(i);
        }

        //设置频率
        mOpvFeedFreq = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                // options1 is the selected index and the value comes from the list, so index 4
                // gives 5, which is both shown and stored on the entry.
                int feedFreqInt = mFeedFreqList.get(options1);
                binding.tv8621TimingFeedFreq.setText(String.valueOf(feedFreqInt));

                mData.setFrequency(feedFreqInt);
            }
        })
                .isAlphaGradient(true)
                .build();
        // Binds the filled list as the picker's single column; it must come after the loop above.
        mOpvFeedFreq.setPicker(mFeedFreqList);
    }

    private void initViewModel() {
        // Scoped to the activity, so the appointment lists and query data read here are shared
        // with other fragments of the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8618ViewModel.class);

        // 判断设备是Wi-Fi还是BLE
        isWifiMode = mViewModel.isWifiModeDevice();
    }

    /**
     * Edit mode fills the three rows from the incoming entry and keeps delete visible. Add mode
     * creates an empty entry, hides delete and marks it open. It then gives the entry the number
     * the save path looks for: "-1" for Wi-Fi and "0" for BLE. It must run after initViewModel
     * because it reads isWifiMode.
     */
    private void initViewStatus() {
        if (this.mData != null) {
            try {
                isAdd = false;
                binding.tv8621TimingOpenTime.setText(mData.getOpenTime());
                binding.tv8621TimingWeek.setText(SmartHomeUtils.formatRepeatSummary(mData.getWeek()));
                binding.tv8621TimingFeedFreq.setText(String.valueOf(this.mData.getFrequency()));
            } catch (NumberFormatException e) {
                // 数据格式异常时不显示
            }
        } else {
            isAdd = true;
            this.mData = new Device8621SettingsBean.BleyBean();
            binding.tv8621TimingDelete.setVisibility(View.GONE);
            this.mData.setIsOpen("1");
            this.mData.setNumber(isWifiMode ? "-1" : "0");
        }
    }

    /**
     * 检查设置是否全部设置
     */
    private boolean isAllSelectSettings() {
        // A row that still shows the settings_please_select text counts as unset, and any such row
        // blocks the save with a toast.
        String selectText = getString(R.string.settings_please_select);
        if (selectText.equals(binding.tv8621TimingOpenTime.getText().toString()) ||
                selectText.equals(binding.tv8621TimingFeedFreq.getText().toString()) ||
                selectText.equals(binding.tv8621TimingWeek.getText().toString())) {
            getUiDelegate().showShortToast(getString(R.string.please_complete_settings));
            return false;
        }
        return true;
    }

    /**
     * bleyBean may be null, which opens the screen in add mode; leftRightType selects the side as
     * described for mLeftRightType.
     */
    public static Device8618SetAppointFragment newFragment(Device8621SettingsBean.BleyBean bleyBean, int leftRightType) {
        Device8618SetAppointFragment deviceSetAppointFragment = new Device8618SetAppointFragment();
        Bundle arg = new Bundle();
        arg.putParcelable(DEVICE_8601_TIMING_SETTING_ARG, bleyBean);
        arg.putInt(ARG_8618_LEFT_RIGHT_TYPE, leftRightType);
        deviceSetAppointFragment.setArguments(arg);
        return deviceSetAppointFragment;
    }

    /**
     * 保存ble设置
     */
    private void saveReverse() {
        // A new Wi-Fi entry is recognised by the "-1" number set in initViewStatus. This local
        // value decides add versus update on its own, apart from the isAdd field.
        boolean isAdd = "-1".equals(mData.getNumber());

        Device8621SettingsBean.BleyBean settingBean = this.mData;

        // On a conflict, filterTiming has already shown its dialog and no request is sent.
        if (filterTiming(this.mData, isAdd)) {
            return;
        }

        if (isAdd) {
            addBleySub(settingBean);
        } else {
            modifyBleySub(settingBean);
        }
    }

    /**
     * 保存设置
     */
    private void saveSettings() {
        // A new BLE entry carries number "0" from initViewStatus; it is then compared with every
        // entry, and an existing one with all entries except itself.
        boolean isNew = "0".equals(mData.getNumber());
        if (filterAppoint(mData, isNew)) {
            return;
        }
        // The result observer is attached only when the view model reports that it started a
        // request.
        if (mViewModel.addUpdateAppoint(mData, mLeftRightType)) {
            initAddUpdateAppointListener();
        }
    }

    /**********************************************************************************************
     *
     * WIFI网络部分
     *
     **********************************************************************************************/

    /**
     * <p>Title: WIFI添加定时器网络请求</p>
     */
    public void addBleySub(Device8621SettingsBean.BleyBean bleyBean) {
        // 先查询已有定时，再计算新定时的编号
        Map<String, Object> requestMap = new HashMap<>(7);
        // Request fields for a Wi-Fi add: type "0" marks an add, while modifyBleySub sends "1".
        // The number is filled in only after the query below.
        requestMap.put("id", mViewModel.getDeviceId());
        requestMap.put("type", "0");
        requestMap.put("isOpen", bleyBean.getIsOpen());
        requestMap.put("frequency", bleyBean.getFrequency());
        requestMap.put("openTime", bleyBean.getOpenTime());
        requestMap.put("week", bleyBean.getWeek());

        // Queries the current entries first and chains the update with flatMap, so the new number
        // is derived from a fresh server result.
        mViewModel.getNetworkService().queryBlybEquipment(mViewModel.getDeviceId(), getHttpRequestTag())
                .flatMap(response -> {
                    if (response.getRetCode() == 0) {
                        Query8618SettingBean resultBean = response.getResult();

                        List<Device8621SettingsBean.BleyBean> list = resultBean.getBlyb();
                        String number = "0";
                        // 添加的时候，如果list为空，直接添加进去，如果不为空，添加没有的number
                        if (!isEmpty(list)) {

                            // Sorts by number parsed as an integer, so every stored number must be
                            // numeric; numbers "3", "1", "2" sort to 1, 2, 3.
                            Collections.sort(list, (o1, o2) -> {
                                Integer number1 = Integer.parseInt(o1.getNumber());
                                Integer number2 = Integer.parseInt(o2.getNumber());
                                return number1.compareTo(number2);
                            });

                            // The new number is one above the highest, so "3" gives "4", and gaps
                            // left by deletes are not reused; an empty list keeps "0".
                            number = String.valueOf(Integer.parseInt(list.get(list.size() - 1).getNumber()) + 1);
                        }

                        requestMap.put("number", number);
                        return mViewModel.getNetworkService().updateBlybSub(requestMap, getHttpRequestTag());

                    } else {
                        // A failed query becomes a response with retCode -1 rather than an error,
                        // so onSuccess receives it and shows nothing.
                        DataResponse<JSONObject> dataResponse = new DataResponse<>();
                        dataResponse.setRetCode(-1);
                        return Observable.just(dataResponse);
                    }
                })
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        // Only retCode 0 shows the success toast; dismissing it refreshes the
                        // entry list through the view model and closes the screen.
                        if (dataResponse == null) {
                            return;
                        }
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_SUCCESS), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlybEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        getUiDelegate().showToastDialog(getString(R.string.SETTINGS_1320_ADD_TIMING_FAIL), ToastDialog.Type.ERROR);
                    }
                });
    }

    /**
     * BLE conflict check against the current side's list in the view model. It returns true after
     * showing the conflict dialog when another entry shares at least one weekday and its time
     * window overlaps. A false result lets the save go on.
     */
    public boolean filterAppoint(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        List<Device8621SettingsBean.BleyBean> bleyList;

        if (mLeftRightType == 0) {
            bleyList = mViewModel.getAppointsLeftLiveData().getValue();
        } else {
            bleyList = mViewModel.getAppointsRightLiveData().getValue();
        }

        // Works on a copy of the LiveData value; a null or empty list leaves it empty, and no
        // conflict is found.
        List<Device8621SettingsBean.BleyBean> tmpList = new ArrayList<>();
        if (!isEmpty(bleyList)) {
            tmpList.addAll(bleyList);
        }

        if (!isEmpty(tmpList)) {
            int[] currentArray = ScheduleUtils.parseWeekBits(bleyBean.getWeek());
            // An entry with no weekday set is checked as if it repeated every day, so a one-time
            // entry conflicts with any entry at an overlapping time.
            if (ScheduleUtils.reversedBitsToValue(currentArray) == 0) {
                currentArray = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Device8621SettingsBean.BleyBean item : tmpList) {
                // When adding, every entry is compared; when editing, the entry with the same
                // number is skipped so it cannot clash with its own old values.
                if (isAdd || !(item.getNumber().equals(bleyBean.getNumber()))) {
                    int[] reselArray = ScheduleUtils.parseWeekBits(item.getWeek());
                    if (ScheduleUtils.reversedBitsToValue(reselArray) == 0) {
                        reselArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }

                    for (int i = 0; i < reselArray.length; i++) {
                        if (reselArray[i] == 1 && currentArray[i] == 1) {
                            // 获取时间差，每个定时按自己的时长计算
                            int reselTime = (item.getFrequency() * 25 / 60);
                            reselTime = reselTime == 0 ? 1 : reselTime;
                            int currentTime = (bleyBean.getFrequency() * 25 / 60);
                            currentTime = currentTime == 0 ? 1 : currentTime;
                            String[] reselResultArray = BaseGatewayViewModel.getTimingBeginEndTime(item.getOpenTime(), (float) reselTime);
                            String[] currentArrayResult = BaseGatewayViewModel.getTimingBeginEndTime(bleyBean.getOpenTime(), (float) currentTime);

                            // A null window from getTimingBeginEndTime does not count as a
                            // conflict, and only the first overlap found is reported.
                            if (reselResultArray != null && currentArrayResult != null &&
                                    BaseGatewayViewModel.compareTimingTime(
                                            reselResultArray[0],
                                            reselResultArray[1],
                                            currentArrayResult[0],
                                            currentArrayResult[1])
                            ) {
                                showTimingLimitDialog(item.getNumber());
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Wi-Fi conflict check with the same rules as filterAppoint, but against the blyb list of the
     * last query result and with the SmartHomeUtils week parser; missing query data or a missing
     * list means no conflict.
     */
    public boolean filterTiming(Device8621SettingsBean.BleyBean bleyBean, boolean isAdd) {
        Query8618SettingBean resultBean = mViewModel.getQuerySettingLiveData().getValue();
        if (resultBean == null) {
            // 没有设置数据，不需要检查
            return false;
        }

        // For type 0 a null list returns here; for other types the null check below gives the same
        // false result.
        if (mLeftRightType == 0 && resultBean.getBlyb() == null) {
            // 没有定时数据，不需要检测
            return false;
        }

        List<Device8621SettingsBean.BleyBean> bleyList = resultBean.getBlyb();
        if (bleyList != null) {
            List<Device8621SettingsBean.BleyBean> tmpList = new ArrayList<>(bleyList);

            int[] currentArray = SmartHomeUtils.parseWeekFlags(bleyBean.getWeek());

            if (BaseGatewayViewModel.arrayToWeek(currentArray) == 0) {
                currentArray = new int[]{1, 1, 1, 1, 1, 1, 1};
            }

            for (Device8621SettingsBean.BleyBean item : tmpList) {
                if (isAdd || !(item.getNumber().equals(bleyBean.getNumber()))) {
                    int[] reselArray = SmartHomeUtils.parseWeekFlags(item.getWeek());
                    if (BaseGatewayViewModel.arrayToWeek(reselArray) == 0) {
                        reselArray = new int[]{1, 1, 1, 1, 1, 1, 1};
                    }

                    for (int i = 0; i < reselArray.length; i++) {
                        if (reselArray[i] == 1 && currentArray[i] == 1) {
                            // 获取时间差，每个定时按自己的时长计算
                            int reselTime = (item.getFrequency() * 25 / 60);
                            reselTime = reselTime == 0 ? 1 : reselTime;
                            int currentTime = (bleyBean.getFrequency() * 25 / 60);
                            currentTime = currentTime == 0 ? 1 : currentTime;
                            String[] reselResultArray = BaseGatewayViewModel.getTimingBeginEndTime(item.getOpenTime(), (float) reselTime);
                            String[] currentArrayResult = BaseGatewayViewModel.getTimingBeginEndTime(bleyBean.getOpenTime(), (float) currentTime);

                            if (reselResultArray != null && currentArrayResult != null &&
                                    BaseGatewayViewModel.compareTimingTime(
                                            reselResultArray[0],
                                            reselResultArray[1],
                                            currentArrayResult[0],
                                            currentArrayResult[1])
                            ) {
                                // Passes the copied list so the dialog can turn the conflicting
                                // number into a position within it.
                                showTimingLimitDialog(item.getNumber(), tmpList);
                                return true;
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    /**
     * Order matters: the arguments supply mData and the side, the pickers must exist before any
     * row is tapped, and initViewStatus needs isWifiMode from initViewModel.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // 接收传递过来的对象
        if (getArguments() != null) {
            mData = getArguments().getParcelable(DEVICE_8601_TIMING_SETTING_ARG);
            mLeftRightType = getArguments().getInt(ARG_8618_LEFT_RIGHT_TYPE);
        }
        initPickView();
        initViewModel();
        initViewStatus();
    }

    @Override
    public void initView() {

    }

    /**
     * Wi-Fi update of an existing entry: same fields as an add, but with type "1" and the entry's
     * own number, sent without a fresh query.
     */
    public void modifyBleySub(Device8621SettingsBean.BleyBean bleyBean) {
        Map<String, Object> requestMap = new HashMap<>(8);
        requestMap.put("id", mViewModel.getDeviceId());
        requestMap.put("type", "1");
        requestMap.put("isOpen", bleyBean.getIsOpen());
        requestMap.put("frequency", bleyBean.getFrequency());
        requestMap.put("openTime", bleyBean.getOpenTime());
        requestMap.put("week", bleyBean.getWeek());
        requestMap.put("number", bleyBean.getNumber());
        mViewModel.getNetworkService().updateBlybSub(requestMap, getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<JSONObject>>((BaseActivity) getActivity(), true, getString(R.string.moving_room_device)) {
                    @Override
                    public void onSuccess(DataResponse<JSONObject> dataResponse) {
                        if (dataResponse == null) {
                            return;
                        }
                        // retCode 0 shows the update toast, whose dismissal refreshes the list and
                        // closes the screen; any other code shows nothing here.
                        if (dataResponse.getRetCode() == 0) {
                            getUiDelegate().showToastDialog(getString(R.string.update_device_success), ToastDialog.Type.FINISH, new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    mViewModel.queryBlybEquipment();
                                    backSelf();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        super.onError(e);
                        getUiDelegate().showToastDialog(getString(R.string.update_failed), ToastDialog.Type.ERROR);
                    }
                });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is present; the extra holds the seven repeat
        // flags chosen on the weekly screen.
        if (requestCode == DEVICE_8618_TIME_SETTINGS_REQUEST_CODE && data != null) {
            // 获取选择的重复星期
            formatWeeklRepetionArray(data.getIntArrayExtra("weekRepetionArray"));
        }
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back icon closes at once, dropping any unsaved changes to mData without a request.
        binding.iv8621TimingBack.setOnClickListener(v -> {
            // 直接返回
            backSelf();
        });

        // Save runs only when all three rows are set; Wi-Fi devices use the network path in this
        // class, and BLE devices the view-model path.
        rxClickById(binding.tv8621TimingSave)
                .subscribe(unit -> {
                    if (isAllSelectSettings()) {
                        if (isWifiMode) {
                            // 保存至Wi-Fi定时
                            saveReverse();
                        } else {
                            // 保存至BLE定时
                            saveSettings();
                        }
                    }
                });

        // Delete is hidden in add mode. For Wi-Fi the result observer is attached before the
        // request so no result is missed. For BLE the number must parse as an integer, and the
        // observer is attached only when the view model started a request.
        rxClickById(binding.tv8621TimingDelete)
                .subscribe(unit -> {
                    if (isWifiMode) {
                        // 删除Wi-Fi定时
                        addDeleteResultListener();
                        mViewModel.deleteBlybSub(mData, mLeftRightType);
                    } else {
                        if (mViewModel.deleteAppoint(Integer.parseInt(mData.getNumber()), mLeftRightType)) {
                            initDeleteAppointListener();
                        }
                    }
                });

        rxClickById(binding.rl8621TimingOpenTime)
                .subscribe(unit -> {
                    // Reopens the picker at the last chosen time, or at the current time when
                    // nothing has been chosen yet.
                    mTpvDailyAdd.setDate(mSelectDate);
                    mTpvDailyAdd.show();
                });

        rxClickById(binding.rl8621TimingFeedFreq)
                .subscribe(unit -> mOpvFeedFreq.show());

        rxClickById(binding.rl8621TimingWeek)
                .subscribe(unit -> {
                    // 弹出框选择重复时间
                    new SelectRepetitionDialog.SelectRepetitionBuilder((BaseActivity) getActivity())
                            .setDismissOnClick(true)
                            .setListener((dialog, view) -> {
                                int viewId = view.getId();
                                // The first button clears all seven flags and the second sets all
                                // of them. The custom button opens the weekly screen, seeded with
                                // the current flags under the "slectWeeks" key, and its choice
                                // returns through onActivityResult.
                                if (viewId == R.id.bt_select_repetion_one) {
                                    formatWeeklRepetionArray(new int[]{0, 0, 0, 0, 0, 0, 0});
                                } else if (viewId == R.id.bt_select_repetion_every_day) {
                                    formatWeeklRepetionArray(new int[]{1, 1, 1, 1, 1, 1, 1});
                                } else if (viewId == R.id.bt_select_repetion_customize) {
                                    Bundle bundle = new Bundle();
                                    bundle.putIntArray("slectWeeks", SmartHomeUtils.parseWeekFlags(mData.getWeek()));
                                    readyGoForResult(TimeSettingsWeeklyRepetitonActivity.class, DEVICE_8618_TIME_SETTINGS_REQUEST_CODE, bundle);
                                } else if (viewId == R.id.bt_select_repetion_cancel) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                });
    }
}
