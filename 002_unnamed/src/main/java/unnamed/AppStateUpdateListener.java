/*
 * Callback interface that receives the new ApplicationProcessState through onUpdateAppState.
 */
package unnamed;

public interface AppStateUpdateListener {

  void onUpdateAppState(ApplicationProcessState infoChanged);
}
