/*
 * Marker interface: adds nothing to StateHolder beyond a distinct type.
 */
package unnamed;

public interface ObservableState extends StateHolder {
}
