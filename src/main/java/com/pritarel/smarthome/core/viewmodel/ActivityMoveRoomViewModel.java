/*
 * Supplies paged lists of places and of rooms for the move-room screen, plus LiveData reporting
 * each list's load state. Both lists share one PagedList.Config and are built from data-source
 * factories tagged with the activity's simple name. Room loading depends on a place id:
 * getRoomPagedList stores it in the factory, invalidates the current source and builds a fresh
 * list. onCleared invalidates both sources.
 */
package com.pritarel.smarthome.core.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.pritarel.smarthome.core.bean.QueryHomeListBean;
import com.pritarel.smarthome.core.bean.QueryRoomListBean;
import com.pritarel.smarthome.core.repository.UserPlaceDataSource;
import com.pritarel.smarthome.core.repository.UserRoomDataSource;
import com.pritarel.smarthome.core.ui.home.activity.MoveRoomActivity;

import result.LoadResult;

public class ActivityMoveRoomViewModel extends ViewModel{
    public final int PAGE_SIZE = 20;

    private UserPlaceDataSource.Factory placeFactory; // 地点数据的factroy
    private PagedList.Config placeConfig; // 地点数据的配置
    private LiveData<PagedList<QueryHomeListBean.HomeListBean>> placePagedList; // 地点数据的封装

    private UserRoomDataSource.Factory roomFactory; // 房间数据的factroy
    private LiveData<PagedList<QueryRoomListBean.RoomListBean>> roomPagedList;  // 房间数据的封装

    public ActivityMoveRoomViewModel(){
        // Pages hold 20 items, the first load asks for 40 (two pages), and the next page loads
        // when within 5 items of the end. With placeholders off, the list size covers only loaded
        // rows.
        placeConfig = new PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE) //页面大小
                .setInitialLoadSizeHint(PAGE_SIZE*2) //第一次加载的长度为两页
                .setPrefetchDistance(5) //预加载的位置距离底部每5个item距离的位置
                .setEnablePlaceholders(false) //不使用null作为占位符
                .build();

        roomFactory = new UserRoomDataSource.Factory(MoveRoomActivity.class.getSimpleName());
        placeFactory = new UserPlaceDataSource.Factory(MoveRoomActivity.class.getSimpleName());
    }

    /**
     * 监听地点数据的加载状态
     */
    public LiveData<LoadResult> getPlaceLoadResult(){
        // 获取当前显示的数据源（未做数据更新）
        LiveData<LoadResult> loadResultLiveData = ((UserPlaceDataSource) placeFactory.create()).getLoadResult();
        return loadResultLiveData;
    }

    /**
     * 获取地点数据
     */
    public LiveData<PagedList<QueryHomeListBean.HomeListBean>> getPlacePagedList(){
        // 初始化的时候只有配置参数
        placePagedList = new LivePagedListBuilder(placeFactory,placeConfig).build();
        // Every call builds a new LiveData and overwrites the field, so observers of an earlier
        // result do not see lists from later calls.
        return placePagedList;
    }

    /**
     * 监听房间数据的加载状态
     */
    public LiveData<LoadResult> getRoomLoadResult(){
        // 获取当前显示的数据源（未做数据更新）
        return ((UserRoomDataSource) roomFactory.create()).getLoadResult();
    }

    /**
     * 加载房间数据，重新置入参数placeId
     * @param placeId 地点ID
     */
    public LiveData<PagedList<QueryRoomListBean.RoomListBean>> getRoomPagedList(String placeId){
        roomFactory.setHomeId(placeId);
        roomFactory.create().invalidate();
        // The room list reuses placeConfig, so both lists page the same way.
        roomPagedList = new LivePagedListBuilder(roomFactory,placeConfig).build();
        return roomPagedList;
    }

    @Override
    protected void onCleared() {
        // 清除地点数据
        placeFactory.create().invalidate();
        // 清除房间数据
        roomFactory.create().invalidate();
    }
}
