/*
 * Adds no members of its own, so an implementer only has to satisfy SourceHandle.
 */
package unnamed;

public interface DataSourceHandle extends SourceHandle {
}
