package app.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import content.ContextDrawables;
import res.ResourceDrawables;
import resources.CompatResources;
import themes.ThemeContextWrapper;

public final class DrawableLoader
{  
    // Cleared once the compat loader is found to be missing at runtime.
    private static volatile boolean vectorFallbackEnabled = true;

    public static Drawable loadDrawable(Context context, int resId, Resources.Theme theme) {
        try {
            return loadDrawableCompat(context, context, resId, theme);
        } catch (DatabaseHelper ignored) {
            return null;
        }
    }

    public static Drawable loadDrawableForContext(Context context, Context packageContext, int resId) {
        try {
            return loadDrawableCompat(context, packageContext, resId, null);
        } catch (DatabaseHelper ignored) {
            return null;
        }
    }

    private static Drawable loadDrawableCompat(Context context, Context packageContext, int resId, Resources.Theme theme)
    {
        try
        {
            if (vectorFallbackEnabled)
                return loadAppCompatDrawable(packageContext, resId, theme);
        }
        catch (NoClassDefFoundError ignored)
        {
            vectorFallbackEnabled = false;
        }
        catch (IllegalStateException e)
        {
            if (context.getPackageName().equals(packageContext.getPackageName()))
                throw e;
            return ContextDrawables.getDrawable(packageContext, resId);
        }
        catch (Resources.NotFoundException ignored) {}

        return loadFromResources(packageContext, resId, theme == null ? packageContext.getTheme() : theme);
    }

    private static Drawable loadFromResources(Context context, int resId, Resources.Theme theme) {
        try {
            return ResourceDrawables.getDrawable(context.getResources(), resId, theme);
        } catch (DatabaseHelper ignored) {
            return null;
        }
    }

    private static Drawable loadAppCompatDrawable(Context context, int resId, Resources.Theme theme) {
        final Context themedCtx = (theme != null) ? new ThemeContextWrapper(context, theme) : context;
        return CompatResources.getDrawable(themedCtx, resId);
    }
}
