/*
 * Contract for rendering composable content under a key and for updating a key.
 */
package unnamed;

public interface ProviderConfig {
    void render(Object key, ComposableContent content, Composer $composer, int changed);

    void update(Object key);
}
