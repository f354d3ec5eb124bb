/*
 * Builds a paged list of history records for one device, identified by its mac string, plus a
 * load-result stream and a refresh action. All three use one Device1215RecordsDataSource.Factory
 * created in the constructor. The paged LiveData draws data sources from it,
 * getMoveRecordsLoadResult reads the load result of factory.create(), and refresh invalidates what
 * factory.create() returns. The nested Factory lets ViewModelProvider supply the mac through a
 * public one-String constructor.
 */
package com.pritarel.smarthome.core.viewmodel.wp1215;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.Query1215RecordsBean;
import com.pritarel.smarthome.core.repository.wp1215.Device1215RecordsDataSource;
import com.pritarel.smarthome.core.ui.home.activity.wp1215.Device1215HistoryActivity;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

public class Activity1215HistoryRecordViewModel extends ViewModel {

    private LiveData<PagedList<Query1215RecordsBean.RecordsListBean>> livePagedList;
    private Device1215RecordsDataSource.Factory factory;
    private PagedList.Config config;
    private String mac;
    public final int PAGE_SIZE = 20;

    public Activity1215HistoryRecordViewModel(String mac) {
        super();
        this.mac = mac;

        // The first load hints PAGE_SIZE*2 = 40 records, and each later page asks for 20.
        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE*2)
                .setPrefetchDistance(5)//当要显示的数据距离底部还有5条时，预加载下一页
                .setEnablePlaceholders(false)  //不显示占位布局（需要每个item实现占位布局才行）
                .build();
        // The second argument is the simple class name of Device1215HistoryActivity, passed as the
        // tag string.
        factory = new Device1215RecordsDataSource.Factory(mac, Device1215HistoryActivity.class.getSimpleName());
    }

    @Override
    protected void onCleared() {
    }

    public LiveData<PagedList<Query1215RecordsBean.RecordsListBean>> getMoveRecordsPagedList() {
        // Each call builds a new paged LiveData over the same factory and overwrites the field.
        livePagedList = new LivePagedListBuilder(factory, config).build();
        return livePagedList;
    }

    public void refresh() {
        // Invalidating the data source in use makes the paged LiveData build a new one from the
        // factory and reload.
        factory.create().invalidate();
    }

    public LiveData<LoadResult> getMoveRecordsLoadResult() {
        // The cast fails with ClassCastException if the factory ever produces a different source
        // type.
        return ((Device1215RecordsDataSource) factory.create()).getLoadResult();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String mac;

        public Factory(String mac) {
            this.mac = mac;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Also accepts subclasses that declare a public one-String constructor; other classes
            // fall back to no-argument creation.
            if (Activity1215HistoryRecordViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String.class)
                            .newInstance(mac);
                } catch (NoSuchMethodException e) {
                    // Reflection failures are wrapped with the class name, keeping the cause; a
                    // constructor's own exception arrives as InvocationTargetException.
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
