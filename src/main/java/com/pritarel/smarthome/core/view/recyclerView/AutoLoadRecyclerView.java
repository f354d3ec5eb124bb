/*
 * Attaches a scroll listener that pauses ImageLoader requests while the list moves and resumes
 * them once it stops. The two shorter constructors chain into the three-argument one, which is the
 * only place the listener is registered.
 */
package com.pritarel.smarthome.core.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.core.commons.utils.ImageLoader;

public class AutoLoadRecyclerView extends RecyclerView {
    public AutoLoadRecyclerView(@NonNull Context context) {
        // Passing null attrs and a defStyleAttr of 0 routes every constructor through the one that
        // calls init.
        this(context,null);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // This runs once per instance from the constructor; adding it again would make each state
        // change call pause or resume twice.
        this.addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    public class ImageAutoLoadScrollListener extends OnScrollListener {

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Dragging and settling both pause, so loads stay paused from the first touch until a
            // fling ends at idle. Any exception from ImageLoader is printed rather than thrown out
            // of the scroll callback.
            super.onScrollStateChanged(recyclerView, newState);

            // 在滚动的时候停止加载图片（缓和流畅度）
            if (newState == RecyclerView.SCROLL_STATE_IDLE) { //停止滚动
                try {
                    ImageLoader.resumeImageRequests(AutoLoadRecyclerView.this.getContext());
                } catch (Exception e){
                    e.printStackTrace();
                }
            } else if(newState == RecyclerView.SCROLL_STATE_DRAGGING){//用户主动拖着或弹着

                try {
                    ImageLoader.pauseImageRequests(AutoLoadRecyclerView.this.getContext());

                }catch (Exception e){
                    e.printStackTrace();
                }
            } else if(newState == RecyclerView.SCROLL_STATE_SETTLING){//无外力作用了，视图由于惯性继续滚动的状态

                try {
                    ImageLoader.pauseImageRequests(AutoLoadRecyclerView.this.getContext());
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
