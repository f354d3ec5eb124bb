/*
 * Runs the main screen: five bottom-bar tabs (homepage, messages, mall, info, personal), each
 * backed by a fragment in R.id.fl_main, with only the chosen one visible. The starting tab comes
 * from the launching intent or the saved state, and a tab click goes through setCurrentTab, which
 * restyles the bar through setSelectedState and swaps fragments by hide and show. EventBus
 * string-array events can show or hide the bottom bar or start queryEquipmentShare, which also
 * runs on every resume and opens a share dialog when the response has a non-empty share list. A
 * Bluetooth state receiver is registered in initView and removed in onDestroy, and two back
 * presses within two seconds end the app.
 */
package com.pritarel.smarthome.core;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.bean.HomepageShareConfirmBean;
import com.pritarel.smarthome.core.ble.BluetoothStateReceiver;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.ActivityStack;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.SmartHomeUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.ActivityMainBinding;
import com.pritarel.smarthome.core.ui.home.fragment.HomepageFragment;
import com.pritarel.smarthome.core.ui.info.fragment.InfoFragment;
import com.pritarel.smarthome.core.ui.mall.fragment.ShopFragment;
import com.pritarel.smarthome.core.ui.msg.fragment.MsgFragment;
import com.pritarel.smarthome.core.ui.personal.fragment.PersonalFragment;
import com.pritarel.smarthome.core.ui.share.fragment.ApplyShareDialogFragment;

import java.util.List;

import logging.LogUtils;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Tab positions 0 to 4 are shared by mFragments, setSelectedState and the click handlers in
 * setListener, so reordering tabs in one place needs the same change in the others.
 */
