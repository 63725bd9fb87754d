/*
 * A single no-argument click callback.
 */
package unnamed;

public interface OnClickCallback {
    void onClick();
}
