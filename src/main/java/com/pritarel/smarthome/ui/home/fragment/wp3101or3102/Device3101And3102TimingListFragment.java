/*
 * Shows the device's timing entries in a RecyclerView and opens
 * Device3101And3102TimingSettingFragment on top to add or edit one. initData gets the view model
 * scoped to the host activity, registers two observers and asks for a query. Each query result is
 * sorted by entry number and pushed into the adapter 300 ms later. Flipping an entry's switch
 * writes isOpen into that entry and sends it as an update, and a true update result starts a new
 * query, which then refreshes the list. The setting fragment gets the same activity-scoped view
 * model, so both read and write the same live data.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3101or3102;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.AppointmentTimingBean;
import com.pritarel.smarthome.bean.Query3101And3102SettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.adapter.AppointmentTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp3101or3102.Activity3101And3102ViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3101And3102TimingListFragment extends BaseFragment {

    @BindView(R.id.iv_3101_3102_wifi_timing_list_back)
    ImageView mIv3101And3102WiFiTimingListBack;
    @BindView(R.id.rv_3101_3102_wifi_timing)
    RecyclerView mRv3101And3102WiTiming;
    @BindView(R.id.tv_3101_3102_wifi_timing_add_reservation)
    TextView mTv3101And3102WiAddTiming;
    private AppointmentTimingAdapter mAdapter;
    /**
     * Null until initData runs; the adapter's switch callback uses it, so initData has to run
     * before any click reaches the list.
     */
    private Activity3101And3102ViewModel mViewModel;

    private void backSelf() {
        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    private void onBackClicked(View view) {
        backSelf();
    }

    private void onAddClicked(View view) {
        goToAddTimingFragment(null);
    }

    /**
     * A copy is edited, so the bean held by the adapter only changes after a save and re-query; if
     * clone throws, data stays null and the setting fragment treats it as a new entry numbered
     * "-1".
     */
    private void goToAddTimingFragment(AppointmentTimingBean appointmentTimingBean) {
        AppointmentTimingBean data = null;
        if (appointmentTimingBean != null) {
            try {
                data = appointmentTimingBean.clone();
            } catch (CloneNotSupportedException ignored) {
            }
        }
        // The setting fragment is added over fl_top_layout without removing this one, so the list
        // stays underneath and shows again when the setting fragment removes itself.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3101And3102TimingSettingFragment.newFragment(data))
                .commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3101_3102_wifi_timing_list;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {
        mRv3101And3102WiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppointmentTimingAdapter("3101");
        mRv3101And3102WiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AppointmentTimingAdapter.OnTimingClickListener() {
            @Override
            public void onSwitchClick(View view, int position, AppointmentTimingBean dto, boolean open) {
                // The adapter's bean is changed in place before sending; false marks an update of
                // an existing entry, the same add flag the setting fragment derives from number
                // "-1".
                dto.setIsOpen(open ? "1" : "0");
                mViewModel.setMosquitoSubWiFiTiming(dto, false);
            }

            @Override
            public void onTimeClick(View view, int position, AppointmentTimingBean dto) {
                goToAddTimingFragment(dto);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {

    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(getActivity()).get(Activity3101And3102ViewModel.class);

        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3101And3102SettingBean>() {
            @Override
            public void onChanged(Query3101And3102SettingBean query3101And3102SettingBean) {

                // The delayed runnable runs on the main thread and reads the list from the bean
                // given to this onChanged call, not from any later value.
                mRv3101And3102WiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<AppointmentTimingBean> mosquitoList = query3101And3102SettingBean.getMosquitoList();
                        if (!isEmpty(mosquitoList)) {
                            // Sorts the list returned by getMosquitoList in place by numeric
                            // number, so "1", "10", "2" come out as 1, 2, 10 rather than in string
                            // order; a number that is not an integer makes parseInt throw.
                            Collections.sort(mosquitoList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber()))
                                    .compareTo(Integer.parseInt(o2.getNumber())));
                        }
                        mAdapter.setData(mosquitoList);
                        mAdapter.notifyDataSetChanged();
                    }
                }, 300);
            }
        });

        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Only true starts a re-query; its result then reaches the observer above and
                // reloads the list.
                if (aBoolean) {
                    mViewModel.queryMosquitoEquipment();
                }
            }
        });
    }

    public static Device3101And3102TimingListFragment newFragment() {
        Device3101And3102TimingListFragment fragment = new Device3101And3102TimingListFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        mViewModel.queryMosquitoEquipment();
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void setListener() {
        mIv3101And3102WiFiTimingListBack.setOnClickListener(this::onBackClicked);
        mTv3101And3102WiAddTiming.setOnClickListener(this::onAddClicked);
    }
}
