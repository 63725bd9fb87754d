/*
 * Reacts to each emitted share action, handling only map share actions. Such an action picks the
 * primary or secondary map holder by its usePrimaryMap flag. With a map present, a snapshot is
 * requested whose callback gets the view model and the action; with none, a ShareMapErrorEvent
 * carrying the action's reason is dispatched to the view model. Other actions are ignored, and
 * every call returns Unit.INSTANCE.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel;

import kotlin.Unit;

public final class MapStateCollector implements FlowCollector {
  public final WorkoutShareViewModel viewModel;
  public final ScrollStateHolder primaryMap;
  public final ScrollStateHolder secondaryMap;
  
  public MapStateCollector(WorkoutShareViewModel viewModel, ScrollStateHolder primaryMap, ScrollStateHolder secondaryMap) {
    this.viewModel = viewModel;
    this.primaryMap = primaryMap;
    this.secondaryMap = secondaryMap;
  }
  
  @Override
  public final Object emit(Object value, Continuation2 completion) {
    ShareAction action = (ShareAction) value;
    if (action instanceof MapShareAction) {
      MapShareAction mapAction = (MapShareAction) action;
      GoogleMap map;
      if (mapAction.usePrimaryMap) {
        int page = WorkoutShareConstants.initialPage;
        map = (GoogleMap) this.primaryMap.getValue();
      } else {
        int page = WorkoutShareConstants.initialPage;
        map = (GoogleMap) this.secondaryMap.getValue();
      }
      
      WorkoutShareViewModel viewModel = this.viewModel;
      if (map != null) {
        map.snapshot(new MapSnapshotCallback(viewModel, action, (byte) 4));
      } else {
        viewModel.dispatch(new ShareMapErrorEvent(mapAction.reason));
      }
    }
    
    return Unit.INSTANCE;
  }
}
