/*
 * Graph node that settles once to a value and then notifies each dependent. Its type is 2 for a
 * horizontal run and 3 for any other run.
 */
package unnamed;

import java.util.ArrayList;

public class ObserverNotifier extends Node {
   public int depth;

   @Override
   public final void resolveValue(int value) {
      // Later calls are ignored, so the first value wins and dependents are notified only once.
      if (!this.resolved) {
         this.resolved = true;
         this.value = value;

         for (Attachable attachable : (ArrayList<Attachable>) this.dependents) {
            // Each dependent is passed itself as the argument.
            attachable.attach(attachable);
         }
      }

   }

   public ObserverNotifier(zxd run) {
      super(run);
      if (run instanceof HorizontalRun) {
         this.type = 2;
      } else {
         this.type = 3;
      }

   }
}
