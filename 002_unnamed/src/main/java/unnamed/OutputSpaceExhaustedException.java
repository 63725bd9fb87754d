/*
 * IOException signalling that a write into a flat byte array ran out of room. It keeps the
 * IndexOutOfBoundsException as its cause, and its second constructor appends a detail after ": ".
 */
package unnamed;

import java.io.IOException;

public final class OutputSpaceExhaustedException extends IOException {
    private static final long serialVersionUID = -6947486886997889499L;

    public OutputSpaceExhaustedException(IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", indexOutOfBoundsException);
    }

    public OutputSpaceExhaustedException(String detail, IndexOutOfBoundsException indexOutOfBoundsException) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(detail), indexOutOfBoundsException);
    }
}
