/*
 * An AuthValidator built with 0 whose render call passes all four arguments unchanged to the
 * Renderer it owns.
 */
package unnamed;

public final class DelegatingRenderer extends AuthValidator {
   public final Renderer renderer = new Renderer();

   public DelegatingRenderer() {
      super(0);
   }

   public final void render(ExecutionContext context, Environment2 environment, ScopeState scope, StepArguments arguments) {
      this.renderer.render(context, environment, scope, arguments);
   }
}
