/*
 * Lets the user choose among sixteen bundled sound entries, previewing each by playing its mp3
 * asset, and saves the choices into the shared device settings as one packed integer. Settings
 * come from the activity-scoped Activity8631ViewModel; each update is split by
 * ScheduleUtils.toBits into one state per entry, written into the list and shown through the
 * adapter. On save, the states are packed again with reversedBitsToValue, stored on the last
 * received settings bean, sent through setSound, and the fragment removes itself. setViewsFromData
 * uses mAdapter, so initView has to have run before the first settings update is delivered.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp8632;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Device8632SelectSoundBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.databinding.FragmentDevice8632SelectSoundBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device8632SelectSysSoundAdapter;
import com.pritarel.smarthome.core.viewmodel.base.ScheduleUtils;
import com.pritarel.smarthome.core.viewmodel.wp8631.Activity8631ViewModel;

import java.util.Arrays;
import java.util.List;

public class Device8632SelectSound extends BaseFragment<FragmentDevice8632SelectSoundBinding> {
    private static final String TAG = "Device8632SelectSound";
    /**
     * Fixed-size list built by Arrays.asList; an entry's position is the index of its bit in the
     * packed value, so reordering entries changes which sound each bit maps to.
     */
    private final List<Device8632SelectSoundBean> mSysSoundList;
    private Activity8631ViewModel mViewModel;
    /**
     * Last settings object delivered by the observer; the save handler edits this same object and
     * passes it to setSound, so save needs at least one update to have arrived.
     */
    private Activity8631ViewModel.SettingsBean mDevice8631SettingBean;
    private Device8632SelectSysSoundAdapter mAdapter;
    /**
     * One player at a time: playMusic releases the previous one before creating another, and
     * onDestroyView releases whatever is left.
     */
    private MediaPlayer mMediaPlayer;

    public Device8632SelectSound() {
        // Each entry pairs a localized name with an asset file name and starts with state 0 until
        // settings are applied.
        mSysSoundList = Arrays.asList(
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_0), "8632_sys_sound_0.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_1), "8632_sys_sound_1.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_2), "8632_sys_sound_2.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_3), "8632_sys_sound_3.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_4), "8632_sys_sound_4.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_5), "8632_sys_sound_5.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_6), "8632_sys_sound_6.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_7), "8632_sys_sound_7.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_8), "8632_sys_sound_8.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_9), "8632_sys_sound_9.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_10), "8632_sys_sound_10.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_11), "8632_sys_sound_11.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_12), "8632_sys_sound_12.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_13), "8632_sys_sound_13.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_14), "8632_sys_sound_14.mp3", 0),
                new Device8632SelectSoundBean(AppContext.getInstance().getString(R.string.device_8632_sys_sound_15), "8632_sys_sound_15.mp3", 0)
        );
    }

    /**
     * Removes only this fragment, with slide animations; the back icon, the back key and a
     * finished save all leave through here.
     */
    private void backSelf() {
        getParentFragmentManager().beginTransaction().setCustomAnimations(
                R.anim.fragment_translate_into,
                R.anim.fragment_translate_out
        ).remove(this).commit();
    }

    private void initViewModel() {
        // Uses the activity as the owner, so this fragment shares one view model and its settings
        // with the hosting activity.
        mViewModel = new ViewModelProvider(activity).get(Activity8631ViewModel.class);
        mViewModel.getSettingsLiveData().observe(this, new Observer<Activity8631ViewModel.SettingsBean>() {
            @Override
            public void onChanged(Activity8631ViewModel.SettingsBean settingsBean) {
                // The bean is kept before the view refresh so that a save after any update writes
                // to the newest settings.
                mDevice8631SettingBean = settingsBean;
                setViewsFromData(settingsBean);
            }
        });
    }

    public static Device8632SelectSound newFragment() {
        return new Device8632SelectSound();
    }

    private void playMusic(String fileName) {
        try {
            // Releasing first stops a preview that is still playing when another entry is tapped.
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor afd = requireContext().getAssets().openFd(fileName);
            // Offset and length restrict playback to this one file's bytes within the opened
            // descriptor.
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            mMediaPlayer.prepare();
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        } catch (Exception e) {
            LogUtils.debug(TAG, "receiver mMediaPlayer Exception:");
            e.printStackTrace();
        }
    }

    private void setViewsFromData(Activity8631ViewModel.SettingsBean settingsBean) {
        if (settingsBean == null) return;
        int soundListSetup = settingsBean.getSoundListSetup();
        // Asks for exactly as many bits as there are entries, so the loop below can index the list
        // by bit position.
        int[] bits = ScheduleUtils.toBits(soundListSetup, mSysSoundList.size());
        for (int i = 0; i < bits.length; i++) {
            mSysSoundList.get(i).setState(bits[i]);
        }
        // A full refresh is used because any number of entries can change state in one update.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public FragmentDevice8632SelectSoundBinding createViewBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return FragmentDevice8632SelectSoundBinding.inflate(layoutInflater, viewGroup, false);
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
        binding.rv8626SelectSoundList.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new Device8632SelectSysSoundAdapter();
        binding.rv8626SelectSoundList.setAdapter(mAdapter);
        mAdapter.setData(mSysSoundList);
    }

    @Override
    public boolean monitorBackKey() {
        // Returning true makes the back key call onBack instead of the default handling.
        return true;
    }

    @Override
    public void onBack() {
        backSelf();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is gone, so the native player is freed and the field cleared so that a new view
        // starts without a player.
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void setListener() {
        rxClickById(R.id.iv_8626_select_sound_back).subscribe(o -> backSelf());
        rxClickById(R.id.btn_8626_select_sound_save).subscribe(o -> {
            // States are read in list order so that index i here matches index i used by toBits
            // when the settings were applied.
            int[] states = new int[mSysSoundList.size()];
            for (int i = 0; i < mSysSoundList.size(); i++) {
                states[i] = mSysSoundList.get(i).getState();
            }
            int value = ScheduleUtils.reversedBitsToValue(states);
            // The packed value replaces the whole sound setup field; the rest of the bean is sent
            // back unchanged.
            mDevice8631SettingBean.setSoundListSetup(value);
            mViewModel.setSound(mDevice8631SettingBean);
            backSelf();
        });

        mAdapter.setOnItemClickListener((itemView, position, bean) -> {
            // An entry without a file name is ignored instead of being passed to openFd.
            if (!TextUtils.isEmpty(bean.getSound())) {
                playMusic(bean.getSound());
            }
        });
    }
}
