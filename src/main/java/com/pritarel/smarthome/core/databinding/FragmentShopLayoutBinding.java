/*
 * Holds references to the shop layout's AppBarLayout, TabLayout and ViewPager2 under a
 * ConstraintLayout root. inflate creates the tree from R.layout.fragment_shop_layout and passes it
 * to bind. bind finds each child by id in order and throws a NullPointerException naming the first
 * missing id. The private constructor then stores the references, and getRoot returns the root.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pritarel.smarthome.core.R;

/**
 * 商城布局
 */
public final class FragmentShopLayoutBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * AppBar Layout
     */
    @NonNull
    public final AppBarLayout aplMallContainer;

    /**
     * 商城分类 Tab
     */
    @NonNull
    public final TabLayout tbMallTitle;
    /**
     * 商城分类 ViewPager
     */
    @NonNull
    public final ViewPager2 vPage2MallContainer;

    @NonNull
    public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the inflater returns the ConstraintLayout root itself, which
        // bind casts. If attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_shop_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FragmentShopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout aplMallContainer,
            @NonNull TabLayout tbMallTitle, @NonNull ViewPager2 vPage2MallContainer) {
        this.rootView = rootView;
        this.aplMallContainer = aplMallContainer;
        this.tbMallTitle = tbMallTitle;
        this.vPage2MallContainer = vPage2MallContainer;
    }

    @NonNull
    public static FragmentShopLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // For example, if v_page2_mall_container were absent, the first two lookups succeed and id
        // is left at v_page2_mall_container. The break then skips the return, so the message names
        // that id.
        missingId: {
            id = R.id.apl_mall_container;
            AppBarLayout aplMallContainer = ViewBindings.findChildViewById(rootView, id);
            if (aplMallContainer == null) {
                break missingId;
            }

            id = R.id.tb_mall_title;
            TabLayout tbMallTitle = ViewBindings.findChildViewById(rootView, id);
            if (tbMallTitle == null) {
                break missingId;
            }

            id = R.id.v_page2_mall_container;
            ViewPager2 vPage2MallContainer = ViewBindings.findChildViewById(rootView, id);
            if (vPage2MallContainer == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed. The argument must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentShopLayoutBinding((ConstraintLayout) rootView, aplMallContainer, tbMallTitle,
                    vPage2MallContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
