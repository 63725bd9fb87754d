/*
 * Callback for a distance dialog: either cancelled, or set with meters.
 */
package unnamed;

public interface DistanceDialogListener {
    void dialogCanceled();

    void distanceSet(String tag, double meters, boolean metric);
}
