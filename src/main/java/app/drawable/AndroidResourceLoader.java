/*
 * Glide decoder that turns a resource URI into a Drawable: the authority names the owning package,
 * and the path is either a type/entry name pair or a single numeric id. Glide first calls handles,
 * which compares only the URI scheme, then decode. decode picks a Context for the package,
 * resolves the id from the path segments, loads the drawable through DrawableLoader and wraps it
 * with WrappedDrawableResource. A drawable that cannot be loaded comes back as a null Resource,
 * and a malformed URI raises IllegalArgumentException from the helpers.
 */
package app.drawable;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.util.List;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

import text.StringTable;
import app.location.api.StringDecryptor;

public class AndroidResourceLoader implements ResourceDecoder
{
    private final Context appContext;

    public AndroidResourceLoader(Context context) {
        // Only the application context is stored, so the loader keeps no reference to the
        // shorter-lived context it was built with.
        appContext = context.getApplicationContext();
    }

    /**
     * Returns the app's own context when the authority is the app's package, otherwise a context
     * for the named package. If that package is not installed, an authority that contains the
     * app's package name still falls back to the app context, and any other name throws.
     */
    private Context getPackageContext(Uri uri, String packageAtt) {
        if(packageAtt.equals(appContext.getPackageName())) return appContext;
        try {
            return appContext.createPackageContext(packageAtt, 0);
        } catch (PackageManager.NameNotFoundException e) {
            if (!packageAtt.contains(appContext.getPackageName()))
                throw new IllegalArgumentException(StringTable.lookup(212, "") + uri, e);
            return appContext;
        }
    }

    /**
     * Used for one-segment paths, where the segment itself is the resource id. For example, a path
     * of "2131165184" yields that int directly, and a non-numeric segment throws
     * IllegalArgumentException.
     */
    private int parseIdFromPath(Uri uri) {
        final List<String> segments = uri.getPathSegments();
        try {
            return Integer.parseInt(segments.get(0));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(StringDecryptor.decrypt("", 621) + uri, e);
        }
    }

    /**
     * Used for two-segment paths of the form type/entry. The name is looked up in the package's
     * resources first, then in the system resources. getIdentifier returns 0 for no match, so 0
     * after both lookups means the name cannot be resolved.
     */
    private int resolveResourceId(Context context, Uri uri) {
        final List<String> segments = uri.getPathSegments();
        final String packageName = uri.getAuthority();
        final String typeName, entryName;
        typeName = segments.get(0);
        entryName = segments.get(1);
        int id = context.getResources().getIdentifier(entryName, typeName, packageName);
        if (id == 0)
            id = Resources.getSystem().getIdentifier(entryName, typeName, StringTable.lookup(1029, "")); // fall back to the system resources
        if (id == 0)
            throw new IllegalArgumentException(StringTable.lookup(1025, "") + uri);
        return id;
    }

    /**
     * The lookup is chosen by segment count: two segments use the name lookup, one uses the
     * numeric parse, and any other count throws. A caught ResourceLoadException yields id 0, which
     * is passed on to DrawableLoader unchanged.
     */
    private int resolveIdFromSegments(Context context, Uri uri) {
        int id;
        try {
            final List<String> segments = uri.getPathSegments();
            if (segments.size() == 2)
                id = resolveResourceId(context, uri);
            else if (segments.size() == 1)
                id = parseIdFromPath(uri);
            else
                throw new IllegalArgumentException(StringDecryptor.decrypt("", 725) + uri);
        } catch (ResourceLoadException ignored) {
            id = 0;
        }
        return id;
    }

    @Override
    public boolean handles(Object o, Options options)
    {
        boolean canHandle;
        try {
            // The model is cast to Uri, so a non-Uri model fails the cast here.
            canHandle = isAndroidScheme((Uri) o, options);
        } catch (ResourceLoadException ignored) {
            canHandle = false;
        }
        return canHandle;
    }

    @Override
    public Resource decode(Object o, int i, int i1, Options options)
    {
        Resource<Drawable> resource = null;
        try {
            resource = createResource((Uri) o, i, i1, options);
        } catch (ResourceLoadException ignored)
        {
        }
        return resource;
    }

    /**
     * The drawable is loaded at its natural size using both the app context and the package
     * context. wrap returns null when no drawable was loaded, so callers must handle a null
     * Resource.
     */
    public Resource<Drawable> createResource(Uri uri, int width, int height, Options options)
    {
        int id;
        String packageAtt = uri.getAuthority();
        Context packageContext = getPackageContext(uri, packageAtt);
        id = resolveIdFromSegments(packageContext, uri);
        Drawable drawable = DrawableLoader.loadDrawableForContext(appContext, packageContext, id);
        return WrappedDrawableResource.wrap(drawable);
    }

    public boolean isAndroidScheme(Uri uri, Options options)
    {
        return uri.getScheme().equals(StringDecryptor.decrypt("", 3));
    }
}
