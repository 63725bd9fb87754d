/*
 * Adapts a SpeechEntityTarget into a SpeechEntity, redeclaring hashCode in the contract.
 */
package unnamed;

public interface ModelConverter {

    SpeechEntity adapt(SpeechEntityTarget from);

    @Override
    int hashCode();
}
