/*
 * Contract for reading and setting a checked flag on a MenuModel.
 */
package unnamed;

public interface ItemStateListener {
    boolean isChecked(MenuModel menu);

    void setChecked(MenuModel menu, boolean z);
}
