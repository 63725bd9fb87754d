/*
 * Callback that receives either a height and weight pair or a no-result notice.
 */
package unnamed;

public interface HeightWeightListener {
    void onNoResult();

    void onResult(double cmHeight, double kgWeight);
}
