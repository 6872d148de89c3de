/*
 * Callback that PackageChangeReceiver invokes when its watched package changes.
 */
package app.signin2;

public abstract class PackageChangeListener {
    public abstract void onPackageChanged();
}
