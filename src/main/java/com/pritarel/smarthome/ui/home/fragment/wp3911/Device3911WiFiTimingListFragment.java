/*
 * Shows the device's timing entries in a RecyclerView and opens a settings fragment to add or edit
 * one. Data comes from an Activity3911WiFiViewModel taken from the activity and shared with the
 * settings fragment. initData registers observers and requests a query. Each query result is
 * sorted by entry number and handed to the adapter, and each successful update triggers a fresh
 * query. Switch toggles send the change to the ViewModel without opening the editor.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3911;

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
import com.pritarel.smarthome.bean.Query3911SettingBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.adapter.AppointmentTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp3911.Activity3911WiFiViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3911WiFiTimingListFragment extends BaseFragment{


    @BindView(R.id.iv_3911_wifi_timing_list_back)
    ImageView mIv3911WiFiTimingListBack;

    @BindView(R.id.rv_3911_wifi_timing)
    RecyclerView mRv3911WiTiming;

    @BindView(R.id.tv_3911_wifi_timing_add_reservation)
    TextView mTv3911WiAddTiming;

    /**
     * Created in initView; the query observer's delayed runnable reads it, so it must exist before
     * that runnable runs.
     */
    private AppointmentTimingAdapter mAdapter;
    /**
     * Obtained from the activity rather than this fragment, so the settings fragment works on the
     * same instance and its LiveData.
     */
    private Activity3911WiFiViewModel mViewModel;

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 返回自己
     */
    private void backSelf(){
        // Removes only this fragment from the parent manager, with the same slide animations used
        // when screens are added.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 点击返回按钮
     */
    private void onBackButtonClick(View view){
        backSelf();
    }

    /**
     * 点击添加新的定时计划
     */
    private void onAddTimingClick(View view){
        // Caps the list at 20 entries: with 20 or more, a tip naming the limit is shown and no
        // editor opens; a null data list passes the check.
        if (mAdapter.getData() != null && mAdapter.getData().size() >= 20){
            getUiDelegate().showTips(getString(R.string.reserve_count_limit_tip,String.valueOf(20)));
            return;
        }
        goToAddTimingFragment(null);
    }

    private void goToAddTimingFragment(AppointmentTimingBean data){
        // A null argument stays null, which the settings fragment treats as a new entry; for an
        // existing entry the result of clone is passed on instead of the adapter's own bean.
        AppointmentTimingBean cloneData = null;
        try {
            cloneData = data != null?data.clone():null;
        } catch (CloneNotSupportedException e) {
        }
        // Uses add, not replace, so this fragment stays underneath with its observers registered
        // and still receives the refreshed query while and after the editor is open.
        getParentFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into,R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout,Device3911WiFiTimingSettingFragment.newFragment(cloneData))
                .commit();
    }

    private void initViewModel(){
        mViewModel = new ViewModelProvider(getActivity()).get(Activity3911WiFiViewModel.class);
        // Observed with this fragment as lifecycle owner, so the callback stops once the fragment
        // is removed.
        mViewModel.getQuerySettingLiveData().observe(this, new Observer<Query3911SettingBean>() {
            @Override
            public void onChanged(Query3911SettingBean setting) {
                // The list update is posted 300 ms later through the RecyclerView's handler, so it
                // runs on the main thread after the delay.
                mRv3911WiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //对数据进行排序
                        List<AppointmentTimingBean> list = setting.getSterWifiList();
                        if (!isEmpty(list)){
                            // Sorts in place by the numeric value of getNumber, so "2" comes
                            // before "10" where a string sort would give "10", "2"; a number that
                            // is not an integer makes parseInt throw.
                            Collections.sort(list,(o1, o2) ->
                                    Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.parseInt(o2.getNumber())));
                        }
                        // Runs for empty and null lists too, so the adapter always receives the
                        // latest query result.
                        mAdapter.setData(list);
                        mAdapter.notifyDataSetChanged();
                    }
                },300);
            }
        });
        //更新时间设置的结果
        mViewModel.getUpdateTimingSettingResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A successful update triggers a re-query so the list shows the saved change; a
                // false result leaves the list as it is.
                if (result){
                    mViewModel.querySterWifiEquipment();
                }
            }
        });
    }

    public static Device3911WiFiTimingListFragment newFragment(){
        Device3911WiFiTimingListFragment fragment = new Device3911WiFiTimingListFragment();
        return fragment;
    }

    @Override
    public void initData(Bundle intentData) {
        initViewModel();
        // The first query is requested only after the observers above are registered.
        mViewModel.querySterWifiEquipment();
    }

    @Override
    public void initView() {
        mRv3911WiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new AppointmentTimingAdapter("3911");
        mRv3911WiTiming.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AppointmentTimingAdapter.OnTimingClickListener() {
            @Override
            public void onSwitchClick(View view, int pos, AppointmentTimingBean data, boolean isOpen) {
                // The toggle edits the adapter's bean directly, storing "1" for on and "0" for
                // off, then sends it with isAdd false because the entry already exists.
                data.setIsOpen(isOpen?"1":"0");
                mViewModel.setSterWifiSubWiFiTiming(data,false);
            }

            @Override
            public void onTimeClick(View view, int pos, AppointmentTimingBean data) {
                // Tapping an entry's time opens it for editing; onAddTimingClick passes null for
                // the add case.
                goToAddTimingFragment(data);
            }
        });
    }

    @Override
    public void onBack() {
        // Back key handling does the same as the back icon and removes this fragment.
        backSelf();
    }

    @Override
    public void setListener() {
        mIv3911WiFiTimingListBack.setOnClickListener(this::onBackButtonClick);
        mTv3911WiAddTiming.setOnClickListener(this::onAddTimingClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3911_wifi_timing_list;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }
}
