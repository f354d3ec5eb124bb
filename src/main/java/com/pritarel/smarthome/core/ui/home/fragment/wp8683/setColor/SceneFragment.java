/*
 * Lets the user pick a lighting scene from a three-column grid and set its brightness, and sends
 * both through the shared Activity8683ViewModel's updateScenePage. Settings published by the view
 * model drive the UI: setSceneViewUi restores the brightness bar, its label and the highlighted
 * scene. The on-screen back icon and the back key both hand control to
 * Device8683SetColorActivity.onChildOnBack when that activity is the host.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683.setColor;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.ViewModelManager;
import com.pritarel.smarthome.core.bean.Device8621cColorSetBean;
import com.pritarel.smarthome.core.bean.Device8683SettingsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8683.Device8683SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8683.Activity8683ViewModel;

@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

    private ColorSceneAdapter mMySceneAdapter;
    private Activity8683ViewModel mViewModel;
    /**
     * Raw brightness progress, sent with the scene; it is stored before the label clamps it.
     */
    private int mBrightness = 1;

    public static SceneFragment newInstance() {
        return new SceneFragment();
    }

    @Override
    public FragmentSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentSceneBinding.inflate(inflater, parent, false);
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
        rxClickById(binding.iv8621cSceneBack).subscribe(unused -> backHomePage());
        binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            @Override
            public void onColorSelected(int selectColor, int progress) {
                // Only releasing the bar sends settings; while dragging, onColorChanging just
                // updates mBrightness and the label.
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int selectColor, int progress) {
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
        // The back key does the same as the on-screen back icon.
        backHomePage();
    }

    //------------------View-----------------//
    private void setBrightness(int progress) {
        // Unlike the RGB page, this does not move the bar, so setSceneViewUi sets the bar's
        // progress separately. For example, 150 is stored as 150 and shown as 100.
        mBrightness = progress;
        if (progress <= 0) progress = 0;
        else if (progress >= 100) progress = 100;
        binding.tvBrightness.setText(String.valueOf(progress));
    }

    private void setSceneViewUi(Device8683SettingsBean settingsBean) {
        // A null bean or missing scene data leaves the page unchanged.
        if (settingsBean == null) return;
        if (settingsBean.getCircumstances() == null) return;
        Device8621cColorSetBean.Circumstances circumstances = settingsBean.getCircumstances();
        setBrightness(circumstances.getLuminance());
        binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());
        int itemCount = mMySceneAdapter.getItemCount();
        int curScene = circumstances.getCircumstances();
        // An index outside the grid, such as -1 or the item count or more, keeps the previous
        // highlight.
        if (curScene > -1 && curScene < itemCount) {
            mMySceneAdapter.setCurrentPosition(curScene, true);
            mMySceneAdapter.notifyDataSetChanged();
        }
    }

    //-----------------Event Start-----------------//
    private void backHomePage() {
        // With any other host activity, back does nothing here.
        if (activity instanceof Device8683SetColorActivity) {
            ((Device8683SetColorActivity) activity).onChildOnBack();
        }
    }

    private void initAdapter() {
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8621cScene.setLayoutManager(layoutManager);
        binding.rv8621cScene.setAdapter(mMySceneAdapter);
        mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Sends the adapter's current position rather than the clicked position argument.
                saveSceneSettings();
            }
        });
    }

    private void saveSceneSettings() {
        int pos = mMySceneAdapter.getCurrentPosition();
        int brightness = mBrightness;
        // The scene index comes from the adapter's highlight, and the brightness is the raw,
        // unclamped progress.
        mViewModel.updateScenePage(brightness, pos);
    }

    private void goToFragment(Fragment fragment) {
        // Adds the fragment over the activity's fl_8621c_set_color_top container without a back
        // stack entry.
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .add(R.id.fl_8621c_set_color_top, fragment)
                .commit();
    }

    //-----------------Event End-----------------//

    private void initViewModel() {
        // This is the same shared instance RgbFragment uses, so a settings update refreshes both
        // pages. The observer is bound to this fragment's lifecycle.
        mViewModel = ViewModelManager.getInstance().getActivity8683ViewModel();
        mViewModel.getSettingsLiveData().observe(this, new Observer<Device8683SettingsBean>() {
            @Override
            public void onChanged(Device8683SettingsBean settingsBean) {
                setSceneViewUi(settingsBean);
            }
        });
    }

}
