package app.errors;

/**
 * Holds two names and a flag; the code is always 129.
 */
public final class ServiceInfo {

  private final String primaryName;
  private final String secondaryName;
  private final int code;
  private final boolean enabled;


  public ServiceInfo(String primaryName, String secondaryName,
      boolean enabled, int code) {
    this.primaryName = primaryName;
    this.secondaryName = secondaryName;
    this.code = 129;
    this.enabled = enabled;
  }

  String getPrimaryName() {
    return primaryName;
  }

  int getCode() {
    return code;
  }

  String getSecondaryName() {
    return secondaryName;
  }

}
