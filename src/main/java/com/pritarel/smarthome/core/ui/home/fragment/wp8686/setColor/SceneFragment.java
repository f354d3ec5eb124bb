/*
 * Lets the user pick a lighting scene and its brightness and sends both through
 * Activity8686ColorViewModel.updateScenePage. The view model comes from the activity, and its
 * settings LiveData drives setSceneViewUi, which restores the brightness label, bar position and
 * selected scene. A scene tap or the end of a brightness drag calls saveSceneSettings, which reads
 * the selection from the adapter and the brightness from mBrightness. The back button and the back
 * key both lead to backHomePage.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8686.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8686SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8686.Device8686SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8686.Activity8686ColorViewModel;

@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {
    private ColorSceneAdapter mMySceneAdapter;
    /**
     * Raw brightness from the bar or from device settings, sent unclamped; it starts at 1.
     */
    private int mBrightness = 1;
    private Activity8686ColorViewModel mViewModel;

    public SceneFragment() {
    }

    @Override
    public FragmentSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSceneBinding.inflate(inflater, container, false);
    }

    /**
     * Acts only when hosted by Device8686SetColorActivity; in any other activity this call does
     * nothing.
     */
    private void backHomePage() {
        if (activity instanceof Device8686SetColorActivity) {
            ((Device8686SetColorActivity) activity).onChildOnBack();
        }
    }

    private void goToFragment(Fragment target) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, target).commit();
    }

    private void initAdapter() {
        // Three-column grid of the scenes from ColorSceneAdapter.createAdapterData.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);

        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8621cScene.setLayoutManager(gridLayoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {

            @Override
            public void onItemClick(View v, int position) {
                // The clicked position is not passed on; saveSceneSettings reads the adapter's
                // current position instead.
                saveSceneSettings();
            }
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8686ColorViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8686SettingsBean>() {
            @Override
            public void onChanged(Device8686SettingsBean device8686SettingsBean) {
                setSceneViewUi(device8686SettingsBean);
            }
        });
    }

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    /**
     * Sends brightness and scene index together, so changing either one resends both.
     */
    private void saveSceneSettings() {
        int circumstances = mMySceneAdapter.getCurrentPosition();
        int luminance = mBrightness;
        mViewModel.updateScenePage(luminance, circumstances);
    }

    /**
     * Unlike RgbFragment's version this does not move the bar. The label is clamped to 0 to 100,
     * so 150 shows 100 while 150 is stored and sent.
     */
    private void setBrightness(int brightness) {
        mBrightness = brightness;
        int finalBrightness = brightness;
        if (finalBrightness <= 0) {
            finalBrightness = 0;
        } else if (finalBrightness >= 100) {
            finalBrightness = 100;
        }
        binding.tvBrightness.setText(String.valueOf(finalBrightness));
    }

    private void setSceneViewUi(Device8686SettingsBean bean) {
        if (bean == null || bean.getCircumstances() == null) {
            return;
        }
        Device8621cColorSetBean.Circumstances circumstances = bean.getCircumstances();
        setBrightness(circumstances.getLuminance());
        // The bar is set here because setBrightness updates only the label and the field.
        binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());
        int adapterCount = mMySceneAdapter.getItemCount();
        int position = circumstances.getCircumstances();
        // Out-of-range indexes keep the current selection: with an adapter of 6 items, -1 and 6
        // are both ignored.
        if (position > -1 && position < adapterCount) {
            mMySceneAdapter.setCurrentPosition(position, true);
            // A full refresh redraws both the old and the new selected cells.
            mMySceneAdapter.notifyDataSetChanged();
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

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The back key goes through backHomePage, the same as the on-screen back button.
        backHomePage();
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8621cSceneBack).subscribe(v -> backHomePage());
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int color, int progress) {
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });
    }
}
