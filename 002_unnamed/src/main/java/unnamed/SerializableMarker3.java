/*
 * Empty final class carrying only the Serializable marker interface.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableMarker3 implements Serializable {
}
