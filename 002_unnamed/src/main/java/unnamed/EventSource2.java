/*
 * Interface that only extends EventSource and adds no members of its own.
 */
package unnamed;

public interface EventSource2 extends EventSource {
}
