/*
 * Callback interface that hands one result object to its implementer.
 */
package unnamed;

public interface ActivityCallback {
    void onResult3(Object result);
}
