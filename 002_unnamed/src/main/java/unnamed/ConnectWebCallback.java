package unnamed;

/**
 * What the connection web screen (the service's authorization page) tells the screen that holds it.
 */
public interface ConnectWebCallback {
    void onInit();

    void onConnectionComplete();

    void showConnectedScreen(String remoteConnectionTypeId);

    void showProgressBar(boolean show);
}
