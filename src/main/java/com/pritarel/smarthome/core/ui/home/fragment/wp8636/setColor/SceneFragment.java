/*
 * Scene mode page: a three-column grid of scenes and a brightness bar. A scene click or releasing
 * the bar sends the brightness and the adapter's current scene position to the view model scoped
 * to the host activity. Settings LiveData from that view model sets the brightness label, the bar
 * and the selected scene. The back key and the back icon both go through backHomePage, which calls
 * onChildOnBack only when the host is Device8636SetColorActivity.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8636.setColor;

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
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8636.Device8636SetColorActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8636.Activity8636ColorViewModel;

/**
 * Description  情景模式
 */
@SuppressLint("NonConstantResourceId")
public class SceneFragment extends BaseFragment<FragmentSceneBinding> {

  private ColorSceneAdapter mMySceneAdapter;
  /**
   * Raw brightness from the bar or from the settings; it is clamped only for the label.
   */
  private int mBrightness = 1;
  private Activity8636ColorViewModel mViewModel;

  @Override public int getTitleBarId() {
    return 0;
  }

  @Override public FragmentSceneBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
    return FragmentSceneBinding.inflate(layoutInflater, viewGroup, false);
  }

  @Override public void initView() {
    initAdapter();
  }

  @Override public void initData(Bundle savedInstanceState) {
    initViewModel();
  }

  /**
   * Returning true makes the back key go to onBack instead of the default handling.
   */
  @Override public boolean monitorBackKey() {
    return true;
  }

  @Override public void onBack() {
    backHomePage();
  }

  @SuppressLint("CheckResult")
  @Override public void setListener() {
    rxClickById(binding.iv8621cSceneBack).subscribe(o -> {
          backHomePage();
        });
    // Moving the bar only updates the label and mBrightness; releasing it sends them together with
    // the current scene.
    binding.blackWhiteSelectView.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
      @Override public void onColorSelected(int progressHue, int progressBrightness) {
        triggerSaveSceneSettings();
      }

      @Override public void onColorChanging(int progressHue, int progressBrightness) {
        //黑白灯的值
        applyBrightness(progressBrightness);
      }
    });
  }

  public static SceneFragment newInstance() {
    return new SceneFragment();
  }

  /**
   * On any other host activity the back action does nothing.
   */
  private void backHomePage(){
    if (activity instanceof Device8636SetColorActivity){
      ((Device8636SetColorActivity) activity).onChildOnBack();
    }
  }

  private void navigateToFragment(Fragment nextFragment) {
    activity.getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
        .add(R.id.fl_8621c_set_color_top, nextFragment)
        .commit();
  }

  private void initAdapter() {
    GridLayoutManager mColorlayoutManager = new GridLayoutManager(activity, 3);
    mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
    binding.rv8621cScene.setLayoutManager(mColorlayoutManager);
    binding.rv8621cScene.setAdapter(mMySceneAdapter);

    // The position argument is not used; the scene sent is read from the adapter's current
    // position.
    mMySceneAdapter.setOnItemListener(new ColorSceneAdapter.OnSceneClickListener(){
      @Override public void onItemClick(View view, int position) {
        triggerSaveSceneSettings();
      }
    });
  }

  private void initViewModel() {
    mViewModel = new ViewModelProvider(activity).get(Activity8636ColorViewModel.class);
    mViewModel.getSettingsLiveData()
        .observe(this, new Observer<Device8621cColorSetBean>() {
          @Override public void onChanged(Device8621cColorSetBean device8621cColorSetBean) {
            applySceneViewUi(device8621cColorSetBean);
          }
        });
  }

  /**
   * Sends the raw brightness together with the adapter's selected scene index.
   */
  private void triggerSaveSceneSettings() {
    int currentScenePage = mMySceneAdapter.getCurrentPosition();
    int brightness = mBrightness;
    mViewModel.updateScenePage(brightness, currentScenePage);
  }

  private void applyBrightness(int brightness){
    mBrightness = brightness;
    // Clamps only the displayed value to 0..100; for example -5 shows 0 while mBrightness stays
    // -5.
    brightness = brightness <= 0 ? 0 : brightness >= 100 ? 100 : brightness;
    binding.tvBrightness.setText(String.valueOf(brightness));
  }

  /**
   * applyBrightness here does not move the bar, so the progress is set separately. A scene index
   * outside 0..itemCount-1 leaves the selection unchanged; for example -1 keeps the previous scene
   * highlighted.
   */
  private void applySceneViewUi(Device8621cColorSetBean colorSetBean) {
    if (colorSetBean != null && colorSetBean.getCircumstances() != null) {
      Device8621cColorSetBean.Circumstances circumstances = colorSetBean.getCircumstances();
      applyBrightness(circumstances.getLuminance());
      binding.blackWhiteSelectView.setProgress(circumstances.getLuminance());

      //情景模式
      int sceneNum = mMySceneAdapter.getItemCount();
      int currentCircumstance = circumstances.getCircumstances();
      if (currentCircumstance > -1 && currentCircumstance < sceneNum) {
        mMySceneAdapter.setCurrentPosition(currentCircumstance, true);
        mMySceneAdapter.notifyDataSetChanged();
      }
    }
  }
}
