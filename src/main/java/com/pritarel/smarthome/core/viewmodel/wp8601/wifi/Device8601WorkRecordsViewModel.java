/*
 * Provides paged work records for one device MAC. The constructor builds a PagedList config (pages
 * of 20, initial load of 40, prefetch when 5 items remain, no placeholders) and a data-source
 * factory keyed by the MAC and the history activity's simple class name. getWorkRecordsPagedList
 * turns that factory and config into LiveData. refresh invalidates whatever source
 * factory.create() returns, and getWorkRecordsLoadResult reads load state from such a source. The
 * nested Factory lets ViewModelProvider pass the MAC into the constructor.
 */
package com.pritarel.smarthome.core.viewmodel.wp8601.wifi;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.core.repository.wp8601.Device8601WorkRecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp8601.wifi.Device8601WiFiHistoryActivity;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

/**
 * wp8601设备工作记录
 */
public class Device8601WorkRecordsViewModel extends ViewModel {

    private PagedList.Config config;
    private LiveData<PagedList<Query8601WorkRecordsBean.RecordBean>> livePagedList;
    private Device8601WorkRecordsDataSource.Factory factory;
    /**
     * An instance constant; it sets the page size and doubles as the initial load hint (40).
     */
    public final int PAGE_SIZE = 20;
    private String mac;

    public Device8601WorkRecordsViewModel(String mac) {
        this.mac = mac;
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)                 //配置分页加载的数量
                .setInitialLoadSizeHint(PAGE_SIZE * 2)  //初始化加载的数量
                .setPrefetchDistance(5)         //距离数据底部还有5条时加载下一页数据
                .setEnablePlaceholders(false)
                .build();
        // The tag passed in is the history activity's simple class name.
        factory = new Device8601WorkRecordsDataSource.Factory(mac, Device8601WiFiHistoryActivity.class.getSimpleName());
    }

    public LiveData<LoadResult> getWorkRecordsLoadResult() {
        // Casts the factory's result to the concrete data source type in order to reach its
        // load-result LiveData.
        return ((Device8601WorkRecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query8601WorkRecordsBean.RecordBean>> getWorkRecordsPagedList() {
        // Each call builds a new LiveData from the same factory and config and replaces the stored
        // one.
        livePagedList = new LivePagedListBuilder<>(factory, config)
                .build();
        return livePagedList;
    }

    public void refresh() {
        factory.create().invalidate();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // For this class or a subclass, reflection calls its public constructor that takes a
            // String and passes the MAC. Any other class falls back to NewInstanceFactory's
            // no-argument creation.
            if (Device8601WorkRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    @SuppressWarnings("unchecked")
                    T result = modelClass.getConstructor(String.class).newInstance(mac);
                    return result;
                } catch (NoSuchMethodException e) {
                    // Each reflection failure, including an exception thrown by the constructor
                    // itself, is rethrown as a RuntimeException naming the class.
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException("Cannot create an instance of " + modelClass, e);
                }
            }
            return super.create(modelClass);
        }
    }

}
