/*
 * Passes one kind of platform callback to a fragment manager, with the kind chosen by eventType.
 * Type 0 is a configuration change, type 1 a memory-trim level, type 2 a multi-window change, and
 * any other value a picture-in-picture change. Each case casts the incoming value to its expected
 * type and acts only when manager.P() returns true. It then calls the matching manager method with
 * false as an extra argument.
 */
package unnamed;

import android.content.res.Configuration;

public final class FragmentEventConsumer implements ValueConsumer {
   public final byte eventType;
   public final androidx.fragment.app.y fragmentManager;

   public FragmentEventConsumer(androidx.fragment.app.y fragmentManager, byte eventType) {
      this.eventType = eventType;
      this.fragmentManager = fragmentManager;
   }

   @Override
   public final void accept(Object value) {
      switch (this.eventType) {
         case 0: {
            Configuration configuration = (Configuration)value;
            androidx.fragment.app.y manager = this.fragmentManager;
            if (manager.P()) {
               manager.i(false, configuration);
            }
            break;
         }
         case 1: {
            Integer level = (Integer)value;
            androidx.fragment.app.y manager = this.fragmentManager;
            // 80 is ComponentCallbacks2.TRIM_MEMORY_COMPLETE
            if (manager.P() && level.intValue() == 80) {
               manager.m(false);
            }
            break;
         }
         case 2: {
            MultiWindowModeInfo info = (MultiWindowModeInfo)value;
            androidx.fragment.app.y manager = this.fragmentManager;
            if (manager.P()) {
               manager.n(info.inMultiWindowMode, false);
            }
            break;
         }
         // Every eventType other than 0 to 2 lands here. A value that is not a
         // PictureInPictureModeInfo fails with ClassCastException.
         default: {
            PictureInPictureModeInfo info = (PictureInPictureModeInfo)value;
            androidx.fragment.app.y manager = this.fragmentManager;
            if (manager.P()) {
               manager.s(info.inPictureInPictureMode, false);
            }
         }
      }
   }
}
