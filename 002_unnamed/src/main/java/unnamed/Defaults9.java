/*
 * Holds one shared default Config2 built from a fixed number, false and NodeSetter.DEFAULT.
 */
package unnamed;

public abstract class Defaults9 {

  public static final Config2 DEFAULT_OPTIONS =
      new Config2(641200809, false, NodeSetter.DEFAULT);

}
