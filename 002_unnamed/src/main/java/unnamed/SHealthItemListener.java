/*
 * Callback interface whose single method receives one int on click.
 */
package unnamed;

public interface SHealthItemListener {
    void onClick(int i);
}
