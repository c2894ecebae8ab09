/*
 * Checks UriUtil's path lookup under Robolectric against one fake provider registered under both
 * the picker authority and MediaStore's, so content Uris resolve only through the rows
 * MediaProvider serves. The first test covers a direct data row and a fall back to a media id, the
 * second covers file, bare, http, ftp and null input, and the third covers reading the first row
 * of a query on its own.
 */
package com.example.athree_Share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UriUtilTest {
    private Context context;

    /**
     * Serves the picker's Uris (content://picker/picked/NAME is /sdcard/picked/NAME, others have
     * no row) and the external images table, where id 42 is /sdcard/DCIM/42.jpg.
     */
    public static class MediaProvider extends ContentProvider {
        /**
         * Every query gets a one-column DATA cursor, so a Uri the provider does not know gives an
         * empty cursor, not null.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns.DATA});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                // A row is returned only for the exact selection "_id= ?" with the argument 42, so
                // any other selection text or id finds nothing.
                if ("_id= ?".equals(selection) && "42".equals(selectionArgs[0])) {
                    cursor.addRow(new Object[]{"/sdcard/DCIM/42.jpg"});
                }
            } else if (uri.getPath().startsWith("/picked/")) {
                cursor.addRow(new Object[]{"/sdcard" + uri.getPath()});
            }
            return cursor;
        }

        public boolean onCreate() {
            return true;
        }

        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Before
    public void registerProviders() {
        context = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(MediaProvider.class, "picker");
        // The same class serves both authorities; the images-table branch is reached only through
        // MediaStore's.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
    }

    private String path(String uri) {
        return UriUtil.convertUriToPath(context, Uri.parse(uri));
    }

    @Test
    public void contentUriReadsDataColumnThenMediaId() {
        assertEquals("/sdcard/picked/a.jpg", path("content://picker/picked/a.jpg"));
        // /document/image:42 has no row under picker, so the expected path can only come from the
        // images table with id 42, reached from both the image:42 and the bare 42 forms.
        assertEquals("/sdcard/DCIM/42.jpg", path("content://picker/document/image:42"));
        assertEquals("/sdcard/DCIM/42.jpg", path("content://picker/document/42"));
        // Id 7 has no row in either table, and the expected result is an empty string rather than
        // null.
        assertEquals("", path("content://picker/document/image:7"));
    }

    @Test
    public void otherSchemes() {
        assertEquals("/sdcard/a.jpg", path("file:///sdcard/a.jpg"));
        assertEquals("/sdcard/b.jpg", path("/sdcard/b.jpg"));
        // http Uris are expected back unchanged, while an ftp Uri and a null Uri both give null.
        assertEquals("http://host/c.jpg", path("http://host/c.jpg"));
        assertNull(path("ftp://host/d.jpg"));
        assertNull(UriUtil.convertUriToPath(context, null));
    }

    @Test
    public void getImagePathReadsFirstRow() {
        assertEquals("/sdcard/picked/a.jpg", UriUtil.getImagePath(context, Uri.parse("content://picker/picked/a.jpg"), null));
        // A cursor with no rows gives null from getImagePath.
        assertNull(UriUtil.getImagePath(context, Uri.parse("content://picker/document/7"), null));
    }
}
