/*
 * Holds one TouchVelocityTracker, fixed at construction, for other code to use.
 */
package unnamed;

public final class SessionHolder {

   public final TouchVelocityTracker delegate;


   public SessionHolder(TouchVelocityTracker delegate) {
      this.delegate = delegate;
   }
}
