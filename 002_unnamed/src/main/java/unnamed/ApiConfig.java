/*
 * Exposes three string settings: an application name, a base URL and a user id.
 */
package unnamed;

public interface ApiConfig {
    String getApplication();

    String getBaseUrl();

    String getUacfUserId();
}
