/*
 * Helpers for image files and map marker icons. They clear and resolve folders under the
 * app-specific external files area, save bitmaps there as JPEG, stamp white text onto bitmaps,
 * test and delete files, tint drawables into marker descriptors and build unique file names.
 * prepare and saveBitmapAsJpeg both get their folder from getExternalDirPath, with subfolder names
 * from StringTable or StringDecryptor. The two text-drawing methods share one layout and both
 * recycle their source bitmap, so callers must not reuse it.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import app.location.api.StringDecryptor;
import strings.StringTable;

public class ImageFileHelper {
    /**
     * Text form of the shared external storage root, set once when the class loads; it is empty
     * when StorageException is caught there.
     */
    public static final String externalStorageDir;

    static {
        String s;
        try {
            // Appending "" turns the File into its path string.
            s = Environment.getExternalStorageDirectory() + "";
        } catch (StorageException e) {
            s = "";
        }
        externalStorageDir = s;
    }

    public static void prepare(Context context) {
        try {
            int dir2;
            // The target is the app-specific external folder named by StringTable entry 3.
            File directory = new File(getExternalDirPath(context, StringTable.pick(3, (dir2 = StringTable.randomInt()) * 5 % dir2 == 0 ? "" : StringDecryptor.decrypt("", 50))));
            if (directory.isDirectory()) {
                // Only direct children are removed; File.delete fails on a subfolder that still
                // holds files, and such failures are ignored.
                for (File file : directory.listFiles()) {
                    file.delete();
                }
            }
        } catch (StorageException unused) {
        }
    }

    /**
     * TRUE when the file existed and was deleted, FALSE when it was missing or could not be
     * deleted, null when StorageException was caught.
     */
    public static Boolean deleteFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                return file.delete() ? Boolean.TRUE : Boolean.FALSE;
            }
            return Boolean.FALSE;
        } catch (StorageException unused) {
            return null;
        }
    }

    /**
     * Returns a new ARGB_8888 copy of bitmap, at the same size, with text drawn in white bold at
     * size 55 from x 20 and a first baseline at y 55. Each newline-separated line moves the
     * baseline down by the text size, so "A\nB" draws baselines at 55 and 110. The input bitmap is
     * recycled afterwards.
     */
    public static Bitmap drawTextOnBitmap(Bitmap bitmap, String text) {
        int textX, textY, bitmapWidth, bitmapHeight;
        Paint paint;
        Canvas canvas;
        Bitmap countBitmap;
        if (Integer.parseInt("0") != 0) {
            textY = 1;
            textX = 1;
        } else {
            textX = 20;
            textY = 55;
        }

        if (Integer.parseInt("0") != 0) {
            bitmapHeight = 1;
            bitmapWidth = 1;
        } else {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }
        if (Integer.parseInt("0") != 0) {
            canvas = null;
            paint = null;
            countBitmap = null;
        } else {
            paint = new Paint();
            countBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(countBitmap);
        }

        if (Integer.parseInt("0") == 0) {
            paint.setColor(Color.WHITE);
            // The text size reuses textY, so the first baseline sits one text height below the top
            // edge.
            paint.setTextSize(textY);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }

        if (Integer.parseInt("0") == 0) {
            // The source is copied before any text is drawn; that order keeps the text on top of
            // the image.
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        }
        if (text.contains("\n")) {
            // split drops trailing empty strings, so a trailing newline adds no line; lines are
            // not wrapped, and text wider than the bitmap is cut off at its right edge.
            for (String line : text.split("\n")) {
                if (Integer.parseInt("0") != 0) {
                } else {
                    canvas.drawText(line, textX, textY, paint);
                }
                if (Integer.parseInt("0") != 0) {
                } else {
                    textY += paint.getTextSize();
                }
            }
        } else {
            canvas.drawText(text, textX, textY, paint);
        }
        if (bitmap != null) {
            // Recycling frees the source pixels, so the caller's reference is no longer usable and
            // only countBitmap stays valid.
            bitmap.recycle();
        }
        return countBitmap;
    }

    /**
     * Same rendering as drawTextOnBitmap, but the source is first decoded from encoded image bytes
     * such as JPEG or PNG; the decoded bitmap is recycled after copying.
     */
    public static Bitmap decodeBitmapWithText(byte[] byteArray, String text) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
        int textSizeX;
        int textSizeY;
        if (Integer.parseInt("0") != 0) {
            bitmap = null;
            textSizeY = 1;
            textSizeX = 1;
        } else {
            textSizeY = 55;
            textSizeX = 20;
        }

        int textX, textY, bitmapWidth, bitmapHeight;

        if (Integer.parseInt("0") != 0) {
            bitmapWidth = 1;
            bitmapHeight = 1;
            textY = 1;
            textX = 1;
        } else {
            textX = textSizeX;
            textY = textSizeY;
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        }
        Paint paint;
        Canvas canvas;
        Bitmap countBitmap;
        if (Integer.parseInt("0") != 0) {
            paint = null;
            countBitmap = null;
            canvas = null;
        } else {
            paint = new Paint();
            countBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight,
                    Bitmap.Config.ARGB_8888);
            canvas = new Canvas(countBitmap);
        }
        if (Integer.parseInt("0") != 0) {
        } else {
            paint.setColor(Color.WHITE);
            paint.setTextSize(textY);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        }

        if (Integer.parseInt("0") == 0) {
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        }
        if (text.contains("\n")) {

            for (String line : text.split("\n")) {
                if (Integer.parseInt("0") != 0) {
                } else {
                    canvas.drawText(line, textX, textY, paint);
                }
                if (Integer.parseInt("0") != 0) {
                } else {
                    textY += paint.getTextSize();
                }
            }
        } else {
            canvas.drawText(text, textX, textY, paint);
        }
        if (bitmap != null) {
            bitmap.recycle();
        }
        return countBitmap;
    }

    /**
     * Returns null instead of a Boolean when StorageException is caught, so a caller that unboxes
     * the result must handle that case.
     */
    public static Boolean fileExists(String path) {
        try {
            File file = new File(path);
            return file.exists();
        } catch (StorageException unused) {
            /* ignore */
        }
        return null;
    }

    /**
     * Renders a drawable resource at its intrinsic size, tinted with color, into a Maps marker
     * icon; a resource that resolves to no drawable yields the default marker.
     */
    public static BitmapDescriptor drawableToBitmap(final Context context, final int id, final int color) {
        final Resources resources = context.getResources();
        final Drawable drawable = ResourcesCompat.getDrawable(resources, id, null);
        if (drawable == null) {
            return BitmapDescriptorFactory.defaultMarker();
        }
        int width = drawable.getIntrinsicWidth(),
                height;
        Bitmap.Config config;
        if (Integer.parseInt("0") != 0) {
            height = 1;
            config = null;
        } else {
            height = drawable.getIntrinsicHeight();
            config = Bitmap.Config.ARGB_8888;
        }
        // createBitmap rejects non-positive sizes, so the drawable needs a positive intrinsic
        // width and height (a drawable without an intrinsic size reports -1).
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        if (Integer.parseInt("0") != 0) {
        } else {
            // The bounds must span the canvas; with empty bounds draw would render nothing.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        }
        if (Integer.parseInt("0") == 0) {
            // setTint paints color over the drawable's opaque pixels, so the resource's own colors
            // give way to color.
            DrawableCompat.setTint(drawable, color);
        }
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * The name is the UUID text, then DateFormats.currentTimestamp(), then the value
     * StringDecryptor.decrypt returns; the random UUID already makes two results practically never
     * equal.
     */
    public static String generateRandomName() {
        StringBuilder ret = new StringBuilder();
        int key;
        if (Integer.parseInt("0") == 0) {
            ret.append(UUID.randomUUID().toString());
        }
        ret.append(DateFormats.currentTimestamp());
        key = StringDecryptor.randomKey();
        return ret.append(
                StringDecryptor.decrypt(key * 2 % key != 0 ? StringTable.pick(110, "") : "", 5)).toString();
    }

    /**
     * getExternalFilesDir creates the named subfolder if needed and returns null when external
     * storage is unavailable; concatenating with "" then yields the string "null" instead of
     * throwing.
     */
    public static String getExternalDirPath(Context context, String name) {
        File dir = null;
        if (Integer.parseInt("0") == 0) {
            dir = context.getExternalFilesDir(name);
        }
        return dir + "";
    }

    public static String saveBitmapAsJpeg(Context context, Bitmap bitmap,
                                          String path, String ext)
            throws IOException {
        OutputStream out = null;
        File fullPath = null;
        try {
            int key = StringDecryptor.randomKey();
            // The directory string is followed directly by path and ext with no separator added,
            // so path must begin with a separator to land inside the directory; a null ext adds
            // nothing.
            final StringBuilder savePath = new StringBuilder(getExternalDirPath(
                    context,
                    StringDecryptor.decrypt(key * 3 % key
                            != 0 ? StringTable.pick(65, "") : "", 3))).append(
                    path).append(ext == null ? "" : ext);
            fullPath = new File(savePath.toString());
            if (Integer.parseInt("0") != 0) {
                fullPath = null;
            } else {
                // FileOutputStream creates the file, or truncates an existing one at that path.
                out = new FileOutputStream(fullPath);
            }

            // Quality is 80 out of 100; compress returns false when encoding fails, and that is
            // turned into an IOException so the catch below closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)) {
                throw new IOException();
            }
            out.flush();
        } catch (Throwable e) {
            // once the file was opened, a failed write still closes it, and the failure goes to the caller
            if (out != null) {
                out.close();
            }
            throw e;
        }
        out.close();
        // Reached only after a successful write and close; returns the absolute path of the saved
        // JPEG.
        return fullPath.getAbsolutePath();
    }
}
