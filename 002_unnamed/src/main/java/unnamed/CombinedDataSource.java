/*
 * Combines the readable, writable and closable source contracts into one type with no members of
 * its own.
 */
package unnamed;

public interface CombinedDataSource extends ReadableSource, WritableSource, ClosableSource {
}
