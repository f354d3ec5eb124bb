/*
 * Shows a device's hit ranking for a day, week or month period: the first three entries fill a
 * fixed header of names, counts and avatars, and the rest go into a list. Choosing a radio button
 * stores the period code in mCurType and triggers a pull-to-refresh, whose listener requests the
 * ranking for that code. initData makes the first request with the day code. Each successful
 * response replaces the contents of mDataList, the list handed to the adapter. The refresh and
 * load-more indicators are closed both on success and on business errors.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import logging.LogUtils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.Query1103RankingRecordsBean;
import com.pritarel.smarthome.core.commons.base.BaseFragment;
import com.pritarel.smarthome.core.commons.network.DataResponse;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;
import com.pritarel.smarthome.core.commons.network.RetrofitClient;
import com.pritarel.smarthome.core.commons.utils.RxSchedulers;
import com.pritarel.smarthome.core.commons.utils.ImageLoader;
import com.pritarel.smarthome.core.databinding.FragmentDevice1103RankingRecordBinding;
import com.pritarel.smarthome.core.ui.home.adapter.Device1103RankingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 比赛排行
 */
@SuppressLint("NonConstantResourceId")
public class Device1103RankingRecordFragment extends BaseFragment<FragmentDevice1103RankingRecordBinding> {

  /**
   * Argument key under which newFragment stores the device MAC and initData reads it back.
   */
  public final static String DEVICE_1103_RANKING_RECORD_PARAMS_MAC = "DEVICE_1103_RANKING_RECORD_PARAMS_MAC";

  /**
   * Period code sent with each ranking request: "1" for day, "2" for week and "3" for month, as
   * set by the matching radio buttons. It starts on day.
   */
  private String mCurType = "1";

  /**
   * Rows below the top three; cleared and refilled on each successful response.
   */
  private List<Query1103RankingRecordsBean.RankingRecord> mDataList = new ArrayList<>();

  private Device1103RankingAdapter mAdapter;

  private String mDeviceMac;

  @NonNull
  @Override
  public FragmentDevice1103RankingRecordBinding createViewBinding(LayoutInflater inflater,
      ViewGroup container) {
    return FragmentDevice1103RankingRecordBinding.inflate(inflater, container, false);
  }

