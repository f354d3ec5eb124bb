/*
 * Serves one device's alarm records, keyed by mac, as a paged LiveData list, reusing the wp6223
 * data source factory with this package's history activity name. The config and factory built in
 * the constructor back the list, the load result and refresh. The nested Factory passes the mac
 * through ViewModelProvider.
 */
package com.pritarel.smarthome.core.viewmodel.wp6223e;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query6223DetectorAlarmBean;
import com.pritarel.smarthome.core.repository.wp6223.Device6223AlarmRecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp6223e.Device6223eHistoryRecordActivity;

import result.LoadResult;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** 下拉刷新和加载的分页实现
 * Andorid paging library使用方式： 1.>创建一个分页数据源 (PageDataSource) 2.>创建一个数据源工厂 (DataSource.Factory)
 * 3.>通过 LivePagedListBuilder 来构建分页数据作为 LiveData<PageList<T>> 返回给 UI 层显示，获取结果。
 */
public class Device6223eAlarmRecordViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;
    private PagedList.Config config;
    private Device6223AlarmRecordsDataSource.Factory factory;

    private String mac;

    private LiveData<PagedList<Query6223DetectorAlarmBean.RecordBean>> livePagedList;

    public Device6223eAlarmRecordViewModel(String mac) {
        this.mac = mac;

        // Page size 20 gives a first load of 40 items and a prefetch when 5 unseen items remain;
        // with placeholders off, the list size counts only loaded items.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(PAGE_SIZE / 4)
                .setEnablePlaceholders(false)
                .build();

        factory = new Device6223AlarmRecordsDataSource.Factory(mac, Device6223eHistoryRecordActivity.class.getSimpleName());
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult(){
        // Asks the factory for a source on every call and casts it to read its load result
        // LiveData.
        return ((Device6223AlarmRecordsDataSource) factory.create()).getLoadResult();
    }


    public LiveData<PagedList<Query6223DetectorAlarmBean.RecordBean>> getMoveRecordsPagedList() {
        // A new LiveData list is built and stored on each call, replacing the previous reference,
        // so separate calls give separately loading lists.
        return livePagedList = new LivePagedListBuilder<>(factory, config).build();
    }

    @Override
    protected void onCleared() {
    }

    public void refresh(){
        // An invalidated DataSource is dropped by the LivePagedListBuilder list, which asks the
        // factory for a new one and loads again.
        factory.create().invalidate();
    }

    /**
     * Constructs the Device6223eAlarmRecordViewModel with parameters.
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
            // Only this class and its subclasses get the mac constructor; other classes go to
            // NewInstanceFactory's no-argument path.
            if (Device6223eAlarmRecordViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Needs a public constructor taking one String; each of the four reflection
                    // exceptions is wrapped in a RuntimeException naming the class.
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
