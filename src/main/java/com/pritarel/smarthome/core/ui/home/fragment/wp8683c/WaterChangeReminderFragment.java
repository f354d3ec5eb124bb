/*
 * Shows the water-change cycle and the days left until the next change, and lets the user pick a
 * new cycle of 7 to 30 days. The activity-scoped Activity8683cViewModel sends home-page data to
 * setViewData, which refreshes both texts on each emission. A picker choice updates the cycle text
 * directly and passes the value to updateBlbsCPeriod. Tapping the cycle text opens the picker, and
 * the back icon or the back key removes the fragment with its animation.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8683c;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8683cHomeDataBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.DateUtils;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentWaterChangeReminderBinding;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8683c.Activity8683cViewModel;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NonConstantResourceId")
public class WaterChangeReminderFragment extends BaseFragment<FragmentWaterChangeReminderBinding> {

    /**
     * Built once in initPickView and null until then, which is why the click handler checks it
     * before showing it.
     */
    private OptionsPickerView mOpvChangeWaterPeriod;
    /**
     * Picker options in index order, so index 0 holds 7 and index 23 holds 30; a picker index
     * turns into days by adding 7.
     */
    private final List<Integer> mChangeWaterPeriodList = new ArrayList<>();
    private Activity8683cViewModel mViewModel;
    /**
     * Used only to preselect a picker row; the value 7 sits at index 0 of the option list.
     */
    private int mChangeWaterPeriod = 7;

    @Override
    public FragmentWaterChangeReminderBinding createViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWaterChangeReminderBinding.inflate(inflater, container, false);
    }

    private void initPickView() {
        // Fills 24 entries, 7 through 30, because the bound 31 is excluded.
        for (int i = 7; i < 31; i++) {
            mChangeWaterPeriodList.add(i);
        }
        // The callback receives only row indices, so options1 is turned back into a day count
        // through the list; the list must match what setPicker receives.
        mOpvChangeWaterPeriod = new OptionsPickerBuilder(getActivity(), (options1, option2, options3, v) -> {
            int changeWaterPeriod = mChangeWaterPeriodList.get(options1);
            binding.tv8683cWaterChangeCycle.setText(String.valueOf(changeWaterPeriod));
            // mViewModel is read when the user confirms a choice, not when the picker is built.
            mViewModel.updateBlbsCPeriod(changeWaterPeriod);
        }).isAlphaGradient(true).build();
        mOpvChangeWaterPeriod.setPicker(mChangeWaterPeriodList);
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment shares one ViewModel instance and its LiveData
        // with the activity's other screens.
        mViewModel = new ViewModelProvider(activity).get(Activity8683cViewModel.class);
        mViewModel.getHomePageDataLiveData().observe(this, this::setViewData);
    }

    public static WaterChangeReminderFragment newFragment() {
        return new WaterChangeReminderFragment();
    }

    private void setViewData(Device8683cHomeDataBean bean) {
        if (bean != null) {
            String nextData = bean.getChangeWaterTime();
            // When the stored time is missing or does not parse with this pattern, the countdown
            // text keeps its old value and only the cycle text below is refreshed.
            if (DateUtils.isValidDate(nextData, "yyyy-MM-dd HH:mm:ss")) {
                String currentDate = DateUtils.formatNow("yyyy-MM-dd HH:mm:ss");
                long totalSeconds = DateUtils.getDiffSeconds(currentDate, nextData, "yyyy-MM-dd HH:mm:ss");
                // days elapsed since the last water change
                int totalDay = Math.round(totalSeconds * 1.f / 60 / 60 / 24);
                // With a period of 7 and 3 days counted, 4 days remain; once the count passes the
                // period the result is negative and is held at 0.
                int restDays = bean.getPeriod() - totalDay;
                if (restDays < 0) {
                    restDays = 0;
                }
                binding.tv8683cWaterChangeNext.setText(getString(R.string.since_next_water_change_days, restDays));
            }
            // Runs for any non-null bean, including when the countdown step was skipped.
            binding.tv8683cWaterChangeCycle.setText(getString(R.string.change_water_period, bean.getPeriod()));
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
        StatusBarUtils.setLightStatusBar(activity);
        initPickView();
    }

    @Override
    public boolean monitorBackKey() {
        return true;
    }

    @Override
    public void onBack() {
        StatusBarUtils.setLightStatusBar(activity);
        ScheduleUtils.removeFragmentWithAnimation(this);
    }

    @SuppressLint({"CheckResult", "ClickableViewAccessibility"})
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8683c_water_change_back).subscribe(o -> onBack());

        rxClickById(R.id.tv_8683c_water_change_cycle).subscribe(o -> {
            // The picker opens only when deviceOfflineTips returns true; otherwise the tap does
            // nothing here.
            if (mViewModel.deviceOfflineTips()) {
                if (mOpvChangeWaterPeriod != null) {
                    mOpvChangeWaterPeriod.show();
                    // Moves the wheel to the row whose value equals mChangeWaterPeriod; indexOf
                    // gives -1 if that value is not in the list.
                    mOpvChangeWaterPeriod.setSelectOptions(mChangeWaterPeriodList.indexOf(mChangeWaterPeriod));
                }
            }
        });
    }

}
