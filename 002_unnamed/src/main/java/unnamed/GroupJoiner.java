/*
 * Suspending contract that joins the group identified by an entity reference.
 */
package unnamed;

import com.ua.zenvenix.EntityRef;

public interface GroupJoiner {
    Object joinGroup_gIAlu_s(EntityRef entityRef, Continuation2 onContext);
}
