/*
 * Loading this class creates an AtomicReference that is stored in no field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicReferenceHolder {

    static {
        new AtomicReference<>();
    }

}
