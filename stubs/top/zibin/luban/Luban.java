// Stand-in for Luban (top.zibin.luban): a small image compressor on Bitmap.compress.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Compresses images into a folder: each picture is decoded at a size whose longer side is at most
 * 1280 px (halving as needed) and written as JPEG at quality 60. Pictures of 100 KB or less are
 * returned as they are. Built with {@link #with}: load(path), setTargetDir(dir), get().
 */
public final class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;
    private static final long KEEP_BELOW_BYTES = 100 * 1024;

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private String targetDir;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        /** Where the compressed copies go (the app's cache directory when not set). */
        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        /** Compresses every loaded picture, on the calling thread; one file per picture, in order. */
        public List<File> get() throws IOException {
            File dir = new File(targetDir != null ? targetDir : context.getCacheDir().getAbsolutePath());
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            List<File> result = new ArrayList<>();
            for (String path : paths) {
                result.add(compress(new File(path), dir));
            }
            return result;
        }

        private File compress(File source, File dir) throws IOException {
            if (source.length() <= KEEP_BELOW_BYTES) {
                return source;
            }
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                throw new IOException("Not a picture: " + source);
            }
            int sample = 1;
            // The sample doubles until the longer side fits, so a 4000 px side gives 4 (4000/2 is
            // 2000, 4000/4 is 1000). Luban itself picks its scale from the aspect ratio instead.
            while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options decode = new BitmapFactory.Options();
            decode.inSampleSize = sample;
            // Unlike Luban, which turns JPEGs upright by their EXIF orientation, this stub decodes
            // without reading it, so a rotated photo keeps its stored orientation.
            Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), decode);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + source);
            }
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("Cannot write " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
