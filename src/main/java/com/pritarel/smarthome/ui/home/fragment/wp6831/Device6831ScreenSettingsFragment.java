/*
 * Lets the user edit a device's screen settings: an on/off switch, an off period and a brightness
 * level. Each change goes through a view model shared at activity scope, and a false return raises
 * a no-device toast. Settings arriving on the view model's LiveData fill the period label, the
 * brightness label and the switch. The period label also holds state: the switch handler reads
 * start and end back out of it, and the time picker rewrites it while scrolling and restores it on
 * cancel. initData must have run before the row and switch listeners fire, since they use the view
 * model, the picker and the brightness selector it creates.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import c.a.a.d.a;
import c.a.a.h.b;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.bean.Query6831SettingsBean;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.lib.util.DateUtils;
import com.pritarel.smarthome.lib.util.WeekUtils;
import com.pritarel.smarthome.view.PeriodTimePickerDialog;
import com.pritarel.smarthome.view.SwitchButton;
import com.pritarel.smarthome.viewmodel.wp6831.Activity6831ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class Device6831ScreenSettingsFragment extends BaseFragment {

    @BindView(R.id.iv_6831_screen_settings_back)
    ImageView mIv6831ScreenBack;
    @BindView(R.id.rl_6831_screen_settings_bright)
    View mRl6831ScreenBright;
    @BindView(R.id.swb_6831_screen_settings)
    SwitchButton mSwb6831ScreenSettings;
    @BindView(R.id.rl_6831_screen_settings_time)
    View mRl6831ScreenSettingTime;
    @BindView(R.id.tv_6831_screen_settings_time)
    TextView mTv6831ScreenSettingsTime;
    @BindView(R.id.tv_6831_screen_settings_bright)
    TextView mTv6831ScreenBright;
    private Activity6831ViewModel mViewModel;

    /**
     * Brightness choices as shown to the user, one above the value the view model stores.
     * Positions reported by the selector index into this list.
     */
    private final List<Integer> mScreenBrightList = new ArrayList<>();
    private b<Integer> mOpvScreenBright;

    private PeriodTimePickerDialog mPeriodTimePicker;
    /**
     * The last confirmed period, fed back into the picker each time it opens. Both start at the
     * current time.
     */
    private final Calendar mSelectStartDate = Calendar.getInstance();
    private final Calendar mSelectEndDate = Calendar.getInstance();
    /**
     * The period label as it stood when the picker opened, put back if the picker is cancelled.
     */
    private CharSequence mConfirmedTimeText;

    public static Device6831ScreenSettingsFragment newFragment() {
        return new Device6831ScreenSettingsFragment();
    }

    private void initStartEndTimeView() {
       mPeriodTimePicker = new PeriodTimePickerDialog.Builder(getActivity())
                .setTitleText(getString(R.string.select_time_length))
                .setType(new boolean[]{false, false, false, true, true, false})
                .setCyclic(true)
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2f)
                .isDialog(true)
                .setTimeSelectListener(new PeriodTimePickerDialog.TimeRangeListener() {
                    @Override
                    public void onTimeSelect(Date startDate, Date endDate) {
                        // Saved so the next opening of the picker starts at this confirmed range.
                        mSelectStartDate.setTime(startDate);
                        mSelectEndDate.setTime(endDate);

                        String startTime = DateUtils.format(startDate, "HH:mm");
                        String endTime = DateUtils.format(endDate, "HH:mm");
                        mTv6831ScreenSettingsTime.setText(getString(R.string.shutdown_screen_time_scope, startTime, endTime));

                        // The switch's current state goes along because modifyScreenTime carries
                        // the switch and the period together.
                        boolean result = mViewModel.modifyScreenTime(mSwb6831ScreenSettings.isChecked(), startTime, endTime);
                        sendResultTip(result);
                    }

                    // Only previews the range in the label and sends nothing, which is why cancel
                    // has to restore the text.
                    @Override
                    public void onTimeSelectChanged(Date startDate, Date endDate) {
                        String startTime = DateUtils.format(startDate, "HH:mm");
                        String endTime = DateUtils.format(endDate, "HH:mm");
                        mTv6831ScreenSettingsTime.setText(getString(R.string.shutdown_screen_time_scope, startTime, endTime));
                    }
                }).addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null only if the picker was never opened from the time row; the label is
                        // then left as it is.
                        if (mConfirmedTimeText != null) {
                            mTv6831ScreenSettingsTime.setText(mConfirmedTimeText);
                        }
                    }
                }).build();
        // When the picker runs as a dialog, its container is stretched to full width with zero
        // side margins and pinned to the bottom. The window slides in with a 0.3 dim.
        Dialog dialog = mPeriodTimePicker.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            mPeriodTimePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(.3f);
            }
        }
    }

    private void initScreenBrightDialog() {
        mScreenBrightList.addAll(WeekUtils.range(1, 5));
        // The three callbacks given to the builder are this fragment's onScreenBrightSelected,
        // refreshScreenBright and previewScreenBright.
        mOpvScreenBright = new a(activity, (options1, options2, options3, v) -> onScreenBrightSelected(options1, options2, options3, v))
                .a(this::refreshScreenBright)
                .t(this::previewScreenBright)
                .c(true)
                .u(false)
                .I(getString(R.string.bright_settings))
                .b();
        mOpvScreenBright.G(mScreenBrightList);
    }

    private void initViewModel() {
        // Keyed to the activity, so the fragments of that activity get the same
        // Activity6831ViewModel and the same settings data.
        mViewModel = new ViewModelProvider(activity).get(Activity6831ViewModel.class);
        // Observed with this fragment as lifecycle owner. Null updates are ignored rather than
        // clearing the views.
        mViewModel.getSettingsLiveData().observe(this, new Observer<Query6831SettingsBean>() {
            @Override
            public void onChanged(Query6831SettingsBean settingsBean) {
                if (settingsBean != null) doScreenSettingsData(settingsBean);
            }
        });
    }

    private void doScreenSettingsData(Query6831SettingsBean settingsBean) {
        String screenCompareString = getString(R.string.shutdown_screen_time_scope, settingsBean.getScreenStartTime(), settingsBean.getScreenEndTime());
        mTv6831ScreenSettingsTime.setText(screenCompareString);

        // The stored value is one below what is displayed, so a stored 2 appears as 3.
        mTv6831ScreenBright.setText(String.valueOf(settingsBean.getScreenBright() + 1));
        // Only a switch value of exactly 1 shows as on.
        mSwb6831ScreenSettings.setChecked(settingsBean.getScreenSwitch() == 1, false);
    }

    /**
     * Returns true when the start time (HH:mm) lies before the end time (HH:mm).
     */
    private boolean doCompareStartEndTime(String startTime, String endTime) {
        try {
            // Seconds are appended so both strings fit HH:mm:ss. Equal times such as 08:00 and
            // 08:00 give false, and a parse failure counts as not before.
            String start = startTime + ":00";
            String end = endTime + ":00";
            return DateUtils.parseTime(start, "HH:mm:ss") < DateUtils.parseTime(end, "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Resets the label to the stored value plus one, or to the first choice when that sum is not
     * in the list.
     */
    private void refreshScreenBright(View v) {
        Integer screenBright = mViewModel.getScreenBright() + 1;
        if (!mScreenBrightList.contains(screenBright)) {
            screenBright = mScreenBrightList.get(0);
        }
        mTv6831ScreenBright.setText(String.valueOf(screenBright));
    }

    /**
     * Shows the entry at the reported position without sending anything.
     */
    private void previewScreenBright(int options1, int options2, int options3) {
        Integer screenBright = mScreenBrightList.get(options1);
        mTv6831ScreenBright.setText(String.valueOf(screenBright));
    }

    private void onScreenBrightSelected(int options1, int options2, int options3, View v) {
        int screenBright = mScreenBrightList.get(options1);
        // Removes the display offset before sending, so choosing 3 sends 2.
        boolean result = mViewModel.modifyScreenBright(screenBright - 1);
        sendResultTip(result);
    }

    /**
     * Both the back icon and onBack end here, removing this fragment from the parent manager with
     * slide animations.
     */
    private void backSelf() {
        FragmentManager fragmentManager = getParentFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
                .remove(this)
                .commit();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_screen_settings;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initViewModel();
        initScreenBrightDialog();
        initStartEndTimeView();
    }

    @Override
    public void setListener() {
        mIv6831ScreenBack.setOnClickListener(this::onBackIconClicked);
        mRl6831ScreenBright.setOnClickListener(this::onBrightRowClicked);
        mRl6831ScreenSettingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPeriodTimePicker.setStartDate(mSelectStartDate);
                mPeriodTimePicker.setEndDate(mSelectEndDate);
                // Captured before show so a cancel can undo the previews written by
                // onTimeSelectChanged.
                mConfirmedTimeText = mTv6831ScreenSettingsTime.getText().toString();
                mPeriodTimePicker.show();
            }
        });
        mSwb6831ScreenSettings.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                modifyScreenBrightSwitch(isChecked);
            }
        });
    }

    private void onBrightRowClicked(View v) {
        // Uses the same offset and fallback as refreshScreenBright. The value is then always in
        // the list, so the index handed to the selector is never -1.
        Integer screenBright = mViewModel.getScreenBright() + 1;
        if (!mScreenBrightList.contains(screenBright)) {
            screenBright = mScreenBrightList.get(0);
        }
        mOpvScreenBright.J(mScreenBrightList.indexOf(screenBright));
        mOpvScreenBright.x();
    }

    private void onBackIconClicked(View v) {
        backSelf();
    }

    @Override
    public void onBack() {
        backSelf();
    }

    private void modifyScreenBrightSwitch(boolean isChecked) {
        // Start and end come back from the label by splitting it on '~', so a label of 22:00~07:00
        // sends 22:00 and 07:00. An empty label, or one without '~', sends nothing and shows no
        // tip.
        CharSequence sequence = mTv6831ScreenSettingsTime.getText();
        if (!TextUtils.isEmpty(sequence)) {
            String className = sequence.toString();
            String[] texts = className.split("~");
            if (texts.length >= 2) {
                String startTime = texts[0];
                String endTime = texts[1];
                boolean result = mViewModel.modifyScreenTime(isChecked, startTime, endTime);
                sendResultTip(result);
            }
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void handleMessage(Message msg) {

    }

    /**
     * Only a failed send is reported; success stays silent.
     */
    private void sendResultTip(boolean result) {
        if (!result) {
            getUiDelegate().showToast(getString(R.string.no_device_connected));
        }
    }

}
