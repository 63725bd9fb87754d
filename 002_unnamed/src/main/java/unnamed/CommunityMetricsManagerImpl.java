/*
 * Implements the empty community metrics interface by holding a Retrofit client and a URL builder
 * provider; it declares no methods, so neither field is read.
 */
package unnamed;

public class CommunityMetricsManagerImpl implements CommunityMetricsManager {
    private final RetrofitClient retrofitClient;
    private final UrlBuilderProvider urlBuilderProvider;

    public CommunityMetricsManagerImpl(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }
}
