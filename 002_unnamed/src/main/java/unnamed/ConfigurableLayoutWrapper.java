/*
 * Final LayoutWrapper that only passes its LayoutConfig to the superclass constructor.
 */
package unnamed;

public final class ConfigurableLayoutWrapper extends LayoutWrapper {
  public ConfigurableLayoutWrapper(LayoutConfig config) {
    super(config);
  }
}
