/*
 * Suspension state object for Constraints.run. It stores the value it is resumed with and sets the
 * sign bit of suspendFlags while keeping its other bits. It then re-enters owner.run, passing
 * itself as the only argument.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class RunContinuation extends ContinuationImpl {
   public final Constraints owner;
   public int label;
   public String currentName;
   public List entries;
   public Iterator entryIterator;
   public Iterator iterator;
   public EntryHolder current;
   public Constraints stepOwner;
   public Object result;
   public int suspendFlags;

   public RunContinuation(Constraints owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.suspendFlags |= Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}
