/*
 * Drives the scene page: a three-column grid of scene presets and a brightness bar, both tied to
 * the Activity8683ColorViewModel it shares with the activity. Tapping a scene or releasing the
 * brightness bar sends the adapter's current position and mBrightness through updateMainLampMode.
 * Device settings come back via setSceneViewUi, which restores brightness and the selected scene.
 * The back button and the back key both return through the host activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683w.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683WifiSettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683w.Device8683WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8683w.Activity8683ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

    private ColorSceneAdapter mMySceneAdapter;

    private Activity8683ColorViewModel mViewModel;

    @Override
    public FragmentSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSceneBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
    }

    @Override
    public void initView() {
        initAdapter();
    }


    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The back arrow and the system back key (onBack) both go through backHomePage.
        rxClickById(binding.iv8621cSceneBack)
                .subscribe(click -> {
                    backHomePage();
                });

        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorChanging(int startColor, int progress) {
                // Only the label and cached value change while dragging. Release saves.
                setBrightness(progress);
            }

            @Override
            public void onColorSelected(int startColor, int progress) {
                saveSceneSettings();
            }

        });
    }

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    private void initViewModel() {
        // Activity scope gives the same view model instance that RgbFragment uses.
        mViewModel = new ViewModelProvider(activity).get(Activity8683ColorViewModel.class);

        mViewModel.getSettingsLiveData().observe(this, this::setSceneViewUi);
    }

    private void initAdapter() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(activity, 3);

        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());

        binding.rv8621cScene.setLayoutManager(mLayoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);

        // The clicked view and data are ignored. The save reads the selection from the adapter
        // itself.
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View view, int data) {
                saveSceneSettings();
            }
        });
    }

    /**
     * Brightness sent with scene saves. It starts at 1 until device settings or the seek bar
     * change it.
     */
    private int mBrightness = 1;

    private void saveSceneSettings() {
        int currentPosition = mMySceneAdapter.getCurrentPosition();

        int luminance = mBrightness;

        // The scene index is sent as-is, together with the raw, unclamped brightness.
        mViewModel.updateMainLampMode(luminance, currentPosition);
    }

    /**
     * Unlike RgbFragment's version, this one does not move the seek bar, so setSceneViewUi sets
     * its progress separately. The label clamps to 0–100 while the field keeps the raw value.
     */
    private void setBrightness(int progress) {
        mBrightness = progress;

        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }

        binding.tvBrightness.setText(String.valueOf(progress));
    }

    private void backHomePage() {
        // Does nothing when the host is any other activity.
        if (activity instanceof Device8683WifiSetColorActivity) {
            ((Device8683WifiSetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment goFragment) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, goFragment)
                .commit();
    }

    private void setSceneViewUi(Device8683WifiSettingsBean bean) {
        if (bean != null && bean.getCircumstances() != null) {
            Device8621cColorSetBean.Circumstances circumstances = bean.getCircumstances();

            // 亮度设置
            setBrightness(circumstances.getLuminance());

            binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());

            int currentPosition = circumstances.getCircumstances();

            int itemCount = mMySceneAdapter.getItemCount();

            // Ignores out-of-range scene indexes. With 9 items, only 0–8 are applied and the rest
            // leave the current selection. A full refresh then redraws the highlight.
            if (currentPosition > -1 && currentPosition < itemCount) {
                mMySceneAdapter.setCurrentPosition(currentPosition, true);

                mMySceneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true routes the system back key to onBack below.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

}
