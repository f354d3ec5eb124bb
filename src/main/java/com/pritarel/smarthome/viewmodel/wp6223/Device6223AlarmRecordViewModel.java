/*
 * Supplies a paged list of alarm records for one device MAC address, loaded by
 * Device6223AlarmRecordsDataSource through its factory. The constructor fixes the paging settings
 * and builds the data-source factory. getMoveRecordsPagedList wraps the factory and settings in a
 * LiveData pager. refresh and onCleared call invalidate on a data source obtained from the
 * factory. The nested Factory passes the MAC to the one-argument constructor, because the default
 * ViewModelProvider creation uses a no-argument constructor.
 */
package com.pritarel.smarthome.viewmodel.wp6223;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.Query6223DetectorAlarmBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.wp6223.Device6223AlarmRecordsDataSource;

import java.lang.reflect.InvocationTargetException;

public class Device6223AlarmRecordViewModel extends ViewModel {
    public final int PAGE_SIZE = 20;
    private PagedList.Config config;
    private String mac;
    private LiveData<PagedList<Query6223DetectorAlarmBean.RecordBean>> livePagedList;
    private Device6223AlarmRecordsDataSource.Factory factory;
    public Device6223AlarmRecordViewModel(String mac){
        this.mac=mac;
        // With a page size of 20 the first load asks for 40 rows. Placeholders are off, so the
        // list holds only rows that have actually loaded.
        this.config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2) //首次加载大小
                .setPrefetchDistance(5) //离底部还有 5 条时触发加载
                .setEnablePlaceholders(false)
                .build();
        factory=new Device6223AlarmRecordsDataSource.Factory(mac);
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        // Reads the load-result LiveData from the data source returned by the factory's create,
        // cast to the concrete data-source type.
        return ((Device6223AlarmRecordsDataSource) factory.create()).getLoadResult();
    }

    public LiveData<PagedList<Query6223DetectorAlarmBean.RecordBean>> getMoveRecordsPagedList() {
        // Each call builds a new LiveData and overwrites livePagedList, so observers attach to the
        // instance returned by that call.
        livePagedList = new LivePagedListBuilder<>(factory, config)
                .build();
        return livePagedList;
    }
    @Override
    protected void onCleared() {
        factory.create().invalidate();
    }

    public void refresh(){
        factory.create().invalidate();
    }

    /**
     * 用来构建ViewModel的工厂
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {
        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only this view model or a subclass is built reflectively with the MAC. Any other
            // class falls through to the default no-argument creation.
            if (Device6223AlarmRecordViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    // Needs a public constructor taking one String. A missing constructor or any
                    // reflection failure is rethrown below as an unchecked RuntimeException naming
                    // the class.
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
