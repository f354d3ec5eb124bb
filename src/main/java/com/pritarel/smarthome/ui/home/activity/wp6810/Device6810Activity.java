/*
 * Drives one particle-sensor device over Bluetooth LE and turns its 20-byte frames into stored
 * readings. After connecting, the activity enables notifications on a fixed chain of
 * characteristics and sends a random six-digit password. It answers the device's reply with the
 * phone clock, then asks for any frames recorded since the last saved time. Live frames are shown
 * through EventBus, and at most once per five minutes of record time the interval maximum is
 * uploaded with a location, or written to the local database when offline. History frames are
 * pulled one at a time and uploaded in paced batches, and rows left in the database are uploaded
 * at start and deleted only after every batch succeeds.
 */
package com.pritarel.smarthome.ui.home.activity.wp6810;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import common.util.log.Logger;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.R;
import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.bean.MostRecentlyDetailRecordsBean;
import com.pritarel.smarthome.bean.Records6810Table;
import com.pritarel.smarthome.bean.UploadRecordBean;
import com.pritarel.smarthome.ble.BleConnectHelper;
import com.pritarel.smarthome.commons.base.BaseDeviceActivity;
import com.pritarel.smarthome.commons.base.BaseDialog;
import com.pritarel.smarthome.commons.base.BaseFragment;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;
import com.pritarel.smarthome.commons.network.ResponseObserver;
import com.pritarel.smarthome.constant.Constant;
import com.pritarel.smarthome.core.util.CountdownUtils;
import com.pritarel.smarthome.core.util.DateUtils;
import com.pritarel.smarthome.core.util.GsonUtils;
import com.pritarel.smarthome.core.util.LocationHelper;
import com.pritarel.smarthome.core.util.NetworkUtils;
import com.pritarel.smarthome.core.util.RecordDbHelper;
import com.pritarel.smarthome.core.util.RxSchedulers;
import com.pritarel.smarthome.core.util.SpUtils;
import com.pritarel.smarthome.core.util.WeekUtils;
import com.pritarel.smarthome.ui.home.fragment.wp6810.Device6810RealtimeFragment;
import com.pritarel.smarthome.ui.home.fragment.wp6810.Device6810SettingsFragment;
import com.pritarel.smarthome.view.dialog.CommonDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that owns the BLE helper, the two tab fragments and all upload state; it is also the
 * helper's callback, so every device event arrives through the overridden callback methods below.
 */
@SuppressLint("CheckResult")
public class Device6810Activity extends BaseDeviceActivity implements BleConnectHelper.BleConnectCallback {

  private static final String TAG = Device6810Activity.class.getSimpleName();

  /** 6810设备-上次保存记录保存的时间 */
  public static final String SP_6810_LAST_RECORD_TIME_KEY = "6810_last_record_save_time_";

  /** 6810设备-连接失败 */
  public static final String CONNECT_6810_DEVICE_FAILURE = "Device6810Activity.CONNECT_6810_DEVICE_FAILURE";

  /** 6810设备-重新连接 */
  public static final String RE_CONNECT_6810_DEVICE = "Device6810Activity.RE_CONNECT_6810_DEVICE";

  /** 6810设备-连接成功 */
  public static final String CONNECT_6810_DEVICE_SUCCESS = "Device6810Activity.CONNECT_6810_DEVICE_SUCCESS";

  /** 6810设备-断开连接 */
  public static final String DISCONNECT_6810_DEVICE = "Device6810Activity.DISCONNECT_6810_DEVICE";

  /** 6810设备-实时数据，不保存，只显示在APP上 */
  public static final String REALTIME_6810_DATA = "Device6810Activity.REALTIME_6810_DATA";

  /** 6810设备-达到时间间隔(每5分钟)保存实时数据，保存到网络或本地数据库 */
  public static final String REALTIME_6810_DATA_INTERVAL = "Device6810Activity.REALTIME_6810_DATA_INTERVAL";

  /** 6810设备-查询的最新的详细数据记录 */
  public static final String QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS = "Device6810Activity.QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS";

  /** 6810设备-重新查询当天记录 */
  public static final String QUERY_6810_TODAY_RECORDS = "Device6810Activity.QUERY_6810_TODAY_RECORDS";

  /** 6810设备-更新设备名称 */
  public static final String SETTINGS_6810_UPDATE_DEVICE_NAME = "Device6810Activity.SETTINGS_6810_UPDATE_DEVICE_NAME";

  /** 每间隔多少分钟调用一次上传记录接口 */
  private static final int UPLOAD_RECORD_INTERVAL_TIME = 5;

  /**
   * Holds the realtime fragment at index 0 and the settings fragment at index 1; mFragmentIndex
   * tracks which one is visible.
   */
  private BaseFragment[] mFragments;
  private int mFragmentIndex;
  /**
   * Created in initData and set to null by releaseLocationBle, which is why most methods check it
   * before use.
   */
  private BleConnectHelper mWp6810BleConnectHelper;
  /**
   * Non-null only while a location lookup for one interval record is running; saveOnRecord starts
   * no second lookup while it is set.
   */
  private LocationHelper mAmapLocationHelper;
  private String mDeviceId;
  private String mBtAddress;

  /**
   * The ffe1, ffe3, ffe4 and ffe5 characteristics belong to the service with short id ffe0, and
   * fff3 to the service fff0 (see writeDescriptor).
   */
  private final String UUID_FFE1 = "0000ffe1-0000-1000-8000-00805f9b34fb";

  private final String UUID_FFE3 = "0000ffe3-0000-1000-8000-00805f9b34fb";

  private final String UUID_FFE4 = "0000ffe4-0000-1000-8000-00805f9b34fb";

  private final String UUID_FFE5 = "0000ffe5-0000-1000-8000-00805f9b34fb";

  private final String UUID_FFF3 = "0000fff3-0000-1000-8000-00805f9b34fb";

  /**
   * Looked up once in writeDescriptor, on the first call while mCharacteristicE1 is still null; F3
   * receives the history commands 3 and 0x0f, and E5 receives the history query.
   */
  private BluetoothGattCharacteristic mCharacteristicF3 = null;

  private BluetoothGattCharacteristic mCharacteristicE1 = null;

  private BluetoothGattCharacteristic mCharacteristicE3 = null;

  private BluetoothGattCharacteristic mCharacteristicE4 = null;

