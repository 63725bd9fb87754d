/*
 * An ApiRequest with no state, with EMPTY as one shared instance.
 */
package unnamed;

public final class ConnectingState extends ApiRequest {
    public static final ConnectingState EMPTY = new ConnectingState();

    public ConnectingState() {
    }
}
