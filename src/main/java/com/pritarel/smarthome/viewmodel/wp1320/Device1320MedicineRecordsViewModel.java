/*
 * Provides a paged list of medicine records for one device MAC and one day. A
 * Device1320MedicineRecordsDataSource.Factory supplies data sources to LivePagedListBuilder with
 * 20-item pages. refresh changes the factory's day and invalidates the current source so paging
 * reloads. The nested Factory lets ViewModelProvider build the ViewModel with mac and day by
 * reflection.
 */
package com.pritarel.smarthome.viewmodel.wp1320;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.Query1320RecordsBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp1320.Device1320MedicineRecordsDataSource;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class Device1320MedicineRecordsViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;

    private LiveData<PagedList<Query1320RecordsBean.RecordsListBean>> livePagedList;
    private PagedList.Config config;
    private Device1320MedicineRecordsDataSource.Factory factory;
    private String mac;
    private String day;

    public Device1320MedicineRecordsViewModel(String mac, String day) {
        super();
        this.mac = mac;
        this.day = day;
        // The first load asks for 40 items and the next page is fetched when 5 items remain; with
        // placeholders off, the list size counts only loaded items.
        this.config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();
        this.factory = new Device1320MedicineRecordsDataSource.Factory(mac, day);
    }

    public LiveData<LoadResult> getRecordsLoadResult() {
        // Returns the load state of the source that factory.create() gives back.
        return ((Device1320MedicineRecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query1320RecordsBean.RecordsListBean>> getRecordsPagedList() {
        // Every call builds a new LiveData, so calling it twice gives two independent lists.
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
    public void refresh(String day) {
        // The day has to be set before invalidate; paging then asks the factory for a new source,
        // and that source uses the new day.
        factory.setDay(day);
        factory.create().invalidate();
    }


    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;
        private String day;

        public Factory(String mac, String day) {
            super();
            this.day = day;
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only this class or its subclasses are built by reflection; any other class falls
            // back to the default no-argument construction.
            if (Device1320MedicineRecordsViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Needs a public (String, String) constructor; each reflection failure is
                    // rethrown as a RuntimeException naming the class.
                    Constructor<T> constructor = modelClass.getConstructor(String.class, String.class);
                    return constructor.newInstance(mac, day);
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