  private BluetoothGattCharacteristic mCharacteristicE5 = null;

  /** 日期拼接用 */
  private StringBuilder mDateSb = new StringBuilder();

  /** 格式化小于10分钟的时间 */
  private DecimalFormat mDecimalFormat = new DecimalFormat("00");

  /** 上一次保存的记录序号 */
  private int mLastIndex = -1;

  /** 上一次最新一条记录的时间 */
  private long mLastRecordTime;

  /** 上一次剩余的详细数据记录，在未联网时显示 */
  private Map<Integer, String> mMostRecentlyDetailRecordsMap = new HashMap<>(4);

  /** 记录一组135之后的数据 */
  private int[] do135Data;

  /** 记录135的记录组数 */
  private int do135Time;

  /** 记录是否出现过135 */
  private boolean get135 = false;

  /** 用于间隔记录实时数据，如：每5分钟记录一次 */
  private int[] mLastUploadDataArray;

  /**
   * Raw history frames (byte 19 equal to 0) collected while the device sends its stored data;
   * emptied once they are uploaded or written to the database.
   */
  private List<int[]> mHistoryRecordsList = new ArrayList<>();

  /** Stored-row upload: batches awaiting a reply, whether one failed, whether all were sent. */
  private int mDbUploadPending;
  private boolean mDbUploadFailed;
  private boolean mDbUploadCompleted;

  /**
   * Countdown restarted after each history request; if it completes before the device's
   * end-of-history reply, the collected frames are saved anyway.
   */
  private Disposable mHiostoryRecordsDisposable;

  /**
   * Built lazily by showUploadDialog and set to null by every dismissUploadDialog call, so a later
   * history transfer builds a fresh dialog.
   */
  private BaseDialog mUploadDialog;

  @Override
  public int getLayoutId() {
    return R.layout.activity_device;
  }

  @Override
  public int getTitleBarId() {
    return 0;
  }

  @Override
  public void initData(Bundle bundle) {
    // mBtAddress is read from the intent extras in initView; when it is empty, neither the server
    // query nor the database upload runs, but the connection is still attempted.
    if(!TextUtils.isEmpty(mBtAddress)){
      // 查询最新的详细记录
      query6810MostRecentlyDetailRecords(mBtAddress);

      // Stored rows are uploaded only when the network is up at this point; otherwise they stay in
      // the database.
      if(NetworkUtils.isConnected(this)){
        // 上传本地数据库中的记录
        uploadDbRecords(mBtAddress);
      }
    }

    // The helper exists before the delayed connect is posted; connectBleDevice still checks for
    // null because a release within the 1.5 second delay clears it.
    mWp6810BleConnectHelper = new BleConnectHelper(this);
    // 设置通信回调接口
    mWp6810BleConnectHelper.setCallback(this);

    // 延时连接设备
    getMessageHandler().postDelayed(this::connectBleDevice, 1500);
  }

  @Override
  public void initView() {
    Bundle bundle = getIntent().getExtras();
    // Both extras come from the launching intent; the same bundle is handed to both fragments and
    // later to the record screen.
    mDeviceId = bundle.getString("deviceId");
    mBtAddress = bundle.getString("btAddress");
    Device6810RealtimeFragment realtimeFragment = Device6810RealtimeFragment.newFragment(bundle);
    Device6810SettingsFragment settingsFragment = Device6810SettingsFragment.newFragment(bundle);

    mFragments = new BaseFragment[]{realtimeFragment, settingsFragment};

    // Only the realtime fragment is added here; setCurrentTab adds the settings fragment the first
    // time it is shown.
    getSupportFragmentManager().beginTransaction()
        .add(R.id.fl_device, realtimeFragment)
        .show(realtimeFragment)
        .commit();

    // 默认实时数据页面
    mFragmentIndex = 0;
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A result for request code 10086 with RESULT_OK reconnects directly to the same address.
    if (requestCode == 10086 && resultCode == RESULT_OK) {
      if (mWp6810BleConnectHelper == null) {
        return;
      }

      // 重新连接设备
      mWp6810BleConnectHelper.connect(mBtAddress);
    }
  }

  @Override
  public void onBackPressed() {
    // From the settings tab, back returns to the realtime tab instead of closing; otherwise the
    // activity finishes and releases location and Bluetooth, and the later call from onDestroy
    // then finds both fields null.
    if (mFragmentIndex == 1) {
      setCurrentTab(0);
    } else {
      super.onBackPressed();
      // 释放定位和蓝牙
      releaseLocationBle();
    }
  }

  @Override
  public void onConnectedFail() {
    Logger.info(TAG, "\u8bbe\u5907\u84dd\u7259\u8fde\u63a5\u5931\u8d25\uff01");
    // Subscribers first learn of the failure, then receive the cached server values for data types
    // 1, 9, 10 and 11 in that order; a type the server did not return appears as null in the
    // array.
    EventBus.getDefault().post(new String[]{CONNECT_6810_DEVICE_FAILURE});
    if (mMostRecentlyDetailRecordsMap != null) {
      EventBus.getDefault()
          .post(new String[]{QUERY_6810_MOST_RECENTLY_DETAIL_RECORDS,
              mMostRecentlyDetailRecordsMap.get(1),
              mMostRecentlyDetailRecordsMap.get(9),
              mMostRecentlyDetailRecordsMap.get(10),
              mMostRecentlyDetailRecordsMap.get(11)});
    }
  }

  @Override
  public void onConnectedSuccess() {
    // The try guards the log, the helper notification and the event post; a NullPointerException
    // among them is logged and otherwise ignored.
    try {
      Logger.info(TAG, "\u8bbe\u5907\u84dd\u7259\u8fde\u63a5\u6210\u529f\uff01");
      WeekUtils.onDeviceConnected();
      EventBus.getDefault().post(new String[]{CONNECT_6810_DEVICE_SUCCESS});
    } catch (NullPointerException e) {
      Logger.warning(TAG, "\u53d1\u73b0\u670d\u52a1\u5931\u8d25(servicesDiscovered)\uff1aNullPointerException");
    }
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    releaseLocationBle();
  }

