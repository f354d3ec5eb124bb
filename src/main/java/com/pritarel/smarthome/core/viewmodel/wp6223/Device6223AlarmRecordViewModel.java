/*
 * Serves one device's alarm records, keyed by mac, as a paged LiveData list. The constructor fixes
 * the paging config and a data source factory, and the list builder, load-result getter and
 * refresh all draw on them. The nested Factory lets ViewModelProvider pass the mac in.
 */
package com.pritarel.smarthome.core.viewmodel.wp6223;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;
import com.pritarel.smarthome.core.repository.wp6223.Device6223AlarmRecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp6223.Device6223HistoryRecordActivity;

import result.LoadResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** 下拉刷新和加载的分页实现
 * Andorid paging library使用方式： 1.>创建一个分页数据源 (PageDataSource) 2.>创建一个数据源工厂 (DataSource.Factory)
 * 3.>通过 LivePagedListBuilder 来构建分页数据作为 LiveData<PageList<T>> 返回给 UI 层显示，获取结果。
 */
public class Device6223AlarmRecordViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;
    private PagedList.Config config;
    private Device6223AlarmRecordsDataSource.Factory factory;

    private String mac;

    private LiveData<PagedList<Query6223DetectorAlarmBean.RecordBean>> livePagedList;

    public Device6223AlarmRecordViewModel(String mac) {
        this.mac = mac;

        // With 20 per page, the first load asks for 40 items, the next page is fetched when 5
        // unseen items remain, and with placeholders off the list counts only loaded items.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(PAGE_SIZE / 4)
                .setEnablePlaceholders(false)
                .build();

        factory = new Device6223AlarmRecordsDataSource.Factory(mac, Device6223HistoryRecordActivity.class.getSimpleName());
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult(){
        // Each call asks the factory for a source again rather than using a stored one, and casts
        // it to read its load result.
        return ((Device6223AlarmRecordsDataSource) factory.create()).getLoadResult();
    }


    public LiveData<PagedList<Query6223DetectorAlarmBean.RecordBean>> getMoveRecordsPagedList() {
        // Each call builds a new LiveData list and overwrites the stored one, so two calls yield
        // two independently loading lists.
        return livePagedList = new LivePagedListBuilder<>(factory, config).build();
    }

    @Override
    protected void onCleared() {
    }

    public void refresh(){
        // Invalidating a DataSource makes a LivePagedListBuilder list drop it, get a fresh source
        // from the factory and reload.
        factory.create().invalidate();
    }

    /**
     * Constructs the Device6223AlarmRecordViewModel with parameters.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;

        public Factory(String mac) {
            super();
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Handles this class and its subclasses; anything else falls back to the base
            // factory's no-argument construction.
            if (Device6223AlarmRecordViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // getConstructor only finds a public one-String constructor, and every
                    // reflection failure is rethrown unchecked with the class name.
                    Constructor<T> constructor = modelClass.getConstructor(String.class);
                    return constructor.newInstance(mac);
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
            return super.create(modelClass);
        }
    }
}
