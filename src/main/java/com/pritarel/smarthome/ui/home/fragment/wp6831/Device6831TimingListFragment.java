/*
 * Supplies the fragment_device_6831_timing_list layout to BaseFragment, with a back image, a
 * RecyclerView and an add text view bound by Device6831TimingListFragment_ViewBinding. Its
 * initView, initData, setListener and handleMessage bodies are empty, so the bound views keep what
 * the layout gives them.
 */
package com.pritarel.smarthome.ui.home.fragment.wp6831;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pritarel.smarthome.R;
import com.pritarel.smarthome.commons.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class Device6831TimingListFragment extends BaseFragment {
    @BindView(R.id.iv_6831_timing_list_back)
    ImageView mIv6831TimingListBack;

    @BindView(R.id.rv_6831_timing)
    RecyclerView mRv6831Timing;

    @BindView(R.id.tv_6831_timing_add_reservation)
    TextView mTv6831AddTiming;

    /**
     * Creates the fragment with no arguments set, in the same way as the settings fragment's
     * factory.
     */
    public static Device6831TimingListFragment newFragment() {
        return new Device6831TimingListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_6831_timing_list;
    }

    @Override
    public int getTitleBarId() {
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void handleMessage(Message msg) {

    }
}
