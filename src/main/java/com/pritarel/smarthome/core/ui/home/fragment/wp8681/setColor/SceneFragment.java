/*
 * Shows the lighting scene page: a three-column grid of scenes from ColorSceneAdapter and a
 * brightness slider. Choosing a scene or releasing the slider sends the adapter's current scene
 * position together with mBrightness through the view model, which is shared with the activity.
 * The same settings LiveData pushes the device's scene luminance and scene index back into the
 * slider, label and grid selection. Both the back icon and the back key return through the host
 * activity when it is Device8681SetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8681.setColor;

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
import com.pritarel.smarthome.core.bean.Device8681SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8681.Device8681SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8681.Activity8681ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

    private Activity8681ColorViewModel mViewModel;
    private ColorSceneAdapter mMySceneAdapter;
    /**
     * Last brightness from the slider or the device, sent by saveSceneSettings. It starts at 1.
     */
    private int mBrightness = 1;

    @Override
    public FragmentSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSceneBinding.inflate(inflater, container, false);
    }

    private void backHomePage() {
        // Does nothing when the fragment is hosted by any other activity.
        if (activity instanceof Device8681SetColorActivity) {
            ((Device8681SetColorActivity) activity).onChildOnBack();
        }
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

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8621cScene.setLayoutManager(manager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                saveSceneSettings();
            }
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment receives the same instance and settings updates
        // as RgbFragment.
        mViewModel = new ViewModelProvider(activity).get(Activity8681ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8681SettingsBean>() {
            @Override
            public void onChanged(Device8681SettingsBean value) {
                setSceneViewUi(value);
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

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    private void saveSceneSettings() {
        // The position comes from the adapter's own selection state, so the slider release and the
        // scene tap both send whichever scene is currently selected.
        int currentPosition = mMySceneAdapter.getCurrentPosition();
        int progress = mBrightness;
        mViewModel.updateScenePage(progress,currentPosition);
    }

    private void setBrightness(int progress) {
        // mBrightness keeps the raw value, and only the label is clamped to 0 to 100. Unlike
        // RgbFragment, the slider position is not moved here.
        mBrightness = progress;
        if (progress <= 0) {
            progress = 0;
        } else if (progress >= 100) {
            progress = 100;
        }
        binding.tvBrightness.setText(String.valueOf(progress));
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8621cSceneBack).subscribe(o -> backHomePage());
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {

            @Override
            public void onColorSelected(int value, int pos) {
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int value, int pos) {
                // Dragging only updates the label and mBrightness. The value is sent when the
                // selection is made.
                setBrightness(pos);
            }
        });
    }

    private void setSceneViewUi(Device8681SettingsBean value) {
        if (value != null) {
            if(value.getCircumstances() != null){
                Device8621cColorSetBean.Circumstances circumstances = value.getCircumstances();
                // The label is updated first and the slider is then moved separately, because
                // setBrightness does not touch the slider.
                setBrightness(circumstances.getLuminance());
                binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());
                int itemCount = mMySceneAdapter.getItemCount();
                int position =circumstances.getCircumstances();
                // An index outside the grid, such as -1 or itemCount, is ignored, so the adapter
                // keeps its previous selection.
                if (position > -1 && position < itemCount) {
                    mMySceneAdapter.setCurrentPosition(position, true);
                    // Redraws every item so the old selection is cleared along with the new one
                    // shown.
                    mMySceneAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
