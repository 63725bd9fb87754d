/*
 * Keeps the RetrofitClient passed at construction as its only state, set once.
 */
package unnamed;

public class ServerEnvironmentManagerImpl implements ServerEnvironmentManager {
    private final RetrofitClient retrofitClient;

    public ServerEnvironmentManagerImpl(RetrofitClient retrofitClient) {
        this.retrofitClient = retrofitClient;
    }
}
