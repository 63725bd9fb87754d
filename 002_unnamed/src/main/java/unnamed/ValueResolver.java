/*
 * Maps an int value to another int, given a Placeholder environment.
 */
package unnamed;

public interface ValueResolver {

    int resolve(Placeholder environment, int value);
}
