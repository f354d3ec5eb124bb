/*
 * Timing settings panel for one side of the device: 0 selects left, any other value selects right.
 * It reuses the general settings layout, hiding the name, info and delete rows and showing a back
 * arrow. The shared view model delivers a settings bean, which the panel stores and renders for
 * the chosen side. Switch and input edits set that side's fields on the same bean, then send the
 * whole bean with the side to the view model. The appointment list opens on top only when total
 * timing is on; the back key or arrow removes just this panel.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8606;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query8605SettingBean;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.utils.StatusBarUtils;
import com.pritarel.smarthome.core.databinding.FragmentDevice8605SettingsBinding;
import com.pritarel.smarthome.core.view.SwitchButton;
import com.pritarel.smarthome.core.view.dialog.ConfirmDialog;
import com.pritarel.smarthome.core.view.dialog.InputDialog;
import com.pritarel.smarthome.core.viewmodel.wp8606.Activity8606ViewModel;

/**
 * 8606智能家居左右单次/总体定时设置页面
 */
@SuppressLint("NonConstantResourceId")
public class Device8606TimingSettingsFragment extends BaseFragment<FragmentDevice8605SettingsBinding> {

	/**
	 * 左右类型参数
	 */
	private static final String ARG_8606_LEFT_RIGHT_TYPE = "ARG_8606_LEFT_RIGHT_TYPE";

	/**
	 * Taken from the activity, so query results and updates are shared with the fragments that
	 * opened this panel.
	 */
	private Activity8606ViewModel mViewModel;
	/**
	 * Missing arguments leave this at 0, the left side.
	 */
	private int mLeftRightType;
	/**
	 * Starts as an empty bean so edits made before the first query still have an object. It is
	 * later replaced by the delivered bean itself, and setters then change that same instance.
	 */
	private Query8605SettingBean mSettingBean = new Query8605SettingBean();

	public static Device8606TimingSettingsFragment newFragment(int leftRightType) {
		Bundle args = new Bundle();
		args.putInt(ARG_8606_LEFT_RIGHT_TYPE, leftRightType);
		Device8606TimingSettingsFragment fragment = new Device8606TimingSettingsFragment();
		fragment.setArguments(args);
		return fragment;
	}


	@Override
	public FragmentDevice8605SettingsBinding createViewBinding(LayoutInflater inflater, ViewGroup parent) {
		return FragmentDevice8605SettingsBinding.inflate(inflater, parent, false);
	}

	@Override
	public int getTitleBarId() {
		return 0;
	}

	@Override
	public void initData(Bundle bundle) {
		if (getArguments() != null) {
			mLeftRightType = getArguments().getInt(ARG_8606_LEFT_RIGHT_TYPE, 0);
		}
		// Title text depends only on the side chosen at creation.
		binding.tv8605WifiSettings.setText(getString(mLeftRightType == 0
				    ? R.string.txt_8606_realtime_left_name
				    : R.string.txt_8606_realtime_right_name));
		initViewModel();
	}

	@Override
	public void initView() {
		getUiDelegate().goneView(binding.cv8605WifiSettingsDeviceName);
		getUiDelegate().goneView(binding.cv8605WifiSettingsInfo);
		getUiDelegate().goneView(binding.tv8605WifiSettingsDelete);
		getUiDelegate().showView(binding.iv8606SettingBack);
	}

