/*
 * Implements the method-less RouteCoursesManager and keeps the RetrofitClient and
 * UrlBuilderProvider passed to its constructor in final fields.
 */
package unnamed;

public class RouteCoursesManagerImpl implements RouteCoursesManager {
    private final RetrofitClient retrofitClient;
    private final UrlBuilderProvider urlBuilderProvider;

    public RouteCoursesManagerImpl(RetrofitClient retrofitClient, UrlBuilderProvider urlBuilderProvider) {
        this.retrofitClient = retrofitClient;
        this.urlBuilderProvider = urlBuilderProvider;
    }
}
