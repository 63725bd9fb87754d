/*
 * Wraps one PhysicsSpec, kept in the final provider field.
 */
package unnamed;

public final class DecaySpec {
   public final PhysicsSpec provider;

   public DecaySpec(PhysicsSpec provider) {
      this.provider = provider;
   }
}
