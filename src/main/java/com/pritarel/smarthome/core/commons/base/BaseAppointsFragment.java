/*
 * Shows a list of appointment timings and hands edits to a separate editor fragment, exchanging
 * all data over the EventBus. A COMMAND_POST_APPOINTS event refills the list and the lamp mode
 * names and redraws the adapter. Tapping a row or the add button stacks BaseSetAppointFragment
 * over fl_top_layout and then posts the current list to it. Flipping a row's switch sets the flag
 * on that bean and posts it back with COMMAND_APPOINTS_ADD_OR_UPDATE. The mode and title come from
 * the newFragment arguments or from saved state, and the subscription lasts from initView to
 * onDestroy.
 */
package com.pritarel.smarthome.core.commons.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.annotation.NonNull;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.AppointmentTimingBean;
import com.pritarel.smarthome.core.bean.AppointsShowAndSetEvent;
import com.pritarel.smarthome.core.databinding.FragmentBase8683cFeedAppointsBinding;
import com.pritarel.smarthome.core.ui.home.adapter.BaseAppointsTimingAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseAppointsFragment extends BaseFragment<FragmentBase8683cFeedAppointsBinding> {
    public static final String ARG_SHOW_APPOINTS_MODE = "show_appoints_mode";
    public static final String ARG_SHOW_APPOINTS_TITLE = "ARG_SHOW_APPOINTS_TITLE";
    /**
     * Backing list that the adapter holds by reference and that is posted whole to the editor; it
     * is refilled in place and never replaced, so every holder sees the same object.
     */
    private List<AppointmentTimingBean> appopintList = new ArrayList<>();
    /**
     * Chooses which switch flag a row toggles and is passed on to the adapter, the editor and
     * every posted event.
     */
    private AppointsShowAndSetEvent.AppointsMode showAppointMode;
    private BaseAppointsTimingAdapter mAdapter;

    private String title;
    private ArrayList<String> lampModeNameList = new ArrayList<>();


    @Override
    public FragmentBase8683cFeedAppointsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentBase8683cFeedAppointsBinding.inflate(inflater, parent, false);
    }

    public static BaseAppointsFragment newFragment(String title, AppointsShowAndSetEvent.AppointsMode appointMode) {
        BaseAppointsFragment fragment = new BaseAppointsFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SHOW_APPOINTS_TITLE, title);
        bundle.putParcelable(ARG_SHOW_APPOINTS_MODE, appointMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Removes only this fragment from the parent manager with the slide animations; both the back
     * key and the back icon use it.
     */
    protected void backSelf() {
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }


    @Override
    public int getTitleBarId() {
        return 0;
    }


    protected void goToAddTimingFragment(AppointmentTimingBean timingBean) {

        //新建时，传给下一页的bean为null
        AppointmentTimingBean cloneBean = null;
        if (timingBean != null) {
            // The editor gets the result of clone(), not the instance shown in the list that
            // onItemSwitch changes.
            cloneBean = timingBean.clone();

        }
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, BaseSetAppointFragment.newFragment(title, showAppointMode, cloneBean, lampModeNameList))
                .commit();
        //延迟通知下一页显示数据
        getMessageHandler().postDelayed(() -> EventBus.getDefault().post(appopintList), 200);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh instance reads its mode and title from the arguments set by newFragment; a
        // missing mode falls back to APPOINTS_MODE_NORMAL and a missing title to the
        // appointment_work string.
        if (getArguments() != null) {
            showAppointMode = getArguments().getParcelable(ARG_SHOW_APPOINTS_MODE);
            title = getArguments().getString(ARG_SHOW_APPOINTS_TITLE, getString(R.string.appointment_work));
            if (showAppointMode == null)
                showAppointMode = AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_NORMAL;

        } else {
            // Without arguments, both values come from the keys that onSaveInstanceState writes,
            // and no default mode is applied on this path.
            showAppointMode = savedInstanceState.getParcelable("showAppointMode");
            title = savedInstanceState.getString(ARG_SHOW_APPOINTS_TITLE, getString(R.string.appointment_work));
        }

        binding.tv8622AppointsList.setText(title);

        mAdapter = new BaseAppointsTimingAdapter(showAppointMode);
        mAdapter.setOnItemClickListener(new BaseAppointsTimingAdapter.OnAppointsTimingListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTimingBean appointment) {

                goToAddTimingFragment(appointment);
            }

            @Override
            public void onItemSwitch(View view, int position, AppointmentTimingBean appointmentTimingBean, boolean isOpen) {

                // In 8683C light mode the switch writes isOpenSub, and in every other mode isOpen,
                // as "1" or "0"; the changed list bean itself is posted for add-or-update.
                if (showAppointMode == AppointsShowAndSetEvent.AppointsMode.APPOINTS_MODE_8683C_LIGHT) {
                    appointmentTimingBean.setIsOpenSub(isOpen ? "1" : "0");
                } else {
                    appointmentTimingBean.setIsOpen(isOpen ? "1" : "0");
                }
                EventBus.getDefault().post(new AppointsShowAndSetEvent(showAppointMode, "COMMAND_APPOINTS_ADD_OR_UPDATE", appointmentTimingBean));
            }
        });

        binding.rv8622Appoints.setAdapter(mAdapter);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        binding.rv8622Appoints.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AppointsShowAndSetEvent event) {
        // Events that arrive before initData has built the adapter are dropped, and only
        // COMMAND_POST_APPOINTS is acted on.
        if (event == null || mAdapter == null) return;

        if (!TextUtils.isEmpty(event.getCommand())) {
            if ("COMMAND_POST_APPOINTS".equals(event.getCommand())) {
                // Both lists are cleared first, so an event with no timings or names empties the
                // screen instead of keeping the old rows.
                appopintList.clear();

                lampModeNameList.clear();
                if (!isEmpty(event.getLampModeName())) {
                    lampModeNameList.addAll(event.getLampModeName());
                }

                final List<AppointmentTimingBean> appointmentTimingBeansList = event.getAppointmentTimingBeanList();
                if (!isEmpty(appointmentTimingBeansList)) {
                    appopintList.addAll(appointmentTimingBeansList);

                    //显示名称赋值
                    if (!isEmpty(lampModeNameList)) {
                        // Each bean's name is looked up at lampMode minus one: lamp mode 3 takes
                        // the third name, and a lamp mode of 0 or less takes the first.
                        appopintList.forEach(appointmentTimingBean ->
                                appointmentTimingBean.setLampModeName(lampModeNameList.get(Math.max(appointmentTimingBean.getLampMode() - 1, 0)))
                        );
                    }
                }

                // The adapter holds this same list instance, so a full notifyDataSetChanged
                // redraws it after the in-place refill.
                mAdapter.setData(appopintList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putParcelable("showAppointMode", showAppointMode);
        outState.putString(ARG_SHOW_APPOINTS_TITLE, title);
        super.onSaveInstanceState(outState);
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(R.id.iv_8622_appoints_back)
                .subscribe(o -> backSelf());

        rxClickById(binding.tv8622AppointsAdd)
                .subscribe(o -> {
                    // The add button is capped at 20 entries: with 20 rows it shows a warning
                    // toast and does not open the editor, while editing an existing row through
                    // onItemClick has no cap.
                    if (appopintList.size() >= 20) {
                        getUiDelegate().showToastDialog(getString(R.string.txt_8683c_appoints_max_20), ToastDialog.Type.WARN);
                        return;
                    }
                    goToAddTimingFragment(null);
                });
    }

}
