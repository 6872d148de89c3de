/*
 * Base Glide Resource for drawables. It holds one non-null drawable and hands out copies through
 * its constant state. On initialize it prepares the backing bitmap of bitmap and GIF drawables for
 * drawing ahead of first use.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable
{
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        try {
            final Drawable.ConstantState state = drawable.getConstantState();
            if (state == null) return drawable;
            // Each caller gets a fresh drawable from the shared constant state, so changing its
            // bounds or alpha does not affect other users. A drawable without a constant state is
            // returned as the single shared instance.
            return (T) state.newDrawable();
        } catch (DrawableStateException ignored) {
            return null;
        }
    }

    @Override
    public void initialize() {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable)  {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof GifDrawable) {
            bitmap = ((GifDrawable) drawable).getFirstFrame();
        } else {
            return;
        }

        bitmap.prepareToDraw();
    }
}
