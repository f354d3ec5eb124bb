/*
 * Base ViewModel for device screens. It holds the device id and type id it was built with, plus an
 * ApiService client used to rename or delete that device. Its nested Factory lets
 * ViewModelProvider build any subclass by reflection, passing the two ids to a public (String,
 * String) constructor. Classes outside this hierarchy fall back to default creation.
 */
package com.pritarel.smarthome.viewmodel.base;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.pritarel.smarthome.api.ApiService;
import com.pritarel.smarthome.commons.network.ApiClient;
import com.pritarel.smarthome.commons.network.DataResponse;

import io.reactivex.z;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/**
 * @function：有网络操作的ViewModel基类
 */

public class BaseViewModel extends ViewModel {

    private String mDeviceId;
    private Handler mMainHandler;
    private String mDeviceTypeId;
    private ApiService mService;
    /**
     * Created once and exposed as mutable, so callers may set the device name on it.
     */
    private final MutableLiveData<String> mDeviceNameLiveData = new MutableLiveData<>();

    public BaseViewModel(String deviceId, String deviceTypeId) {
        mDeviceId = deviceId;
        mDeviceTypeId = deviceTypeId;
        // Handler bound to the main thread's Looper.
        mMainHandler = new Handler(Looper.getMainLooper());
        mService = ApiClient.createService(ApiService.class);
    }


    /**
     * Keeps the two ids to hand to each ViewModel it creates.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String deviceId;
        private String deviceTypeId;

        public Factory(String deviceId, String deviceTypeId) {
            this.deviceId = deviceId;
            this.deviceTypeId = deviceTypeId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Subclasses must declare a public constructor taking exactly (String, String) in that
            // order, since getConstructor finds only public ones. Otherwise NoSuchMethodException
            // is rethrown as RuntimeException.
            if (BaseViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String.class, String.class).newInstance(deviceId, deviceTypeId);
                } catch (NoSuchMethodException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            // NewInstanceFactory needs a public no-argument constructor.
            return super.create(modelClass);
        }
    }


    protected ApiService getNetworkService() {
        return mService;
    }

    /**
     * Sends the id this ViewModel was built with, plus the name and describe keys, to
     * updateDevice.
     */
    public z<DataResponse> updateDeviceName(String newName, String newIntroduction) {
        Map<String, Object> params = new HashMap<>(3);
        params.put("id", getDeviceId());
        params.put("name", newName);
        params.put("describe", newIntroduction);
        return getNetworkService().updateDevice(params);
    }

    /**
     * Deletes the device by the stored id.
     */
    public z<DataResponse> deleteEquipment() {
        return getNetworkService().deleteDevice(getDeviceId());
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public MutableLiveData<String> getDeviceNameLiveData() {
        return mDeviceNameLiveData;
    }

    public String getDeviceTypeId() {
        return mDeviceTypeId;
    }
}
