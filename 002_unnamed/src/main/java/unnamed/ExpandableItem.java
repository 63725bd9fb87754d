/*
 * BaseItem that implements StateListener and FocusStateListener and holds an emitter, an enabled
 * flag, a float threshold, a Config and a mutable ItemRecord. Attaching and detaching each
 * dispatch a new ClickListener of kind 0 through DispatcherUtils.
 */
package unnamed;

public final class ExpandableItem extends BaseItem implements StateListener, FocusStateListener {
   public final Config config;
   public final EventEmitter2 emitter;
   public final float threshold;
   public final boolean enabled;
   public ItemRecord record;

   @Override
   public final void onAttached() {
      DispatcherUtils.dispatch(this, new ClickListener(this, (byte)0));
   }

   @Override
   public final void onDetached() {
      // Detaching dispatches the same kind of listener as attaching, a fresh instance each time.
      DispatcherUtils.dispatch(this, new ClickListener(this, (byte)0));
   }

   public ExpandableItem(final EventEmitter2 emitter, final boolean enabled, final float threshold, final Config config) {
      super();
      this.emitter = emitter;
      this.enabled = enabled;
      this.threshold = threshold;
      this.config = config;
   }
}
