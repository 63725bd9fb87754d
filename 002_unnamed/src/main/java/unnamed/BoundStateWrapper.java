/*
 * Connects an observable source to an observer through the ObserverBinding constructor.
 */
package unnamed;

public final class BoundStateWrapper extends ObserverBinding {
   public BoundStateWrapper(ObservableValue source, ValueObserver observer) {
      super(source, observer);
   }
}
