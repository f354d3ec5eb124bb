/*
 * Binds MainActivity's bottom navigation bar: it fills the bar's layout, icon and label fields and
 * wires five clickable tabs to the activity's single onViewClicked handler. The constructor
 * performs every lookup and registers every listener. It keeps each clicked view in a private
 * field so that unbind() can later detach the listeners. unbind() nulls the activity's view fields
 * and the target, then clears and drops each listener. Unbinding twice throws.
 */
package com.pritarel.smarthome.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    /**
     * These five click views are the only way unbind() can reach the views whose listeners it must
     * remove. They are set in the constructor and nulled in unbind().
     */
    private View mallClickView;
    private View infoClickView;
    private View homepageClickView;
    private View msgClickView;
    private View personalClickView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, because every view's listener is set
        // before the variable moves on to the next id.
        View view;
        // Uses the untyped lookup, so the field receives a plain View with no cast check.
        target.vMainBottomBar = Utils.findRequiredView(source, R.id.v_main_bottom_bar, "field 'vMainBottomBar'");
        target.llMainBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom_bar, "field 'llMainBottomBar'", LinearLayout.class);
        target.ivMainBottomBarHomepage = Utils.findRequiredViewAsType(source, R.id.iv_main_bottom_bar_homepage, "field 'ivMainBottomBarHomepage'", ImageView.class);
        target.tvMainBottomBarHomepage = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_bar_homepage, "field 'tvMainBottomBarHomepage'", TextView.class);
        target.ivMainBottomBarMsg = Utils.findRequiredViewAsType(source, R.id.iv_main_bottom_bar_msg, "field 'ivMainBottomBarMsg'", ImageView.class);
        target.tvMainBottomBarMsg = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_bar_msg, "field 'tvMainBottomBarMsg'", TextView.class);
        target.ivMainBottomBarMall = Utils.findRequiredViewAsType(source, R.id.iv_main_bottom_bar_mall, "field 'ivMainBottomBarMall'", ImageView.class);
        target.tvMainBottomBarMall = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_bar_mall, "field 'tvMainBottomBarMall'", TextView.class);
        target.ivMainBottomBarInfo = Utils.findRequiredViewAsType(source, R.id.iv_main_bottom_bar_info, "field 'ivMainBottomBarInfo'", ImageView.class);
        target.tvMainBottomBarInfo = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_bar_info, "field 'tvMainBottomBarInfo'", TextView.class);
        target.ivMainBottomBarPersonal = Utils.findRequiredViewAsType(source, R.id.iv_main_bottom_bar_personal, "field 'ivMainBottomBarPersonal'", ImageView.class);
        target.tvMainBottomBarPersonal = Utils.findRequiredViewAsType(source, R.id.tv_main_bottom_bar_personal, "field 'tvMainBottomBarPersonal'", TextView.class);
        // The description names both the field and the method, so an error for a missing id points
        // to both bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.rl_main_bottom_bar_mall, "field 'rlMainBottomBarMall' and method 'onViewClicked'");
        // Reuses the already-found view and only checks and casts its type to RelativeLayout. This
        // avoids a second search of the hierarchy.
        target.rlMainBottomBarMall = Utils.castView(view, R.id.rl_main_bottom_bar_mall, "field 'rlMainBottomBarMall'", RelativeLayout.class);
        // Stored so unbind() can call setOnClickListener(null) on this exact view.
        mallClickView = view;
        // The debouncing listener filters rapid repeat clicks before calling doClick. This keeps a
        // double tap from firing the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five tabs call the same handler and pass the clicked view, so the handler
                // receives which tab was pressed.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_bottom_bar_info, "field 'rlMainBottomBarInfo' and method 'onViewClicked'");
        target.rlMainBottomBarInfo = Utils.castView(view, R.id.rl_main_bottom_bar_info, "field 'rlMainBottomBarInfo'", RelativeLayout.class);
        infoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The homepage, message and personal tabs get a listener only, with no field on the
        // activity, so unbind() only detaches their listeners.
        view = Utils.findRequiredView(source, R.id.rl_main_bottom_bar_homepage, "method 'onViewClicked'");
        homepageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_bottom_bar_msg, "method 'onViewClicked'");
        msgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_main_bottom_bar_personal, "method 'onViewClicked'");
        personalClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first so the activity's fields can still be cleared after
        // this.target is set to null.
        MainActivity target = this.target;
        // A null target means unbind() already ran, and in that case the listener fields are null
        // too.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field clearing so that any later unbind() call fails at the check
        // above.
        this.target = null;

        target.vMainBottomBar = null;
        target.llMainBottomBar = null;
        target.ivMainBottomBarHomepage = null;
        target.tvMainBottomBarHomepage = null;
        target.ivMainBottomBarMsg = null;
        target.tvMainBottomBarMsg = null;
        target.ivMainBottomBarMall = null;
        target.tvMainBottomBarMall = null;
        target.ivMainBottomBarInfo = null;
        target.tvMainBottomBarInfo = null;
        target.ivMainBottomBarPersonal = null;
        target.tvMainBottomBarPersonal = null;
        target.rlMainBottomBarMall = null;
        target.rlMainBottomBarInfo = null;

        // Removes each listener so the views no longer hold a listener that refers to the
        // activity. The views stay reachable only through these fields until they are nulled.
        mallClickView.setOnClickListener(null);
        mallClickView = null;
        infoClickView.setOnClickListener(null);
        infoClickView = null;
        homepageClickView.setOnClickListener(null);
        homepageClickView = null;
        msgClickView.setOnClickListener(null);
        msgClickView = null;
        personalClickView.setOnClickListener(null);
        personalClickView = null;
    }
}
