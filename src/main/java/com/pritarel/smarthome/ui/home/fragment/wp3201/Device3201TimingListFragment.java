/*
 * Lists the 3201 device's countdown timers in a RecyclerView, fed from the same activity-scoped
 * Activity3201ViewModel as the settings page. Each settings bean that arrives has its timer list
 * sorted by number and handed to the adapter. Tapping a row opens Device3201TimingSettingFragment
 * with a clone of that timer, and the add button opens it with null. A row switch writes "1" or
 * "0" into the timer and sends it back through the view model. The fragment sits on top of the
 * settings page in fl_top_layout and leaves by removing itself.
 */
package com.pritarel.smarthome.ui.home.fragment.wp3201;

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
import com.pritarel.smarthome.bean.AppointmentTiming2Bean;
import com.pritarel.smarthome.bean.Query3201SettingsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.ui.home.adapter.Wp3201TimingAdapter;
import com.pritarel.smarthome.viewmodel.wp3201.Activity3201ViewModel;

import java.util.Collections;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device3201TimingListFragment extends BaseFragment {

    @BindView(R.id.iv_3201_timing_list_back)
    ImageView mIv3201TimingListBack;
    @BindView(R.id.rv_3201_timing_list)
    RecyclerView mRv3201TimingList;
    @BindView(R.id.tv_3201_timing_add_reservation)
    TextView mTv3201TimingAdd;

    private Wp3201TimingAdapter mAdapter;

    private Activity3201ViewModel mViewModel;

    public static Device3201TimingListFragment newFragment() {
        return new Device3201TimingListFragment();
    }

    @Override
    public void initView() {
        // The adapter is created here and the observer in initViewModel writes to it, so initView
        // must run before any settings bean is delivered.
        mRv3201TimingList.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new Wp3201TimingAdapter();
        mRv3201TimingList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new Wp3201TimingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, AppointmentTiming2Bean bean) {
                goToAddTimingFragment(bean);
            }

            @Override
            public void onSwitchChanged(View v, int position, AppointmentTiming2Bean bean, boolean isChecked) {
                // The list's own bean is changed in place before it is sent, so the row and the
                // item passed to updateTimingSettings agree.
                bean.setIsOpen(isChecked ? "1" : "0");
                mViewModel.updateTimingSettings(bean, false);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    private void initViewModel() {
        // Activity scope gives this fragment the settings fragment's view model instance, so both
        // observe the same settings LiveData.
        mViewModel = new ViewModelProvider(activity).get(Activity3201ViewModel.class);

        mViewModel.getSettingsPageLiveData().observe(this, new Observer<Query3201SettingsBean>() {
            @Override
            public void onChanged(Query3201SettingsBean bean) {
                initViewsByQueryData(bean);
            }
        });

        // Querying on entry refreshes the list, and each result also updates the settings page
        // underneath, which observes the same LiveData.
        mViewModel.querySettingsPageData();
    }

    private void initViewsByQueryData(Query3201SettingsBean bean) {
        // A null bean leaves the list as it was.
        if (bean != null) {
            List<AppointmentTiming2Bean> list = bean.getTimingList();
            if (!isEmpty(list)) {
                // Sorts the bean's list in place by the integer value of getNumber, so "10", "2",
                // "1" end up as 1, 2, 10 rather than in text order; a number that is not a decimal
                // integer makes parseInt throw.
                Collections.sort(list, (o1, o2) -> Integer.valueOf(Integer.parseInt(o1.getNumber())).compareTo(Integer.valueOf(Integer.parseInt(o2.getNumber()))));
            }
            // The whole list is handed over, so the full data-set refresh follows.
            mAdapter.setData(list);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleMessage(Message msg) {
    }

    @Override
    public void setListener() {
        mIv3201TimingListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回上级
                backSelf();
            }
        });
        mTv3201TimingAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 新增预约倒计时
                goToAddTimingFragment(null);
            }
        });
    }

    /**
     * 跳转到添加预约倒计时的Fragment
     *
     * @param bean 倒计时设置
     */
    private void goToAddTimingFragment(AppointmentTiming2Bean bean) {
        // A clone is passed so the timer shown in the list is not the object edited on the next
        // page; if cloning throws, copyBean stays null and the page opens with the same argument
        // the add button passes.
        AppointmentTiming2Bean copyBean = null;
        if (bean != null) {
            try {
                copyBean = bean.clone();
            } catch (CloneNotSupportedException e) {
            }
        }
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, Device3201TimingSettingFragment.newFragment(copyBean))
                .commit();
    }

    /**
     * 返回上级页面
     */
    private void backSelf() {
        // Removes only this fragment, with the same animation pair used to add it, so the settings
        // fragment beneath is visible again.
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public void onBack() {
        // The back action takes the same path as the back icon.
        backSelf();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_3201_timing_list;
    }
}
