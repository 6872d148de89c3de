/*
 * Reports whether any installed non-system app requests one particular permission.
 * listAppsWithPermission walks the installed applications and skips apps in the system image. For
 * each remaining app, hasPermission compares the package's requested permissions with a name from
 * StringTable, and getAppLabel supplies the label of each match. hasPermittedApps only tests
 * whether that label list is non-empty.
 */
package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import strings.StringTable;

public class AppScanner {

    // Falls back to the package name when the label cannot be read
    private static String getAppLabel(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            packageName = pm.getApplicationLabel(appInfo).toString();

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageName;
    }

    private static List<String> listAppsWithPermission(Context context) {
        try {
            int key;
            String permission;
            List<String> appsWithPermission = new ArrayList<>();

            PackageManager pm;
            if (Integer.parseInt("0") != 0) {
                appsWithPermission = null;
                pm = null;
            } else {
                pm = context.getPackageManager();
            }
            // GET_META_DATA adds only meta-data bundles; the flags field tested below is filled in
            // either way.
            List<ApplicationInfo> apps = pm.getInstalledApplications(PackageManager.GET_META_DATA);

            for (ApplicationInfo app : apps) {
                // only apps that are not part of the system image
                if ((app.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    key = StringTable.randomInt();
                    // The permission name is looked up again for every candidate app, from
                    // StringTable entry 153.
                    permission = StringTable.pick(153, key * 4 % key != 0 ? StringTable.pick(93, "") : "");
                    if (hasPermission(context, app.packageName, permission)) {
                        // Matches are stored by display label, not package name, so two apps
                        // sharing a label appear twice and the list cannot be mapped back to
                        // packages.
                        appsWithPermission.add(getAppLabel(context, app.packageName));
                    }
                }
            }

            return appsWithPermission;
        } catch (WrapException e) {
            return null;
        }
    }

    private static boolean hasPermission(Context context, String packageName, String permission) {
        PackageManager pm = context.getPackageManager();
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest, so this tests what an
            // app asks for, not what it was granted.
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // A package that requests no permissions has a null array and falls through to false.
            if (requestedPermissions != null) {
                for (String p : requestedPermissions) {
                    // The comparison is exact and case-sensitive.
                    if (p.equals(permission)) {
                        return true;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean hasPermittedApps(Context context) {
        boolean ret = false;
        try {
            // The result is true only when at least one non-system app requests the permission;
            // the caught exception leaves ret false.
            if (!listAppsWithPermission(context).isEmpty())
                ret = true;
        } catch (WrapException e) {
        }
        return ret;
    }

}
