/*
 * Exposes one device's history records, keyed by its MAC address, as a paged LiveData list built
 * from Device8613RecordsDataSource.Factory. It also offers a load-result stream and a refresh that
 * invalidates a data source. The nested Factory lets ViewModelProvider build the view model with
 * that MAC, because the view model has no no-argument constructor.
 */
package com.pritarel.smarthome.viewmodel.wp8613;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp8613.Device8613RecordsDataSource;

import java.lang.reflect.InvocationTargetException;

/**
 * WP8613历史记录ViewModel类
 *
 */
public class Device8613HistoryRecordsViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;

    /**
     * Overwritten each time getHistoryRecordsPagedList is called.
     */
    private LiveData<PagedList<Query8613HistoryRecordsBean.RecordBean>> livePagedList;

    private PagedList.Config config;

    private String mac;

    private Device8613RecordsDataSource.Factory factory;

    public Device8613HistoryRecordsViewModel(String mac) {
        super();
        this.mac = mac;
        // The first load asks for twice the page size (2 × 20 = 40 records), and the next page is
        // requested once the list is within 5 items of its end. With placeholders off, the list
        // holds only loaded records.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();
        factory = new Device8613RecordsDataSource.Factory(mac);
    }

    /**
     * Reads load status from whichever data source factory.create returns.
     */
    public LiveData<LoadResult> getHistoryRecordsLoadResult() {
        Device8613RecordsDataSource dataSource = (Device8613RecordsDataSource) factory.create();
        return dataSource.getLoadResult();
    }

    public LiveData<PagedList<Query8613HistoryRecordsBean.RecordBean>> getHistoryRecordsPagedList() {
        // Each call builds a fresh LiveData over the shared factory and config and replaces
        // livePagedList, so callers should observe the returned object.
        livePagedList = new LivePagedListBuilder<>(factory, config).build();
        return livePagedList;
    }

    @Override
    protected void onCleared() {
        DataSource dataSource = factory.create();
        dataSource.invalidate();
    }

    /**
     * Paging reloads from the factory when its data source is invalidated; this invalidates the
     * source that factory.create returns.
     */
    public void refresh() {
        DataSource dataSource = factory.create();
        dataSource.invalidate();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String mac;

        public Factory(String mac) {
            super();
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only this class or a subclass gets the constructor taking the MAC. Any other class
            // falls back to NewInstanceFactory's no-argument creation, and each reflection failure
            // is rethrown as a RuntimeException naming the class.
            if (Device8613HistoryRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String.class).newInstance(mac);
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
