/*
 * A job node whose invoke calls dispose on the held handle for any cause, including null.
 */
package unnamed;

public final class DisposeOnCancelHandler extends JobNode {
   public final DisposableHandle handle;

   public DisposeOnCancelHandler(DisposableHandle handle) {
      super();
      this.handle = handle;
   }

   @Override
   public final boolean isRemovable() {
      return false;
   }

   @Override
   public final void invoke(Throwable cause) {
      this.handle.dispose();
   }
}
