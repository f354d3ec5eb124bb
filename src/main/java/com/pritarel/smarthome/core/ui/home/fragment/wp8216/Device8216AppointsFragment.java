/*
 * Shows a device's appointment list, filled from an activity-scoped Activity8216ViewModel whose
 * settings and appointment LiveData are observed before initData calls readTimingSettings. Entries
 * are sorted by their numeric number and then handed to Wp8216AppointsAdapter. Tapping an entry's
 * time opens Device8216AppointSettingFragment with a clone of that entry. The add button opens the
 * same fragment with null unless 20 entries are already listed. The clear button asks for
 * confirmation and calls deleteAllBeywSub; when that call succeeds, a one-shot observer reports
 * the delete status and closes this fragment.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8216;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.QueryPhotoEquipmentBean.AppointBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8216AppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Wp8216AppointsAdapter;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8216.Activity8216ViewModel;

import java.util.Collections;
import java.util.List;

/**
 * <pre>
 *     desc   : 预约
 * </pre>
 */
@SuppressLint("NonConstantResourceId")
public class Device8216AppointsFragment extends BaseFragment<FragmentDevice8216AppointsBinding> {

    /**
     * Created in initView. Every list update from the view model replaces its data and redraws the
     * whole list, and the add button reads its size to enforce the 20-entry limit.
     */
    private Wp8216AppointsAdapter mAdapter;

    /**
     * Obtained from the hosting activity's ViewModelProvider, so any fragment that asks the same
     * activity for this class gets this same instance.
     */
    private Activity8216ViewModel mViewModel;

    /**
     * Called only after deleteAllBeywSub returns true. Earlier observers on the status are dropped
     * first so that repeated clears do not stack callbacks, and the new observer handles one value
     * and then removes itself.
     */
    private void addDeleteObserver() {
        mViewModel.getDeleteAppointStatusLiveData().removeObservers(this);
        mViewModel.getDeleteAppointStatusLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A positive status means success and zero means failure. A negative value shows
                // no toast but still closes the fragment.
                if (integer > 0) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_SUCCESS));
                } else if (integer == 0) {
                    getUiDelegate().showShortToast(getString(R.string.SETTINGS_1320_DELETE_TIMING_FAIL));
                }
                // Detaching before onBack keeps this one-shot, so a later status value cannot
                // close the fragment a second time.
                mViewModel.getDeleteAppointStatusLiveData().removeObserver(this);
                onBack();
            }
        });
    }

    /**
     * The setting screen gets its own AppointBean from clone() rather than the instance shown in
     * the list. It receives null both for a new entry and when cloning throws.
     */
    private void goToAddTimingFragment(AppointBean beywSub) {
        AppointBean cloneBean = null;
        if (beywSub != null) {
            try {
                cloneBean = beywSub.clone();
            } catch (CloneNotSupportedException e) {
                cloneBean = null;
            }
        }
        // The setting fragment is added on top in fl_top_layout instead of replacing anything, so
        // this fragment stays in place underneath it.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8216AppointSettingFragment.newFragment(cloneBean))
                .commit();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8216ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, beywSub -> {
                if(beywSub!= null){
                    binding.tv8216AppointsTitle.setText(getString(R.string.appointment_work));
                    setAppointsListData(beywSub.getBeywSub());
                }

        });
        // A second observer on the same LiveData also sorts the list by number and pushes it to
        // the adapter.
        mViewModel.getSettingsLiveData().observe(this, timingBean -> {
            List<AppointBean> beywSub = timingBean.getBeywSub();
            if (!isEmpty(beywSub)) {
                // Numbers are compared as integers, so "10" sorts after "9". Every getNumber value
                // must parse as an int, or parseInt throws inside the observer.
                Collections.sort(beywSub, (o1, o2) -> {
                    Integer number1 = Integer.valueOf(Integer.parseInt(o1.getNumber()));
                    Integer number2 = Integer.valueOf(Integer.parseInt(o2.getNumber()));
                    return number1.compareTo(number2);
                });
            }
            mAdapter.setData(beywSub);
            mAdapter.notifyDataSetChanged();
        });
        // Appointment lists that arrive through their own LiveData go through the same
        // sort-and-display path as the settings.
        mViewModel.getAppointLiveData().observe(this, timingBean -> {
                binding.tv8216AppointsTitle.setText(getString(R.string.appointment_work));
                setAppointsListData(timingBean);
        });
    }

    /**
     * Only failure produces feedback here. Success is reported later by the delete-status
     * observer.
     */
    private void sendResultTip(boolean result) {
        if (!result) {
            getUiDelegate().showShortToast(getString(R.string.no_device_connected));
        }
    }

    /**
     * Sorts in place, so the caller's list is reordered; for example, numbers "3", "1", "12"
     * become 1, 3, 12. An empty list skips sorting but still reaches setData.
     */
    private void setAppointsListData(List<AppointBean> beywSubList) {
        if (!isEmpty(beywSubList)) {
            Collections.sort(beywSubList, (o1, o2) -> {
                Integer number1 = Integer.valueOf(Integer.parseInt(o1.getNumber()));
                Integer number2 = Integer.valueOf(Integer.parseInt(o2.getNumber()));
                return number1.compareTo(number2);
            });
        }
        mAdapter.setData(beywSubList);
        mAdapter.notifyDataSetChanged();
    }

    public static Device8216AppointsFragment newFragment() {
        return new Device8216AppointsFragment();
    }

    @Override
    public FragmentDevice8216AppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8216AppointsBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        // 读取设备定时配置
        mViewModel.readTimingSettings();
    }

    @Override
    public void initView() {
        binding.rv8216Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8216AppointsAdapter();
        binding.rv8216Appoints.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp8216AppointsAdapter.AppointsListener() {
            @Override
            public void onTimeClick(View view, int position, AppointBean beywSub) {
                goToAddTimingFragment(beywSub);
            }

            @Override
            public void onSwitchChanged(View view, int position, AppointBean beywSub, boolean isOpen) {
                // Only the entry object's flag changes here, stored as "1" or "0". Nothing in this
                // method sends the change anywhere.
                beywSub.setIsOpen(isOpen ? "1" : "0");
            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8216AppointsBack).subscribe(o -> ScheduleUtils.removeFragmentWithAnimation(Device8216AppointsFragment.this));
        rxClickById(R.id.tv_8216_appoints_clear).subscribe(o -> {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.setTitle(getString(R.string.dialog_title_prompt))
                    .setContent(getString(R.string.txt_8216_clear_appoints_hint))
                    .setConfirmText(getString(R.string.dialog_confirm))
                    .setCancelText(getString(R.string.dialog_cancel))
                    .setListener(new ConfirmDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm(Dialog dialog) {
                            boolean result = mViewModel.deleteAllBeywSub();
                            // The status observer is attached only when the request was accepted,
                            // so a rejected call never closes the fragment.
                            if (result) {
                                addDeleteObserver();
                            }
                            sendResultTip(result);
                        }

                        @Override
                        public void onCancel(Dialog dialog) {
                        }
                    })
                    .show();
        });
        rxClickById(binding.tv8216AppointsAdd).subscribe(o -> {
            // Adding is capped at 20 entries. At 20 or more, the toast is shown and no setting
            // screen opens.
            if (mAdapter.getData() != null && mAdapter.getData().size() >= 20) {
                getUiDelegate().showShortToast(getString(R.string.reached_max_timing_number));
                return;
            }
            goToAddTimingFragment(null);
        });
    }

}
