/*
 * Wraps Glide behind static calls. Each loader starts a request for a URL string bound to the
 * given context, adds one set of options, and delivers the result into an ImageView. The options
 * include placeholder and error images, cache strategy, target size, thumbnail, priority or
 * rounded corners. The remaining methods clear Glide's caches and pause or resume a context's
 * requests. Because every request comes from Glide.with(context), it follows the lifecycle of that
 * context.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.pritarel.smarthome.core.R;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class ImageLoader {
    /**
     * Glide requires clearMemory on the main thread and clearDiskCache off it, so callers must
     * choose the thread for each method.
     */
    public static void clearMemoryCache(Context context) {
        com.bumptech.glide.Glide.get(context).clearMemory();
    }

    public static void clearDiskCache(Context context) {
        com.bumptech.glide.Glide.get(context).clearDiskCache();
    }

    /**
     * The launcher icon stands in both while loading and on failure, no transition animation runs,
     * and both source data and transformed results are written to the disk cache.
     */
    public static void loadDefaultImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .dontAnimate()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).into(imageView);
    }

    /**
     * Only the memory cache is bypassed; the disk cache still applies.
     */
    public static void loadImageSkipMemory(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .skipMemoryCache(true)
                .into(imageView);
    }

    //不使用动画
    public static void loadImageNoAnimation(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    public static void loadImageWithStrategy(Context context, String url, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .into(imageView);
    }

    public static void loadImageWithPlaceholderError(Context context, String url, ImageView imageView,
                                                     int placeholderResId, int errorResId) {
        com.bumptech.glide.Glide.with(context).load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * Only onResourceReady is overridden and the SimpleTarget defaults to the original size, so
     * the ImageView changes only when a load succeeds and receives the full-size image. Since the
     * ImageView itself is not the target, a later load into the same view does not cancel this
     * one.
     */
    public static void loadImageIntoDrawable(Context context, String url, ImageView imageView,
                                             int placeholderResId, int errorResId) {
        com.bumptech.glide.Glide.with(context).load(url)
                .placeholder(placeholderResId)
                .error(errorResId)
                .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable drawable,
                                  @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(drawable);
                    }
                });
    }

    public static void loadImageSizedWithPlaceholder(Context context, String url, int width, int height,
                                                     ImageView imageView, int placeholderResId, int errorResId) {
        // Width and height are the pixel sizes the image is decoded to, instead of the view's
        // measured size.
        com.bumptech.glide.Glide.with(context).load(url).override(width, height)
                .placeholder(placeholderResId).error(errorResId)
                .into(imageView);
    }

    public static void loadImageWithPriority(Context context, String url, ImageView imageView) {
        // NORMAL is Glide's default priority, so this request ranks the same as one without the
        // call.
        com.bumptech.glide.Glide.with(context).load(url)
                .priority(Priority.NORMAL)
                .into(imageView);
    }

    public static void loadImageSized(Context context, String url, int width, int height, ImageView imageView) {
        com.bumptech.glide.Glide.with(context).load(url).override(width, height).into(imageView);
    }

    public static void loadImageThumbnail(Context context, String url, ImageView imageView) {
        // A copy at one tenth of the target size loads alongside the full image and is shown until
        // it arrives: for a 1000 by 800 view the copy is 100 by 80.
        com.bumptech.glide.Glide.with(context).load(url).thumbnail(0.1f).into(imageView);
    }

    public static void loadTransformedImage(Context context, int placeholderResId, int errorResId, int radius,
                                            String url, ImageView imageView) {
        // The radius arrives in dp and is converted to pixels, which RoundedCorners expects.
        com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions()
                .placeholder(placeholderResId)
                .error(errorResId)
                .transform(new RoundedCorners(DensityUtils.dp2px(context, radius)));

        loadImageWithOptions(context, url, options, imageView);
    }

    public static void loadImageWithOptions(Context context, String url,
                                            com.bumptech.glide.request.RequestOptions options, ImageView imageView) {
        // apply merges the given options into this request, so one RequestOptions object can be
        // shared across calls.
        com.bumptech.glide.Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Pausing holds the unfinished requests of that context until resumeImageRequests restarts
     * them; both methods ignore a null context.
     */
    public static void pauseImageRequests(Context context) {
        if (context != null) {
            com.bumptech.glide.Glide.with(context).pauseRequests();
        }
    }

    public static void resumeImageRequests(Context context) {
        if (context != null) {
            com.bumptech.glide.Glide.with(context).resumeRequests();
        }
    }
}
