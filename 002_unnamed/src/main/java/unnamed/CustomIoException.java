/*
 * IOException subtype that declares no members of its own.
 */
package unnamed;

import java.io.IOException;

public final class CustomIoException extends IOException {
}
