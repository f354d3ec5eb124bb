/*
 * Builds a paged list of shop items for a type id and request tag, plus a load-result stream and a
 * refresh action. All three use one ShopListDataSource.Factory built in the constructor: the paged
 * LiveData draws data sources from it, the load result is read from factory.create(), and refresh
 * invalidates what factory.create() returns. The nested Factory passes both strings into the
 * constructor by reflection so ViewModelProvider can build this class.
 */
package com.pritarel.smarthome.core.viewmodel.shop;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.core.repository.shop.ShopListDataSource;

import result.LoadResult;

import java.lang.reflect.InvocationTargetException;

/**
 * 商城商品列表分页数据
 */


public class ShopListViewModel extends ViewModel {

    private LiveData<PagedList<QueryXiaoMeiShopBean.MuseumObject>> livePagedList;
    private ShopListDataSource.Factory factory;
    private PagedList.Config config;
    private String airTypeId, httpTag;
    /**
     * Used for both page size and initial load hint, so the first load asks for 20 items, the same
     * as each later page.
     */
    public final int PAGE_SIZE = 20;

    public ShopListViewModel(String airTypeId, String httpTag) {
        super();
        this.airTypeId = airTypeId;
        this.httpTag = httpTag;

        config = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE)
                .setPrefetchDistance(5)//当要显示的数据距离底部还有5条时，预加载下一页
                .setEnablePlaceholders(false)  //不显示占位布局（需要每个item实现占位布局才行）
                .build();
        factory = new ShopListDataSource.Factory(airTypeId, httpTag);
    }

    @Override
    protected void onCleared() {
    }

    public LiveData<PagedList<QueryXiaoMeiShopBean.MuseumObject>> getShopInfoPagedList() {
        // Each call builds a new paged LiveData over the same factory and overwrites the field;
        // earlier returned objects are not kept.
        livePagedList = new LivePagedListBuilder(factory, config).build();
        return livePagedList;
    }

    public LiveData<LoadResult> getShopInfoResult() {
        // Casts what factory.create() returns to reach its load result; a factory producing
        // another type would fail here with ClassCastException.
        return ((ShopListDataSource) factory.create()).getLoadResult();
    }

    public void refresh() {
        // When the data source a paged LiveData is using is invalidated, the paging library builds
        // a new one from the factory and loads again.
        factory.create().invalidate();
    }



    /**
     * Lets ViewModelProvider create this ViewModel with constructor arguments, which the default
     * no-argument creation cannot supply.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String airTypeId, httpTag;

        public Factory(String airTypeId, String httpTag) {
            this.airTypeId = airTypeId;
            this.httpTag = httpTag;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Also accepts subclasses, provided they declare a public (String, String)
            // constructor; any other class falls back to no-argument creation.
            if (ShopListViewModel.class.isAssignableFrom(modelClass)) {
                try {
                    return modelClass.getConstructor(String.class, String.class)
                            .newInstance(airTypeId, httpTag);
                } catch (NoSuchMethodException e) {
                    // Each reflection failure is wrapped with the class name and keeps the cause;
                    // an exception thrown inside the constructor arrives as
                    // InvocationTargetException.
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
