/*
 * Interface whose default items are an empty sequence and whose default label is null.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface SequenceSource {
    default Sequence getItems() {
        return EmptySequence.INSTANCE;
    }

    default String getLabel() {
        return null;
    }
}
