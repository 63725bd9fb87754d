/*
 * Contract for supplying an application version as a String.
 */
package unnamed;

public interface AppVersionProvider {
    String appVersion();
}