  /**
   * Puts the MAC into the fragment's arguments Bundle instead of a constructor parameter, so the
   * value is restored when Android recreates the fragment.
   */
  public static Device1103RankingRecordFragment newFragment(String deviceMac) {
    Bundle bundle = new Bundle();
    bundle.putString(DEVICE_1103_RANKING_RECORD_PARAMS_MAC, deviceMac);

    Device1103RankingRecordFragment fragment = new Device1103RankingRecordFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  private void queryRankingRecord(String type) {
    // bindUntilEvent(DESTROY) ends the subscription when the fragment is destroyed, so no callback
    // below reaches binding after that.
    RetrofitClient.getApiService().queryYylsRanking(type, getHttpRequestTag())
        .compose(RxSchedulers.applyIoMainObservable())
        .compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(
        new NetworkObserver<DataResponse<Query1103RankingRecordsBean>>(activity, false) {
          @Override
          public void onSuccess(DataResponse<Query1103RankingRecordsBean> t) {
            // A nonzero return code returns at once, leaving the list and the header as they were.
            if (t.getRetCode() != 0) {
              return;
            }
            LogUtils.debug("queryRankingRecord", t);
            binding.srl1103Ranking.finishRefresh();
            binding.srl1103Ranking.finishLoadMore();
            mDataList.clear();
            List<Query1103RankingRecordsBean.RankingRecord> rankingRecords = t.getResult()
                .getRankingRecords();
            // With no records a toast is shown and the header becomes INVISIBLE, which keeps its
            // space so the list below does not shift.
            if (isEmpty(rankingRecords)) {
              getUiDelegate().showShortToast(getString(R.string.data_null));
              binding.llTop1103Ranking.setVisibility(View.INVISIBLE);
            } else {
              binding.llTop1103Ranking.setVisibility(View.VISIBLE);
              setRankTheTopView(rankingRecords);
              // The first three records are already shown in the header, so they are removed
              // before the list is filled. For 10 records the header gets ranks 1 to 3 and the
              // list gets the other 7. With one or two records the header is not filled and every
              // record goes to the list.
              if (rankingRecords.size() >= 3) {
                rankingRecords.remove(0);
                rankingRecords.remove(0);
                rankingRecords.remove(0);
              }
              mDataList.addAll(rankingRecords);
            }
            // Needs mAdapter from initView to exist before any response arrives.
            mAdapter.notifyDataSetChanged();
          }

          @Override
          public void onBusinessError(int result, String msg) {
            super.onBusinessError(result, msg);
            // Closing both indicators here keeps the pull-to-refresh from staying open after a
            // rejected request.
            binding.srl1103Ranking.finishRefresh();
            binding.srl1103Ranking.finishLoadMore();
          }
        });
  }

  /**
   * 设置排行前三人员
   *
   * @param rankingRecords 排行前三人员
   */
  private void setRankTheTopView(List<Query1103RankingRecordsBean.RankingRecord> rankingRecords) {
    // All three places are needed. With fewer records the header keeps whatever it showed before.
    if (rankingRecords == null || rankingRecords.size() < 3) {
      return;
    }
    setRankTopView(binding.tvFirstName1103Ranking, binding.tvFirstCount1103Ranking,
        binding.civAvatarFirst1103Ranking, rankingRecords.get(0));
    setRankTopView(binding.tvSecondName1103Ranking, binding.tvSecondCount1103Ranking,
        binding.civAvatarSecond1103Ranking, rankingRecords.get(1));
    setRankTopView(binding.tvThirdName1103Ranking, binding.tvThirdCount1103Ranking,
        binding.civAvatarThird1103Ranking, rankingRecords.get(2));
  }

  private void setRankTopView(TextView tvName, TextView tvCount, CircleImageView ivAvatar,
      Query1103RankingRecordsBean.RankingRecord record) {

    // The count is formatted through the place_hold_times string with the record's number.
    tvCount.setText(
        AppContext.getInstance().getString(R.string.place_hold_times, record.getNumber()));

    tvName.setText(record.getName());

    String uri = record.getImg().getOriginal();
    // An empty URI skips loading and shows the default avatar.
    if (!TextUtils.isEmpty(uri)) {
      ImageLoader.loadImageIntoDrawable(ivAvatar.getContext(), uri, ivAvatar, R.mipmap.pic_personal,
          R.mipmap.pic_personal);
    } else {
      ivAvatar.setImageResource(R.mipmap.pic_personal);
    }
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    if (getArguments() != null) {
      // Falls back to an empty string when the argument is absent.
      mDeviceMac = getArguments().getString(DEVICE_1103_RANKING_RECORD_PARAMS_MAC, "");
    }
    // The first request uses the day code, before any radio button has been touched.
    queryRankingRecord(mCurType);
  }

  @Override
  public void initView() {
    binding.rv1103Ranking.setLayoutManager(new LinearLayoutManager(activity));
    mAdapter = new Device1103RankingAdapter();
    binding.rv1103Ranking.setAdapter(mAdapter);
    mAdapter.setData(mDataList);
  }

  @Override
  public void setListener() {
    binding.rbDay1103Ranking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          mCurType = "1";
          // autoRefresh triggers the refresh listener set at the end of this method, which
          // requests with the code just stored; the week and month buttons work the same way.
          binding.srl1103Ranking.autoRefresh();
        }
      }
    });
    binding.rbWeek1103Ranking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          mCurType = "2";
          binding.srl1103Ranking.autoRefresh();
        }
      }
    });
    binding.rbMonth1103Ranking.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          mCurType = "3";
          binding.srl1103Ranking.autoRefresh();
        }
      }
    });
    binding.srl1103Ranking.setOnRefreshListener(refreshLayout -> queryRankingRecord(mCurType));
  }
}
