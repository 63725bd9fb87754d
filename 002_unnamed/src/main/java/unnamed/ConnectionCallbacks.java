/*
 * Callback contract with hooks for disconnection, initialization and showing or hiding a progress
 * bar.
 */
package unnamed;

public interface ConnectionCallbacks
{
    public abstract void onDisconnect();

    public abstract void onInit();

    public abstract void showProgressBar( boolean flag );
}
