/*
 * Extends RecyclerView with a scroll listener, attached in every constructor, that ties image
 * loading to scroll state. It calls ImageLoader.pauseRequests while the list is dragged or
 * flinging and ImageLoader.resumeRequests once it comes to rest. Exceptions from either call are
 * printed and swallowed, so a loader error does not interrupt scrolling.
 */
package com.pritarel.smarthome.view.recyclerView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.pritarel.smarthome.lib.util.ImageLoader;

/**
 * @function：图片自动下载的列表
 */

public class AutoLoadRecyclerView extends RecyclerView {
    public AutoLoadRecyclerView(Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AutoLoadRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Called from the three-argument constructor, which the other two delegate to, so every
     * instance gets exactly one listener.
     */
    private void init() {
        addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    public class ImageAutoLoadScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Scroll offsets are not used; only state transitions drive the loader.
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Both moving states pause and only IDLE resumes, so requests stay paused from the
            // first drag until the list settles. Any other state value falls through with no
            // action.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE://不滚动
                    try {
                        ImageLoader.resumeRequests(getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING://用户正在用手指拖动
                    try {
                        ImageLoader.pauseRequests(getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING://正在滚动
                    try {
                        ImageLoader.pauseRequests(getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }


    }


}
