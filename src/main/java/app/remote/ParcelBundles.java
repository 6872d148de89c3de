/*
 * Copies up to three Parcelables, one String and one boolean from a source Bundle to a target
 * Bundle under keys computed at runtime. Parcelables are not kept at the top level:
 * getParcelableFromBundle reads them from a nested Bundle and putParcelableInBundle writes them
 * into one, setting this class's class loader on each bundle so custom Parcelable types can be
 * unmarshalled. The string and boolean are copied directly, each only when the source holds the
 * checked key. A null source or target makes the copy do nothing.
 */
package app.remote;

import android.os.Bundle;
import android.os.Parcelable;

import app.location.api.StringDecryptor;
import app.strings.StringTable;

/**
 * Utility helpers for copying {@link Parcelable} values across {@link Bundle}s.
 */
public final class ParcelBundles {
    /**
     * Private so the class serves only as a holder of static helpers.
     */
    private ParcelBundles() {
    }

    /**
     * Copies known parcelable values from one Bundle to another.
     *
     * @param source Source bundle, may be null.
     * @param target Target bundle, may be null.
     */
    public static void copyParcelables(Bundle source, Bundle target) {
        if (source == null || target == null) return;
        int seed = StringTable.nextSeed();
        // The read key and the write key are computed separately, one from StringTable and one
        // with a fresh seed each.
        Parcelable justFixed = getParcelableFromBundle(source, StringTable.decode(4, seed * 5 % seed == 0 ? "" : StringTable.decode(33, "")));
        // Null when the entry, the nested bundle or the read is missing; then nothing is written
        // for this value.
        if (justFixed != null) {
            int seed1 = StringTable.nextSeed();
            putParcelableInBundle(target, StringTable.decode(14, seed1 * 2 % seed1 != 0 ? StringDecryptor.decrypt("", 39) : ""), justFixed);
        }

        int seed2 = StringTable.nextSeed();
        Parcelable findOutWhy = getParcelableFromBundle(source, StringTable.decode(-53, seed2 * 2 % seed2 == 0 ? "" : StringDecryptor.decrypt("", 5)));
        if (findOutWhy != null) {
            int seed3 = StringTable.nextSeed();
            putParcelableInBundle(target, StringTable.decode(169, seed3 * 3 % seed3 != 0 ? StringDecryptor.decrypt("", 124) : ""), findOutWhy);
        }

        int seed4 = StringTable.nextSeed();
        Parcelable lostCause = getParcelableFromBundle(source, StringTable.decode(118, seed4 * 4 % seed4 == 0 ? "" : StringDecryptor.decrypt("", 91)));
        if (lostCause != null) {
            int seed5 = StringTable.nextSeed();
            putParcelableInBundle(target, StringTable.decode(-24, seed5 * 2 % seed5 == 0 ? "" : StringDecryptor.decrypt("", 30)), lostCause);
        }

        int seed6 = StringTable.nextSeed();
        // The string is copied only when the checked key is present; the value read may be null,
        // and putString stores null as is.
        if (source.containsKey(StringTable.decode(915, seed6 * 5 % seed6 != 0 ? StringDecryptor.decrypt("", 96) : ""))) {
            int seed7 = StringTable.nextSeed();
            String stringKey = StringTable.decode(50, seed7 * 5 % seed7 != 0 ? StringDecryptor.decrypt("", 88) : "");
            int seed8 = StringTable.nextSeed();
            target.putString(stringKey, source.getString(StringTable.decode(-27, seed8 * 4 % seed8 != 0 ? StringTable.decode(47, "") : "")));
        }

        int seed9 = StringTable.nextSeed();
        if (source.containsKey(StringTable.decode(1325, seed9 * 3 % seed9 != 0 ? StringDecryptor.decrypt("", 108) : ""))) {
            int seed10 = StringTable.nextSeed();
            String booleanKey = StringTable.decode(1521, seed10 * 2 % seed10 == 0 ? "" : StringDecryptor.decrypt("", 104));
            int seed11 = StringTable.nextSeed();
            // getBoolean falls back to false when the read key is absent or holds another type.
            target.putBoolean(booleanKey, source.getBoolean(StringTable.decode(5, seed11 * 3 % seed11 != 0 ? StringDecryptor.decrypt("", 54) : ""), false));
        }
    }

    /**
     * Returns null for a null bundle, a missing nested bundle, a missing entry or a
     * BundleReadException.
     */
    private static <T extends Parcelable> T getParcelableFromBundle(Bundle bundle, String string) {
        if (bundle == null) return null;
        try {
            // Bundle contents are unparcelled lazily on first access, so the class loader must be
            // set before getBundle to resolve custom classes.
            bundle.setClassLoader(ParcelBundles.class.getClassLoader());
            int seed = StringTable.nextSeed();
            Bundle moreParcelables = bundle.getBundle(StringTable.decode(159, seed * 2 % seed != 0 ? StringDecryptor.decrypt("", 41) : ""));
            if (moreParcelables == null) return null;
            if (Integer.parseInt("0") == 0) {
                moreParcelables.setClassLoader(ParcelBundles.class.getClassLoader());
            }
            // The cast to T is unchecked; a value of another Parcelable type fails at the caller's
            // assignment.
            return moreParcelables.getParcelable(string);
        } catch (BundleReadException ignored) {}
        return null;
    }

    /**
     * Unlike the getter there is no null check, so a null bundle throws NullPointerException at
     * setClassLoader.
     */
    public static void putParcelableInBundle(Bundle bundle, String string, Parcelable parcelable) {
        bundle.setClassLoader(ParcelBundles.class.getClassLoader());
        int key = StringDecryptor.randomKey();
        Bundle destBundle = bundle.getBundle(StringDecryptor.decrypt(key * 2 % key == 0 ? "" : StringDecryptor.decrypt("", 13), 533));
        // An existing nested bundle is reused so entries already in it are kept.
        if (destBundle == null) destBundle = new Bundle();

        destBundle.setClassLoader(ParcelBundles.class.getClassLoader());
        destBundle.putParcelable(string, parcelable);
        int key1 = StringDecryptor.randomKey();
        // Storing the nested bundle makes a newly created one part of the bundle and replaces any
        // earlier mapping under this key.
        bundle.putBundle(StringDecryptor.decrypt(key1 * 5 % key1 != 0 ? StringDecryptor.decrypt("", 111) : "", 1269), destBundle);
    }
}
