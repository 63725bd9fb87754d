/*
 * Abstract element base holding an AspectRatioSetting that starts out null.
 */
package unnamed;

public abstract class BaseStateHolder extends BaseElement {
  public AspectRatioSetting state = null;
}
