/*
 * Decodes image files into bitmaps shrunk by powers of two, so large photos are not loaded at full
 * size.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 图片工具
 */
public class ImageUtils {

    private static final int MAX_SIDE = 1024;

    /**
     * Decodes the file at path, halving its size until the longer side is at most 1024 px.
     * Returns null when the file cannot be decoded.
     */
    public static Bitmap decodeScaledFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only width and height and allocates no pixels. If the file cannot
        // be decoded, they stay -1 and the sample size stays 1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For example, a long side of 4000 px tests 4000 and 2000 (both over 1024), then 1000, so
        // the sample size is 4.
        while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
