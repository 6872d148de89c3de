/*
 * Opens an image stream for a content Uri by asking a UriQuery for a path, mapping that path to a
 * File through CacheFiles, and opening the file only if it exists and is non-empty. getOrientation
 * separately reads the orientation from the Uri's own stream using the supplied header parsers and
 * byte pool. Most failures come back as null or -1 rather than as exceptions, with debug logging
 * gated by Log.isLoggable at level 3, the DEBUG level. All collaborators are injected through the
 * constructors; the shorter one falls back to a single process-wide CacheFiles created in the
 * static block.
 */
package app.stream;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.location.api.StringDecryptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import strings.StringTable;

class LocalUriStreamLoader {
    /**
     * Shared by every loader built with the four-argument constructor; it is null when CacheFiles
     * construction threw.
     */
    private static final CacheFiles defaultFileCache;

    private final UriQuery contentQuerier;
    private final ArrayPool byteArrayPool;
    private final ContentResolver contentResolver;
    private final List<ImageHeaderParser> parsers;
    private final CacheFiles fileCache;

    static {
        // the default cache stays null when it cannot be created
        CacheFiles cacheFiles = null;
        try {
            cacheFiles = new CacheFiles();
        } catch (CacheFilesException e) {
        }
        defaultFileCache = cacheFiles;
    }

    /**
     * The injected CacheFiles decides both how a path maps to a File and how that file's existence
     * and length are checked.
     */
    LocalUriStreamLoader(List<ImageHeaderParser> parsers,
                         CacheFiles cacheFiles,
                         UriQuery uriQuery,
                         ArrayPool arrayPool,
                         ContentResolver resolver) {
        this.fileCache = cacheFiles;
        this.contentQuerier = uriQuery;
        this.byteArrayPool = arrayPool;
        this.contentResolver = resolver;
        this.parsers = parsers;
    }

    LocalUriStreamLoader(List<ImageHeaderParser> parsers,
                         UriQuery uriQuery,
                         ArrayPool arrayPool,
                         ContentResolver resolver) {
        this(parsers, defaultFileCache, uriQuery, arrayPool, resolver);
    }

    /**
     * Returns the first column of the first row the query yields, or null when the cursor is null
     * or empty or when access is denied.
     */
    private String getPathFromUri(Uri uri) {
        String str = null;
        Cursor cursor = null;
        try {
            cursor = this.contentQuerier.query(uri);
            // moveToFirst returns false on an empty cursor, so str stays null and openInputStream
            // then returns null.
            if (cursor != null && cursor.moveToFirst()) {
                str = cursor.getString(0);
            }
            return str;
        } catch (SecurityException e) {
            int key = Integer.parseInt("0") != 0 ? 1 : StringTable.nextKey();
            if (Log.isLoggable(StringTable.lookup(Integer.parseInt("0") != 0 ? 1 : 4,
                    key * 4 % key == 0 ? "" : StringTable.lookup(55, "")), 3)) {
                int tagKey = Integer.parseInt("0") != 0 ? 1 : StringTable.nextKey();
                String tag = StringTable.lookup(Integer.parseInt("0") != 0 ? 1 : 13,
                        tagKey * 4 % tagKey != 0 ? StringTable.lookup(8, "") : "");
                int messageKey = StringTable.nextKey();
                Log.d(tag,
                        new StringBuilder()
                                .append(StringTable.lookup(2013,
                                        messageKey * 4 % messageKey == 0 ? "" : StringDecryptor.decrypt("", 50)))
                                .append(uri)
                                .toString(),
                        e);
            }
            return str;
        } finally {
            // The finally block closes the cursor whether the query returned normally or threw.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * A file counts as usable only if the cache reports that it exists and that its length is
     * above zero, so a zero-byte file is handled like a missing one.
     */
    private boolean isUsableFile(File file) {
        return this.fileCache.exists(file) && 0 < this.fileCache.length(file);
    }

    /**
     * Returns the orientation the parsers report for the Uri's stream, or -1 when opening or
     * parsing throws IOException or NullPointerException.
     */
    int getOrientation(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = Integer.parseInt("0") != 0 ? null : this.contentResolver.openInputStream(uri);
            return ImageHeaderParserUtils.getOrientation(this.parsers, inputStream, this.byteArrayPool);
        } catch (IOException | NullPointerException e) {
            int key = Integer.parseInt("0") != 0 ? 1 : StringTable.nextKey();
            if (Log.isLoggable(StringTable.lookup(6,
                    key * 3 % key != 0 ? StringTable.lookup(87, "") : ""), 3)) {
                int tagKey = Integer.parseInt("0") != 0 ? 1 : StringTable.nextKey();
                String tag = StringTable.lookup(-52,
                        tagKey * 5 % tagKey == 0 ? "" : StringDecryptor.decrypt("", 38));
                int messageKey = StringTable.nextKey();
                Log.d(tag,
                        new StringBuilder()
                                .append(StringTable.lookup(-53,
                                        messageKey * 3 % messageKey != 0 ? StringDecryptor.decrypt("", 113) : ""))
                                .append(uri)
                                .toString(),
                        e);
            }
            return -1;
        } finally {
            // The stream is still null when opening failed; close errors are ignored so they
            // cannot replace the value already being returned.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Null means the query gave no path or the mapped file is absent or empty; callers must handle
     * that apart from the FileNotFoundException thrown when opening fails.
     */
    public InputStream openInputStream(Uri uri) throws FileNotFoundException {
        String pathFromUri = getPathFromUri(uri);
        if (TextUtils.isEmpty(pathFromUri)) {
            return null;
        }
        File fileFor = Integer.parseInt("0") != 0 ? null : this.fileCache.fileFor(pathFromUri);
        if (!isUsableFile(fileFor)) {
            return null;
        }
        // The mapped file is reopened as a file Uri through the same ContentResolver, so the
        // returned stream reads that file and not the original content Uri.
        Uri fromFile = Uri.fromFile(fileFor);
        try {
            return this.contentResolver.openInputStream(fromFile);
        } catch (NullPointerException e) {
            int prefixKey = StringTable.nextKey();
            String prefix = StringTable.lookup(82,
                    prefixKey * 2 % prefixKey == 0 ? "" : StringTable.lookup(124, ""));
            int separatorKey = StringTable.nextKey();
            String separator = StringTable.lookup(525,
                    separatorKey * 4 % separatorKey != 0 ? StringTable.lookup(66, "") : "");
            throw ((FileNotFoundException) new FileNotFoundException(
                    new StringBuilder()
                            .append(prefix)
                            .append(uri)
                            .append(separator)
                            .append(fromFile)
                            .toString())
                    .initCause(e));
        }
    }
}
