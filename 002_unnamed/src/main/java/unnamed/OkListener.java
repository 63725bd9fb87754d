/*
 * Callback interface with a single no-argument, no-result method, onOk.
 */
package unnamed;

public interface OkListener {
    void onOk();
}
