/*
 * Binds one item_6928_work_records row: a date and a time, plus label and value text views for
 * particles, PM1, PM2.5 and PM10. inflate always finishes with bind. bind checks ten ids one after
 * another and builds the holder only if all ten exist; the first absent id stops the search and is
 * reported by name. Label and value views are separate fields, so callers can set the name and the
 * number of each reading independently, and the binding keeps nothing but these final references.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds item_6928_work_records. None of the fields is null once bind returns.
 */
public final class Item6928WorkRecordsBinding implements ViewBinding {
    /**
     * Top-level LinearLayout of the row; bind casts the incoming view to it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Date and time text views for the record; like every field here, non-null once the object
     * exists.
     */
    @NonNull
    public final TextView tv6928RecordDate;

    @NonNull
    public final TextView tv6928RecordTime;

    /**
     * Each reading has a label view and a separate ...Value view, so a maintainer adding a reading
     * needs both ids in the layout or bind will throw.
     */
    @NonNull
    public final TextView tvWorkRecordsParticles;

    @NonNull
    public final TextView tvWorkRecordsParticlesValue;

    @NonNull
    public final TextView tvWorkRecordsPm1;

    /**
     * The field order follows the sorted id names, so tvWorkRecordsPm10 and tvWorkRecordsPm10Value
     * come before tvWorkRecordsPm1Value.
     */
    @NonNull
    public final TextView tvWorkRecordsPm10;

    @NonNull
    public final TextView tvWorkRecordsPm10Value;

    @NonNull
    public final TextView tvWorkRecordsPm1Value;

    @NonNull
    public final TextView tvWorkRecordsPm25;

    @NonNull
    public final TextView tvWorkRecordsPm25Value;

    /**
     * The private constructor stores ten children plus the root without checking them; bind is the
     * only path in and has already verified each one.
     */
    private Item6928WorkRecordsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tv6928RecordDate,
            @NonNull TextView tv6928RecordTime,
            @NonNull TextView tvWorkRecordsParticles,
            @NonNull TextView tvWorkRecordsParticlesValue,
            @NonNull TextView tvWorkRecordsPm1,
            @NonNull TextView tvWorkRecordsPm10,
            @NonNull TextView tvWorkRecordsPm10Value,
            @NonNull TextView tvWorkRecordsPm1Value,
            @NonNull TextView tvWorkRecordsPm25,
            @NonNull TextView tvWorkRecordsPm25Value) {
        this.rootView = rootView;
        this.tv6928RecordDate = tv6928RecordDate;
        this.tv6928RecordTime = tv6928RecordTime;
        this.tvWorkRecordsParticles = tvWorkRecordsParticles;
        this.tvWorkRecordsParticlesValue = tvWorkRecordsParticlesValue;
        this.tvWorkRecordsPm1 = tvWorkRecordsPm1;
        this.tvWorkRecordsPm10 = tvWorkRecordsPm10;
        this.tvWorkRecordsPm10Value = tvWorkRecordsPm10Value;
        this.tvWorkRecordsPm1Value = tvWorkRecordsPm1Value;
        this.tvWorkRecordsPm25 = tvWorkRecordsPm25;
        this.tvWorkRecordsPm25Value = tvWorkRecordsPm25Value;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Item6928WorkRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the row gets no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Item6928WorkRecordsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach, so root is the row itself and bind searches inside it;
        // attaching with true would return parent instead.
        View root = inflater.inflate(R.layout.item_6928_work_records, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Item6928WorkRecordsBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, so a break leaves the failed id for the error path.
        missingId: {
            id = R.id.tv_6928_record_date;
            TextView tv6928RecordDate = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RecordDate == null) {
                break missingId;
            }

            id = R.id.tv_6928_record_time;
            TextView tv6928RecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tv6928RecordTime == null) {
                break missingId;
            }

            id = R.id.tv_work_records_particles;
            TextView tvWorkRecordsParticles = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsParticles == null) {
                break missingId;
            }

            id = R.id.tv_work_records_particles_value;
            TextView tvWorkRecordsParticlesValue = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsParticlesValue == null) {
                break missingId;
            }

            // The lookups run in the same sorted order as the fields: pm1, pm10, pm10_value,
            // pm1_value, pm25, pm25_value.
            id = R.id.tv_work_records_pm1;
            TextView tvWorkRecordsPm1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsPm1 == null) {
                break missingId;
            }

            id = R.id.tv_work_records_pm10;
            TextView tvWorkRecordsPm10 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsPm10 == null) {
                // Example: if tv_work_records_pm1_value is absent but everything before it exists,
                // seven lookups succeed, id becomes R.id.tv_work_records_pm1_value, that check
                // breaks, and the two PM2.5 views are never searched.
                break missingId;
            }

            id = R.id.tv_work_records_pm10_value;
            TextView tvWorkRecordsPm10Value = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsPm10Value == null) {
                break missingId;
            }

            id = R.id.tv_work_records_pm1_value;
            TextView tvWorkRecordsPm1Value = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsPm1Value == null) {
                break missingId;
            }

            id = R.id.tv_work_records_pm25;
            TextView tvWorkRecordsPm25 = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsPm25 == null) {
                break missingId;
            }

            id = R.id.tv_work_records_pm25_value;
            TextView tvWorkRecordsPm25Value = ViewBindings.findChildViewById(rootView, id);
            if (tvWorkRecordsPm25Value == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeed; the root cast to LinearLayout runs last
            // and throws ClassCastException for any other root class.
            return new Item6928WorkRecordsBinding((LinearLayout) rootView, tv6928RecordDate, tv6928RecordTime, tvWorkRecordsParticles, tvWorkRecordsParticlesValue, tvWorkRecordsPm1, tvWorkRecordsPm10, tvWorkRecordsPm10Value, tvWorkRecordsPm1Value, tvWorkRecordsPm25, tvWorkRecordsPm25Value);
        }
        // Converts the id to a name of the form package:id/entry, so the message says which of the
        // ten views is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is reported by throwing rather than returning null, which keeps every field
        // non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
