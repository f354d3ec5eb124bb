/*
 * Shows a scene page: a three-column grid of scenes plus a brightness seek bar, sharing the
 * activity-scoped Activity8689wColorViewModel. Device settings LiveData sets the brightness label,
 * the seek bar and the highlighted scene. A scene tap, or releasing the seek bar, sends the
 * adapter's current selection with mBrightness through updateScenePage. Both the back button view
 * and the back key hand control to the host activity when it is a Device8689WifiSetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8689w.setcolor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8689w.Device8689WifiSetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8689w.Activity8689wColorViewModel;

/**
 * @Description: 情景
 */
@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

    private Activity8689wColorViewModel mViewModel;
    /**
     * Raw seek bar or device value, sent with the scene. Only the label is clamped.
     */
    private int mBrightness = 1;
    private ColorSceneAdapter mMySceneAdapter;

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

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

    @Override
    @SuppressLint("CheckResult")
    public void setListener() {
        rxClickById(binding.iv8621cSceneBack).subscribe(o -> backHomePage()
        );

        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                // 拖动结束
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                // Dragging only updates the label and field. Releasing the bar sends the scene
                // with the new brightness.
                setBrightness(progress);
            }
        });
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());

        binding.rv8621cScene.setLayoutManager(gridLayoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked position is not passed on; saveSceneSettings reads the selection
                // from the adapter instead.
                saveSceneSettings();
            }
        });
    }

    private void initViewModel() {
        // The same ViewModel instance as other fragments of this activity, so settings updates
        // reach this page too.
        mViewModel = new ViewModelProvider(activity).get(Activity8689wColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean settingsBean) {
                setSceneViewUi(settingsBean);
            }
        });
    }

    private void setSceneViewUi(Device8686SettingsBean settingsBean) {
        if (settingsBean != null) {
            Device8621cColorSetBean.Circumstances circumstances = settingsBean.getCircumstances();
            if (circumstances != null) {
                // 设置情景亮度
                setBrightness(circumstances.getLuminance());
                // This setBrightness does not move the seek bar, so the bar is set separately
                // here.
                binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());

                // 更新情景被选中
                final int adapterItemCount = mMySceneAdapter.getItemCount();
                final int selectPosition = circumstances.getCircumstances();
                // Out-of-range indices leave the highlight unchanged. With 9 items only 0-8 apply,
                // so -1 or 9 is ignored.
                if (selectPosition > -1 && selectPosition < adapterItemCount) {
                    mMySceneAdapter.setCurrentPosition(selectPosition, true);
                    mMySceneAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 设置亮度
     *
     * @param progress 亮度值
     */
    @SuppressLint("SetTextI18n")
    private void setBrightness(int progress) {
        // Stores the raw value, then clamps only the displayed text. For example, -5 is kept but
        // shown as 0.
        mBrightness = progress;

        if (progress <=0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }

        binding.tvBrightness.setText(String.valueOf(progress));
    }

    /**
     * 保存选中的情景
     */
    private void saveSceneSettings() {
        // The adapter's current position is the scene index, the same index the device reports
        // back in setSceneViewUi.
        final int scene = mMySceneAdapter.getCurrentPosition();
        final int luminance = mBrightness;

        mViewModel.updateScenePage(luminance, scene);
    }

    @Override
    public boolean monitorBackKey() {
        // Opts into back key handling, so the back key reaches onBack.
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
    }

    private void backHomePage() {
        // With any other host activity the back action does nothing.
        if (activity instanceof Device8689WifiSetColorActivity) {
            ((Device8689WifiSetColorActivity) activity).onChildOnBack();
        }
    }
}
