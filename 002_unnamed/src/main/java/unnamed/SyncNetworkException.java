/*
 * Adds no state to ActivityTypeException; both constructors pass their arguments straight to the
 * parent.
 */
package unnamed;

public class SyncNetworkException  extends ActivityTypeException {
   public SyncNetworkException(ActivityTypeException.ErrorCode code, Throwable t) {
      super(code, t);
   }

   public SyncNetworkException(ActivityTypeException.ErrorCode code) {
      super(code);
   }
}
