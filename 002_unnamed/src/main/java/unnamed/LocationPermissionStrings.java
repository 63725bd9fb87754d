package unnamed;

/** Resource ids of the location-permission-missing strings. */
public final class LocationPermissionStrings {

  /**
   * Fixed values; they must match the ids of the packaged string resources.
   */
  public static int location_permission_missing_title = 2132019780;
  public static int location_permission_missing_message = 2132019779;

  private LocationPermissionStrings() {}
}
