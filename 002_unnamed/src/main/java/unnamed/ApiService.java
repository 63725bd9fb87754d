package unnamed;

/**
 * The service type of RetrofitUrlService, a Retrofit-backed service that holds the client and the URL builder provider
 * it is given; it declares no calls of its own.
 */
public interface ApiService {
}
