/*
 * Declares a getter and setter pair for one set of strings that implementers store.
 */
package unnamed;

import java.util.Set;

public interface OutcomeEventStore {
    public Set<String> getUnattributedUniqueOutcomeEventsSentByChannel();

    public void setUnattributedUniqueOutcomeEventsSentByChannel(Set<String> set);
}
