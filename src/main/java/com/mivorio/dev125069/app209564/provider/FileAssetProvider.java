/*
 * Content provider that only supports opening and type lookup. openFile treats the URI path as an
 * asset name, copies that asset to the same relative path under the cache directory, and returns a
 * descriptor on the copy. getType maps the extension to a MIME type, and the query and change
 * methods do nothing.
 */
package com.mivorio.dev125069.app209564.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Serves the app's assets for reading under content://&lt;authority&gt;/&lt;asset path&gt;, so that
 * the app a photo or PDF is handed to can open it. Each open copies the asset to the cache and opens
 * the copy read-only.
 */
public class FileAssetProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Drops the leading slash, so a URI ending in /Gallery11884/a.jpg gives
        // Gallery11884/a.jpg, the one relative name used for both the asset and its cache copy.
        String path = uri.getPath().substring(1);
        File file = new File(getContext().getCacheDir(), path);
        try {
            InputStream in = getContext().getAssets().open(path);
            // Creates any cache subfolders the asset path needs; every open writes the copy again
            // from the start.
            file.getParentFile().mkdirs();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            out.close();
            in.close();
        } catch (IOException e) {
            throw new FileNotFoundException(path);
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        String path = uri.getPath();
        // Looks up the text after the last dot, so photo_blue.jpg gives jpg and then image/jpeg;
        // with no dot, lastIndexOf is -1 and the whole path is looked up.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
