/*
 * Exposes a paged list of string records for one device through Paging 2. The constructor fixes
 * the page configuration and a data source factory built from the MAC and HTTP tag,
 * getMoveRecordsPagedList wraps both in a LivePagedListBuilder, and refresh invalidates a data
 * source taken from that factory. The nested Factory lets a ViewModelProvider pass the MAC and tag
 * in, because NewInstanceFactory on its own can only call a no-argument constructor.
 */
package com.pritarel.smarthome.core.viewmodel.wp8215;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.repository.wp8215.Device8215MoveRecordsDataSource;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

public class Device8215MoveRecordsViewModel extends ViewModel {

    private PagedList.Config config;
    private Device8215MoveRecordsDataSource.Factory factory;
    private String mac, httpTag;
    public final int PAGE_SIZE = 20;
    private LiveData<PagedList<String>> livePagedList;

    public Device8215MoveRecordsViewModel(String mac, String httpTag) {
        this.mac = mac;
        this.httpTag = httpTag;
        // With PAGE_SIZE 20, the first load asks for 40 items and later loads ask for 20. A new
        // page is fetched once the user is within 5 items of the end, and with placeholders off
        // the list size grows only as pages arrive.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(PAGE_SIZE / 4)
                .setEnablePlaceholders(false)
                .build();
        factory = new Device8215MoveRecordsDataSource.Factory(mac, httpTag);
    }

    public Device8215MoveRecordsViewModel(String mac) {
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        return ((Device8215MoveRecordsDataSource) factory.create()).getLoadResult();
    }

    /**
     * Each call builds a new LiveData and replaces livePagedList, so a screen should call this
     * once and keep observing the result.
     */
    public LiveData<PagedList<String>> getMoveRecordsPagedList() {
        livePagedList = new LivePagedListBuilder<>(factory, config).build();
        return livePagedList;
    }

    @Override
    protected void onCleared() {
    }

    public void refresh() {
        DataSource dataSource = factory.create();
        dataSource.invalidate();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac, httpTag;

        public Factory(String mac, String httpTag) {
            this.mac = mac;
            this.httpTag = httpTag;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // isAssignableFrom also accepts subclasses, and getConstructor finds only a public
            // constructor taking two Strings; any reflective failure is rethrown unchecked.
            if (Device8215MoveRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String.class, String.class).newInstance(mac, httpTag);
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

            // Other view model classes fall back to the plain construction of NewInstanceFactory.
            return super.create(modelClass);
        }
    }
}
