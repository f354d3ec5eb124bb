/*
 * Shows a three-column grid of light scenes and a brightness slider, sharing the activity-scoped
 * Activity8626ColorViewModel with the RGB page. Clicking a scene or releasing the slider sends the
 * adapter's current position and mBrightness through updateScenePage. Settings coming back through
 * the live data restore the brightness and mark the stored scene if its index fits the grid. The
 * back button and back key both ask the host activity to show item 0.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8626.setColor;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8625l.Device8625lActivity;
import com.pritarel.smarthome.core.ui.home.activity.wp8626.Device8626SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8626.Activity8626ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {
    private ColorSceneAdapter mMySceneAdapter;
    /**
     * Raw slider value, not clamped; it is what saveSceneSettings sends.
     */
    private int mBrightness = 1;

    private Activity8626ColorViewModel mViewModel;
    @Override
    public FragmentSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSceneBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        initAdapter();
    }

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8626ColorViewModel.class);
        // setSceneViewUi uses mMySceneAdapter, so the adapter built in initView must exist before
        // the first settings value is delivered.
        mViewModel.getSettingsLiveData().observe(this, this::setSceneViewUi);

    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8621cScene.setLayoutManager(gridLayoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View v, int scene) {
                // The scene argument is ignored; the save reads the adapter's current position
                // instead.
                saveSceneSettings();
            }
        });
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true opts this fragment into back-key monitoring, paired with onBack below.
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();

    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        // The scene back button leads to the same home-page switch as the back key.
        rxClickById(binding.iv8621cSceneBack).subscribe(vd -> {
            backHomePage();
        });
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int pickedColor, int brightness) {
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int pickedColor, int brightness) {
                setBrightness(brightness);
            }
        });
    }


    private void setSceneViewUi(Device8621cColorSetBean settingsBean){
        if (settingsBean != null && settingsBean.getCircumstances() != null) {
            Device8621cColorSetBean.Circumstances circumstances = settingsBean.getCircumstances();
            setBrightness(circumstances.getLuminance());
            binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());
            int sceneCount = mMySceneAdapter.getItemCount();
            int currentScene = circumstances.getCircumstances();
            // Out-of-range indices leave the selection unchanged: with six scenes, a stored -1 or
            // 6 is ignored, while 0–5 is marked as current and the grid is redrawn.
            if (currentScene > -1 && currentScene < sceneCount) {
                mMySceneAdapter.setCurrentPosition(currentScene, true);
                mMySceneAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    /**
     * Adds the given fragment on top of the shared container with slide animations, keeping this
     * fragment underneath.
     */
    private void goToFragment(Fragment f) {
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, f)
                .commit();
    }

    private void backHomePage() {
        // Only the two known host activities are switched back to item 0; any other host is left
        // as it is.
        if (activity instanceof Device8626SetColorActivity) {
            ((Device8626SetColorActivity) activity).setCurShowItem(0,false);
        }else if (activity instanceof Device8625lActivity) {
            ((Device8625lActivity) activity).setCurShowItem(0,false);
        }
    }

    /**
     * 设置亮度进度显示
     */
    private void setBrightness(int light) {
        // mBrightness keeps the raw value while only the label is clamped: -5 shows 0 and 150
        // shows 100.
        this.mBrightness = light;
        if (mBrightness <= 0) {
            light = 0;
        } else if (light >= 100) {
            light = 100;
        }
        binding.tvBrightness.setText(String.valueOf(light));
    }

    private void saveSceneSettings() {
        int scene = mMySceneAdapter.getCurrentPosition();
        int brightness = this.mBrightness;
        // Brightness comes first, then the scene index; the value is the unclamped slider value
        // last seen.
        mViewModel.updateScenePage(brightness, scene);
    }
}