  @Override
  public void onDisConnected() {
    Logger.info(TAG, "\u8bbe\u5907\u84dd\u7259\u8fde\u63a5\u65ad\u5f00\uff01");
    EventBus.getDefault().post(new String[]{DISCONNECT_6810_DEVICE});

    // When the helper reconnects on its own, a RE_CONNECT event is posted, which onEventMainThread
    // turns into a disconnect followed by a new connect one second later.
    if(mWp6810BleConnectHelper != null && mWp6810BleConnectHelper.isAutoReconnect()){
      EventBus.getDefault().post(new String[]{RE_CONNECT_6810_DEVICE});
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(String[] action) {
    // Runs on the main thread for both the reconnect event and a Bluetooth-on broadcast event;
    // nothing happens if the helper is gone or already connected.
    if (RE_CONNECT_6810_DEVICE.equals(action[0]) || "BluetoothStateReceiver.BLUETOOTH_STATE_ON".equals(action[0])) {
      if (mWp6810BleConnectHelper != null && !mWp6810BleConnectHelper.isConnected()) {
        // The stale connection is closed first, and the new attempt is delayed one second through
        // the message handler.
        mWp6810BleConnectHelper.disconnect();

        getMessageHandler().postDelayed(this::reconnectBleDevice, 1000);
      }
    }
  }

  @Override
  public void onMtuChanged(int mtu) {

  }

  @Override
  public void handleMessage(Message msg) {

  }

  /**
   * 解析设备发过来的数据
   */
  public void parseBleDevData(String[] reData) {
    // 十六进制字符转换成十进制
    int[] data = WeekUtils.hexToIntArray(reData);
    // A frame whose five time bytes are all zero yields the all-zero date string and is dropped.
    String recordDate = getRecordDate(data);
    if ("2000-00-00 00:00:00".equals(recordDate)) {
      return;
    }

    // Byte 18 acts as a frame index: a frame with the same index as the one just accepted is a
    // repeat and is ignored. The index is stored before the range check below, so an out-of-range
    // frame still counts as seen.
    if (mLastIndex == data[18]) {
      return;
    }

    mLastIndex = data[18];
    // Bytes 5 and 6 form a big-endian 16-bit value, the PM2.5 reading elsewhere; for example 0x01,
    // 0x2C gives 1 * 256 + 44 = 300. Frames above 1000 are discarded.
    if (data[5] * 256 + data[6] > 1000) {
      return;
    }

    // Byte 19 separates stored history frames (0) from live frames (1); other values are ignored.
    if (data[19] == 0) {
      // 历史剩余记录
      showUploadDialog();
      // Each history frame is queued and the next one is requested at once, so the transfer
      // advances one frame per reply.
      mHistoryRecordsList.add(data);
      requestHistoryDataOneByOne();
    } else if (data[19] == 1) {
      // 实时数据
      if (data[6] == 135) {
        // A live frame whose byte 6 equals 135 is held rather than shown; the counter records how
        // many such frames arrived in a row, and only the latest one is kept.
        get135 = true;
        do135Time++;
        do135Data = data;
      } else {
        if (get135) {
          // On the next frame without 135: if exactly one frame was held, that frame is posted raw
          // and processed instead of the current one, which is dropped. If two or more were held,
          // they are discarded and the current frame is processed normally.
          if (do135Time == 1) {
            EventBus.getDefault().post(do135Data);

            doAfter135(recordDate, do135Data);

            do135Time = 0;
            get135 = false;
            return;
          } else {
            do135Time = 0;
            get135 = false;
          }
        }

        doAfter135(recordDate, data);
      }
    }
  }

  /**
   * 135记录组后，进行的操作
   * @param data 记录组
   */
  private void doAfter135(String recordDate, int[] data) {
    Logger.info(TAG, "\u4fdd\u5b58\u8bb0\u5f55\u95f4\u9694\u65f6\u95f4\u5230\uff1a\u4fdd\u5b58\u8bb0\u5f55\uff01111 " + recordDate + ",value:" + Arrays.toString(data));
    // 计算间隔内的最大数值
    getMaxUploadData(data);

    // isSaveRecord compares against the time stored in preferences, so the first frame at least
    // five minutes past the last saved record saves the interval maximum gathered so far, this
    // frame included.
    if (isSaveRecord(recordDate)) {
      Logger.info(TAG, "\u4fdd\u5b58\u8bb0\u5f55\u95f4\u9694\u65f6\u95f4\u5230\uff1a\u4fdd\u5b58\u8bb0\u5f55\uff01222 " + getRecordDate(mLastUploadDataArray) + ",value:" + Arrays.toString(mLastUploadDataArray));
      // The accumulated array is copied and the field cleared, so the next frame starts a new
      // interval; the copy is what gets uploaded or stored and posted to the UI.
      int[] copyData = Arrays.copyOfRange(mLastUploadDataArray, 0, mLastUploadDataArray.length);
      mLastUploadDataArray = null;
      // 保存该条数据
      saveOnRecord(recordDate, copyData);
      // The saved record's time becomes the new reference for isSaveRecord; it is written as soon
      // as the save starts, whether the upload later succeeds or falls back to the database.
      SpUtils.put(this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, DateUtils.stringToMillis(recordDate, "yyyy-MM-dd HH:mm:ss"));
      // 保存记录后，进行展示
      EventBus.getDefault().post(new Object[]{REALTIME_6810_DATA_INTERVAL, copyData});
    } else {
      // 实时展示，不保存
      EventBus.getDefault().post(new Object[]{REALTIME_6810_DATA, data});
    }
  }


  /**
   * 存放5分钟间隔内的数据，用于存放最大的标签性数据
   * @param data 数据
   */
  private void getMaxUploadData(int[] data) {
    // The first frame of an interval becomes the accumulator itself, the same array rather than a
    // copy. Later frames only raise the three 16-bit pairs at bytes 5–6, 7–8 and 9–10, each
    // independently. Example: a held pair 0x00,0x28 (40) and a new pair 0x00,0x32 (50) give bytes
    // 5 and 6 the new values, while all other bytes, the time included, stay from the first frame.
    if (mLastUploadDataArray != null) {
      int newPm25 = data[5] * 256 + data[6];
      int newPmkl = data[9] * 256 + data[10];
      int newPm10 = data[7] * 256 + data[8];


      int lastIndexPm25 = mLastUploadDataArray[5] * 256 + mLastUploadDataArray[6];
      int lastIndexPmkl = mLastUploadDataArray[9] * 256 + mLastUploadDataArray[10];
      int lastIndexPm10 = mLastUploadDataArray[7] * 256 + mLastUploadDataArray[8];

      if (newPm25 > lastIndexPm25) {
        mLastUploadDataArray[5] = data[5];
        mLastUploadDataArray[6] = data[6];
      }

      if (newPmkl > lastIndexPmkl) {
        mLastUploadDataArray[9] = data[9];
        mLastUploadDataArray[10] = data[10];
      }

      if (newPm10 > lastIndexPm10) {
        mLastUploadDataArray[7] = data[7];
        mLastUploadDataArray[8] = data[8];
      }

    } else {
      mLastUploadDataArray = data;
    }

  }

  /**
   * 最新的详细数据记录
   * @param deviceCodeOrMac 设备的macID
   */
  private void query6810MostRecentlyDetailRecords(String deviceCodeOrMac) {
    // Asks the server for the latest detail values of this device for today's date string. The
    // reply sets mLastRecordTime, which checkHistoryDataTask later sends to the device, and fills
    // the per-type value cache used when the connection fails.
    ApiClient.create(Constant.SERVER_URL, ApiService.class)
        .queryMostRecentlyDetailRecords(DateUtils.getDateString(false, false), deviceCodeOrMac)
        .compose(RxSchedulers.applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ResponseObserver<DataResponse<MostRecentlyDetailRecordsBean>>(this, false) {
          @Override
          public void onSuccess(DataResponse<MostRecentlyDetailRecordsBean> dataResponse) {
            if (dataResponse.getRetCode() == 0) {
              List<MostRecentlyDetailRecordsBean.RecordsListBean> list = dataResponse.getResult().getRecordsList();
              // With no records, the preference receives the previous mLastRecordTime (zero on the
              // first query), and mLastRecordTime then moves to the current time, so the history
              // query asks only from now on.
              if (isEmpty(list)) {
                SpUtils.put(Device6810Activity.this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, mLastRecordTime);
                mLastRecordTime = DateUtils.getCurrentMillis();
              } else {
                // The first list entry's time is taken as the most recent record, and every
                // entry's value is cached under its data type.
                mLastRecordTime = DateUtils.stringToMillis(list.get(0).getTime(), "yyyy-MM-dd HH:mm:ss");
                SpUtils.put(Device6810Activity.this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, mLastRecordTime);
                for (MostRecentlyDetailRecordsBean.RecordsListBean recordsListBean : list) {
                  mMostRecentlyDetailRecordsMap.put(recordsListBean.getDataType(), recordsListBean.getValue());
                }
              }
            }
          }
        });
  }

  /**
   * 上传保存本地数据库数据
   * @param deviceId 设备的mac地址
   */
  private void uploadDbRecords(String deviceId) {
    // Each database row becomes four upload records (types 1, 9, 10, 11). The rows are deleted
    // once every batch has been sent and accepted (see deleteDbRecordsIfUploaded).
    Observable.zip(Observable.create((ObservableEmitter<List<UploadRecordBean>> it) -> {
      List<UploadRecordBean> list = new ArrayList<>();
      List<Records6810Table> recordsList = RecordDbHelper.queryRecords(deviceId);
      for (Records6810Table recordsTable : recordsList) {
        String time = DateUtils.millisToString(recordsTable.getTime(), "yyyy-MM-dd HH:mm:ss");
        list.add(new UploadRecordBean("1", mBtAddress, String.valueOf(recordsTable.getPm25()), time, this));
        list.add(new UploadRecordBean("9", mBtAddress, String.valueOf(recordsTable.getPm1()), time, this));
        list.add(new UploadRecordBean("10", mBtAddress, String.valueOf(recordsTable.getPm10()), time, this));
        list.add(new UploadRecordBean("11", mBtAddress, String.valueOf(recordsTable.getPmkl()), time, this));
      }

      // Records go out in slices of 60, and (size + 59) / 60 is the ceiling of size / 60. So 130
      // records give 3 slices covering 0–60, 60–120 and 120–130, and zero records give none.
      int step = 60;
      //需要循环的次数
      int size = list.size();
      int flag = (size + step - 1) / step;
      for (int i = 0; i < flag; i++) {
        //开始位置
        int fromIndex = i * step;
        //结束位置
        int toIndex = Math.min((i + 1) * step, size);
        //从原集合中，获取子集合
        Logger.info(TAG, "\u5f00\u59cb\u4f4d\u7f6e\uff1a" + fromIndex + "\uff1b\u7ed3\u675f\u4f4d\u7f6e\uff1a" + toIndex);
        it.onNext(list.subList(fromIndex, toIndex));
      }
      it.onComplete();
    }), Observable.interval(100, TimeUnit.MILLISECONDS), (o, o1) -> o).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<List<UploadRecordBean>>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onNext(List<UploadRecordBean> uploadRecordBeans) {
        // The counter rises before each request and falls as each reply is handled, so deletion
        // waits for every outstanding batch.
        mDbUploadPending++;
        insert6810HistoryRecords(uploadRecordBeans, null);
      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onComplete() {
        Logger.info(TAG, "\u4e0a\u4f20\u5b8c\u6210");
        EventBus.getDefault().post(new String[]{QUERY_6810_TODAY_RECORDS});
        // Completion only marks that all batches were sent; if replies are still pending, the last
        // successful reply runs the deletion check instead.
        mDbUploadCompleted = true;
        deleteDbRecordsIfUploaded();
      }
    });
  }

  public void setCurrentTab(int index) {
    // Selecting the visible tab does nothing. The index is updated before commit, so a commit that
    // throws still leaves mFragmentIndex pointing at the new tab.
    if (index != mFragmentIndex) {
      FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
      ft.hide(mFragments[mFragmentIndex]);
      if (!mFragments[index].isAdded()) {
        ft.add(R.id.fl_device, mFragments[index]);
      }
      try {
        mFragmentIndex = index;
        ft.show(mFragments[index]).commit();
      } catch (Exception e) {
        Logger.error(e.toString());
      }
    }
  }

  @Override
  public void setListener() {
    // Registration here pairs with the unregister in onDestroy. The three bottom-bar clicks either
    // switch fragments or open the record screen with the same extras.
    EventBus.getDefault().register(this);
    // 底部导航栏-实时数据
    rxClickById(R.id.rl_device_bottom_bar_realtime).subscribe(this::showRealtimeTab);
    // 底部导航栏-数据记录
    rxClickById(R.id.rl_device_bottom_bar_record).subscribe(this::openRecordActivity);
    // 底部导航栏-设备设置
    rxClickById(R.id.rl_device_bottom_bar_setting).subscribe(this::showSettingsTab);
  }

  /**
   * 底部导航按钮--实时
   */
  private void showRealtimeTab(Object o) throws Exception {
    setCurrentTab(0);
  }

  /**
   * 底部导航按钮--记录
   */
  private void openRecordActivity(Object o) throws Exception {
    startActivity(Device6810RecordActivity.class, getIntent().getExtras());
  }

  /**
   * 底部导航按钮--设置
   */
  private void showSettingsTab(Object o) throws Exception {
    setCurrentTab(1);
  }

  @Override
  protected String getDeviceMac() {
    return this.mBtAddress;
  }

  @Override
  protected boolean statusBarDarkFont() {
    return false;
  }



  @Override
  public void writeDescriptor(BluetoothGatt gatt, String uuid) {
    if (gatt == null) {
      return;
    }

    if (mCharacteristicE1 == null) {
      BluetoothGattService mGattService2 = gatt.getService(UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"));
      BluetoothGattService mGattService3 = gatt.getService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"));
      mCharacteristicE1 = mGattService2.getCharacteristic(UUID.fromString(UUID_FFE1));
      mCharacteristicE3 = mGattService2.getCharacteristic(UUID.fromString(UUID_FFE3));
      mCharacteristicE4 = mGattService2.getCharacteristic(UUID.fromString(UUID_FFE4));
      mCharacteristicE5 = mGattService2.getCharacteristic(UUID.fromString(UUID_FFE5));
      mCharacteristicF3 = mGattService3.getCharacteristic(UUID.fromString(UUID_FFF3));
    }

    if (mWp6810BleConnectHelper != null) {
      // Notifications are enabled one at a time through the standard Client Characteristic
      // Configuration descriptor (0x2902). A call for fff4 enables ffe3, ffe3 enables ffe4, ffe4
      // enables ffe1, and ffe1 sends the password; any other uuid ends the chain.
      switch (uuid) {
        case "0000fff4-0000-1000-8000-00805f9b34fb": {
          mWp6810BleConnectHelper.enableNotification(mCharacteristicE3, "00002902-0000-1000-8000-00805f9b34fb");
          break;
        }
        case UUID_FFE3: {
          mWp6810BleConnectHelper.enableNotification(mCharacteristicE4, "00002902-0000-1000-8000-00805f9b34fb");
          break;
        }
        case UUID_FFE4: {
          mWp6810BleConnectHelper.enableNotification(mCharacteristicE1, "00002902-0000-1000-8000-00805f9b34fb");
          break;
        }
        case UUID_FFE1: {
          sendPassToDevice();
          break;
        }
        default: {
          break;
        }
      }
    }

  }

  @Override
  public void characteristicChange(String[] reData) {
    // Incoming notifications are told apart by length only: 20 values are data frames, 2 are
    // command replies, and 8 and 1 drive the history exchange.
    switch (reData.length) {
      case 20: {
        parseBleDevData(reData);
        break;
      }
      case 2: {
        // Values arrive as hex strings and are compared after parsing in base 16. The reply 01 01
        // answers the password with the clock, and 02 followed by 25 (hex "19") ends the history
        // transfer.
        int command = Integer.parseInt(reData[0], 16);
        if (command == 1 && Integer.parseInt(reData[1], 16) == 1) {
          // 应答授权密码，发送时间信息
          sendTimeInfoDevice();
        } else if (command == 2 && Integer.parseInt(reData[1], 16) == 25) {
          Logger.info(TAG, "\u6536\u523025\uff0c\u8bfb\u53d6\u5386\u53f2\u6570\u636e\u5b8c\u6210");
          // The fallback countdown is cancelled so the collected frames are saved once, here,
          // rather than again when it completes.
          if (mHiostoryRecordsDisposable != null) {
            mHiostoryRecordsDisposable.dispose();
            mHiostoryRecordsDisposable = null;
          }

          if (isEmpty(mHistoryRecordsList)) {
            dismissUploadDialog();
          } else {
            saveHistoryRecord(mHistoryRecordsList);
          }
        }
        break;
      }
      case 8: {
        // An 8-value reply whose first and last values are both zero is ignored; any other starts
        // the history query six seconds later.
        if (Integer.parseInt(reData[0], 16) == 0 && Integer.parseInt(reData[7], 16) == 0) {
          return;
        }
        // 查询设备是否有历史剩余数据
        getMessageHandler().postDelayed(() -> checkHistoryDataTask(), 6000);
        break;
      }
      case 1: {
        int command = Integer.parseInt(reData[0], 16);
        // A single value of 120 (hex "78") asks for the stored frames by writing command 3 to
        // fff3.
        if (command == 120) {
          requestHitoryData();
        }
        break;
      }
      default: {
        break;
      }
    }
  }

  /**
   * 获取历史数据
   */
  private void requestHitoryData() {
    if (mWp6810BleConnectHelper != null) {
      mWp6810BleConnectHelper.writeCharacteristic(mCharacteristicF3, new byte[]{3});
    }
  }

  /**
   * 主动索取方式获取历史记录
   */
  public void requestHistoryDataOneByOne() {
    // Writes 0x0f to request the next stored frame and restarts the countdown of 4; if the
    // countdown completes before another frame or the end reply, the frames collected so far are
    // saved.
    if (mWp6810BleConnectHelper != null) {
      mWp6810BleConnectHelper.writeCharacteristic(mCharacteristicF3, new byte[]{0x0f});

      if (mHiostoryRecordsDisposable != null) {
        mHiostoryRecordsDisposable.dispose();
        mHiostoryRecordsDisposable = null;
      }

      CountdownUtils.countdown(4)
          .compose(bindUntilEvent(ActivityEvent.DESTROY))
          .subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
              // The disposable is kept so the end reply or the next frame can cancel this
              // countdown.
              mHiostoryRecordsDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
              Logger.info(TAG, "\u5b9a\u65f6\u5b8c\u6210\u6ca1\u6536\u523025\uff0c\u8bfb\u53d6\u5386\u53f2\u6570\u636e\u5b8c\u6210");

              // Same ending as the end-of-history reply in characteristicChange: close the dialog
              // when nothing arrived, otherwise save the frames.
              if (isEmpty(mHistoryRecordsList)) {
                dismissUploadDialog();
              } else {
                saveHistoryRecord(mHistoryRecordsList);
              }
            }
          });
    }
  }

  /**
   * 发送密码到设备
   */
  private void sendPassToDevice() {
    if (mWp6810BleConnectHelper != null) {
      // The 18-byte packet is 0x00, 0x01, six ASCII digits and ten zero bytes.
      // SecureRandom.nextInt(900000) + 100000 lies between 100000 and 999999, so the digits always
      // fill exactly six bytes.
      byte[] data = new byte[18];
      // 六位随机密码
      String pass = String.valueOf(new SecureRandom().nextInt(900000) + 100000);
      byte[] buf = pass.getBytes();
      data[0] = 0x00;
      data[1] = 0x01;
      System.arraycopy(buf, 0, data, 2, 6);
      for (int i = 8; i < data.length; i++) {
        data[i] = 0x00;
      }

      mWp6810BleConnectHelper.writeData(data);
    }
  }

  /**
   * 发送时间信息
   */
  private void sendTimeInfoDevice() {
    if (mWp6810BleConnectHelper != null) {
      // Writes 11 bytes: year minus 2000, month (Calendar.MONTH is zero-based, hence + 1), day,
      // hour, minute, second, a zero byte, then the two bytes of each short from
      // WeekUtils.shortToBytes. A time of 14:05:09 gives hour 14, minute 5 and second 9.
      short warnValue = 1600;
      short warnPm25Value = 30;
      Calendar c = Calendar.getInstance();
      byte[] warnByte = WeekUtils.shortToBytes(warnValue);
      byte[] warnPm25Byte = WeekUtils.shortToBytes(warnPm25Value);
      byte[] data = {(byte) ((c.get(Calendar.YEAR) - 2000) & 0xFF),
          (byte) ((c.get(Calendar.MONTH) + 1) & 0xff),
          (byte) ((c.get(Calendar.DAY_OF_MONTH)) & 0xff),
          (byte) ((c.get(Calendar.HOUR_OF_DAY)) & 0xff),
          (byte) ((c.get(Calendar.MINUTE)) & 0xff),
          (byte) ((c.get(Calendar.SECOND)) & 0xff),
          (byte) 0x00,
          warnByte[0],
          warnByte[1],
          warnPm25Byte[0],
          warnPm25Byte[1]};

      mWp6810BleConnectHelper.writeData(data);
    }
  }

  /**
   * 保存历史记录，有网络时上传，否则保存到本地数据库
   */
  private void saveHistoryRecord(List<int[]> mHistoryRecordsList) {
    // Network state is checked once here. Online, frames are expanded to four records each and
    // uploaded in paced batches of 60; offline, each frame goes straight to the database.
    if (NetworkUtils.isConnected(this)) {
      // 先转换成记录
      Observable.zip(Observable.create((ObservableEmitter<List<UploadRecordBean>> it) -> {
        List<UploadRecordBean> list = new ArrayList<>();
        for (int[] value : mHistoryRecordsList) {
          // Each frame's own time bytes become its record time, so history records keep the time
          // the device stored.
          list.addAll(getRecordList(value, getRecordDate(value), null, null));
        }

        int step = 60;
        //需要循环的次数
        int size = list.size();
        int flag = (size + step - 1) / step;
        for (int i = 0; i < flag; i++) {
          //开始位置
          int fromIndex = i * step;
          //结束位置
          int toIndex = Math.min((i + 1) * step, size);
          //从原集合中，获取子集合
          Logger.info(TAG, "\u5f00\u59cb\u4f4d\u7f6e\uff1a" + fromIndex + "\uff1b\u7ed3\u675f\u4f4d\u7f6e\uff1a" + toIndex);
          it.onNext(list.subList(fromIndex, toIndex));
        }
        it.onComplete();
      }), Observable.interval(100, TimeUnit.MILLISECONDS), (o, o1) -> o).compose(RxSchedulers.applySchedulers()).subscribe(new Observer<List<UploadRecordBean>>() {
        // Counts batches in arrival order to match each batch with its frames; for example batch 2
        // starts at 2 * 15 = 30 and covers frames 30 to 44.
        private int batchIndex;

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(List<UploadRecordBean> uploadRecordBeans) {
          // A batch of 60 records holds 15 frames; a batch that fails keeps its frames locally.
          int from = Math.min(batchIndex++ * 15, mHistoryRecordsList.size());
          insert6810HistoryRecords(uploadRecordBeans, new ArrayList<>(mHistoryRecordsList.subList(from, Math.min(from + 15, mHistoryRecordsList.size()))));
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
          Logger.info(TAG, "\u5386\u53f2\u8bb0\u5f55\u4e0a\u4f20\u5b8c\u6210");
          // The list is cleared once the last batch has been handed out; failed batches already
          // hold their own copies of the frames.
          mHistoryRecordsList.clear();
          EventBus.getDefault().post(new String[]{QUERY_6810_TODAY_RECORDS});
          dismissUploadDialog();
          getUiDelegate().showToast(getString(R.string.history_record_saved_successfully));
        }
      });
    } else {
      for (int[] value : mHistoryRecordsList) {
        saveToDb(getRecordDate(value), value);
      }

      mHistoryRecordsList.clear();
      dismissUploadDialog();
    }

  }

  /**
   * 判断是否需要保存(看时间判断)
   * @param recordDate 当前保存数据的时间
   */
  private boolean isSaveRecord(String recordDate) {
    // The preference holds the time of the last saved record and defaults to 0, so with no stored
    // time the first frame is saved. The gap must reach 5 * 60 * 1000 = 300000 ms: a record four
    // minutes after the last one is only shown, while one five minutes after it is saved.
    long lastRecordTime = (long) SpUtils.get(this, SP_6810_LAST_RECORD_TIME_KEY + mDeviceId, 0L);
    return (DateUtils.stringToMillis(recordDate, "yyyy-MM-dd HH:mm:ss") - lastRecordTime) >= UPLOAD_RECORD_INTERVAL_TIME * 60 * 1000;
  }

  /**
   * 非实时数据，主动索取
   */
  public void checkIfHaveHistoryData(long lastRecordTime) {
    if (mWp6810BleConnectHelper != null) {
      Calendar c = Calendar.getInstance();
      c.setTime(DateUtils.millisToDate(lastRecordTime, "yyyy-MM-dd HH:mm:ss"));
      // Written to ffe5: command 1, then year minus 2000, month, day, hour and minute of the
      // reference time; seconds are not sent.
      byte[] data = {(byte) 1,
          (byte) ((c.get(Calendar.YEAR) - 2000) & 0xFF),
          (byte) ((c.get(Calendar.MONTH) + 1) & 0xff),
          (byte) ((c.get(Calendar.DAY_OF_MONTH)) & 0xff),
          (byte) ((c.get(Calendar.HOUR_OF_DAY)) & 0xff),
          (byte) ((c.get(Calendar.MINUTE)) & 0xff)};

      mWp6810BleConnectHelper.writeCharacteristic(mCharacteristicE5, data);
    }
  }

  /**
   * 查询设备是否有上次记录时间之后的历史数据
   */
  private void checkHistoryDataTask() {
    if (mWp6810BleConnectHelper != null) {
      // Uses mLastRecordTime as set by the server query started in initData; if that query has not
      // answered, the field is still 0.
      checkIfHaveHistoryData(mLastRecordTime);
    }
  }

  /**
   * 保存记录
   * @param data        数据
   */
  private void saveOnRecord(String recordDate, int[] data) {
    // Offline, the record goes straight to the database; online, it waits for a location result so
    // the upload can carry coordinates.
    if (!NetworkUtils.isConnected(this)) {
      saveToDb(recordDate, data);
    } else {
      // Only one lookup runs at a time; while one is pending, a new record returns here without
      // being uploaded or stored.
      if (mAmapLocationHelper != null) {
        return;
      }

      // 定位
      mAmapLocationHelper = new LocationHelper(this, true) {
        @Override
        public void onLocationFailed() {
          // The null check ignores callbacks that arrive after the helper was released.
          if (mAmapLocationHelper == null) {
            return;
          }

          // On failure the helper is released before the upload, and the records go without
          // coordinates.
          mAmapLocationHelper.release();
          mAmapLocationHelper = null;

          insert6810Record(getRecordList(data, recordDate, null, null), recordDate, data);
        }

        @Override
        public void onLocationChanged(Location aMapLocation) {
          Logger.info(TAG, "saveOnRecord GET Location......");
          // On a fix the helper stays set until the server reply in insert6810Record releases it.
          if (mAmapLocationHelper == null) {
            return;
          }

          Logger.info(TAG,
              "Location longitude:" + aMapLocation.getLongitude() + "---latitude:" + aMapLocation.getLatitude());
          insert6810Record(
              getRecordList(data, recordDate, String.valueOf(aMapLocation.getLongitude()), String.valueOf(aMapLocation.getLatitude())),
              recordDate,
              data
          );
        }
      };
    }
  }

  /**
   * 保存记录到本地数据库
   * @param data 记录数据
   */
  private void saveToDb(String recordDate, int[] data) {
    try {
      // Only the PM2.5 pair is read from the frame, and the other three stored values are derived
      // from it; any exception is printed and the record is not stored.
      int o25 = data[5] * 256 + data[6];
      int o1 = computeHistoryPm1Value(o25);
      int o10 = computeHistoryPm10Value(o25);
      int opmkl = computeHistoryParticleValue(o25);
      RecordDbHelper.insertRecord(new Records6810Table(mBtAddress, DateUtils.stringToMillis(recordDate, "yyyy-MM-dd HH:mm:ss"), o25, o1, o10, opmkl));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Synchronized because every call reuses the shared StringBuilder. Each field is formatted to
   * two digits, and the year byte is formatted, parsed back and offset by 2000. A month byte of 3
   * becomes "03", and seconds are always ":00".
   */
  private synchronized String getRecordDate(int[] data) {
    if (mDateSb == null) {
      mDateSb = new StringBuilder();
    } else {
      mDateSb.setLength(0);
    }

    mDateSb.append(Integer.parseInt(mDecimalFormat.format(data[0])) + 2000).append("-")
        .append(mDecimalFormat.format(data[1])).append("-")
        .append(mDecimalFormat.format(data[2])).append(" ")
        .append(mDecimalFormat.format(data[3])).append(":")
        .append(mDecimalFormat.format(data[4])).append(":00");
    return mDateSb.toString();
  }

  private void insert6810Record(List<UploadRecordBean> list, String recordDate, int[] data) {
    Logger.info(TAG, "insert6810Record:" + GsonUtils.getInstance().getGson().toJson(list));
    ApiClient.create(Constant.SERVER_URL, ApiService.class)
        .insertRecords(GsonUtils.getInstance().getGson().toJson(list))
        .compose(RxSchedulers.applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ResponseObserver<DataResponse>(this, false) {
          @Override
          public void onSuccess(DataResponse dataResponse) {
            // Any non-zero return code is treated like a transport error, which sends the record
            // to the database.
            if (dataResponse.getRetCode() == 0) {
              getUiDelegate().showToast(getString(R.string.record_saved_successfully));
            } else {
              onError(dataResponse.getRetCode(), null);
            }

            // The helper is released once the server answers, which lets the next interval record
            // start a new lookup.
            if (mAmapLocationHelper != null) {
              mAmapLocationHelper.release();
              mAmapLocationHelper = null;
            }
          }

          @Override
          public void onError(int errCode, String errMsg) {
            // The helper is released if it is still set, and the record falls back to the database.
            if (mAmapLocationHelper != null) {
              mAmapLocationHelper.release();
              mAmapLocationHelper = null;
            }

            saveToDb(recordDate, data);
          }
        });
  }

  /**
   * A null hisRecords means the batch comes from stored database rows, and replies update the
   * pending count and failure flag read by deleteDbRecordsIfUploaded. A non-null list holds the
   * frames behind a history batch, and they are written to the database if the batch fails.
   */
  private void insert6810HistoryRecords(List<UploadRecordBean> list, List<int[]> hisRecords) {
    Logger.info(TAG, "6810HistoryRecords:" + GsonUtils.getInstance().getGson().toJson(list));
    ApiClient.create(Constant.SERVER_URL, ApiService.class)
        .insertRecords(GsonUtils.getInstance().getGson().toJson(list))
        .compose(RxSchedulers.applySchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new ResponseObserver<DataResponse>(this, false) {
          @Override
          public void onSuccess(DataResponse dataResponse) {
            if (dataResponse.getRetCode() != 0) {
              // A rejected batch goes through onError, so both modes handle it the same way as a
              // transport failure.
              onError(dataResponse.getRetCode(), null);
            } else if (hisRecords == null) {
              mDbUploadPending--;
              deleteDbRecordsIfUploaded();
            }
          }

          @Override
          public void onError(int errCode, String errMsg) {
            if (hisRecords == null) {
              mDbUploadPending--;
              mDbUploadFailed = true;
              return;
            }
            for (int[] value : hisRecords) {
              saveToDb(getRecordDate(value), value);
            }
          }
        });
  }

  private void deleteDbRecordsIfUploaded() {
    // Rows are deleted only when all batches were emitted, every request has answered and none
    // failed; one failed batch keeps every row for the next upload.
    if (mDbUploadCompleted && mDbUploadPending == 0 && !mDbUploadFailed) {
      RecordDbHelper.deleteRecords(mBtAddress);
    }
  }

  /**
   * 默认获取一个数据记录，解析每条记录
   * @param value 记录数据
   * @return 记录实体列表
   */
  private List<UploadRecordBean> getRecordList(int[] value, String recordDate, String longitude, String latitude) {
    // Example: bytes 5 and 6 of 0 and 40 give PM2.5 40, PM1 about 30, PM10 about 46, and a
    // particle value of 40 * 6250 * 3.53 / 1000 = 882.5, truncated to 882.
    int o25 = value[5] * 256 + value[6];
    int o1 = computeHistoryPm1Value(o25);
    int o10 = computeHistoryPm10Value(o25);
    int opmkl = computeHistoryParticleValue(o25);

    // Coordinates are attached only when both are non-empty; otherwise the constructor taking the
    // activity is used.
    if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
      return Arrays.asList(
          new UploadRecordBean("1", mBtAddress, String.valueOf(o25), recordDate, this),
          new UploadRecordBean("9", mBtAddress, String.valueOf(o1), recordDate, this),
          new UploadRecordBean("10", mBtAddress, String.valueOf(o10), recordDate, this),
          new UploadRecordBean("11", mBtAddress, String.valueOf(opmkl), recordDate, this));
    } else {
      return Arrays.asList(
          new UploadRecordBean("1", mBtAddress, String.valueOf(o25), recordDate, longitude, latitude),
          new UploadRecordBean("9", mBtAddress, String.valueOf(o1), recordDate, longitude, latitude),
          new UploadRecordBean("10", mBtAddress, String.valueOf(o10), recordDate, longitude, latitude),
          new UploadRecordBean("11", mBtAddress, String.valueOf(opmkl), recordDate, longitude, latitude));
    }

  }

  private void connectBleDevice() {
    if (mWp6810BleConnectHelper == null) {
      return;
    }
    mWp6810BleConnectHelper.connect(mBtAddress);
  }

  /**
   * Reached only through the one-second delay posted in onEventMainThread.
   */
  private void reconnectBleDevice() {
    mWp6810BleConnectHelper.connect(mBtAddress);
  }

  /**
   * Called from both onBackPressed and onDestroy; nulling the fields makes the second call skip
   * location and Bluetooth, and callbacks pending on the message handler are removed.
   */
  private void releaseLocationBle() {
    if (mAmapLocationHelper != null) {
      mAmapLocationHelper.release();
      mAmapLocationHelper = null;
    }

    if (mWp6810BleConnectHelper != null) {
      mWp6810BleConnectHelper.release();
      mWp6810BleConnectHelper = null;
    }

    getMessageHandler().removeAllCallbacks();
  }

  /**
   * 计算pm1值
   *
   * @param pm25Value pm2.5值
   * @return pm1值
   */
  private int computeHistoryPm1Value(int pm25Value) {
    // A new Random is created on every call, so two calls with the same PM2.5 can return different
    // values.
    Random random = new Random();
    // Integer math: 40 * 38 / 50 = 30. random.nextInt() % 2 adds -1, 0 or 1 below 100; % 5 adds
    // -4..4 from 100 up.
    int tmpPm1 = pm25Value * 38 / 50;
    return tmpPm1 + (tmpPm1 < 100 ? random.nextInt() % 2 : random.nextInt() % 5);
  }

  /**
   * 计算pm10值
   *
   * @param pm25Value pm2.5值
   * @return pm10值
   */
  private int computeHistoryPm10Value(int pm25Value) {
    Random random = new Random();
    // For example, 40 * 58 / 50 = 46, plus the same random offset as PM1.
    int tmpPm10 = pm25Value * 58 / 50;
    return tmpPm10 + (tmpPm10 < 100 ? random.nextInt() % 2 : random.nextInt() % 5);
  }

  /**
   * 计算颗粒物
   *
   * @param pm25Value pm2.5值
   * @return 颗粒物值
   */
  private int computeHistoryParticleValue(int pm25Value) {
    // pm25Value * 6250 is computed in int first, which stays well inside the int range for values
    // up to 1000 as parseBleDevData allows; the double product is then truncated toward zero by
    // the cast.
    return (int) (pm25Value * 6250 * 3.53 / 1000);
  }

  private void showUploadDialog() {
    // A finishing activity gets no dialog. The same dialog is reused while history frames keep
    // arriving, and show is skipped while it is already visible.
    if (isFinishing()) {
      return;
    }
    if (mUploadDialog == null) {
      mUploadDialog = (new CommonDialog.Builder(this))
          .setMessage(getString(R.string.uploading_data_wait))
          .create();
      // The dialog cannot be closed by touch or back; only dismissUploadDialog closes it.
      mUploadDialog.setCanceledOnTouchOutside(false);
      mUploadDialog.setCancelable(false);
    }

    if (mUploadDialog != null && !mUploadDialog.isShowing()) {
      mUploadDialog.show();
    }
  }

  private void dismissUploadDialog() {
    // Dismiss errors are logged, and the field is cleared in finally in every case.
    try {
      if (mUploadDialog != null && mUploadDialog.isShowing()) {
        mUploadDialog.dismiss();
      }
    } catch (Exception e) {
      Logger.error("dismissUploadDialog:" + e.toString());
    } finally {
      mUploadDialog = null;
    }
  }

}
