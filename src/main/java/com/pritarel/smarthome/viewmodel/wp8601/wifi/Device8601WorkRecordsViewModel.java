/*
 * Supplies a paged, lazily loaded list of one device's work records, keyed by MAC, for a screen.
 * The constructor fixes the paging configuration and a data source factory;
 * getWorkRecordsPagedList builds the LiveData list from them, while refresh and onCleared
 * invalidate the source returned by factory.create(). The nested Factory creates this view model
 * with its MAC.
 */
package com.pritarel.smarthome.viewmodel.wp8601.wifi;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.Query8601WorkRecordsBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp8601.Device8601WorkRecordsDataSource;

import java.lang.reflect.InvocationTargetException;

public class Device8601WorkRecordsViewModel extends ViewModel {
    private String mac;
    /**
     * Pages hold 20 records; the first load asks for 40 (PAGE_SIZE * 2).
     */
    public final int PAGE_SIZE = 20;

    private LiveData<PagedList<Query8601WorkRecordsBean.RecordBean>> livePagedList;
    private PagedList.Config config;
    private Device8601WorkRecordsDataSource.Factory factory;

    public Device8601WorkRecordsViewModel(String mac) {
        this.mac = mac;
        // Prefetch distance 5 requests the next page once the list comes within 5 items of the
        // loaded end; with placeholders off, the list size counts only loaded items.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();

        factory = new Device8601WorkRecordsDataSource.Factory(mac);
    }

    public LiveData<LoadResult> getWorkRecordsLoadResult(){
        // The cast requires factory.create() to return a Device8601WorkRecordsDataSource; any
        // other type throws ClassCastException.
        return ((Device8601WorkRecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query8601WorkRecordsBean.RecordBean>> getWorkRecordsPagedList() {
        // Each call builds a new LiveData and replaces the stored one, so callers must observe the
        // instance returned.
        livePagedList = new LivePagedListBuilder<>(factory, config).build();
        return livePagedList;
    }

    @Override
    protected void onCleared() {
        factory.create().invalidate();
    }

    /**
     * 刷新数据
     */
    public void refresh() {
        factory.create().invalidate();
    }

    /**
     * 工厂
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            if (Device8601WorkRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Looks up a public constructor taking one String and passes the stored MAC;
                    // each reflection failure is rethrown as a RuntimeException wrapping the
                    // cause.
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

            // Any other class falls back to NewInstanceFactory's no-argument creation.
            return super.create(modelClass);
        }
    }
}
