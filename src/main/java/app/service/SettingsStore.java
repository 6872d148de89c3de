/*
 * Singleton that loads two string settings from SafePrefs, using StringTable keys, when init is
 * called. Both default to "" if nothing is stored. Before init runs, both getters return null.
 */
package app.service;

import android.content.Context;

import app.text.StringTable;
import app.util.SafePrefs;

public class SettingsStore {
    private static final SettingsStore instance;
    static {
        SettingsStore tmp;
        try { tmp = new SettingsStore(); } catch (SettingsStoreException ignored) { tmp = null; }
        instance = tmp;
    }

    private Context context;

    /**
     * Returns null until init has run, because the field starts unset.
     */
    public String getSettingTwo() {
        return settingTwo;
    }

    public String getSettingOne() {
        return settingOne;
    }

    String settingOne;
    String settingTwo;

    public static synchronized SettingsStore getInstance() {
        return instance;
    }

    /**
     * A null ctx keeps the earlier context, but that null ctx is still what gets passed to
     * SafePrefs for both reads below.
     */
    public void init(Context ctx) {
        if (ctx != null)
            this.context = ctx;

        int seed = StringTable.getSeed();
        settingOne = SafePrefs.getString(ctx, StringTable.getString(75, seed * 5 % seed != 0 ? StringTable.getString(2, "") : ""), "");
        int seed2 = StringTable.getSeed();
        settingTwo = SafePrefs.getString(ctx, StringTable.getString(55, seed2 * 2 % seed2 == 0 ? "" : StringTable.getString(45, "")), "");
    }
}
