/*
 * Concrete DrawableResource for any Drawable type. Instances are created only through wrap, which
 * maps a null drawable to a null Resource.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

final class WrappedDrawableResource extends DrawableResource<Drawable> {

    private WrappedDrawableResource(Drawable drawable) {
        super(drawable);
    }

    static Resource<Drawable> wrap(Drawable drawable)
    {
        if (drawable != null) {
            return new WrappedDrawableResource(drawable);
        } else {
            return null;
        }
    }

    @Override
    public int getSize() {
        try {
            // Size is estimated at 4 bytes per pixel of intrinsic size, e.g. 24x24 gives 2304. A
            // drawable with no intrinsic size reports -1, which can make the product negative, so
            // max keeps the result at least 1.
            return Math.max(1, 4 * drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
        } catch (WrapException ignored) {
            return 0;
        }
    }

    @Override
    public Class<Drawable> getResourceClass() {
        try {
            return (Class<Drawable>) drawable.getClass();
        } catch (WrapException ignored) {
            return null;
        }
    }

    @Override
    public void recycle() {}
}
