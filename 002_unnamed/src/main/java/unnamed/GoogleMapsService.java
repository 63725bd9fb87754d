/*
 * Route manager that holds only the RetrofitClient passed in and a fixed base address string.
 */
package unnamed;

public class GoogleMapsService implements RouteGeniusManager {
    private final String BASE_URL = "https://maps.googleapis.com";
    private RetrofitClient retrofitClient;

    public GoogleMapsService(RetrofitClient retrofitClient) {
        this.retrofitClient = retrofitClient;
    }
}
