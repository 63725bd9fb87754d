/*
 * Supplies one shared instance of an ApiRequest subtype that adds no members.
 */
package unnamed;

public final class DisconnectedState extends ApiRequest {
    public static final DisconnectedState INSTANCE = new DisconnectedState();
}
