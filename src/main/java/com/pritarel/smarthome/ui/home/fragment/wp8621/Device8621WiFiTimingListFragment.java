/*
 * Lists a device's timing entries and opens an editor for a new or an existing entry. It shares
 * Activity8621WiFiViewModel with the settings screen through the activity, so a settings update
 * from either screen reaches this list. Each update waits 300 ms, sorts the entries by their
 * number, and hands them to the adapter. Flipping an entry's switch writes that entry's open flag
 * and sends it at once. Tapping an entry or the add button lays
 * Device8621WiFiTimingSettingFragment over this screen, and back removes this fragment from the
 * parent manager.
 */
package com.pritarel.smarthome.ui.home.fragment.wp8621;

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
import com.pritarel.smarthome.bean.Device8621SettingsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.adapter.Wp8621WiFiSettingTimingAdapter;
import com.pritarel.smarthome.viewmodel.wp8621.Activity8621WiFiViewModel;

import java.util.Collections;
import java.util.List;

/**
 * @desc 预约列表页
 */
@SuppressLint("NonConstantResourceId")
public class Device8621WiFiTimingListFragment extends BaseFragment {
    @BindView(R.id.iv_8621_wifi_timing_list_back)
    ImageView mIv8621WiFiTimingListBack;
    @BindView(R.id.rv_8621_wifi_timing)
    RecyclerView mRv8621WiFiTiming;
    @BindView(R.id.tv_8621_wifi_timing_add_reservation)
    TextView mTv8621WiFiTimingAdd;

    private Wp8621WiFiSettingTimingAdapter mAdapter;
    private Activity8621WiFiViewModel mViewModel;

    public static Device8621WiFiTimingListFragment newFragment() {
        return new Device8621WiFiTimingListFragment();
    }

    @Override
    public void initData(Bundle bundle) {
        // Scoping to the activity gives the same ViewModel and settings LiveData as the settings
        // fragment that opened this list.
        mViewModel = new ViewModelProvider(activity).get(Activity8621WiFiViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8621SettingsBean>() {
            @Override
            public void onChanged(final Device8621SettingsBean settings) {
                // The settings value is captured as final because the list is only read after the
                // 300 ms delay on the RecyclerView.
                mRv8621WiFiTiming.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        List<Device8621SettingsBean.BleyBean> bleyList = settings.getBleyList();
                        if (!isEmpty(bleyList)) {
                            // Sorts the list returned by getBleyList in place, comparing numbers
                            // rather than text. For example, "10", "2", "1" becomes 1, 2, 10,
                            // where a text sort would give "1", "10", "2". A number that is not
                            // numeric makes parseInt throw.
                            Collections.sort(bleyList, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
                        }
                        mAdapter.setData(bleyList);
                        mAdapter.notifyDataSetChanged();
                    }
                },300);
            }
        });
        // The first load arrives through the observer above.
        mViewModel.queryBleyEquipment();
    }

    @Override
    public void initView() {
        mRv8621WiFiTiming.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp8621WiFiSettingTimingAdapter(new Wp8621WiFiSettingTimingAdapter.OnBleyTimingItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Device8621SettingsBean.BleyBean bleyBean) {
                goToAddTimingFragment(bleyBean);
            }

            @Override
            public void onSwitchChanged(View view, int position, Device8621SettingsBean.BleyBean bleyBean, boolean isChecked) {
                // Writes "1" or "0" straight into the adapter's own entry object, then sends that
                // entry with false as the second argument.
                bleyBean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateBleySub(bleyBean, false);
            }
        });
        mRv8621WiFiTiming.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_8621_wifi_timing_list;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true, and together with onBack below this makes the back key remove this
        // fragment.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    /**
     * 设置监听
     */
    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        mIv8621WiFiTimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backSelf();
            }
        });

        // The add button is wired through rxClickById and D5 to onAddClicked, which opens the
        // editor with no existing entry.
        rxClickById(mTv8621WiFiTimingAdd).D5(this::onAddClicked);
    }

    /**
     * 处理消息回调
     *
     * @param msg 消息
     */
    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * 返回当前页
     */
    private void backSelf() {
        // Removing this fragment reveals the settings fragment it was added over. No back stack
        // entry is involved.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    /**
     * 添加预约点击事件
     *
     * @param o OBJ
     * @throws Exception 异常
     */
    private void onAddClicked(Object o) throws Exception {
        goToAddTimingFragment(null);
    }

    /**
     * 前往添加预约fragment
     *
     * @param bleyBean 预约对象
     */
    private void goToAddTimingFragment(Device8621SettingsBean.BleyBean bleyBean) {

        // A copy is handed to the editor so its changes do not touch the object the adapter holds.
        // If clone throws, null is passed, just as for a new entry.
        Device8621SettingsBean.BleyBean cloneBley = null;
        if (bleyBean != null) {
            try {
                cloneBley = bleyBean.clone();
            } catch (CloneNotSupportedException e) {

            }
        }

        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device8621WiFiTimingSettingFragment.newFragment(cloneBley))
                .commit();
    }
}