	@SuppressLint("CheckResult")
	@Override
	public void setListener() {
		rxClickById(binding.iv8606SettingBack).subscribe(o -> backSelf());
		binding.swb8605WifiSingleTimes.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
				if (mSettingBean == null) {
					return;
				}
				if (mLeftRightType == 0) {
					// The single-start flag is stored as int 1/0, while the total flag below is
					// the string "1"/"0".
					mSettingBean.setlStartTimeIsOpen(checked ? 1 : 0);
				} else {
					mSettingBean.setrStartTimeIsOpen(checked ? 1 : 0);
				}
				// The full bean is sent together with the side, so the model can pick which side's
				// values to apply.
				mViewModel.updateBllwStartTime(mSettingBean, mLeftRightType);
			}
		});
		binding.ll8605WifiSettingsSingleTimes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showSingleTimesInput();
			}
		});
		binding.swb8605WifiTotalSettingTiming.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(SwitchButton switchButton, boolean checked) {
				if (mSettingBean == null) {
					return;
				}
				if (mLeftRightType == 0) {
					mSettingBean.setlIsOpen(checked ? "1" : "0");
				} else {
					mSettingBean.setrIsOpen(checked ? "1" : "0");
				}
				mViewModel.updateBllwSubIsOpen(mSettingBean, mLeftRightType);
			}
		});
		binding.ll8605WifiSettingReverse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With total timing switched off, a notice is shown and the appointment list is
				// not opened.
				if (showTimingLimitDialog(binding.swb8605WifiTotalSettingTiming.isChecked())) {
					return;
				}

				// Settings are re-queried before the list opens. The list is added, not replaced,
				// into the top container, so this panel stays underneath it.
				mViewModel.queryBllwEquipment();
				getParentFragmentManager()
						    .beginTransaction()
						    .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
						    .add(R.id.fl_top_layout, Device8606AppointsFragment.newFragment(mLeftRightType))
						    .commit();
			}
		});
	}

	@Override
	public boolean monitorBackKey() {
		return true;
	}

	/**
	 * Back is handled by removing only this panel, the same path as the back arrow.
	 */
	@Override
	public void onBack() {
		backSelf();
	}

	private void backSelf() {
		// The status bar style is reset before this panel slides out with the same animations used
		// to open it.
		StatusBarUtils.setLightStatusBar(activity);
		getParentFragmentManager()
				    .beginTransaction()
				    .setCustomAnimations(R.anim.fragment_translate_into, R.anim.fragment_translate_out)
				    .remove(this)
				    .commit();
	}

	private void initViewModel() {
		mViewModel = new ViewModelProvider(activity).get(Activity8606ViewModel.class);
		// 接收设置信息
		mViewModel.getQuerySettingLiveData().observe(this, bean -> {
			setViewSettingsStatus(bean);
		});
	}

	private void setViewSettingsStatus(Query8605SettingBean bean) {
		if (bean != null) {
			mSettingBean = bean;
			// Wifi-mode devices count the entries in the side's list, with null counting as 0;
			// other devices use the count the bean reports. For example, a list of 3 entries shows
			// "3" in the reverse-count format.
			int allTime = 0;
			if (mLeftRightType == 0) {
				if (mViewModel.isWifiModeDevice()) {
					allTime = bean.getlBllw() != null ? bean.getlBllw().size() : 0;
				} else {
					allTime = bean.getlAppointNum();
				}

				binding.tv8605WifiSettingsSingleTimes.setText(String.valueOf(bean.getlStartTime()));
				// Single start shows as on for any non-zero flag; total timing is on only for the
				// exact string "1", so null or any other string shows off.
				binding.swb8605WifiSingleTimes.setChecked(bean.getlStartTimeIsOpen() != 0, false);
				binding.tv8605WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(allTime)));
				binding.swb8605WifiTotalSettingTiming.setChecked("1".equals(bean.getlIsOpen()), false);
			} else {
				if (mViewModel.isWifiModeDevice()) {
					allTime = bean.getrBllw() != null ? bean.getrBllw().size() : 0;
				} else {
					allTime = bean.getrAppointNum();
				}

				binding.tv8605WifiSettingsSingleTimes.setText(String.valueOf(bean.getrStartTime()));
				binding.swb8605WifiSingleTimes.setChecked(bean.getrStartTimeIsOpen() != 0, false);
				binding.tv8605WifiSettingsReverseCount.setText(getString(R.string.format_count_reverse, String.valueOf(allTime)));
				binding.swb8605WifiTotalSettingTiming.setChecked("1".equals(bean.getrIsOpen()), false);
			}
		}
	}

	private void showSingleTimesInput() {
		new InputDialog.InputDialogBuilder(activity)
				    .setTitle(getString(R.string.timing_disinfection_function_single_start_time_min))
				    .setContent(binding.tv8605WifiSettingsSingleTimes.getText().toString())
				    .setInputType(InputType.TYPE_CLASS_NUMBER)
				    .setConfirmText(getString(R.string.dialog_confirm))
				    .setCancelText(getString(R.string.dialog_cancel))
				    .setListener(new InputDialog.InputDialogListener() {
					    @Override
					    public void onCancel(Dialog dialog) {

					    }

					    @Override
					    public void onConfirm(Dialog dialog, String inputText) {
						    try {
							    // Values below 1 are raised to 1, so "0" is sent as 1. Empty,
							    // non-numeric or out-of-range text throws NumberFormatException,
							    // which is caught, and nothing is sent.
							    int delayTime = Integer.parseInt(inputText);
							    if (delayTime < 1) {
								    delayTime = 1;
							    }
							    if (mLeftRightType == 0) {
								    mSettingBean.setlStartTime(delayTime);
							    } else {
								    mSettingBean.setrStartTime(delayTime);
							    }
							    mViewModel.updateBllwStartTime(mSettingBean, mLeftRightType);
						    } catch (NumberFormatException ignore) {
						    }
					    }
				    }).show();
	}

	/**
	 * Returns true, blocking navigation, only when timing is off and the host is a BaseActivity.
	 * With any other host it returns false, and the list opens even with timing off. The dialog
	 * has no cancel text, and its confirm handler is empty.
	 */
	private boolean showTimingLimitDialog(boolean isTiming) {
		if (!isTiming && getActivity() instanceof BaseActivity) {
			new ConfirmDialog.Builder((BaseActivity) getActivity())
					    .setMessage(getString(R.string.timing_limit_tips))
					    .setConfirmText(getString(R.string.permission_disagree_confirm))
					    .setCancelText("")
					    .setListener(new ConfirmDialog.ConfirmDialogListener() {
						    @Override
						    public void onConfirm(Dialog dialog) {

						    }

						    @Override
						    public void onCancel(Dialog dialog) {
							    dialog.dismiss();
						    }
					    }).show();
			return true;
		}
		return false;
	}
}
