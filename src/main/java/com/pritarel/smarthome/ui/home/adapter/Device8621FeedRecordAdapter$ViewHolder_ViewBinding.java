/*
 * Assigns and releases the three TextView fields of Device8621FeedRecordAdapter.ViewHolder for
 * ButterKnife. The constructor remembers the holder and looks up each view by id in the row view;
 * unbind clears them. The holder's fields have package access, so this class in the same package
 * writes them directly.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Device8621FeedRecordAdapter$ViewHolder_ViewBinding implements Unbinder {


    private Device8621FeedRecordAdapter.ViewHolder target;

    @UiThread
    public Device8621FeedRecordAdapter$ViewHolder_ViewBinding(Device8621FeedRecordAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // findRequiredViewAsType fails when the id is absent or the view is not a TextView; the
        // quoted field name is used in that error.
        viewHolder.mTv8621FeedRecordDate = Utils.findRequiredViewAsType(view, R.id.tv_8621_feed_record_date, "field 'mTv8621FeedRecordDate'", TextView.class);
        viewHolder.mTv8621FeedRecordTime = Utils.findRequiredViewAsType(view, R.id.tv_8621_feed_record_time, "field 'mTv8621FeedRecordTime'", TextView.class);
        viewHolder.mTv8621FeedRecordDes = Utils.findRequiredViewAsType(view, R.id.tv_8621_feed_record_des, "field 'mTv8621FeedRecordDes'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Device8621FeedRecordAdapter.ViewHolder viewHolder = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target and then each field drops the holder's references to the row views.
        this.target = null;
        viewHolder.mTv8621FeedRecordDate = null;
        viewHolder.mTv8621FeedRecordTime = null;
        viewHolder.mTv8621FeedRecordDes = null;
    }
}
