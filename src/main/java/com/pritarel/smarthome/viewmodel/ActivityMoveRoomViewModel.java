/*
 * Holds paging setup for choosing a place and then a room: one shared PagedList.Config and one
 * data source factory each for places and rooms. Screens get LiveData of paged lists and of load
 * results. Asking for rooms with a place id points the room factory at that place and invalidates
 * its current source before a new list is built.
 */
package com.pritarel.smarthome.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.bean.QueryHomeListBean;
import com.pritarel.smarthome.bean.QueryRoomListBean;
import com.pritarel.smarthome.repository.UserPlaceDataSource;
import com.pritarel.smarthome.repository.UserRoomDataSource;
import com.pritarel.smarthome.repository.model.LoadResult;

public class ActivityMoveRoomViewModel extends ViewModel {

    /**
     * Used for both place and room pages.
     */
    public final int PAGE_SIZE = 20;

    private PagedList.Config placeConfig;

    private UserPlaceDataSource.Factory placeFactory;

    private LiveData<PagedList<QueryHomeListBean.HomeListBean>> placePagedList;

    private UserRoomDataSource.Factory roomFactory;

    private LiveData<PagedList<QueryRoomListBean.RoomListBean>> roomPagedList;

    public ActivityMoveRoomViewModel() {

        // Pages hold 20 items, the first load asks for 40, and the next page is fetched once the
        // user is within 5 items of the loaded end. With placeholders off, the list size equals
        // the count already loaded.
        placeConfig = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(PAGE_SIZE * 2)
                .setPrefetchDistance(5)
                .setEnablePlaceholders(false)
                .build();

        roomFactory = new UserRoomDataSource.Factory();
        placeFactory = new UserPlaceDataSource.Factory();
    }

    /**
     * return this PlaceLoad Data State
     */
    public LiveData<LoadResult> getPlaceLoadResult() {
        // Load state is taken from the data source returned by the factory's create call, cast to
        // UserPlaceDataSource.
        return ((UserPlaceDataSource) placeFactory.create()).getLoadResult();
    }

    /**
     * return this place paged list
     */
    public LiveData<PagedList<QueryHomeListBean.HomeListBean>> getPlacePagedList() {
        // Each call builds a new LiveData with its own paging pipeline and overwrites
        // placePagedList, so observers of an earlier result are not moved to the new one.
        placePagedList = (new LivePagedListBuilder<>(
                placeFactory, placeConfig)).build();
        return placePagedList;
    }

    /**
     * return this room load status
     */
    public LiveData<LoadResult> getRoomLoadResult() {
        return ((UserRoomDataSource) roomFactory.create()).getLoadResult();
    }

    /**
     * The place id is set before create and build so the room source queries the chosen place.
     * Invalidating marks the current source invalid so lists built on it stop using it.
     */
    public LiveData<PagedList<QueryRoomListBean.RoomListBean>> getRoomPagedList(String placeId) {
        roomFactory.setHomeId(placeId);
        roomFactory.create().invalidate();

        roomPagedList = (new LivePagedListBuilder<>(
                roomFactory, placeConfig)).build();
        return roomPagedList;
    }

    @Override
    protected void onCleared() {
        // Invalidates the sources from both factories when the ViewModel is discarded.
        placeFactory.create().invalidate();
        roomFactory.create().invalidate();
    }
}
