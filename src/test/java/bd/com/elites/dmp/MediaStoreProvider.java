/*
 * Fakes a content provider for image inserts and reads: each insert makes an empty temp JPEG in
 * the cache directory and returns the uri with the file's 1-based position as its id, and openFile
 * maps that id back to the file. Updates report one row changed, queries give null and deletes
 * remove nothing; the list of files lives only as long as this provider object.
 */
package bd.com.elites.dmp;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Test helper: the device's media store, as far as MediaStore's insertImage and getBitmap use it. */
public class MediaStoreProvider extends ContentProvider {
    private final List<File> images = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            images.add(File.createTempFile("image", ".jpg", getContext().getCacheDir()));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ContentUris.withAppendedId(uri, images.size());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
        // Ids start at 1: the first insert returns the uri ending in 1, and subtracting 1 here
        // reaches index 0; an id never inserted throws IndexOutOfBoundsException.
        return ParcelFileDescriptor.open(images.get((int) ContentUris.parseId(uri) - 1),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
