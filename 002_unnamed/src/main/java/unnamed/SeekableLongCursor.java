/*
 * Cursor stepped by next, exposing long lower and upper bounds.
 */
package unnamed;

public interface SeekableLongCursor {

    boolean next();

    long getLowerBound();

    long getUpperBound();

    MultiFormatDispatcher DEFAULT_STATE = new MultiFormatDispatcher((byte) 14);
}
