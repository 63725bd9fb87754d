/*
 * Single-method callback that receives one boolean, passed as isEnabled.
 */
package unnamed;

public interface BooleanListener {
    void onChanged(boolean isEnabled);
}
