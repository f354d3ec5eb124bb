/*
 * Supplies a screen with paged mouse records for one device on one day. The constructor fixes a
 * paging config and a data source factory built from the MAC and day. getMoveRecordsPagedList
 * feeds both to LivePagedListBuilder, while getMoveRecordsLoadResult, refresh and onCleared reach
 * data sources through that factory. The nested Factory lets ViewModelProvider pass both strings
 * to the two-String constructor.
 */
package com.pritarel.smarthome.viewmodel.wp8580;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.Query8580MouseRecordsBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp8580.Device8580RecordsDataSource;

import java.lang.reflect.InvocationTargetException;

public class Device8580MouseRecordViewModel extends ViewModel {

    private String mac, day;
    private Device8580RecordsDataSource.Factory factory;
    private PagedList.Config config;
    public final int PAGE_SIZE = 20;
    private LiveData<PagedList<Query8580MouseRecordsBean.RecordBean>> livePagedList;

    public Device8580MouseRecordViewModel(String mac,String day) {
        this.mac = mac;
        // PAGE_SIZE 20 gives a first load of 40 records and later loads of 20. With placeholders
        // off, the list grows only as records arrive, and prefetch starts 5 items before the
        // loaded end.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE) //每页显示的条目
                .setInitialLoadSizeHint(PAGE_SIZE * 2) //第一次加载itemNum*2条数据
                .setPrefetchDistance(5) //距离底部还有
                .setEnablePlaceholders(false)
                .build();
        factory = new Device8580RecordsDataSource.Factory(mac,day);
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        // Reads load state from the concrete source the factory returns, so a cast from DataSource
        // is needed.
        return ((Device8580RecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query8580MouseRecordsBean.RecordBean>> getMoveRecordsPagedList() {
        // Builds a new LiveData on every call; the builder asks the factory for a fresh source
        // after each invalidation.
        livePagedList = new LivePagedListBuilder(factory, config).build();
        return livePagedList;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac,day;

        public Factory(String mac,String day) {
            this.mac = mac;
            this.day = day;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (Device8580MouseRecordViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Reflection failures, including exceptions thrown inside the constructor,
                    // become a RuntimeException naming the class; classes outside this hierarchy
                    // use the no-argument default.
                    return modelClass.getConstructor(String.class,String.class).newInstance(mac,day);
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

    @Override
    protected void onCleared() {
        factory.create().invalidate();
    }

    public void refresh() {
        // Invalidating the source behind the live list makes it load again from the start with the
        // same MAC and day.
        factory.create().invalidate();
    }

}
