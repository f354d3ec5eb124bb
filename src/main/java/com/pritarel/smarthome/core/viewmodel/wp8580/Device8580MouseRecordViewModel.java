/*
 * Provides a paged, lifecycle-aware list of 8580 mouse records, built with the Paging library from
 * Device8580RecordsDataSource.Factory. The constructor fixes the page configuration and the
 * factory. getMoveRecordsPagedList wraps them in LiveData, getMoveRecordsLoadResult exposes a load
 * state, and refresh invalidates a data source. The nested Factory lets ViewModelProvider build
 * this model with its constructor arguments.
 */
package com.pritarel.smarthome.core.viewmodel.wp8580;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query8580MouseRecordsBean;
import com.pritarel.smarthome.core.repository.wp8580.Device8580RecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp8580.Device8580RecordActivity;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

public class Device8580MouseRecordViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;

    private PagedList.Config config;
    private Device8580RecordsDataSource.Factory factory;

    private LiveData<PagedList<Query8580MouseRecordsBean.RecordBean>> livePagedList;
    private String mac;
    private String day;

    public Device8580MouseRecordViewModel(String mac, String day) {
        this.mac = mac;
        // Pages hold 20 records and the first load asks for 40, which is two pages. The next page
        // is fetched once the view is within 5 items of the loaded end, and without placeholders
        // the list counts only the items actually loaded.
        this.config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(40)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();
        this.factory = new Device8580RecordsDataSource.Factory(mac, day, Device8580RecordActivity.class.getSimpleName());
    }

    /**
     * 记录列表加载状态
     *
     * @return {@link LoadResult}
     */
    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        // The load state comes from whatever data source factory.create() returns at the time of
        // the call.
        Device8580RecordsDataSource dataSource = (Device8580RecordsDataSource) factory.create();
        return dataSource.getLoadResult();
    }

    /**
     * 记录分页列表
     */
    public LiveData<PagedList<Query8580MouseRecordsBean.RecordBean>> getMoveRecordsPagedList() {
        // Each call builds a new LiveData and replaces the stored one, so observers should keep
        // one returned value rather than call this repeatedly.
        livePagedList = new LivePagedListBuilder<>(factory, config).build();
        return livePagedList;
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;
        private String day;

        public Factory(String mac, String day) {
            this.mac = mac;
            this.day = day;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only this class or a subclass is built through the two-String constructor; any other
            // class falls back to NewInstanceFactory's no-argument creation.
            if (Device8580MouseRecordViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Reflection failures, such as a missing public (String, String) constructor
                    // or an exception thrown inside it, are rethrown as unchecked exceptions.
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

    /**
     * 强制刷新列表
     */
    public void refresh() {
        DataSource dataSource = factory.create();
        // If this is the source behind the live list, invalidating it makes the Paging library
        // request a new source from the factory and reload.
        dataSource.invalidate();
    }

    @Override
    protected void onCleared() {

    }
}
