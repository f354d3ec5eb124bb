/*
 * Shows the scene-mode page for the device's colored light: a three-column grid of scenes plus a
 * brightness slider. It observes the shared Activity8689ViewModel's settings to mark the current
 * scene and set the brightness, and sends the adapter's current position with mBrightness through
 * updateScenePage whenever a scene is tapped or the slider is released. The back key and the back
 * button both go through backHomePage to the host activity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689.setcolor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8689SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689.Device8689SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8689.Activity8689ViewModel;

/**
 * 设备设置界面 - 彩光彩 - 情景模式
 */
@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

    /**
     * Raw slider value sent with each scene save; setBrightness stores it unclamped.
     */
    private int mBrightness = 1;
    private ColorSceneAdapter mMySceneAdapter;
    private Activity8689ViewModel mViewModel;

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    @Override
    public FragmentSceneBinding createViewBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentSceneBinding.inflate(inflater, container, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public boolean monitorBackKey() {
        // Returns true together with the onBack override below, which sends the back key to
        // backHomePage.
        return true;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initViewModel();
    }

    /**
     * 外部接口请求数据并显示到UI界面
     */
    private void initViewModel() {
        mViewModel = ViewModelManager.getInstance().getActivity8689ViewModel();
        mViewModel.getSettingsLiveData().observe(this, this::setSceneViewUi);
    }

    @Override
    public void initView() {
        initAdapter();
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv8621cSceneBack).subscribe(o -> backHomePage());
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int startColor, int endColor) {
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int color, int startColor) {
                // While dragging, only the field and label change; the device is updated on
                // release in onColorSelected.
                setBrightness(startColor);
            }
        });
    }

    /**
     * 初始化 - 首页情景数据显示adapter
     */
    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        // Scene data comes from the adapter's own createAdapterData, so the list does not depend
        // on device settings.
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8621cScene.setLayoutManager(layoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the position the adapter holds when saving; the clicked position is not
                // passed in here.
                saveSceneSettings();
            }
        });
    }

    /**
     * 从设备界面获取到的亮度值
     *
     * @param brightness 亮度
     */
    private void setBrightness(int brightness) {
        // Stores the raw value; only the displayed text is clamped, so -5 shows 0 and 150 shows
        // 100.
        mBrightness = brightness;

        if (brightness <= 0) {
            brightness = 0;
        } else if (brightness >= 100) {
            brightness = 100;
        }
        binding.tvBrightness.setText(String.valueOf(brightness));
    }

    private void setSceneViewUi(Device8689SettingsBean settingsBean) {
        // Updates are skipped when the settings or their circumstances part are missing.
        if (settingsBean != null && settingsBean.getCircumstances() != null) {
            Device8621cColorSetBean.Circumstances circumstances = settingsBean.getCircumstances();
            setBrightness(circumstances.getLuminance());
            //设置亮度
            binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());
            //显示当前模式
            int itemCount = mMySceneAdapter.getItemCount();
            int currentPosition = circumstances.getCircumstances();
            // Out-of-range scene indexes from the device are ignored and the previous selection
            // stays; valid values are 0 to itemCount - 1.
            if (currentPosition > -1 && currentPosition < itemCount) {
                mMySceneAdapter.setCurrentPosition(currentPosition,true);
                mMySceneAdapter.notifyDataSetChanged();
            }
        }
    }

    private void saveSceneSettings() {
        int currentPosition = mMySceneAdapter.getCurrentPosition();
        // Brightness is the stored field, so it reflects the last drag or the last device update.
        int brightness = mBrightness;
        mViewModel.updateScenePage(brightness, currentPosition);
    }

    private void goToFragment(Fragment fragment) {
        // Adds the fragment over the existing content in the set-color container with slide
        // animations and without a back-stack entry.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    /**
     * 点击返回按钮返回主页面
     */
    private void backHomePage() {
        // When the fragment is hosted by any other activity, going back does nothing.
        if (activity instanceof Device8689SetColorActivity) {
            ((Device8689SetColorActivity) activity).onChildOnBack();
        }
    }
}
