/*
 * Abstract base that adds no members to ObserverCallback, leaving its methods to subclasses.
 */
package unnamed;

public abstract class BaseObserver implements ObserverCallback {
}
