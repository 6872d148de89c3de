/*
 * Returns a ModuleInterface for a remote module, building it on the first successful call and
 * caching it, together with a remote Context, in static fields. Building checks Google Play
 * services availability, logs a message, and gets the remote context through DynamiteModule,
 * falling back to GooglePlayServicesUtil.getRemoteContext. It then loads a class by name from that
 * context's class loader, instantiates it, and uses the resulting IBinder either directly as a
 * same-process ModuleInterface or through a ModuleProxy. Finally the module is initialized with
 * the wrapped remote Resources and the client's services version code; a RemoteException clears
 * the cache and is rethrown unchecked.
 */
package app.remote;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import app.errors.Preconditions;
import app.handle.ObjectWrapper;
import app.location.api.StringDecryptor;
import app.maps.MapException;
import app.strings.StringTable;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Loads and initializes a remote Dynamite module.
 *
 * <p>The resulting {@link ModuleInterface} is cached in a static field.</p>
 */
public class ModuleLoader {

    /**
     * Used as the log tag for both the info message in getModuleInstance and the error in
     * loadRemoteContext.
     */
    private static final String logTag = "";

    /**
     * Non-null only after creation succeeds; reset to null when initialize throws, so a later call
     * builds it again.
     */
    private static ModuleInterface moduleInstance;

    /**
     * Holds the first non-null remote context; a null result is not stored, so later calls try
     * loading again.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * Gets or creates the module interface.
     *
     * @param context Context used to check availability and load the remote module.
     * @return Remote module interface.
     * @throws AvailabilityException if the availability check returns a non-zero result.
     */
    public static ModuleInterface getModuleInstance(Context context) throws GooglePlayServicesNotAvailableException {
        // A null context is rejected even when a cached module already exists.
        Preconditions.checkNotNull(context);
        // A cached module skips the availability check, loading and initialize entirely.
        if (moduleInstance != null) return moduleInstance;

        // 13400000 is passed as the minimum services version; any non-zero status code is carried
        // in the thrown exception.
        final int availability = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context, 13400000);
        if (availability != 0) throw new GooglePlayServicesNotAvailableException(availability);

        // parseInt is 0, so the else branch runs: tag becomes logTag and logSeed and logDivisor
        // both take one fresh random key.
        int parseInt = Integer.parseInt("0");
        int loaderSeed = 1;
        int logSeed;
        int logDivisor;
        String tag;
        if (parseInt != 0) {
            logSeed = 1;
            logDivisor = 1;
            tag = null;
        } else {
            tag = logTag;
            logSeed = StringDecryptor.randomKey();
            logDivisor = logSeed;
        }
        String message;
        if (logSeed * 4 % logDivisor != 0) {
            message = StringDecryptor.decrypt("", 114);
        } else {
            message = "";
        }
        int step;
        String numberText;
        if (Integer.parseInt("0") != 0) {
            step = 7;
            numberText = "0";
        } else {
            // The chosen message is decrypted again with 18, and step 4 makes the next block log
            // it and fetch the remote context.
            message = StringDecryptor.decrypt(message, 18);
            numberText = "0";
            step = 4;
        }
        Context remoteContext;
        if (step != 0) {
            Log.i(tag, message);
            remoteContext = getRemoteContext(context);
            numberText = "0";
        } else {
            remoteContext = null;
        }
        int loaderDivisor;
        ClassLoader classLoader;
        if (Integer.parseInt(numberText) != 0) {
            loaderDivisor = 1;
            classLoader = null;
        } else {
            // The module class must come from the remote context's class loader, since the local
            // loader is not where this code looks for it.
            classLoader = remoteContext.getClassLoader();
            loaderSeed = StringDecryptor.randomKey();
            loaderDivisor = loaderSeed;
        }
        String className;
        if (loaderSeed * 5 % loaderDivisor != 0) {
            className = StringDecryptor.decrypt("", 13);
        } else {
            className = "";
        }
        // The class name is decrypted with 4, loaded and instantiated; a missing class or a failed
        // no-argument construction surfaces as IllegalStateException.
        IBinder remoteInstance = instantiateByName(classLoader, Integer.parseInt("0") == 0 ? StringDecryptor.decrypt(className, 4) : className);
        if (remoteInstance != null) {
            int key = StringDecryptor.randomKey();
            // queryLocalInterface returns an object only when the binder lives in this process
            // under that descriptor; otherwise ModuleProxy marshals each call.
            IInterface possibleIInterface = remoteInstance.queryLocalInterface(StringDecryptor.decrypt(key * 5 % key == 0 ? "" : StringDecryptor.decrypt("", 92), 3));
            if (possibleIInterface instanceof ModuleInterface) {
                moduleInstance = (ModuleInterface)possibleIInterface;
            } else {
                moduleInstance = new ModuleProxy(remoteInstance);
            }
        }

