/*
 * Abstract ModifierNode base that exposes one static CompositeHandler as DEFAULT_CODEC.
 */
package unnamed;

public abstract class BaseCodecModel extends ModifierNode implements Node2 {
  public static final CompositeHandler DEFAULT_CODEC = new CompositeHandler((byte) 7);

}
