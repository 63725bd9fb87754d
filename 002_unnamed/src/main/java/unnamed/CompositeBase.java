package unnamed;

public abstract class CompositeBase extends IndexedBase {
  /**
   * Both constructors pass 0 to IndexedBase, whatever the caller supplies.
   */
  public CompositeBase() {
    super(0);
  }

  // the argument is ignored
  public CompositeBase(int i) {
    super(0);
  }
}
