/*
 * Single-method callback that receives a boxed Boolean when a dismissal is reported.
 */
package unnamed;

public interface DismissListener {
    void onDismiss(Boolean didDismiss);
}
