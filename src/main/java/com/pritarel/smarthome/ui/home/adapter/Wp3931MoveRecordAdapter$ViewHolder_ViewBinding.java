/*
 * Binds the start date, start time and description text views of a movement-record row holder by
 * id, and clears them on unbind. The lookups fail with an exception if the item layout lacks an
 * id. unbind nulls the holder reference before the fields, so a second call throws
 * IllegalStateException.
 */
package com.pritarel.smarthome.ui.home.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pritarel.smarthome.R;

public class Wp3931MoveRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private Wp3931MoveRecordAdapter.ViewHolder target;

    @UiThread
    public Wp3931MoveRecordAdapter$ViewHolder_ViewBinding(Wp3931MoveRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv3931MoveRecordStartDate = Utils.findRequiredViewAsType(source, R.id.tv_3931_move_record_start_date, "field 'tv3931MoveRecordStartDate'", TextView.class);
        target.tv3931MoveRecordStartTime = Utils.findRequiredViewAsType(source, R.id.tv_3931_move_record_start_time, "field 'tv3931MoveRecordStartTime'", TextView.class);
        // Set in the same order the fields are nulled in unbind; a field added to the holder needs
        // an entry in both places.
        target.tv3931MoveRecordDescription = Utils.findRequiredViewAsType(source, R.id.tv_3931_move_record_description, "field 'tv3931MoveRecordDescription'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wp3931MoveRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv3931MoveRecordStartDate = null;
        target.tv3931MoveRecordStartTime = null;
        target.tv3931MoveRecordDescription = null;
    }
}
