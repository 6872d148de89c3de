/*
 * One-method interface: given a content Uri, it returns the Cursor of its query.
 */
package app.stream;

import android.database.Cursor;
import android.net.Uri;

interface UriQuery {
    Cursor query(Uri uri);
}
