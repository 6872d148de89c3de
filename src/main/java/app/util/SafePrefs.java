/*
 * Helpers over SharedPreferences. Booleans and ints go in plain form to the app's default
 * preferences. Strings go to an EncryptedSharedPreferences file protected by a keystore master
 * key. Each string call opens the encrypted file afresh through getEncryptedPrefs.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import strings.StringTable;

import java.io.IOException;
import java.security.GeneralSecurityException;

public class SafePrefs {
    /**
     * On LifecycleException this returns false, not defValue.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
        } catch (LifecycleException ex) {
            return false;
        }
    }

    private static SharedPreferences getEncryptedPrefs(Context context) {
        SharedPreferences sharedPreferences = null;
        try {
            // getOrCreate reuses the AES-256-GCM master key if it already exists and creates it
            // otherwise.
            String masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            // The file name is a3.c_2.b applied to an expression that reduces to "" for a nonzero
            // seed.
            int seed = a3.c_2.a();
            String encryptedName = seed * 4 % seed != 0 ? StringTable.lookup(98, "") : "";
            String prefsName = a3.c_2.b(encryptedName, 5);

            // Keys are encrypted with AES256_SIV, which is deterministic, so equal keys find the
            // same entry. Values are encrypted with AES256_GCM.
            sharedPreferences = EncryptedSharedPreferences.create(
                    prefsName,
                    masterKey,
                    context,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

        } catch (GeneralSecurityException e) {
            // On a keystore or file failure the stack trace is printed and null is returned.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sharedPreferences;
    }

    public static int getInt(Context context, String key, int defValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getInt(key, defValue);
        } catch (LifecycleException ex) {
            // On LifecycleException this returns 0 rather than defValue.
            return 0;
        }
    }

    public static String getString(Context context, String key, String defValue) {
        try {
            return getEncryptedPrefs(context).getString(key, defValue);
        } catch (LifecycleException ex) {
            // On LifecycleException this returns null rather than defValue.
            return null;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            prefs.edit().putInt(key, value).apply();
        } catch (LifecycleException ignored) {
        }
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences encryptedPrefs = getEncryptedPrefs(context);
        encryptedPrefs.edit().putString(key, value).apply();
    }
}
