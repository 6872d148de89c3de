package app.errors;

/**
 * A service to bind: its package, its action and the bind flags (always 129).
 */
public final class ServiceInfo {

  private final String packageName;
  private final String action;
  private final int bindFlags;
  private final boolean enabled;


  public ServiceInfo(String packageName, String action,
      boolean enabled, int bindFlags) {
    this.packageName = packageName;
    this.action = action;
    this.bindFlags = 129;
    this.enabled = enabled;
  }

  String getPackageName() {
    return packageName;
  }

  int getBindFlags() {
    return bindFlags;
  }

  String getAction() {
    return action;
  }

}
