/*
 * Drives the scene page of the same device: a three-column grid of scene tiles, a brightness seek
 * bar and a back button. Choosing a tile or finishing a brightness drag sends the adapter's
 * current position and the stored brightness through updateScenePage on the activity-scoped view
 * model. Settings arriving on its LiveData update the connection icon, the brightness bar and
 * label, and the selected tile. The back button and the back key both hand control to the host
 * activity's onChildOnBack.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8629s;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8629sColorSetBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8629sSceneBinding;
import com.pritarel.smarthome.core.ui.home.activity.wp8629s.Device8629sActivity;
import com.pritarel.smarthome.core.ui.home.adapter.ColorSceneAdapter;
import com.pritarel.smarthome.core.viewmodel.wp8629s.Activity8629sViewModel;

@SuppressLint("NonConstantResourceId")
public class Device8629sSceneFragment extends BaseFragment<FragmentDevice8629sSceneBinding> {

    private ColorSceneAdapter mMySceneAdapter;
    private Activity8629sViewModel mViewModel;
    /**
     * Starts at 1 and is stored unclamped. Only the label is limited to 0..100.
     */
    private int mBrightness = 1;

    public static Device8629sSceneFragment newInstance() {
        return new Device8629sSceneFragment();
    }

    @Override
    public FragmentDevice8629sSceneBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentDevice8629sSceneBinding.inflate(inflater, container, false);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        backHomePage();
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
    public int getTitleBarId() {
        return 0;
    }

    private void backHomePage() {
        // Under any other host activity, back does nothing here.
        if (activity instanceof Device8629sActivity) {
            Device8629sActivity activity8629sActivity = (Device8629sActivity) activity;
            activity8629sActivity.onChildOnBack();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(binding.iv8629sSceneBack).subscribe(x -> {
            backHomePage();
        });
        binding.csv8629sBrightness.setOnSelectColor(new ColorSeekView.OnSelectColorListener() {
            // onColorSelected saves. onColorChanging only updates the label and the stored
            // brightness from progress, without sending.
            @Override
            public void onColorSelected(int currentLimit, int maxLimit) {
                saveSceneSettings();
            }

            @Override
            public void onColorChanging(int color, int progress) {
                setBrightness(progress);
            }
        });
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
        mMySceneAdapter = new ColorSceneAdapter(ColorSceneAdapter.createAdapterData());
        binding.rv8629sScene.setLayoutManager(gridLayoutManager);
        binding.rv8629sScene.setAdapter(mMySceneAdapter);
        // Ignores the clicked position and sends whatever the adapter reports as its current
        // position.
        mMySceneAdapter.setOnItemListener((view, position) -> {
            saveSceneSettings();
        });
    }

    private void initViewModel() {
        mViewModel = new ViewModelProvider(activity).get(Activity8629sViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, colorSetBean -> {
            setSceneViewUi(colorSetBean);
        });
    }

    /**
     * 保存场景设置
     */
    private void saveSceneSettings() {
        // The tile index is sent as the scene address, and the brightness is sent raw.
        int addressAi = mMySceneAdapter.getCurrentPosition();
        int bright = mBrightness;
        mViewModel.updateScenePage(bright, addressAi);
    }

    /**
     * Unlike the RGB page, this does not move the bar. setSceneViewUi sets the progress
     * separately.
     */
    private void setBrightness(int brightness) {
        StringBuilder sb = new StringBuilder();
        this.mBrightness = brightness;

        if (brightness <= 0) {
            brightness = 0;
        }

        if (brightness >= 100) {
            brightness = 100;
        }

        sb.append(brightness);
        binding.tv8629sBrightness.setText(sb.toString());
    }

    private void setSceneViewUi(Device8629sColorSetBean bean) {
        if (bean != null && bean.getCircumstances() != null) {
            // An equipment state of 0 shows the connected icon, and any other value shows not
            // connected.
            if (bean.getEquipmentState() == 0) {
                setGlideResId(binding.iv8629sSceneConnectState, R.mipmap.ic_bluetooth_connected);

            } else {
                setGlideResId(binding.iv8629sSceneConnectState, R.mipmap.ic_bluetooth_not_connected);
            }
            Device8629sColorSetBean.Circumstances circumstances = bean.getCircumstances();
            // 设置亮度
            setBrightness(circumstances.getLuminance());
            binding.csv8629sBrightness.setProgress(circumstances.getLuminance());
            // 设置场景
            int itemCount = mMySceneAdapter.getItemCount();
            int address = circumstances.getCircumstances();
            // An address outside 0..itemCount-1 leaves the selection unchanged. For example, with
            // n tiles, both -1 and n are skipped.
            if (address > -1 && address < itemCount) {
                mMySceneAdapter.setCurrentPosition(address, true);
                // Rebinds all tiles so the highlight moves to the new selection.
                mMySceneAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 设置动图
     */
    private void setGlideResId(ImageView img, int resId) {
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(ResourcesCompat.getDrawable(getResources(), resId, null)).diskCacheStrategy(DiskCacheStrategy.NONE))
                .placeholder(img.getDrawable())).skipMemoryCache(false)).into(img);
    }
}
