/*
 * Continuation-based store that reads and writes the last DataEvent per string key, plus
 * clearTape.
 */
package unnamed;

public interface StudioEventStore {
    Object clearTape(Continuation continuation);

    Object getLastStudioEvent(String key, Continuation continuation);

    Object setLastStudioEvent(String key, DataEvent dataEvent, Continuation continuation);
}
