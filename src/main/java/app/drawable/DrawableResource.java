package app.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import util.ByteArrays;

import engine.Initializable;
import engine.Resource;

import gif.AnimatedDrawable;

public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable
{
    protected final T drawable;

    public DrawableResource(T drawable) {
        this.drawable = ByteArrays.checkNotNull(drawable);
    }

    @Override
    public final T get() {
        try {
            final Drawable.ConstantState state = drawable.getConstantState();
            if (state == null) return drawable;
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
        } else if (drawable instanceof AnimatedDrawable) {
            bitmap = ((AnimatedDrawable) drawable).getFirstFrame();
        } else {
            return;
        }

        bitmap.prepareToDraw();
    }
}
