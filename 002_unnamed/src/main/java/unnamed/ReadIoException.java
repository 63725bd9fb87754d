/*
 * Abstract IOException subtype with no members of its own.
 */
package unnamed;

import java.io.IOException;

public abstract class ReadIoException extends IOException {
}
