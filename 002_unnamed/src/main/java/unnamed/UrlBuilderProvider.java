package unnamed;

/**
 * The base URLs of the app's web services, as the Retrofit-backed managers ask for them.
 */
public interface UrlBuilderProvider {
    String getBaseUrl();

    String getVersionStatusUrl();
}
