/*
 * Captures the producer's current value, cast to CreatorPage when constructed.
 */
package unnamed;

public final class ConsentSnapshot {
    public final CreatorPage consent;

    public ConsentSnapshot(ConfigurationCallbackWrapper producer) {
        this.consent = (CreatorPage) producer.value;
    }
}
