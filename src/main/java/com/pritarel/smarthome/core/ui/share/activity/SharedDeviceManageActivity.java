/*
 * Hosts two tabs in a ViewPager2, the first listing devices the user has shared and the second
 * listing devices shared with the user. initView fills mTabTitleList before attaching a
 * TabLayoutMediator, whose callback looks up each tab's title by position, so the list has to be
 * filled first. Swiping is turned off, so pages change only through the tabs.
 */
package com.pritarel.smarthome.core.ui.share.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayoutMediator;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.databinding.ActivitySharedDeviceManageBinding;
import com.pritarel.smarthome.core.ui.share.fragment.MySharedDeviceFragment;
import com.pritarel.smarthome.core.ui.share.fragment.ReceivedSharedDeviceFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SharedDeviceManageActivity extends BaseActivity<ActivitySharedDeviceManageBinding> {

    // 标题list
    List<String> mTabTitleList = new ArrayList<>();
    // Tab适配器
    SharedListFragmentAdapter mMyAdapter;

    @Override
    public ActivitySharedDeviceManageBinding createViewBinding() {
        return ActivitySharedDeviceManageBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        // 初始化Tab数据
        initTabRelative();
    }

    @Override
    public void setListener() {
        binding.ivSharedDeviceListBack.setOnClickListener(v -> finish());
    }

    /**
     * 管理页签和Tab的联动关系
     */
    private void initTabRelative() {
        // 给Tab设置适配器
        // 第一页展示我的分享设备，第二页展示被分享设备
        mTabTitleList.add(getString(R.string.my_shared));
        // The title order must match createFragment: index 0 is the user's own shares and index 1
        // is the received ones.
        mTabTitleList.add(getString(R.string.received_shared));
        mMyAdapter = new SharedListFragmentAdapter(this);
        binding.vp2SharedDeviceListContainer.setAdapter(mMyAdapter);
        // 防止左右滑动
        binding.vp2SharedDeviceListContainer.setUserInputEnabled(false);
        // The third argument true makes the mediator rebuild the tabs when the adapter's data
        // changes.
        new TabLayoutMediator(binding.tbSharedDeviceListTitle, binding.vp2SharedDeviceListContainer, true, (tab, position) -> {
            // 设置Tab标题
            String titleStr = mTabTitleList.get(position);
            if (titleStr != null) {
                tab.setText(mTabTitleList.get(position));
            }
        }).attach();
    }


    // ViewPager2+Fragment适配器
    public static class SharedListFragmentAdapter extends FragmentStateAdapter {
        // 构造方法
        public SharedListFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        // 添加fragment,绑定Tab
        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Any position other than 0 gives the received tab; with getItemCount at 2, that can
            // only be position 1.
            if (position == 0) {
                return MySharedDeviceFragment.newInstance();
            } else {
                return ReceivedSharedDeviceFragment.newInstance();
            }
        }

        // 返回数量
        @Override
        public int getItemCount() {
            // Fixed at 2, matching the two titles added in initTabRelative.
            return 2;
        }
    }
}
