/*
 * Callback that receives a float value paired with an int index.
 */
package unnamed;

public interface FloatListener {
    public void onChanged(int index, float value);
}
