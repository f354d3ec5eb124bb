package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.glide.RoundedCornersTransformation;

public class ImageLoader {
    /**
     * Uses the context as passed, unlike CacheManager, which switches to the application context.
     */
    public static void clearMemoryCache(Context context) {
        com.bumptech.glide.c_2.g(context).d();
    }

    public static void clearDiskCache(Context context) {
        com.bumptech.glide.c_2.g(context).e();
    }

    /**
     * The launcher icon is used as both the placeholder and the error image.
     */
    public static void loadDefaultImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url)
                .I0(R.mipmap.ic_launcher)
                .I(R.mipmap.ic_launcher)
                .p()
                .B(com.bumptech.glide.load.engine.j_2.a)
                .D1(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url).D1(imageView);
    }

    public static void loadImageSkipMemory(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url)
                .T0(true)
                .D1(imageView);
    }

    //不使用动画
    public static void loadImageNoAnimation(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url).p().D1(imageView);
    }

    public static void loadImageWithStrategy(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url)
                .B(com.bumptech.glide.load.engine.j_2.a)
                .D1(imageView);
    }

    public static void loadImageWithPlaceholderError(Context context, String url, ImageView imageView,
                                                     int placeholderResId, int errorResId) {
        com.bumptech.glide.c_2.L(context).s(url)
                .I0(placeholderResId)
                .I(errorResId)
                .D1(imageView);
    }

    /**
     * The drawable goes straight into imageView from the callback, so no sizing or placeholder
     * handling by the view target applies. imageView must stay effectively final for the anonymous
     * class.
     */
    public static void loadImageIntoDrawable(Context context, String url, ImageView imageView,
                                             int placeholderResId, int errorResId) {
        com.bumptech.glide.c_2.L(context).s(url)
                .I0(placeholderResId)
                .I(errorResId)
                .A1(new com.bumptech.glide.request.target.n_2<Drawable>() {
                    @Override
                    public void b(@NonNull Drawable drawable,
                                  @Nullable com.bumptech.glide.request.transition.f_2<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    /**
     * width and height are passed unchanged as pixel values.
     */
    public static void loadImageSizedWithPlaceholder(Context context, String url, int width, int height,
                                                     ImageView imageView, int placeholderResId, int errorResId) {
        com.bumptech.glide.c_2.L(context).s(url).H0(width, height)
                .I0(placeholderResId).I(errorResId)
                .D1(imageView);
    }

    public static void loadImageWithPriority(Context context, String url, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url)
                .K0(Priority.NORMAL)
                .D1(imageView);
    }

    public static void loadImageSized(Context context, String url, int width, int height, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url).H0(width, height).D1(imageView);
    }

    public static void loadImageThumbnail(Context context, String url, ImageView imageView) {
        // 0.1f is passed as the thumbnail multiplier.
        com.bumptech.glide.c_2.L(context).s(url).W1(0.1f).D1(imageView);
    }

    /**
     * radius is given in dp and converted to px before building the transformation. The options
     * can be reused through loadImageWithOptions.
     */
    public static void loadTransformedImage(Context context, int placeholderResId, int errorResId, int radius,
                                            String url, ImageView imageView) {
        com.bumptech.glide.request.h_2 options = new com.bumptech.glide.request.h_2()
                .I0(placeholderResId)
                .I(errorResId)
                .W0(new RoundedCornersTransformation(DensityUtils.dp2px(context, radius)));

        loadImageWithOptions(context, url, options, imageView);
    }

    public static void loadImageWithOptions(Context context, String url,
                                            com.bumptech.glide.request.h_2 options, ImageView imageView) {
        com.bumptech.glide.c_2.L(context).s(url).a(options).D1(imageView);
    }

    /**
     * A null context is ignored, so this is safe to call from a teardown path. Pair it with
     * resumeImageRequests.
     */
    public static void pauseImageRequests(Context context) {
        if (context != null) {
            com.bumptech.glide.c_2.L(context).T();
        }
    }

    public static void resumeImageRequests(Context context) {
        if (context != null) {
            com.bumptech.glide.c_2.L(context).V();
        }
    }
}
