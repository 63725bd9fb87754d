/*
 * Callback interface that receives a single StateChange through onChanged.
 */
package unnamed;

public interface ChangeListener {
   void onChanged(StateChange change);
}
