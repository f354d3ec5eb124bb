/*
 * Lists the device's lighting modes as the view model's static presets followed by the custom
 * modes from the home-page data, and lets the user apply, edit, delete or create them. The adapter
 * shares the colorSceneList instance, so each refresh edits that list and then re-sets it on the
 * adapter. Adapter positions map to 1-based device mode numbers in both directions. Deletion and
 * application go through the activity-scoped Activity8683cViewModel.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentLightModeListBinding;
import com.pritarel.smarthome.core.ui.home.adapter.ColorLightMode8683cAdapter;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.LastBaseViewModel;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class LightModeListFragment extends BaseFragment<FragmentLightModeListBinding> {

    private Activity8683cViewModel mViewModel;
    private ColorLightMode8683cAdapter mColorLightMode8683cAdapter;
    /**
     * Presets come first and custom modes after them; the adapter is given this same list.
     */
    private List<Device8683cHomeDataBean.LampCustomBean> colorSceneList;

    @Override
    public FragmentLightModeListBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentLightModeListBinding.inflate(inflater, container, false);
    }

    /**
     * 跳转下一个页面
     */
    private void goToFragment(Fragment fragment) {
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_top_layout, fragment)
                .commit();
    }

    private void initAdapter() {
        colorSceneList = new ArrayList<>();
        // Before home data arrives, only the presets are shown.
        colorSceneList.addAll(Activity8683cViewModel.lampCustomBeanList);
        mColorLightMode8683cAdapter = new ColorLightMode8683cAdapter(false, colorSceneList);
        binding.rvLightModeList.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvLightModeList.setAdapter(mColorLightMode8683cAdapter);
        mColorLightMode8683cAdapter.setOnItemDetailListener(new ColorLightMode8683cAdapter.OnItemDetailListener() {
            @Override
            public void onDeleteClick(View view, int position) {
                // Positions 0 to 6 can never be deleted; only entries after them are sent for
                // deletion.
                if (position > 6) {
                    if (colorSceneList.size() > position) {
                        final Device8683cHomeDataBean.LampCustomBean target = colorSceneList.get(position);
                        // The entry is captured as an object rather than a position, so removal
                        // still hits the right item if the list changes before the callback.
                        mViewModel.deleteBlbsCLampCustom(target.getNumber(), new LastBaseViewModel.ActionCallback() {
                            @Override
                            public void onFirstAction() {

                            }

                            @Override
                            public void onSecondAction() {
                                // Runs when the delete callback fires. It removes the entry that
                                // was requested for deletion, if it is still in the list.
                                colorSceneList.remove(target);
                                mColorLightMode8683cAdapter.setData(colorSceneList);
                                mColorLightMode8683cAdapter.notifyDataSetChanged();

                            }
                        });
                    }
                }
            }

            @Override
            public void onEditClick(View view, int position) {
                // The chosen entry is passed to the editor; creating a mode passes null instead.
                goToFragment(AddLightModeFragment.newFragment(colorSceneList.get(position)));
            }

            @Override
            public void onApplyClick(View view, int position) {
                // Device modes are 1-based, so position 0 applies mode 1.
                mViewModel.updateBlbsCLampMode(position + 1);
            }
        });
    }


    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8683cViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
    }

    public static LightModeListFragment newFragment() {
        return new LightModeListFragment();
    }


    private void setViewData(Device8683cHomeDataBean bean) {
        // Emissions are dropped while the adapter is null, because the observer is registered
        // before initAdapter runs.
        if (bean != null && mColorLightMode8683cAdapter != null) {
            List<Device8683cHomeDataBean.LampCustomBean> lampCustom = bean.getLampCustom();
            // Rebuilt from the presets each time, so custom modes are not appended twice.
            colorSceneList.clear();
            colorSceneList.addAll(Activity8683cViewModel.lampCustomBeanList);
            if (!isEmpty(lampCustom)) {
                for (Device8683cHomeDataBean.LampCustomBean item : lampCustom) {
                    // Packs the channels into an opaque colour int; for example, r 255, g 0, b 0
                    // gives 0xFFFF0000.
                    item.setAvatarResId(Color.rgb(item.getR(), item.getG(), item.getB()));
                    item.setSceneName(item.getName());
                    colorSceneList.add(item);
                }
            }
            mColorLightMode8683cAdapter.setData(colorSceneList);
            // Converts the 1-based mode back to a position. Mode 3 selects position 2, and a mode
            // of 0 or less falls back to position 0.
            mColorLightMode8683cAdapter.setCurrentPosition(Math.max(0, bean.getMode() - 1), true);
            mColorLightMode8683cAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The view model must exist before the adapter, whose callbacks call it.
        initViewModel();
        initAdapter();
    }

    @Override
    public void initView() {
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }


    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {

        rxClickById(R.id.iv_8683c_light_mode_list_back).subscribe(view -> {
            onBack();
        });
        rxClickById(R.id.bt_8683c_light_mode_list_create).subscribe(view -> {
            if (mViewModel.deviceOfflineTips()) {
                // The cap of 18 counts presets and custom modes together.
                if (colorSceneList.size() >= 18) {
                    getUiDelegate().showToastDialog(getString(R.string.txt_8683c_lamp_mode_max), ToastDialog.Type.WARN);
                    return;
                }
                goToFragment(AddLightModeFragment.newFragment(null));
            }
        });
        rxClickById(R.id.bt_8683c_light_mode_list_edit).subscribe(view -> {
            // Switches the adapter in and out of edit mode, which is expected to show the delete
            // and edit controls.
            mColorLightMode8683cAdapter.changeShowEditMode();
        });
    }
}
