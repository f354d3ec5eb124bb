/*
 * Exposes a paged list of shop entries for one airTypeId, loaded through
 * ShopListDataSource.Factory without placeholders, together with that source's load result.
 * Refresh and clearing both call create() on the factory and invalidate what it returns. The
 * nested Factory lets ViewModelProvider build the model with the id by reflecting on its
 * single-String constructor.
 */
package com.pritarel.smarthome.viewmodel.shop;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.QueryXiaoMeiShopBean;
import com.pritarel.smarthome.repository.model.LoadResult;
import com.pritarel.smarthome.repository.shop.ShopListDataSource;

import java.lang.reflect.InvocationTargetException;

public class ShopListViewModel extends ViewModel {

    public final int PAGE_SIZE = 20;
    private LiveData<PagedList<QueryXiaoMeiShopBean.MuseumObject>> livePagedList;
    private PagedList.Config config;
    private ShopListDataSource.Factory factory;
    private String airTypeId;

    public ShopListViewModel(String airTypeId) {
        this.airTypeId = airTypeId;
        // The first load asks for one page of 20 items, and the next page is requested once access
        // comes within 5 items of the loaded end.
        config = new PagedList.Config.Builder().setPageSize(PAGE_SIZE).setInitialLoadSizeHint(PAGE_SIZE).setPrefetchDistance(5).setEnablePlaceholders(false).build();
        factory = new ShopListDataSource.Factory(airTypeId);
    }

    public LiveData<PagedList<QueryXiaoMeiShopBean.MuseumObject>> getShopInfoPagedList() {
        // Each call builds a new LiveData and replaces the field, so callers should keep observing
        // the one they received rather than calling again.
        livePagedList = (new LivePagedListBuilder<>(factory, config)).build();
        return livePagedList;
    }

    public LiveData<LoadResult> getShopInfoResult() {
        // The cast assumes the factory's create() returns a ShopListDataSource, which is what
        // makes getLoadResult reachable.
        return ((ShopListDataSource) factory.create()).getLoadResult();
    }

    @Override
    protected void onCleared() {
        factory.create().invalidate();
    }

    public void refresh() {
        factory.create().invalidate();
    }

    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private String airTypeId;

        public Factory(String airTypeId) {
            this.airTypeId = airTypeId;
        }

        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // Only ShopListViewModel or a subclass is built with airTypeId; any other class goes
            // to the no-argument creation of NewInstanceFactory.
            if (ShopListViewModel.class.isAssignableFrom(modelClass)) {
                // This needs a public constructor taking exactly one String. Each checked
                // reflection failure is wrapped in a RuntimeException that names the class.
                try {
                    //noinspection unchecked
                    return (T) modelClass.getConstructor(String.class).newInstance(airTypeId);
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
