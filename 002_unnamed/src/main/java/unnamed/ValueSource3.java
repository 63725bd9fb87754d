/*
 * Abstract supplier whose subclasses return a value of any type on request.
 */
package unnamed;

public abstract class ValueSource3 {
  public abstract Object get();
}
