/*
 * Inflates or wraps the fragment_8629_set_trends view tree and exposes twenty-one typed child
 * views plus the LinearLayout root. Callers reach the tree through getRoot() and the public final
 * fields. inflate builds the tree and hands it to bind. bind looks up each child by id in the
 * order cards, images, ScrollConflictWheelView widgets, then text views, and returns a binding
 * only when every lookup succeeds. The first id not found stops the search, and its resource name
 * goes into a NullPointerException, so at most one missing view is reported per attempt.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.view.ScrollConflictWheelView;

/**
 * Binds fragment_8629_set_trends. None of the fields is null once bind returns.
 */
public final class Fragment8629SetTrendsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The four card fields are typed as the androidx CardView. A layout that uses any other class
     * under these ids throws ClassCastException during bind.
     */
    @NonNull
    public final CardView cv8629SetTrendsDay;

    @NonNull
    public final CardView cv8629SetTrendsDayBright;

    @NonNull
    public final CardView cv8629SetTrendsEnd;

    @NonNull
    public final CardView cv8629SetTrendsTimeBright;

    /**
     * Six ImageView fields. Two carry the 8629 segment in their ids, and the four ivSetTrends ones
     * use ids without it, so a search by one naming pattern misses half of them.
     */
    @NonNull
    public final ImageView iv8629SetTrendsEndClose;

    @NonNull
    public final ImageView iv8629SetTrendsEndKeep;

    @NonNull
    public final ImageView ivSetTrendsBack;

    @NonNull
    public final ImageView ivSetTrendsTop;

    @NonNull
    public final ImageView ivSetTrendsTopDay;

    @NonNull
    public final ImageView ivSetTrendsTopSunrise;

    /**
     * Seven fields are typed as ScrollConflictWheelView, so each lookup accepts only that class or
     * a subclass. Changing the widget used in the layout means changing these field types, the
     * constructor parameters and the bind variables together.
     */
    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsBright;

    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsDayBright;

    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsDaySunriseHour;

    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsDaySunriseMin;

    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsDaySunsetHour;

    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsDaySunsetMin;

    @NonNull
    public final ScrollConflictWheelView np8629SetTrendsTime;

    /**
     * Four TextView fields. As with the images, two use ids carrying 8629 and two (tvSetTrendsDo,
     * tvSetTrendsTitle) use ids without it.
     */
    @NonNull
    public final TextView tv8629SetTrendsExplain;

    @NonNull
    public final TextView tv8629SetTrendsTimeBright;

    @NonNull
    public final TextView tvSetTrendsDo;

    @NonNull
    public final TextView tvSetTrendsTitle;

    /**
     * The parameters come in runs of one type: four CardViews, six ImageViews, seven
     * ScrollConflictWheelViews and four TextViews. Any reordering inside a run still compiles, so
     * the constructor call at the end of bind must list the variables in exactly this order or
     * fields will hold the wrong views.
     */
    private Fragment8629SetTrendsBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cv8629SetTrendsDay,
            @NonNull CardView cv8629SetTrendsDayBright,
            @NonNull CardView cv8629SetTrendsEnd,
            @NonNull CardView cv8629SetTrendsTimeBright,
            @NonNull ImageView iv8629SetTrendsEndClose,
            @NonNull ImageView iv8629SetTrendsEndKeep,
            @NonNull ImageView ivSetTrendsBack,
            @NonNull ImageView ivSetTrendsTop,
            @NonNull ImageView ivSetTrendsTopDay,
            @NonNull ImageView ivSetTrendsTopSunrise,
            @NonNull ScrollConflictWheelView np8629SetTrendsBright,
            @NonNull ScrollConflictWheelView np8629SetTrendsDayBright,
            @NonNull ScrollConflictWheelView np8629SetTrendsDaySunriseHour,
            @NonNull ScrollConflictWheelView np8629SetTrendsDaySunriseMin,
            @NonNull ScrollConflictWheelView np8629SetTrendsDaySunsetHour,
            @NonNull ScrollConflictWheelView np8629SetTrendsDaySunsetMin,
            @NonNull ScrollConflictWheelView np8629SetTrendsTime,
            @NonNull TextView tv8629SetTrendsExplain,
            @NonNull TextView tv8629SetTrendsTimeBright,
            @NonNull TextView tvSetTrendsDo,
            @NonNull TextView tvSetTrendsTitle) {
        this.rootView = rootView;
        this.cv8629SetTrendsDay = cv8629SetTrendsDay;
        this.cv8629SetTrendsDayBright = cv8629SetTrendsDayBright;
        this.cv8629SetTrendsEnd = cv8629SetTrendsEnd;
        this.cv8629SetTrendsTimeBright = cv8629SetTrendsTimeBright;
        this.iv8629SetTrendsEndClose = iv8629SetTrendsEndClose;
        this.iv8629SetTrendsEndKeep = iv8629SetTrendsEndKeep;
        this.ivSetTrendsBack = ivSetTrendsBack;
        this.ivSetTrendsTop = ivSetTrendsTop;
        this.ivSetTrendsTopDay = ivSetTrendsTopDay;
        this.ivSetTrendsTopSunrise = ivSetTrendsTopSunrise;
        this.np8629SetTrendsBright = np8629SetTrendsBright;
        this.np8629SetTrendsDayBright = np8629SetTrendsDayBright;
        this.np8629SetTrendsDaySunriseHour = np8629SetTrendsDaySunriseHour;
        this.np8629SetTrendsDaySunriseMin = np8629SetTrendsDaySunriseMin;
        this.np8629SetTrendsDaySunsetHour = np8629SetTrendsDaySunsetHour;
        this.np8629SetTrendsDaySunsetMin = np8629SetTrendsDaySunsetMin;
        this.np8629SetTrendsTime = np8629SetTrendsTime;
        this.tv8629SetTrendsExplain = tv8629SetTrendsExplain;
        this.tv8629SetTrendsTimeBright = tv8629SetTrendsTimeBright;
        this.tvSetTrendsDo = tvSetTrendsDo;
        this.tvSetTrendsTitle = tvSetTrendsTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Fragment8629SetTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no container layout params and is not attached,
        // so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Fragment8629SetTrendsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. parent is passed only so the root receives
        // layout params suited to that container.
        View root = inflater.inflate(R.layout.fragment_8629_set_trends, parent, false);
        if (attachToParent) {
            // Attachment happens only here. Passing true with a null parent throws
            // NullPointerException at this addView.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Fragment8629SetTrendsBinding bind(@NonNull View rootView) {
        int id;
        // Every step writes id before searching, so when a lookup returns null the break leaves id
        // naming that view. Example: if np_8629_set_trends_day_sunrise_hour is absent, the four
        // cards, six images and two earlier wheel views have been found, id holds the sunrise-hour
        // id, and the remaining eight lookups are skipped.
        missingId: {
            id = R.id.cv_8629_set_trends_day;
            // findChildViewById infers its result type from the assigned variable. A view under
            // this id of another class throws ClassCastException at the assignment instead of
            // reaching the missing-id path, and the same holds for every later lookup.
            CardView cv8629SetTrendsDay = ViewBindings.findChildViewById(rootView, id);
            if (cv8629SetTrendsDay == null) {
                break missingId;
            }

            id = R.id.cv_8629_set_trends_day_bright;
            CardView cv8629SetTrendsDayBright = ViewBindings.findChildViewById(rootView, id);
            if (cv8629SetTrendsDayBright == null) {
                break missingId;
            }

            id = R.id.cv_8629_set_trends_end;
            CardView cv8629SetTrendsEnd = ViewBindings.findChildViewById(rootView, id);
            if (cv8629SetTrendsEnd == null) {
                break missingId;
            }

            id = R.id.cv_8629_set_trends_time_bright;
            CardView cv8629SetTrendsTimeBright = ViewBindings.findChildViewById(rootView, id);
            if (cv8629SetTrendsTimeBright == null) {
                break missingId;
            }

            id = R.id.iv_8629_set_trends_end_close;
            ImageView iv8629SetTrendsEndClose = ViewBindings.findChildViewById(rootView, id);
            if (iv8629SetTrendsEndClose == null) {
                break missingId;
            }

            id = R.id.iv_8629_set_trends_end_keep;
            ImageView iv8629SetTrendsEndKeep = ViewBindings.findChildViewById(rootView, id);
            if (iv8629SetTrendsEndKeep == null) {
                break missingId;
            }

            // The id names switch here from the iv_8629 pattern to iv_set_trends. Each lookup must
            // use exactly the R.id name declared in the layout, whatever the field is called.
            id = R.id.iv_set_trends_back;
            ImageView ivSetTrendsBack = ViewBindings.findChildViewById(rootView, id);
            if (ivSetTrendsBack == null) {
                break missingId;
            }

            id = R.id.iv_set_trends_top;
            ImageView ivSetTrendsTop = ViewBindings.findChildViewById(rootView, id);
            if (ivSetTrendsTop == null) {
                break missingId;
            }

            id = R.id.iv_set_trends_top_day;
            ImageView ivSetTrendsTopDay = ViewBindings.findChildViewById(rootView, id);
            if (ivSetTrendsTopDay == null) {
                break missingId;
            }

            id = R.id.iv_set_trends_top_sunrise;
            ImageView ivSetTrendsTopSunrise = ViewBindings.findChildViewById(rootView, id);
            if (ivSetTrendsTopSunrise == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_bright;
            // The first of seven wheel-view lookups. All seven require the ScrollConflictWheelView
            // class under their ids.
            ScrollConflictWheelView np8629SetTrendsBright = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsBright == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_day_bright;
            ScrollConflictWheelView np8629SetTrendsDayBright = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsDayBright == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_day_sunrise_hour;
            ScrollConflictWheelView np8629SetTrendsDaySunriseHour = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsDaySunriseHour == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_day_sunrise_min;
            ScrollConflictWheelView np8629SetTrendsDaySunriseMin = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsDaySunriseMin == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_day_sunset_hour;
            ScrollConflictWheelView np8629SetTrendsDaySunsetHour = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsDaySunsetHour == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_day_sunset_min;
            ScrollConflictWheelView np8629SetTrendsDaySunsetMin = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsDaySunsetMin == null) {
                break missingId;
            }

            id = R.id.np_8629_set_trends_time;
            ScrollConflictWheelView np8629SetTrendsTime = ViewBindings.findChildViewById(rootView, id);
            if (np8629SetTrendsTime == null) {
                break missingId;
            }

            // The last four lookups are the TextViews. A missing title is found only after all
            // seventeen earlier views have been located.
            id = R.id.tv_8629_set_trends_explain;
            TextView tv8629SetTrendsExplain = ViewBindings.findChildViewById(rootView, id);
            if (tv8629SetTrendsExplain == null) {
                break missingId;
            }

            id = R.id.tv_8629_set_trends_time_bright;
            TextView tv8629SetTrendsTimeBright = ViewBindings.findChildViewById(rootView, id);
            if (tv8629SetTrendsTimeBright == null) {
                break missingId;
            }

            id = R.id.tv_set_trends_do;
            TextView tvSetTrendsDo = ViewBindings.findChildViewById(rootView, id);
            if (tvSetTrendsDo == null) {
                break missingId;
            }

            id = R.id.tv_set_trends_title;
            TextView tvSetTrendsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSetTrendsTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all twenty-one children exist, so a
            // different root class surfaces as ClassCastException rather than a missing-id
            // message.
            return new Fragment8629SetTrendsBinding((LinearLayout) rootView, cv8629SetTrendsDay, cv8629SetTrendsDayBright, cv8629SetTrendsEnd, cv8629SetTrendsTimeBright, iv8629SetTrendsEndClose, iv8629SetTrendsEndKeep, ivSetTrendsBack, ivSetTrendsTop, ivSetTrendsTopDay, ivSetTrendsTopSunrise, np8629SetTrendsBright, np8629SetTrendsDayBright, np8629SetTrendsDaySunriseHour, np8629SetTrendsDaySunriseMin, np8629SetTrendsDaySunsetHour, np8629SetTrendsDaySunsetMin, np8629SetTrendsTime, tv8629SetTrendsExplain, tv8629SetTrendsTimeBright, tvSetTrendsDo, tvSetTrendsTitle);
        }
        // getResourceName turns the numeric id kept from the failed step into its full resource
        // name. The thrown type is NullPointerException no matter which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
