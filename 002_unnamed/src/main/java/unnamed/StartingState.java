/*
 * Single shared ApiRequest instance created at class load, with no extra state.
 */
package unnamed;

public final class StartingState extends ApiRequest {
    public static final StartingState instance = new StartingState();
}
