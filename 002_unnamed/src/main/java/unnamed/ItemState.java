/*
 * Holds one item's state as eight separate observable cells from ComposeStateFactory.stateOf, so
 * each piece can be read and observed on its own. isActive starts false, and error and result
 * start null. The other cells take the constructor arguments, and the two getters cast their
 * current values back to ModelState and UiState.
 */
package unnamed;

public final class ItemState {
   public final ObservableState isActive;
   public final ObservableState error;
   public final ObservableState config;
   public final ObservableState selection;
   public final ObservableState result;
   public final ObservableState modelState;
   public final ObservableState uiState;
   public final ObservableState pageIndex;

   public ItemState(ItemConfig config, ModifierScope selection, ModelState modelState, UiState uiState, Integer pageIndex) {
      this.isActive = ComposeStateFactory.stateOf(Boolean.FALSE);
      this.error = ComposeStateFactory.stateOf(null);
      this.config = ComposeStateFactory.stateOf(config);
      this.selection = ComposeStateFactory.stateOf(selection);
      this.result = ComposeStateFactory.stateOf(null);
      this.modelState = ComposeStateFactory.stateOf(modelState);
      this.uiState = ComposeStateFactory.stateOf(uiState);
      this.pageIndex = ComposeStateFactory.stateOf(pageIndex);
   }

   public final ModelState getModelState() {
      return ((ModelState)this.modelState.getValue());
   }

   public final UiState getUiState() {
      return ((UiState)this.uiState.getValue());
   }

}
