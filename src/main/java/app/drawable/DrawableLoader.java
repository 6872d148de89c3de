/*
 * Static helpers that load a drawable by resource id, preferring AppCompatResources, which can
 * inflate vector drawables on older platforms. They fall back to ResourcesCompat when AppCompat
 * classes are missing or the resource is not found there. The volatile flag is shared by all
 * callers, so once AppCompat is found absent every later load skips it.
 */
package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public final class DrawableLoader
{  
    // Cleared once the compat loader is found to be missing at runtime.
    private static volatile boolean vectorFallbackEnabled = true;

    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        try {
            return loadDrawableCompat(context, context, resId, theme);
        } catch (DrawableLoadException ignored) {
            return null;
        }
    }

    public static Drawable loadDrawableForContext(Context context, Context packageContext, int resId) {
        try {
            return loadDrawableCompat(context, packageContext, resId, null);
        } catch (DrawableLoadException ignored) {
            return null;
        }
    }

    /**
     * context is the caller's own context and packageContext is the one owning the resource; they
     * differ when the resource belongs to another package.
     */
    private static Drawable loadDrawableCompat(Context context, Context packageContext, int resId, Resources.Theme theme)
    {
        try
        {
            if (vectorFallbackEnabled)
                return loadAppCompatDrawable(packageContext, resId, theme);
        }
        catch (NoClassDefFoundError ignored)
        {
            // A missing AppCompat class is remembered, so later calls go straight to
            // ResourcesCompat.
            vectorFallbackEnabled = false;
        }
        catch (IllegalStateException e)
        {
            // For the app's own package the IllegalStateException is rethrown; for another package
            // the load is retried with ContextCompat instead.
            if (context.getPackageName().equals(packageContext.getPackageName()))
                throw e;
            return ContextCompat.getDrawable(packageContext, resId);
        }
        catch (Resources.NotFoundException ignored) {}

        // Reached when the flag is off, after NoClassDefFoundError, or after
        // Resources.NotFoundException. A null theme is replaced by the package context's own
        // theme.
        return loadFromResources(packageContext, resId, theme == null ? packageContext.getTheme() : theme);
    }

    private static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        try {
            return ResourcesCompat.getDrawable(context.getResources(), resId, theme);
        } catch (DrawableLoadException ignored) {
            return null;
        }
    }

    private static Drawable loadAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
        // ContextThemeWrapper makes the given theme apply to the AppCompat lookup; without a theme
        // the context's own theme is used.
        final Context themedCtx = (theme != null) ? new ContextThemeWrapper(context, theme) : context;
        return AppCompatResources.getDrawable(themedCtx, resId);
    }
}