        try {
            // getRemoteContext returns the context cached above; the second argument is the client
            // library's version code constant.
            moduleInstance.initialize(ObjectWrapper.wrap(getRemoteContext(context).getResources()), GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } catch (RemoteException e) {
            // Clearing the cache keeps a module whose initialize failed from being handed out on
            // the next call.
            moduleInstance = null;
            throw new RuntimeRemoteException(e);
        }

        return moduleInstance;
    }

    /**
     * Class.newInstance needs an accessible no-argument constructor; either failure becomes
     * IllegalStateException with the class name appended to the decoded message. The cast is
     * unchecked, so a wrong type fails at the caller's assignment.
     */
    private static <T> T instantiate(final Class<?> klass) {
        try {
            return (T)klass.newInstance();
        } catch (InstantiationException e) {
            int seed = StringTable.nextSeed();
            throw new IllegalStateException(StringTable.decode(1677, seed * 2 % seed == 0 ? "" : StringTable.decode(29, "")).concat(klass.getName()));
        } catch (IllegalAccessException e2) {
            int seed = StringTable.nextSeed();
            throw new IllegalStateException(StringTable.decode(119, seed * 4 % seed != 0 ? StringTable.decode(120, "") : "").concat(klass.getName()));
        }
    }

    /**
     * Preconditions.checkNotNull rejects a null loader before loadClass; String.valueOf turns a
     * null name into the text "null" in the message.
     */
    private static <T> T instantiateByName(final ClassLoader classLoader, final String s) {
        try {
            return (T)instantiate(Preconditions.checkNotNull(classLoader).loadClass(s));
        } catch (ClassNotFoundException e) {
            int seed = StringTable.nextSeed();
            throw new IllegalStateException(StringTable.decode(4, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt("", 64)).concat(String.valueOf(s)));
        }
    }

    /**
     * A RemoteContextException yields null without caching, so the next call retries
     * loadRemoteContext.
     */
    private static Context getRemoteContext(Context context) {
        try {
            if (appContext == null) appContext = loadRemoteContext(context);
            return appContext;
        } catch (RemoteContextException ignored) {
            return null;
        }
    }

    /**
     * PREFER_REMOTE favours the module copy supplied by Google Play services; any exception from
     * loading is logged and replaced by the fallback context.
     */
    private static Context loadRemoteContext(Context context) {
        try {
            int seed = StringTable.nextSeed();
            DynamiteModule dynamiteModule = DynamiteModule.load(context, DynamiteModule.PREFER_REMOTE, StringTable.decode(54, seed * 5 % seed == 0 ? "" : StringDecryptor.decrypt("", 17)));
            return dynamiteModule.getModuleContext();
        } catch (Exception e) {
            String tag = logTag;
            int parseInt = Integer.parseInt("0");
            int seed = 1;
            int step;
            int code;
            if (parseInt != 0) {
                step = 8;
                code = 1;
            } else {
                code = 73;
                step = 15;
            }
            int factor;
            int divisor;
            if (step != 0) {
                seed = StringTable.nextSeed();
                factor = 4;
                divisor = seed;
            } else {
                factor = 1;
                divisor = 1;
            }
            // On this path code is 73 and factor is 4, so the seed decides which text is decoded;
            // the exception is logged with its stack trace.
            Log.e(tag, StringTable.decode(code, seed * factor % divisor != 0 ? StringDecryptor.decrypt("", 82) : ""), e);
            // Exceptions thrown here are not caught here; getRemoteContext only catches
            // RemoteContextException.
            return GooglePlayServicesUtil.getRemoteContext(context);
        }
    }
}
