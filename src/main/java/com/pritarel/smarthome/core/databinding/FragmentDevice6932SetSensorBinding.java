/*
 * Gives typed access to the views of the fragment_device_6932_set_sensor layout: a back ImageView,
 * five SeekBars and five TextViews under a LinearLayout root. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up every required child by ID and only then
 * calls the private constructor, so each instance holds a full set of views. If a view is missing,
 * bind throws a NullPointerException naming the first absent ID. getRoot hands back the root that
 * bind was given.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

/**
 * Binds fragment_device_6932_set_sensor. None of the fields is null once bind returns.
 */
public final class FragmentDevice6932SetSensorBinding implements ViewBinding {
    /**
     * Private and typed as LinearLayout. Callers reach it only through getRoot, and the cast in
     * bind is what guarantees the type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack6932SetSensor;

    @NonNull
    public final SeekBar skbFormalBias6932SetSensor;

    @NonNull
    public final SeekBar skbFormalTurn6932SetSensor;

    @NonNull
    public final SeekBar skbPm25Bias6932SetSensor;

    @NonNull
    public final SeekBar skbPm25Value6932SetSensor;

    @NonNull
    public final SeekBar skbTempBias6932SetSensor;

    @NonNull
    public final TextView tvFormalBias6932SetSensor;

    @NonNull
    public final TextView tvFormalTurn6932SetSensor;

    @NonNull
    public final TextView tvPm25Bias6932SetSensor;

    @NonNull
    public final TextView tvPm25Value6932SetSensor;

    @NonNull
    public final TextView tvTempBias6932SetSensor;

    /**
     * Private, so bind is the only way to build an instance. It stores the references exactly as
     * passed and checks nothing itself.
     */
    private FragmentDevice6932SetSensorBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivBack6932SetSensor,
            @NonNull SeekBar skbFormalBias6932SetSensor,
            @NonNull SeekBar skbFormalTurn6932SetSensor,
            @NonNull SeekBar skbPm25Bias6932SetSensor,
            @NonNull SeekBar skbPm25Value6932SetSensor,
            @NonNull SeekBar skbTempBias6932SetSensor,
            @NonNull TextView tvFormalBias6932SetSensor,
            @NonNull TextView tvFormalTurn6932SetSensor,
            @NonNull TextView tvPm25Bias6932SetSensor,
            @NonNull TextView tvPm25Value6932SetSensor,
            @NonNull TextView tvTempBias6932SetSensor) {
        this.rootView = rootView;
        this.ivBack6932SetSensor = ivBack6932SetSensor;
        this.skbFormalBias6932SetSensor = skbFormalBias6932SetSensor;
        this.skbFormalTurn6932SetSensor = skbFormalTurn6932SetSensor;
        this.skbPm25Bias6932SetSensor = skbPm25Bias6932SetSensor;
        this.skbPm25Value6932SetSensor = skbPm25Value6932SetSensor;
        this.skbTempBias6932SetSensor = skbTempBias6932SetSensor;
        this.tvFormalBias6932SetSensor = tvFormalBias6932SetSensor;
        this.tvFormalTurn6932SetSensor = tvFormalTurn6932SetSensor;
        this.tvPm25Bias6932SetSensor = tvPm25Bias6932SetSensor;
        this.tvPm25Value6932SetSensor = tvPm25Value6932SetSensor;
        this.tvTempBias6932SetSensor = tvTempBias6932SetSensor;
    }

    /**
     * Returns the same object on every call: the root that bind received, not a copy or a new
     * lookup.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with no parent and no attaching. Without a parent,
     * LayoutInflater ignores the root's layout_ attributes, so whoever adds the view later must
     * supply LayoutParams.
     */
    @NonNull
    public static FragmentDevice6932SetSensorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice6932SetSensorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // False is always passed to LayoutInflater. With a non-null parent the inflater then only
        // uses it to build the root's LayoutParams, and the call returns the layout root rather
        // than the parent.
        View root = inflater.inflate(R.layout.fragment_device_6932_set_sensor, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws. The root is
        // added before bind runs, so if bind then throws, the root stays attached to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a tree that is already inflated. rootView must be a LinearLayout and must contain
     * each ID below with a view of the matching class; otherwise this throws instead of returning.
     */
    @NonNull
    public static FragmentDevice6932SetSensorBinding bind(@NonNull View rootView) {
        // Set just before each lookup. When a lookup fails and control leaves the block, id still
        // holds the ID that was not found.
        int id;
        // Labelled block. Any break skips the return and lands on the error path after the block;
        // reaching the return means all eleven children were found.
        missingId: {
            id = R.id.iv_back_6932_set_sensor;
            // findChildViewById is generic, so a view with this ID but of another class fails with
            // ClassCastException at this assignment rather than yielding null.
            ImageView ivBack6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (ivBack6932SetSensor == null) {
                break missingId;
            }

            id = R.id.skb_formal_bias_6932_set_sensor;
            SeekBar skbFormalBias6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (skbFormalBias6932SetSensor == null) {
                break missingId;
            }

            id = R.id.skb_formal_turn_6932_set_sensor;
            SeekBar skbFormalTurn6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (skbFormalTurn6932SetSensor == null) {
                break missingId;
            }

            id = R.id.skb_pm25_bias_6932_set_sensor;
            SeekBar skbPm25Bias6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (skbPm25Bias6932SetSensor == null) {
                break missingId;
            }

            id = R.id.skb_pm25_value_6932_set_sensor;
            SeekBar skbPm25Value6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (skbPm25Value6932SetSensor == null) {
                break missingId;
            }

            id = R.id.skb_temp_bias_6932_set_sensor;
            SeekBar skbTempBias6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (skbTempBias6932SetSensor == null) {
                break missingId;
            }

            id = R.id.tv_formal_bias_6932_set_sensor;
            TextView tvFormalBias6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (tvFormalBias6932SetSensor == null) {
                break missingId;
            }

            id = R.id.tv_formal_turn_6932_set_sensor;
            TextView tvFormalTurn6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (tvFormalTurn6932SetSensor == null) {
                break missingId;
            }

            id = R.id.tv_pm25_bias_6932_set_sensor;
            TextView tvPm25Bias6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (tvPm25Bias6932SetSensor == null) {
                break missingId;
            }

            id = R.id.tv_pm25_value_6932_set_sensor;
            TextView tvPm25Value6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (tvPm25Value6932SetSensor == null) {
                break missingId;
            }

            id = R.id.tv_temp_bias_6932_set_sensor;
            TextView tvTempBias6932SetSensor = ViewBindings.findChildViewById(rootView, id);
            if (tvTempBias6932SetSensor == null) {
                break missingId;
            }

            // The root cast is the last step. A root that is not a LinearLayout raises
            // ClassCastException only after every child lookup has succeeded.
            return new FragmentDevice6932SetSensorBinding((LinearLayout) rootView, ivBack6932SetSensor, skbFormalBias6932SetSensor, skbFormalTurn6932SetSensor, skbPm25Bias6932SetSensor, skbPm25Value6932SetSensor, skbTempBias6932SetSensor, tvFormalBias6932SetSensor, tvFormalTurn6932SetSensor, tvPm25Bias6932SetSensor, tvPm25Value6932SetSensor, tvTempBias6932SetSensor);
        }
        // Example: if every view up to tv_formal_turn is found but tv_pm25_bias_6932_set_sensor is
        // absent, id holds that ID here. The message then ends with its full resource name in
        // package:id/entry form. Views later in the order are never checked, so only the first gap
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so it reaches callers of inflate and bind without any
        // throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
