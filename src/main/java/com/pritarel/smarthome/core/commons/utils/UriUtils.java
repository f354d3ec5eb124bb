/*
 * Identifies picker URIs by comparing their authority with two fixed provider names, and resolves
 * a content URI to a path string by querying the content resolver for one column with the caller's
 * selection.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Uri helpers for the document and content uris that pickers hand back.
 */
public class UriUtils {

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /**
     * The _data column of the first row the query finds, or null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on the early return too; a null cursor is never
        // read or closed.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        }
        return null;
    }
}
