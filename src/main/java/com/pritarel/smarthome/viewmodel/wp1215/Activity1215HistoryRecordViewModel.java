/*
 * Exposes the paged history records of one device, keyed by mac, loaded through
 * Device1215RecordsDataSource.Factory. It also exposes that source's load result and a refresh
 * that invalidates whatever the factory's create() returns. The nested Factory lets
 * ViewModelProvider pass the mac in by reflecting on the single-String constructor.
 */
package com.pritarel.smarthome.viewmodel.wp1215;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.Query1215RecordsBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp1215.Device1215RecordsDataSource;

import java.lang.reflect.InvocationTargetException;

public class Activity1215HistoryRecordViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;
    private LiveData<PagedList<Query1215RecordsBean.RecordsListBean>> livePagedList;
    private PagedList.Config config;
    private Device1215RecordsDataSource.Factory factory;
    private String mac;

    public Activity1215HistoryRecordViewModel(String mac) {
        this.mac = mac;
        // With PAGE_SIZE 20, the first load asks for 40 records, and further pages start loading
        // 20 / 4 = 5 records before the loaded end. Placeholders are off, so the list only holds
        // loaded items.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(PAGE_SIZE / 4)
                .setEnablePlaceholders(false)
                .build();
        factory = new Device1215RecordsDataSource.Factory(mac);
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        // The cast assumes the factory's create() yields a Device1215RecordsDataSource, whose
        // getLoadResult is otherwise not reachable.
        return ((Device1215RecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query1215RecordsBean.RecordsListBean>> getMoveRecordsPagedList() {
        // A new LiveData is built on every call and stored over the previous one, so observers
        // should hold the returned instance.
        livePagedList = new LivePagedListBuilder<>(factory, config).build();
        return livePagedList;
    }

    @Override
    protected void onCleared() {
        // The model is cleared by invalidating a source from the factory, the same step refresh
        // uses.
        factory.create().invalidate();
    }

    public void refresh() {
        factory.create().invalidate();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // The mac-taking constructor is used only for this class or its subclasses; other
            // classes go to NewInstanceFactory's no-argument creation.
            if (Activity1215HistoryRecordViewModel.class.isAssignableFrom(modelClass)) {
                // The reflection needs a public (String) constructor. Any of the four checked
                // failures becomes a RuntimeException that names the class.
                try {
                    //noinspection unchecked
                    return (T) modelClass.getConstructor(String.class).newInstance(mac);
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
