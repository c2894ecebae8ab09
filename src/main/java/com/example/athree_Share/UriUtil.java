/*
 * Resolves a Uri, such as one returned by a gallery picker, to a path string. convertUriToPath
 * chooses by scheme: with no scheme or the file scheme it returns the Uri path, with a content Uri
 * it reads the DATA column and then falls back to an id lookup in the external images table, and
 * for http it returns the whole Uri. getImagePath does a single query with the caller's selection
 * and reads DATA from the first row.
 */
package com.example.athree_Share;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

public class UriUtil {

    public static String convertUriToPath(Context context, Uri uri) {
        if (null == uri) return null;

        final String scheme = uri.getScheme();
        // Stays null for schemes not handled below; the content branch starts from an empty
        // string, so a failed lookup there returns "" instead of null.
        String data = null;

        if (TextUtils.isEmpty(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            data = "";
            //适配部分手机多媒体拍照或者选取图片
            Cursor cursor = null;
            try {
                // Only the DATA column is asked for; any exception is swallowed and data keeps its
                // empty value.
                cursor = context.getContentResolver().query(uri,
                        new String[]{MediaStore.Images.ImageColumns.DATA}, null,
                        null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        data = cursor.getString(0);
                    }
                    cursor.close();
                }
            } catch (Exception e) {
            } finally {
                // The cursor may already be closed above; a second close is guarded by its own
                // try.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception ignore) {
                    }
                }
            }
            if (TextUtils.isEmpty(data)) {
                // Fall back to looking the media id up in the external images table;
                // document ids have the form "type:id"
                try {
                    ContentResolver cr = context.getContentResolver();
                    String lastPathSegment = uri.getLastPathSegment();
                    // A document segment such as "image:42" gives "42", while a plain "42" is used
                    // as it is; below KitKat the segment is never split.
                    String mediaId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !TextUtils.isEmpty(lastPathSegment)
                            && lastPathSegment.contains(":") ? lastPathSegment.split(":")[1] : lastPathSegment;
                    String projection[] = {MediaStore.Images.ImageColumns.DATA};
                    // Only the external images table is searched, matched on _ID.
                    cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                            MediaStore.Images.ImageColumns._ID + "= ?",
                            new String[]{mediaId}, null);
                    if (null != cursor) {
                        if (cursor.moveToFirst()) {
                            data = cursor.getString(0);
                        }
                        cursor.close();
                    }
                } catch (Exception e) {
                } finally {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignore) {
                        }
                    }
                }
            }
        } else if ("http".equals(scheme)) {
            // Only "http" matches exactly; an "https" Uri falls through every branch and returns
            // null.
            data = uri.toString();
        }
        return data;
    }

    /**
     * Queries every column with the given selection and no selection arguments; returns null when
     * the cursor is null or has no rows, and closes the cursor in every case.
     */
    public static String getImagePath(Context c, Uri uri, String selection) {
        String path = null;
        Cursor cursor = c.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                }
            } finally {
                cursor.close();
            }
        }
        return path;
    }
}
