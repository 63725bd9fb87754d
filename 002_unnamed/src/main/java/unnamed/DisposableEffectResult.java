/*
 * A single-method hook whose dispose call undoes an effect.
 */
package unnamed;

public interface DisposableEffectResult {
    void dispose();
}
