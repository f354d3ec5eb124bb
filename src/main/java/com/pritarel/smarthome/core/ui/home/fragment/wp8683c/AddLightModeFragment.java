/*
 * Provides the screen for adding or editing one custom lamp light mode, with a swatch grid, a
 * brightness seek bar and a name field. initData must run first: it loads the bean from the
 * arguments or saved state, builds the grid, obtains the activity-scoped view model, then setViews
 * picks add or edit mode. Tapping a swatch or releasing the seek bar sends a live preview through
 * updateBlbsCTempLampMode. The done button sends the full mode through updateCustomPage and closes
 * the screen. The selected color, row and column and mData are fields shared by the listeners and
 * saved across recreation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentAddLightModeBinding;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.view.dialog.ToastDialog;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import java.util.Comparator;
import java.util.List;

public class AddLightModeFragment extends BaseFragment<FragmentAddLightModeBinding> {

    private View[][] colorViews; // 二维数组保存所有颜色View
    /**
     * Together with ROWS this gives 12 * 5 = 60 cells, one per COLOR_PALETTE entry; the grid code
     * maps a palette index to row * COLUMNS + col, so the product must equal the palette length.
     */
    private final int COLUMNS = 12; // 每行色块数
    private final int ROWS = 5;     // 色块行数
    private final int marginDp = 0; // 间距 dp
    private final int cornerDp = 2; // 圆角 dp
    private final int selectStrokeDp = 1; // 选中边框宽度 dp

    /**
     * Set only by setViews and passed as the first argument of updateCustomPage.
     */
    private boolean isAdd;
    /**
     * 排序号
     */
    private int toBeAddOrEditNum = 0;
    /**
     * Read by the swatch click preview, the seek bar release preview and the done button, so all
     * three always use the last picked color.
     */
    private int selectedColorInt = Color.WHITE; // 当前选中颜色
    /**
     * The border is drawn on the (selectRow, selectCol) swatch, which starts at the top-left cell;
     * setViews does not move it to match a loaded color.
     */
    private int selectRow = 0; // 当前选中行
    private int selectCol = 0; // 当前选中列

    // 60 个颜色
    private static final String[] COLOR_PALETTE = {
            "#FFE0E0", "#FFEBD8", "#FFFFE0", "#E8FFE0", "#D8FFE0", "#D0FFF0", "#D0F8FF", "#E0EBFF", "#E8E0FF", "#F8E0FF", "#FFE0F8", "#FFE0EC",
            "#FFB8B8", "#FFD0A8", "#FFF890", "#C8FFA0", "#A8FFC0", "#88FFE0", "#80E8FF", "#A0C8FF", "#C0A8FF", "#E0A8FF", "#FFA8E0", "#FFA8C8",
            "#FF7878", "#FFB050", "#FFF030", "#98FF40", "#58FF90", "#28FFD0", "#20D8FF", "#4098FF", "#9058FF", "#D048FF", "#FF48C0", "#FF68A8",
            "#FF3030", "#FF8800", "#FFE000", "#68E000", "#20D060", "#00C8C8", "#0088E0", "#0058E0", "#6028D0", "#C000C0", "#FF00A0", "#FF2878",
            "#FF0000", "#FF6600", "#FFCC00", "#66CC00", "#00BB55", "#00CCCC", "#0066CC", "#0033CC", "#6600CC", "#BB00BB", "#CC0066", "#E6005C"
    };

    private static final String ARG_8683C_LIGHT_MODE = "ARG_8683C_LIGHT_MODE";
    /**
     * setViews replaces a null value with a new bean, so after initData the seek bar listener and
     * the name dialog can write to it.
     */
    private Device8683cHomeDataBean.LampCustomBean mData;

    private Activity8683cViewModel mViewModel;

    @Override
    public FragmentAddLightModeBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentAddLightModeBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Arguments are present whenever the fragment comes from newFragment, even if the bean
        // inside is null; saved state is read only when there are no arguments.
        if (getArguments() != null) {
            mData = getArguments().getParcelable(ARG_8683C_LIGHT_MODE);
        } else {
            mData = savedInstanceState.getParcelable("mData");
        }


        // buildColorGrid only posts its work, so the swatches exist after the first layout pass
        // and not yet when setViews runs.
        buildColorGrid();
        initViewModel();


        setViews();
    }

    private void setViews() {
        if (mData != null) {
            //编辑模式
            isAdd = false;
            // The stored value is used directly as an ARGB color int for the preview and later
            // sends.
            selectedColorInt = mData.getAvatarResId();
            toBeAddOrEditNum = mData.getNumber();
            binding.et8683cAddLightModeName.setText(mData.getSceneName());
            // Brightness is applied without animation, and the label is filled by hand beside it.
            binding.sb8683cAddLightModeBrightness.setProgress(mData.getLuminance(), false);
            binding.tv8683cAddLightModeBrightnessValue.setText(String.valueOf(mData.getLuminance()));
            binding.civAddLightColor.setImageDrawable(new ColorDrawable(selectedColorInt));
        } else {
            //添加模式
            isAdd = true;
            toBeAddOrEditNum = 0;
            // A fresh bean gives the seek bar and name listeners an object to write into in add
            // mode.
            mData = new Device8683cHomeDataBean.LampCustomBean();
        }
    }

    /**
     * 构建颜色网格
     */
    private void buildColorGrid() {
        ConstraintLayout ct8683cAddLightMode = binding.ct8683cAddLightMode;
        colorViews = new View[ROWS][COLUMNS]; // 初始化二维数组

        // Posting defers the work until the container is laid out; before that getWidth returns 0
        // and every swatch would get size 0.
        ct8683cAddLightMode.post(() -> {
            int parentWidth = ct8683cAddLightMode.getWidth();
            int marginPx = dpToPx(marginDp);
            // Each square swatch splits the width evenly after gaps, e.g. 720 px with a 0 px
            // margin gives 720 / 12 = 60 px per swatch.
            int size = (parentWidth - marginPx * (COLUMNS - 1)) / COLUMNS;

            // ====== 1. 动态添加所有颜色View ======
            for (int i = 0; i < COLOR_PALETTE.length; i++) {
                int row = i / COLUMNS; // 当前行
                int col = i % COLUMNS; // 当前列
                int colorInt = Color.parseColor(COLOR_PALETTE[i]);

                View colorView = new View(activity);
                colorView.setId(View.generateViewId());
                colorView.setBackground(createColorDrawable(colorInt, false));
                colorView.setLayoutParams(new ConstraintLayout.LayoutParams(size, size));
                // Final copies let the click listener record this swatch's cell.
                final int selectR = row;
                final int selectC = col;

                ct8683cAddLightMode.addView(colorView);
                colorViews[row][col] = colorView; // 保存到二维数组

                colorView.setOnClickListener(v -> {
                    selectedColorInt = colorInt;
                    selectRow = selectR;
                    selectCol = selectC;

                    // The preview uses the current seek bar progress, so a new color is sent at
                    // the shown brightness.
                    mViewModel.updateBlbsCTempLampMode(
                            Color.red(selectedColorInt),
                            Color.green(selectedColorInt),
                            Color.blue(selectedColorInt),
                            binding.sb8683cAddLightModeBrightness.getProgress(),
                            1
                    );

                    binding.civAddLightColor.setImageDrawable(new ColorDrawable(selectedColorInt));
                    refreshAllColorBorder();
                });
            }

            // ====== 2. 使用 ConstraintSet 设置定位 ======
            ConstraintSet set = new ConstraintSet();
            // Cloning keeps the container's existing constraints for its other children before the
            // swatch constraints are added.
            set.clone(ct8683cAddLightMode);

            for (int i = 0; i < COLOR_PALETTE.length; i++) {
                int row = i / COLUMNS;
                int col = i % COLUMNS;
                int viewId = colorViews[row][col].getId();

                // 顶部约束
                if (row > 0) {
                    // Each swatch hangs below the one above it in the same column and the first
                    // row is pinned to the parent top, so rows stack without bottom constraints.
                    set.connect(viewId, ConstraintSet.TOP,
                            colorViews[row - 1][col].getId(), ConstraintSet.BOTTOM, marginPx);
                } else {
                    set.connect(viewId, ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
                }

                // 左侧约束
                if (col > 0) {
                    // Likewise each swatch follows its left neighbour, and the first column starts
                    // at the parent edge.
                    set.connect(viewId, ConstraintSet.START,
                            colorViews[row][col - 1].getId(), ConstraintSet.END, marginPx);
                } else {
                    set.connect(viewId, ConstraintSet.START,
                            ConstraintSet.PARENT_ID, ConstraintSet.START, 0);
                }

            }

            set.applyTo(ct8683cAddLightMode);

            // 刷新选中边框
            refreshAllColorBorder();
        });
    }

    /**
     * 创建颜色 Drawable
     */
    private GradientDrawable createColorDrawable(int colorInt, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(colorInt);

        // Unselected swatches are plain squares; only the selected one gets rounded corners and a
        // white stroke.
        if (selected) {
            int strokeWidth = dpToPx(selectStrokeDp);
            drawable.setCornerRadius(dpToPx(cornerDp));
            drawable.setStroke(strokeWidth, Color.WHITE);
        }
        return drawable;
    }

    /**
     * dp 转 px
     */
    private int dpToPx(int dp) {
        // Rounds to the nearest pixel, e.g. 1 dp at density 2.75 gives 2.75 + 0.5 = 3.25,
        // truncated to 3 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 弹框编辑模式名称
     */
    private void editDeviceName() {
        // The name dialog opens only when isNotSharedDevice returns true; otherwise the tap does
        // nothing.
        if (!mViewModel.isNotSharedDevice()) {
            return;
        }
        new InputDialog.InputDialogBuilder(activity)
                .setTitle(getString(R.string.dialog_title_input_device_name))
                .setContent(binding.et8683cAddLightModeName.getText().toString())
                .setConfirmText(getString(R.string.dialog_confirm))
                .setCancelText(getString(R.string.dialog_cancel))
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onConfirm(Dialog dialog, String content) {
                        // An empty entry shows a warning and leaves both the field and mData
                        // unchanged.
                        if (TextUtils.isEmpty(content)) {
                            getUiDelegate().showToastDialog(getString(R.string.hint_recognize_plants_name), ToastDialog.Type.WARN);
                        } else {
                            binding.et8683cAddLightModeName.setText(content);
                            mData.setSceneName(content);
                        }
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                })
                .show();
    }

    @Override
    public void initView() {

    }

    @Override
    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    public void setListener() {
        rxClickById(R.id.iv_8683c_add_light_mode_back)
                .subscribe((it) -> onBack());

        rxClickById(R.id.et_8683c_add_light_mode_name)
                .subscribe((it) -> editDeviceName());

        // Each progress step updates the label and mData, but the device preview is sent once,
        // when the drag ends.
        binding.sb8683cAddLightModeBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                binding.tv8683cAddLightModeBrightnessValue.setText(String.valueOf(progress));
                mData.setLuminance(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                mViewModel.updateBlbsCTempLampMode(
                        Color.red(selectedColorInt),
                        Color.green(selectedColorInt),
                        Color.blue(selectedColorInt),
                        binding.sb8683cAddLightModeBrightness.getProgress(),
                        1
                );
            }
        });

        rxClickById(R.id.bt_8683c_add_light_mode_done).subscribe((it) -> {

            // When deviceOfflineTips returns false nothing is saved and the screen stays open.
            if (!mViewModel.deviceOfflineTips()) {//设备上线才能添加
                return;
            }

            // Trimming makes a whitespace-only name count as empty and get the warning.
            String title = binding.et8683cAddLightModeName.getText().toString().trim();
            if (TextUtils.isEmpty(title)) {
                activity.getUiDelegate().showToastDialog(getString(R.string.hint_recognize_plants_name), ToastDialog.Type.WARN);
                return;
            }

            // The saved values come from the selected color, the seek bar and the name field, not
            // from mData.
            mViewModel.updateCustomPage(isAdd, toBeAddOrEditNum, Color.red(selectedColorInt), Color.green(selectedColorInt), Color.blue(selectedColorInt), binding.sb8683cAddLightModeBrightness.getProgress(), title);

            // The screen closes 500 ms later through the message handler rather than at once.
            getMessageHandler().postDelayed(this::onBack, 500);
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // This is the bean initData reads back when no arguments are present.
        outState.putParcelable("mData", mData); // 保存当前灯光模式
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        // The status bar style is restored before the fragment is removed.
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    /**
     * 刷新所有色块边框：只给 selectRow/selectCol 这个加白色边框
     */
    private void refreshAllColorBorder() {
        // 遍历所有颜色块
        for (int row = 0; row < ROWS; row++) {
            for (int col = 0; col < COLUMNS; col++) {
                View view = colorViews[row][col];
                // Same row-major mapping used when the grid was built, e.g. row 2, col 3 gives
                // palette index 27.
                int index = row * COLUMNS + col;
                int colorInt = Color.parseColor(COLOR_PALETTE[index]);//获取颜色
                // 只有当 (row,col) == (selectRow,selectCol) 时显示边框
                boolean selected = (row == selectRow && col == selectCol);
                // Every swatch gets a new drawable on each refresh, so clearing the old border
                // needs no tracking of the previous cell.
                GradientDrawable gd = createColorDrawable(colorInt, selected);
                view.setBackground(gd);
            }
        }
    }

    /**
     * 获取向列表添加的新编号
     */
    public String makeNewAppointNumberAppointmentTimingBean(List<Device8683cHomeDataBean.LampCustomBean> treePlantingArrayList) {
        // Null and empty lists both yield "1".
        if (treePlantingArrayList == null || treePlantingArrayList.isEmpty()) {
            //列表为空，则返回1
            return "1";
        }
        // 先升序排序
        treePlantingArrayList.sort(Comparator.comparingInt(Device8683cHomeDataBean.LampCustomBean::getNumber));

        // 找出第一个与下标不符的编号，如列表为[0,1,2,4,5]则返回3；若全部连续，则返回最大编号加1
        int missingInt = -1;
        // The list is first sorted by number in place, so the caller's list order changes. The
        // scan stops at the first index whose number differs, e.g. [1,2] gives 0 because index 0
        // holds 1.
        for (int i = 0; i < treePlantingArrayList.size(); i++) {
            if (treePlantingArrayList.get(i).getNumber() != i) {
                missingInt = i;
                break;
            }
        }
        // After sorting this is the largest number, so a gap-free [0,1,2] gives 2 + 1 = 3.
        int maxInt = treePlantingArrayList.get(treePlantingArrayList.size() - 1).getNumber();

        return String.valueOf(missingInt == -1 ? (maxInt + 1) : missingInt);
    }

    /**
     * Passing null yields add mode, because setViews treats a null bean as a new mode.
     */
    public static AddLightModeFragment newFragment(Device8683cHomeDataBean.LampCustomBean lampCustomBean) {
        AddLightModeFragment addLightModeFragment = new AddLightModeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_8683C_LIGHT_MODE, lampCustomBean);
        addLightModeFragment.setArguments(bundle);
        return addLightModeFragment;
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one view model instance with other users
        // of the same activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8683cViewModel.class);
    }



}
