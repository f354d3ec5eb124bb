/*
 * Shows the scene page: a three-column grid of scenes and a brightness seek bar. Tapping a scene
 * or releasing the bar sends the adapter's current scene position and mBrightness to the
 * activity-scoped view model. Settings from that view model's LiveData restore the brightness and
 * scene selection. Back, from the button or the back key, asks a known host activity to show item
 * 0.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8621c.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8621c.Device8621cSetColorActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8621c.Activity8621cColorViewModel;

/**
 * 场景
 */
@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

    private ColorSceneAdapter mMySceneAdapter;

    /**
     * Raw brightness from the seek bar, sent unclamped; only the label clamps it.
     */
    private int mBrightness = 1;

    private Activity8621cColorViewModel mViewModel;

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public FragmentSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSceneBinding.inflate(inflater, container, false);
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

        rxClickById(binding.iv8621cSceneBack).subscribe(object -> backHomePage());

        //滑动条
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int blackWhiteColor, int RGBColor) {
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);

            }
        });
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    /**
     * Only the two host activity types are handled; under any other host this does nothing.
     */
    private void backHomePage() {
        if (activity instanceof Device8621cSetColorActivity) {
            ((Device8621cSetColorActivity)activity).setCurShowItem(0, false);
        } else if (activity instanceof Device8625lActivity) {
            ((Device8625lActivity)activity).setCurShowItem(0, false);
        }
    }

    private void initViewModel() {
        // The view model comes from the activity, so it is the same Activity8621cColorViewModel
        // instance that other fragments of that activity get from the activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8621cColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, bean -> setSceneViewUi(bean));
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8621cScene.setLayoutManager(gridLayoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends whatever position the adapter reports as current, together with the stored
                // brightness.
                saveSceneSettings();
            }
        });
    }


    private void saveSceneSettings() {
        int scenePosition = mMySceneAdapter.getCurrentPosition();
        int luminance = mBrightness;

        mViewModel.updateScenePage(luminance, scenePosition);
    }

    /**
     * Unlike RgbFragment's version, this does not move the seek bar, so setSceneViewUi sets the
     * progress separately. The label is clamped, for example 150 shows "100".
     */
    private void setBrightness(int brightness) {
        mBrightness = brightness;

        int value = brightness;
        if (value <= 0) {
            value = 0;
        } else if (value >= 100) {
            value = 100;
        }

        binding.tvBrightness.setText(String.valueOf(value));

    }


    private void setSceneViewUi(Device8621cColorSetBean bean) {
        // Does nothing for a null bean or a bean without a circumstances block.
        if (bean != null && bean.getCircumstances() != null) {
            Device8621cColorSetBean.Circumstances circumstances = bean.getCircumstances();

            setBrightness(circumstances.getLuminance());
            binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());

            int adapterCount = mMySceneAdapter.getItemCount();
            int scenePosition = circumstances.getCircumstances();

            // An out-of-range position, such as -1 or one at or past the item count, keeps the
            // previous selection; a valid one is applied and the whole list is redrawn.
            if (scenePosition > -1 && scenePosition < adapterCount) {
                mMySceneAdapter.setCurrentPosition(scenePosition, true);
                mMySceneAdapter.notifyDataSetChanged();
            }

        }
    }


}
