/*
 * Empty abstract subclass of EnumEntriesFactory that adds no members.
 */
package unnamed;

public abstract class BaseHolder extends EnumEntriesFactory {
}
