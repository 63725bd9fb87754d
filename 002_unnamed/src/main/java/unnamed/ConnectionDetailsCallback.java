package unnamed;

/**
 * What the connection details screen tells the screen that holds it.
 */
public interface ConnectionDetailsCallback {
    void onInit();

    void onDisconnect();

    void showProgressBar(boolean show);
}
