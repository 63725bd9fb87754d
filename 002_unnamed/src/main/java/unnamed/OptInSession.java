/*
 * Identifiable session exposing an opt-in flag and a token, switched by optIn and optOut, with
 * observers added or removed.
 */
package unnamed;

public interface OptInSession extends Identifiable {
    void addObserver(OptInObserver observer);

    @Override // unnamed.Identifiable
    String getId();

    boolean getOptedIn();

    String getToken();

    void optIn();

    void optOut();

    void removeObserver(OptInObserver observer);
}
