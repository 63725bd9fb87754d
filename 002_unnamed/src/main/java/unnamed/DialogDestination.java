/*
 * Dialog navigation destination that is marked floating and keeps an InheritModeOptions built with
 * 7.
 */
package unnamed;

public final class DialogDestination extends x78 implements FloatingDestination {
   public final InheritModeOptions state;

   public DialogDestination(eb3 navigator) {
      super(navigator);
      TimeoutState defaultState = TimeoutStates.DEFAULT;
      this.state = new InheritModeOptions(7);
   }
}
