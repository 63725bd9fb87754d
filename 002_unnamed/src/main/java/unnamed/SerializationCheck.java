/*
 * When the class loads, creates an UnsetMarker of kind 2 and tests whether it is Serializable.
 */
package unnamed;

import java.io.Serializable;

public final class SerializationCheck {
    static {
        Object unset = new UnsetMarker((byte) 2);
        boolean isSerializable = unset instanceof Serializable;
    }
}
