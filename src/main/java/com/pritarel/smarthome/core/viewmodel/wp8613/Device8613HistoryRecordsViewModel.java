/*
 * Serves one device's history records, identified by MAC, as a Paging-library PagedList built from
 * a data-source factory. The constructor fixes the paging config and creates the factory with the
 * MAC and the record activity's simple name. The nested Factory passes the MAC in by reflection,
 * since the model has no no-argument constructor.
 */
package com.pritarel.smarthome.core.viewmodel.wp8613;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query8613HistoryRecordsBean;
import com.pritarel.smarthome.core.repository.wp8613.Device8613RecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp8613.Device8613RecordActivity;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

public class Device8613HistoryRecordsViewModel extends ViewModel {
    /**
     * Same value as the page size literal given to the config in the constructor.
     */
    public final int PAGE_SIZE = 20;
    private String mac;
    private PagedList.Config config;
    private Device8613RecordsDataSource.Factory factory;
    private LiveData<PagedList<Query8613HistoryRecordsBean.RecordBean>> livePagedList;

    public Device8613HistoryRecordsViewModel(String mac) {
        this.mac = mac;
        // 20 items per page, 40 on the first load, the next page fetched when 5 items from the
        // end, and no null placeholders for rows not yet loaded.
        this.config = new PagedList.Config.Builder().setPageSize(20).setInitialLoadSizeHint(40).setPrefetchDistance(5).setEnablePlaceholders(false).build();
        this.factory = new Device8613RecordsDataSource.Factory(mac, Device8613RecordActivity.class.getSimpleName());
    }

    public LiveData<LoadResult> getHistoryRecordsLoadResult() {
        // Casts whatever the factory's create() returns to Device8613RecordsDataSource to reach
        // its load-result LiveData.
        return ((Device8613RecordsDataSource) this.factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query8613HistoryRecordsBean.RecordBean>> getHistoryRecordsPagedList() {
        // Every call builds a new LiveData over the same factory and config; the field keeps only
        // the latest one.
        LiveData<PagedList<Query8613HistoryRecordsBean.RecordBean>> liveData = new LivePagedListBuilder<>(this.factory, this.config).build();
        this.livePagedList = liveData;
        return liveData;
    }

    @Override
    protected void onCleared() {
    }

    public void refresh() {
        // Invalidates the data source returned by the factory's create() at the time of the call.
        this.factory.create().invalidate();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only this view model type takes the MAC; any other class falls back to
            // NewInstanceFactory's no-argument creation.
            if (Device8613HistoryRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Needs a public constructor taking exactly one String.
                    return modelClass.getConstructor(String.class).newInstance(this.mac);
                } catch (NoSuchMethodException e) {
                    // Each reflection failure is rethrown unchecked with the original exception as
                    // its cause.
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
