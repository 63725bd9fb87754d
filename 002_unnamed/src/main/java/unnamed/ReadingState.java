/*
 * Holds reading state: an enabled flag, the current entry, and one StateValue shared by primary
 * and secondary.
 */
package unnamed;

public final class ReadingState {
  public final StateValue primary = new StateValue((byte) 4);
  public final StateValue secondary = primary;
  public boolean enabled;
  public StateEntry current;
}
