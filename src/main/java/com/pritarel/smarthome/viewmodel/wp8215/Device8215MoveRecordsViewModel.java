/*
 * Supplies a screen with paged move records for one device, identified by its MAC. The constructor
 * fixes a paging config and a data source factory for that MAC. getMoveRecordsPagedList feeds both
 * to LivePagedListBuilder, while getMoveRecordsLoadResult, refresh and onCleared reach data
 * sources through the same factory. The nested Factory lets ViewModelProvider build the model with
 * the MAC argument.
 */
package com.pritarel.smarthome.viewmodel.wp8215;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp8215.Device8215MoveRecordsDataSource;

import java.lang.reflect.InvocationTargetException;

/**
 * 8215历史记录ViewModel
 */
public class Device8215MoveRecordsViewModel extends ViewModel {

    private String mac;
    private Device8215MoveRecordsDataSource.Factory factory;
    private PagedList.Config config;
    public final int PAGE_SIZE = 20;
    private LiveData<PagedList<String>> livePagedList;

    public Device8215MoveRecordsViewModel(String mac) {
        this.mac = mac;
        // With PAGE_SIZE 20, the first load asks for 40 items and later loads ask for 20 each. The
        // next page is requested once the display comes within 5 items of the loaded end.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE) //每页显示的条目
                .setInitialLoadSizeHint(PAGE_SIZE * 2) //第一次加载itemNum*2条数据
                .setPrefetchDistance(5) //距离底部还有
                .setEnablePlaceholders(false)
                .build();
        factory = new Device8215MoveRecordsDataSource.Factory(mac);
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        // Casts to the concrete data source to reach its load-state LiveData, which the DataSource
        // type does not expose.
        return ((Device8215MoveRecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<String>> getMoveRecordsPagedList() {
        // Each call builds a new LiveData and overwrites the field, so a second call yields a
        // separate stream.
        livePagedList = new LivePagedListBuilder(factory, config).build();
        return livePagedList;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection TryWithIdenticalCatches
            if (Device8215MoveRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // NewInstanceFactory alone would need a no-argument constructor; here the
                    // one-String constructor gets the MAC, and any reflection failure is rethrown
                    // unchecked with the class name.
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

    @Override
    protected void onCleared() {
        factory.create().invalidate();
    }

    public void refresh() {
        // Invalidating the source behind the live list makes the builder take a new one from the
        // factory and load again from the start.
        factory.create().invalidate();
    }

}
