/*
 * Holds references to the scene layout's views: an AppBarLayout, a ColorSeekView, a back
 * ImageView, a RecyclerView and two TextViews, plus the root. inflate builds the tree from
 * R.layout.fragment_scene and passes it to bind. bind resolves each child id in order and throws a
 * NullPointerException naming the first missing one. One field needs no id lookup: bind fills
 * ll8621cSceneTopLayout from the root view it was given, so that field and getRoot return the same
 * object.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.elnorix.colorpickerdemo.colorpicker.view.ColorSeekView;
import com.pritarel.smarthome.core.R;

/**
 * 情景
 * FragmentSceneBinding 类绑定情景视图
 */
public final class FragmentSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * 调色 AppBar Layout
     */
    @NonNull
    public final AppBarLayout aplSetColor;
    /**
     * Bound from R.id.black_white_selectView; like every field here, it is non-null once bind
     * returns.
     */
    @NonNull
    public final ColorSeekView blackWhiteSelectView;
    /**
     * 后退按钮
     */
    @NonNull
    public final ImageView iv8621cSceneBack;
    /**
     * 顶部 LinearLayout，即根布局本身
     */
    @NonNull
    public final LinearLayout ll8621cSceneTopLayout;

    /**
     * 显示情景列表 RecyclerView
     */
    @NonNull
    public final RecyclerView rv8621cScene;
    /**
     * tv8626Scene and tvBrightness are plain TextViews matched by id and stored only after every
     * earlier lookup has succeeded.
     */
    @NonNull
    public final TextView tv8626Scene;
    @NonNull
    public final TextView tvBrightness;

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflated root is returned directly because attachToRoot is false. If attachToParent
        // is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private FragmentSceneBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout aplSetColor,
            @NonNull ColorSeekView blackWhiteSelectView, @NonNull ImageView iv8621cSceneBack,
            @NonNull LinearLayout ll8621cSceneTopLayout, @NonNull RecyclerView rv8621cScene,
            @NonNull TextView tv8626Scene, @NonNull TextView tvBrightness) {
        this.rootView = rootView;
        this.aplSetColor = aplSetColor;
        this.blackWhiteSelectView = blackWhiteSelectView;
        this.iv8621cSceneBack = iv8621cSceneBack;
        this.ll8621cSceneTopLayout = ll8621cSceneTopLayout;
        this.rv8621cScene = rv8621cScene;
        this.tv8626Scene = tv8626Scene;
        this.tvBrightness = tvBrightness;
    }

    @NonNull
    public static FragmentSceneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Any null lookup breaks to the throw after this block, with id naming the view that was
        // missing. For example, a layout lacking tv_brightness passes the first five lookups and
        // then reports tv_brightness.
        missingId: {
            id = R.id.apl_set_color;
            AppBarLayout aplSetColor = ViewBindings.findChildViewById(rootView, id);
            if (aplSetColor == null) {
                break missingId;
            }

            id = R.id.black_white_selectView;
            ColorSeekView blackWhiteSelectView = ViewBindings.findChildViewById(rootView, id);
            if (blackWhiteSelectView == null) {
                break missingId;
            }

            id = R.id.iv_8621c_scene_back;
            ImageView iv8621cSceneBack = ViewBindings.findChildViewById(rootView, id);
            if (iv8621cSceneBack == null) {
                break missingId;
            }

            // This step needs no id and cannot break out of the block. It casts the root itself,
            // so a root that is not a LinearLayout throws ClassCastException here, after only
            // three child lookups, rather than producing the missing-view error.
            LinearLayout llLinearLayout = (LinearLayout) rootView;

            id = R.id.rv_8621c_scene;
            RecyclerView rv8621cScene = ViewBindings.findChildViewById(rootView, id);
            if (rv8621cScene == null) {
                break missingId;
            }

            id = R.id.tv_8626_scene;
            TextView tv8626Scene = ViewBindings.findChildViewById(rootView, id);
            if (tv8626Scene == null) {
                break missingId;
            }

            id = R.id.tv_brightness;
            TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightness == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView field, so rootView and
            // ll8621cSceneTopLayout end up referring to the same object.
            return new FragmentSceneBinding((LinearLayout) rootView, aplSetColor, blackWhiteSelectView,
                    iv8621cSceneBack, llLinearLayout, rv8621cScene, tv8626Scene, tvBrightness);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
