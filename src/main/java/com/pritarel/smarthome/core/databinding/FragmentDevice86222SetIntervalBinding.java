/*
 * Collects the views of one layout into final typed fields: a back ImageView, three RelativeLayout
 * rows, a SwitchButton and four TextViews. The inflate overloads build the tree and call bind.
 * bind looks up the nine ids in a fixed order and either constructs the holder or throws, naming
 * the first id it could not find.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.SwitchButton;

/**
 * Binds fragment_device_86222_set_interval. None of the fields is null once bind returns.
 */
public final class FragmentDevice86222SetIntervalBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView iv86222SettingsIntervalBack;

    /**
     * Typed RelativeLayout, as are the Fre and Time rows, so RelativeLayout methods are usable
     * directly; the layout must declare these ids as RelativeLayout or a subclass, or bind throws
     * ClassCastException.
     */
    @NonNull
    public final RelativeLayout rl86222SettingsIntervalDuration;

    @NonNull
    public final RelativeLayout rl86222SettingsIntervalFre;

    @NonNull
    public final RelativeLayout rl86222SettingsIntervalTime;

    /**
     * SwitchButton comes from the project's own view package; bind only requires that the view
     * with this id is a SwitchButton, and calls nothing on it, so its checked state stays as the
     * layout sets it.
     */
    @NonNull
    public final SwitchButton sb86222SettingsInterval;

    @NonNull
    public final TextView tv86222SettingsIntervalDuration;

    @NonNull
    public final TextView tv86222SettingsIntervalFre;

    @NonNull
    public final TextView tv86222SettingsIntervalSave;

    @NonNull
    public final TextView tv86222SettingsIntervalTime;

    /**
     * Arguments are stored in the order given; four of them share the TextView type, so swapping
     * two at the call in bind would still compile and silently mislabel fields.
     */
    private FragmentDevice86222SetIntervalBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView iv86222SettingsIntervalBack,
            @NonNull RelativeLayout rl86222SettingsIntervalDuration,
            @NonNull RelativeLayout rl86222SettingsIntervalFre,
            @NonNull RelativeLayout rl86222SettingsIntervalTime,
            @NonNull SwitchButton sb86222SettingsInterval,
            @NonNull TextView tv86222SettingsIntervalDuration,
            @NonNull TextView tv86222SettingsIntervalFre,
            @NonNull TextView tv86222SettingsIntervalSave,
            @NonNull TextView tv86222SettingsIntervalTime) {
        this.rootView = rootView;
        this.iv86222SettingsIntervalBack = iv86222SettingsIntervalBack;
        this.rl86222SettingsIntervalDuration = rl86222SettingsIntervalDuration;
        this.rl86222SettingsIntervalFre = rl86222SettingsIntervalFre;
        this.rl86222SettingsIntervalTime = rl86222SettingsIntervalTime;
        this.sb86222SettingsInterval = sb86222SettingsInterval;
        this.tv86222SettingsIntervalDuration = tv86222SettingsIntervalDuration;
        this.tv86222SettingsIntervalFre = tv86222SettingsIntervalFre;
        this.tv86222SettingsIntervalSave = tv86222SettingsIntervalSave;
        this.tv86222SettingsIntervalTime = tv86222SettingsIntervalTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDevice86222SetIntervalBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach step, leaving placement of the root to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDevice86222SetIntervalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view equal to the layout root, which bind needs,
        // whereas true would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_device_86222_set_interval, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if parent is null here, since attachToParent true
            // assumes a container.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDevice86222SetIntervalBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block replaces early throws: every failure breaks to the single throw below,
        // and id still holds the id of the check that failed. For example, if both the Fre text
        // and the save text are absent, the Fre id is reported because it is assigned and checked
        // first.
        missingId: {
            id = R.id.iv_86222_settings_interval_back;
            ImageView iv86222SettingsIntervalBack = ViewBindings.findChildViewById(rootView, id);
            if (iv86222SettingsIntervalBack == null) {
                break missingId;
            }

            id = R.id.rl_86222_settings_interval_duration;
            RelativeLayout rl86222SettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (rl86222SettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.rl_86222_settings_interval_fre;
            RelativeLayout rl86222SettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (rl86222SettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.rl_86222_settings_interval_time;
            RelativeLayout rl86222SettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (rl86222SettingsIntervalTime == null) {
                break missingId;
            }

            id = R.id.sb_86222_settings_interval;
            // If the view with this id is not a SwitchButton, the implied cast throws
            // ClassCastException rather than reaching the missing-id path.
            SwitchButton sb86222SettingsInterval = ViewBindings.findChildViewById(rootView, id);
            if (sb86222SettingsInterval == null) {
                break missingId;
            }

            id = R.id.tv_86222_settings_interval_duration;
            TextView tv86222SettingsIntervalDuration = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SettingsIntervalDuration == null) {
                break missingId;
            }

            id = R.id.tv_86222_settings_interval_fre;
            TextView tv86222SettingsIntervalFre = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SettingsIntervalFre == null) {
                break missingId;
            }

            id = R.id.tv_86222_settings_interval_save;
            TextView tv86222SettingsIntervalSave = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SettingsIntervalSave == null) {
                break missingId;
            }

            id = R.id.tv_86222_settings_interval_time;
            TextView tv86222SettingsIntervalTime = ViewBindings.findChildViewById(rootView, id);
            if (tv86222SettingsIntervalTime == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the root cast requires the inflated
            // layout's top view to be a LinearLayout.
            return new FragmentDevice86222SetIntervalBinding((LinearLayout) rootView, iv86222SettingsIntervalBack, rl86222SettingsIntervalDuration, rl86222SettingsIntervalFre, rl86222SettingsIntervalTime, sb86222SettingsInterval, tv86222SettingsIntervalDuration, tv86222SettingsIntervalFre, tv86222SettingsIntervalSave, tv86222SettingsIntervalTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resource name, so the error says which view
        // the layout lacks rather than failing later on a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
