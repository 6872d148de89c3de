/*
 * Wraps a Bitmap that is already decoded into a Glide Resource, without any decoding or scaling.
 * handles() and decode() cast the untyped source to Bitmap and hand it to isSupported() and
 * decodeBitmap(). Those two are the typed entry points, and BitmapResource holds the result.
 */
package app.bitmap;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.util.Util;

public final class BitmapDecoder implements ResourceDecoder {

    @Override
    public boolean handles(Object source, Options options) {
        try {
            // isSupported accepts every bitmap, so this returns true for any source that casts to
            // Bitmap.
            return isSupported((Bitmap) source, options);
        } catch (DecodeException e) {
            return false;
        }
    }

    @Override
    public Resource decode(Object source, int arg1, int arg2, Options options) {
        try {
            return decodeBitmap((Bitmap) source, arg1, arg2, options);
        } catch (DecodeException e) {
            return null;
        }
    }

    /**
     * The two int arguments and the options are ignored; the bitmap is wrapped as it is.
     */
    public Resource<Bitmap> decodeBitmap(Bitmap bitmap, int arg1, int arg2, Options options) {
        try {
            return new BitmapResource(bitmap);
        } catch (DecodeException e) {
            return null;
        }
    }

    public boolean isSupported(Bitmap bitmap, Options options) {
        return true;
    }

    private static final class BitmapResource implements Resource<Bitmap> {

        private final Bitmap bitmap;

        BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Bitmap get() {
            return bitmap;
        }

        @Override
        public int getSize() {
            try {
                // Glide's Util computes the byte size from the bitmap itself, which is what caches
                // weigh this resource by.
                return Util.getBitmapByteSize(bitmap);
            } catch (DecodeException e) {
                return 0;
            }
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        /**
         * Left empty, so releasing the resource leaves the bitmap untouched.
         */
        @Override
        public void recycle() {
        }
    }
}
