/*
 * Pages medicine records for one device MAC and day. The constructor fixes a paging config and a
 * data-source factory. getRecordsPagedList wraps them in a new LiveData on each call, and refresh
 * changes the factory's day and invalidates the source so paging reloads. The nested Factory lets
 * a ViewModelProvider build the model with mac and day.
 */
package com.pritarel.smarthome.core.viewmodel.wp1320;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query1320RecordsBean;
import com.pritarel.smarthome.core.repository.wp1320.Device1320MedicineRecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp1320.NewDevice1320RecordActivity;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

public class Device1320MedicineRecordsViewModel extends ViewModel {
    public final int PAGE_SIZE = 20;
    private LiveData<PagedList<Query1320RecordsBean.RecordsListBean>> livePagedList;
    private Device1320MedicineRecordsDataSource.Factory factory;
    private PagedList.Config config;
    private String mac;
    private String day;

    public Device1320MedicineRecordsViewModel(String mac, String day) {
        this.mac = mac;
        this.day = day;
        // Pages hold 20 items and the first load asks for 40. Prefetch starts 5 items from the
        // end, and with no placeholders the list size equals the number of loaded items.
        config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE * 2).setPrefetchDistance(5).setEnablePlaceholders(false).build();
        // The record activity's simple name is passed as the request tag.
        factory = new Device1320MedicineRecordsDataSource.Factory(mac, day, NewDevice1320RecordActivity.class.getSimpleName());
    }

    public LiveData<PagedList<Query1320RecordsBean.RecordsListBean>> getRecordsPagedList() {
        // Each call builds a new LiveData, so a caller should observe one result and keep it; the
        // field holds only the latest.
        livePagedList = new LivePagedListBuilder<>(factory, config).build();
        return livePagedList;
    }

    public LiveData<LoadResult> getRecordsLoadResult() {
        return ((Device1320MedicineRecordsDataSource) factory.create()).getLoadResult();
    }

    @Override
    protected void onCleared() {
        factory.create().invalidate();
    }

    public void refresh(String day) {
        // The day must be set before invalidating so the replacement source loads the new day.
        factory.setDay(day);
        factory.create().invalidate();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;
        private String day;

        public Factory(String mac, String day) {
            this.mac = mac;
            this.day = day;
        }

        @Override
        @NonNull
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Reflection looks for a public (String, String) constructor, and all four reflection
            // failures are wrapped alike in RuntimeException. Any other model class goes to the
            // default no-argument factory.
            if (Device1320MedicineRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String.class, String.class).newInstance(mac, day);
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
