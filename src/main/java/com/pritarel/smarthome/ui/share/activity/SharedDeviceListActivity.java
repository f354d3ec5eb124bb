/*
 * Shows a two-tab screen of shared devices: a ViewPager2 pages between a fragment for devices the
 * user has shared and a fragment for devices shared with the user, and a TabLayout mirrors those
 * pages. initView fills the title list and sets the adapter, then links tabs and pager through a
 * mediator whose callback reads titles by position. The titles must therefore be in the list
 * before attach runs. The back image closes the screen.
 */
package com.pritarel.smarthome.ui.share.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseActivity;
import com.pritarel.smarthome.ui.share.fragment.MySharedDeviceFragment;
import com.pritarel.smarthome.ui.share.fragment.ReceivedSharedDeviceFragment;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class SharedDeviceListActivity extends BaseActivity {

    @BindView(R.id.tb_shared_device_list_title)
    TabLayout mTabLayoutContainer;
    @BindView(R.id.vp2_shared_device_list_container)
    ViewPager2 mViewPage2SharedDevice;
    @BindView(R.id.iv_shared_device_list_back)
    ImageView mIvBack;


    /**
     * Created in initTabRelative and set as the pager's adapter there.
     */
    SharedListFragmentAdapter mMyAdapter;
    /**
     * Index matches pager position: entry 0 is the "my shared" title and entry 1 the "received"
     * title.
     */
    List<String> mTabTitleList = new ArrayList<>();

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        initTabRelative();
    }

    @Override
    public void setListener() {
        mIvBack.setOnClickListener(this::onBackClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shared_device_list;
    }

    @Override
    public void handleMessage(Message msg) {
    }

    /**
     * The mediator calls this once per tab, and position stays within 0..1 because the adapter
     * reports two pages.
     */
    private void setTabTitle(TabLayout.Tab tab, int position){
        if (mTabTitleList.get(position) != null) {
            tab.setText(mTabTitleList.get(position));
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void initTabRelative() {
        mTabTitleList.add(getString(R.string.my_shared));
        mTabTitleList.add(getString(R.string.received_shared));

        mMyAdapter = new SharedListFragmentAdapter(this);
        mViewPage2SharedDevice.setAdapter(mMyAdapter);

        // The true argument makes the mediator rebuild the tabs when the adapter's data changes,
        // so setTabTitle runs again for each page.
        new TabLayoutMediator(mTabLayoutContainer, mViewPage2SharedDevice, true, (tab, position) -> {
            setTabTitle(tab, position);
        }).attach();
    }

    /**
     * A static nested class, so it carries no implicit reference to the outer activity; the pager
     * asks it for one fragment per position.
     */
    public static class SharedListFragmentAdapter extends FragmentStateAdapter {

        public  SharedListFragmentAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Position 0 gives the user's own shares; any other position, which here can only be
            // 1, gives the received list.
            if (position == 0) {
                return MySharedDeviceFragment.newInstance();
            } else {
                return ReceivedSharedDeviceFragment.newInstance();
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at two, which must match the size of mTabTitleList, or setTabTitle would read
            // past the end of the list.
            return 2;
        }
    }


}