@SuppressLint("NonConstantResourceId")
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * 显示或隐藏底部导航栏
     */
    public static final String SHOW_OR_HIDE_BOTTOM_BAR = "MainActivity.SHOW_OR_HIDE_BOTTOM_BAR";

    /**
     * Tab the user chose, written by the click handlers and saved under "currentTab" so a
     * recreated activity reopens it; mFragmentIndex instead tracks which fragment is actually
     * shown.
     */
    protected int mCurrentTabIndex;
    /**
     * 当前显示的fragment下标
     */
    protected int mFragmentIndex;
    /**
     * fragment数组：首页、消息、商城、资讯、我的
     */
    protected BaseFragment[] mFragments;

    @Override
    public ActivityMainBinding createViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A fresh start takes the tab from the "currentTab" intent extra and a recreation takes it
        // from the saved bundle; both default to 0, the homepage.
        if (savedInstanceState == null) {
            mCurrentTabIndex = getIntent().getIntExtra("currentTab", 0);
        } else {
            mCurrentTabIndex = savedInstanceState.getInt("currentTab", 0);
        }
        // The fragment index must match the tab before initFragment runs, because initFragment
        // adds mFragments[mFragmentIndex] as the first visible fragment.
        mFragmentIndex = mCurrentTabIndex;

        initFragment(savedInstanceState);

        // The bar highlight is applied 200 ms later through the message handler; no fragment swap
        // is needed here because initFragment already added the right one.
        getMessageHandler().postDelayed(() -> setSelectedState(mCurrentTabIndex), 200);
    }

    /**
     * 初始化所有的Fragment
     */
    protected void initFragment(Bundle savedInstanceState) {
        // After recreation the FragmentManager re-adds the old fragments by itself; they are
        // removed here so only the new instances created below occupy fl_main and mFragments
        // matches what is on screen.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments().size() > 0) {
            //如果Activity被系统回收后重建，先从FragmentManager中移除之前的所有Fragment，再创建新的实例
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragmentList) {
                fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }

        HomepageFragment homepageFragment = HomepageFragment.newFragment();
        MsgFragment msgFragment = MsgFragment.newFragment();
        InfoFragment infoFragment = InfoFragment.newFragment();
        PersonalFragment personalFragment = PersonalFragment.newFragment();
        // Array order fixes the tab positions: 0 homepage, 1 messages, 2 mall, 3 info, 4 personal.
        mFragments = new BaseFragment[]{homepageFragment, msgFragment, ShopFragment.newInstance(), infoFragment, personalFragment};

        // Only the starting fragment is added now; each other one is added the first time
        // setCurrentTab selects it.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_main, mFragments[mFragmentIndex]).show(mFragments[mFragmentIndex]).commit();
    }

    @Override
    public void initView() {
        // 非中文版本不显示商城和资讯
        if (!SmartHomeUtils.isChineseLanguage()) {
            getUiDelegate().goneView(binding.rlMainBottomBarMall);
            getUiDelegate().goneView(binding.rlMainBottomBarInfo);
        }

        // 注册蓝牙广播接收器，监听蓝牙开启状态
        bleListenerReceiver = new BluetoothStateReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered on the application context, so onDestroy unregisters it from that same
        // context.
        AppContext.getInstance().registerReceiver(bleListenerReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in setListener.
        EventBus.getDefault().unregister(this);

        if (AppContext.getInstance() != null && bleListenerReceiver != null) {
            AppContext.getInstance().unregisterReceiver(bleListenerReceiver);
            // Nulling the field after unregistering keeps a second pass from unregistering the
            // same receiver again.
            bleListenerReceiver = null;
        }
    }

    /**
     * 获取设备分享邀请信息
     */
    private void queryEquipmentShare() {
        // The request runs on the IO scheduler, delivers on the main thread and is disposed when
        // the activity is destroyed, so no callback reaches a destroyed activity.
        RetrofitClient.getApiService().queryNotEquipmentShare(getHttpRequestTag())
                .compose(RxSchedulers.applyIoMainObservable())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new NetworkObserver<DataResponse<HomepageShareConfirmBean>>(MainActivity.this, false) {
                    @Override
                    public void onBusinessError(int responseCode, String resultMsg) {
                        // Business errors get only the base NetworkObserver handling; no dialog is
                        // shown.
                        super.onBusinessError(responseCode, resultMsg);
                    }

                    @Override
                    public void onSuccess(DataResponse<HomepageShareConfirmBean> response) {
                        // The dialog appears only when retCode is 0, the result is present, its
                        // share list is not empty and no share dialog is showing yet.
                        if (response.getRetCode() == 0 && response.getResult() != null) {
                            HomepageShareConfirmBean bean = response.getResult();
                            if (!isEmpty(bean.getNotEquipmentShareList())
                                    && getSupportFragmentManager().findFragmentByTag(ApplyShareDialogFragment.class.getSimpleName()) == null) {
                                // The dialog is tagged with the same simple class name looked up
                                // above, which is what lets that lookup find it on the next call.
                                ApplyShareDialogFragment
                                        .newInstance(bean)
                                        .show(getSupportFragmentManager(), ApplyShareDialogFragment.class.getSimpleName());
                            }
                        }
                    }
                });
    }

    /**
     * 设置底部栏的选中状态
     */
    private void setSelectedState(int position) {
        int selectedColor = ContextCompat.getColor(this, R.color.colorAppMain);
        int unSelectedColor = ContextCompat.getColor(this, R.color.colorMainBottomBarTextNormal);
        // These constants only name the switch cases; they must match the indexes used in
        // setListener.
        final int zeroPosition = 0;
        final int firstPosition = 1;
        final int secondPosition = 2;
        final int thirdPosition = 3;
        final int fourthPosition = 4;

        // All five icons are cleared first so only the chosen one ends up selected; text colours
        // are set per case, so a position outside 0 to 4 clears the icons but leaves colours and
        // the status bar as they were.
        binding.ivMainBottomBarHomepage.setSelected(false);
        binding.ivMainBottomBarMsg.setSelected(false);
        binding.ivMainBottomBarMall.setSelected(false);
        binding.ivMainBottomBarInfo.setSelected(false);
        binding.ivMainBottomBarPersonal.setSelected(false);

        switch (position) {
            case zeroPosition:
                // Positions 0, 1 and 4 clear the light status bar flag, while 2 and 3 (mall and
                // info) set it.
                StatusBarUtils.clearLightStatusBar(this);
                binding.tvMainBottomBarHomepage.setTextColor(selectedColor);
                binding.tvMainBottomBarMsg.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMall.setTextColor(unSelectedColor);
                binding.tvMainBottomBarInfo.setTextColor(unSelectedColor);
                binding.tvMainBottomBarPersonal.setTextColor(unSelectedColor);
                binding.tvMainBottomBarHomepage.setSelected(true);
                binding.ivMainBottomBarHomepage.setSelected(true);
                break;
            case firstPosition:
                StatusBarUtils.clearLightStatusBar(this);
                binding.tvMainBottomBarHomepage.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMsg.setTextColor(selectedColor);
                binding.tvMainBottomBarMall.setTextColor(unSelectedColor);
                binding.tvMainBottomBarInfo.setTextColor(unSelectedColor);
                binding.tvMainBottomBarPersonal.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMsg.setSelected(true);
                binding.ivMainBottomBarMsg.setSelected(true);
                break;
            case secondPosition:
                StatusBarUtils.setLightStatusBar(this);
                binding.tvMainBottomBarHomepage.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMsg.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMall.setTextColor(selectedColor);
                binding.tvMainBottomBarInfo.setTextColor(unSelectedColor);
                binding.tvMainBottomBarPersonal.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMall.setSelected(true);
                binding.ivMainBottomBarMall.setSelected(true);
                break;
            case thirdPosition:
                StatusBarUtils.setLightStatusBar(this);
                binding.tvMainBottomBarHomepage.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMsg.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMall.setTextColor(unSelectedColor);
                binding.tvMainBottomBarInfo.setTextColor(selectedColor);
                binding.tvMainBottomBarPersonal.setTextColor(unSelectedColor);
                binding.tvMainBottomBarInfo.setSelected(true);
                binding.ivMainBottomBarInfo.setSelected(true);
                break;
            case fourthPosition:
                StatusBarUtils.clearLightStatusBar(this);
                binding.tvMainBottomBarHomepage.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMsg.setTextColor(unSelectedColor);
                binding.tvMainBottomBarMall.setTextColor(unSelectedColor);
                binding.tvMainBottomBarInfo.setTextColor(unSelectedColor);
                binding.tvMainBottomBarPersonal.setTextColor(selectedColor);
                binding.tvMainBottomBarPersonal.setSelected(true);
                binding.ivMainBottomBarPersonal.setSelected(true);

                break;
            default:
                break;
        }
    }

    private static final int EXIT_TIME_INTERVAL_MAX_VALUE = 2000;
    private long mExitTime;
    private BluetoothStateReceiver bleListenerReceiver;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String[] eventParam) {
        // Each event is a String array whose first element is the key; for SHOW_OR_HIDE_BOTTOM_BAR
        // the second element "1" shows the bar and any other value hides it.
        String key = eventParam[0];
        switch (key) {
            case SHOW_OR_HIDE_BOTTOM_BAR:
                showBottomBar("1".equals(eventParam[1]));
                break;

            // A homepage data refresh also queries share invitations again.
            case "HomepageFragment.REFRESH_HOMEPAGE_DATA":
                queryEquipmentShare();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: mExitTime starts at 0, so the first back press always toasts and stores,
            // say, t=10000; a press at 11500 (1500 ms later) finishes every activity and exits the
            // process, while one at 12500 (2500 ms later) toasts again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > EXIT_TIME_INTERVAL_MAX_VALUE) {
                String exitTips = getString(R.string.exit_app);
                getUiDelegate().showShortToast(exitTips);
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityStack.finishAll();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, the first one included, so invitations are checked each time the
        // screen returns to the front.
        queryEquipmentShare();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored under the same key that initData reads back from the bundle.
        outState.putInt("currentTab", mCurrentTabIndex);
        super.onSaveInstanceState(outState);
    }

    /**
     * <p>Description 设置当前显示的tab</p>
     */
    protected void setCurrentTab(int position) {
        setSelectedState(position);

        // Tapping the tab already shown only restyles the bar and skips the transaction.
        if (position != mFragmentIndex) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // Example: going from homepage (0) to mall (2) hides fragment 0, adds fragment 2 on
            // its first visit, then shows it; a later return to 2 only shows it again.
            transaction.hide(mFragments[mFragmentIndex]);
            if (!mFragments[position].isAdded()) {
                transaction.add(R.id.fl_main, mFragments[position]);
            }
            try {
                // mFragmentIndex moves to the new position before commit is attempted; an
                // exception from commit is logged and not rethrown.
                mFragmentIndex = position;
                transaction.show(mFragments[position]).commit();
            } catch (Exception e) {
                LogUtils.debug(e.toString());
            }
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // Undone in onDestroy; onEventMainThread receives events only from this point on.
        EventBus.getDefault().register(this);
        rxClickById(R.id.rl_main_bottom_bar_homepage).subscribe(v -> {
            // Each click records the tab for saved state before switching to it.
            mCurrentTabIndex = 0;
            setCurrentTab(0);
        });
        rxClickById(R.id.rl_main_bottom_bar_msg).subscribe(v -> {
            mCurrentTabIndex = 1;
            setCurrentTab(1);
        });
        rxClickById(R.id.rl_main_bottom_bar_mall).subscribe(v -> {
            mCurrentTabIndex = 2;
            setCurrentTab(2);
        });
        rxClickById(R.id.rl_main_bottom_bar_info).subscribe(v -> {
            mCurrentTabIndex = 3;
            setCurrentTab(3);
        });
        rxClickById(R.id.rl_main_bottom_bar_personal).subscribe(v -> {
            mCurrentTabIndex = 4;
            setCurrentTab(4);
        });
    }

    /**
     * 显示或隐藏底部bar
     */
    public void showBottomBar(boolean isShow) {
        // Both views change together, and only when both binding references are non-null.
        if (binding.vMainBottomBar != null && binding.llMainBottomBar != null) {
            if (isShow) {
                getUiDelegate().showView(binding.vMainBottomBar);
                getUiDelegate().showView(binding.llMainBottomBar);
            } else {
                getUiDelegate().goneView(binding.vMainBottomBar);
                getUiDelegate().goneView(binding.llMainBottomBar);
            }
        }
    }
}
