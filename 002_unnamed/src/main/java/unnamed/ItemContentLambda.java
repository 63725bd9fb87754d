/*
 * Item content for an indexed list: it looks up the cell at the given index and emits a workout
 * cell, an image cell sized by imageSize, or a loading indicator. Each sits in its own replace
 * group, so a change of cell type replaces the previous content.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

public final class ItemContentLambda implements Function3 {
   public final List items;
   public final int imageSize;

   public ItemContentLambda(List items, int imageSize) {
      this.items = items;
      this.imageSize = imageSize;
   }

   @Override
   public final Object invoke(Object indexArg, Object composerArg, Object changedArg) {
      int index = (Integer)indexArg;
      Composer composer = (Composer)composerArg;
      int changed = (Integer)changedArg;
      // When bits 1 and 2 carry nothing about index, the composer is asked instead: 4 if the index
      // changed, 2 if not.
      if((changed & 6) == 0) {
         changed |= ((ComposerImpl)composer).changed(index) ? 4 : 2;
      }

      // Mask 0x13 keeps bits 16, 2 and 1. Only 18 (16 plus 2, with bit 1 clear) makes the call
      // skippable, as with changed 0x12.
      boolean shouldRun = (changed & 0x13) != 18;
      int forceBit = changed & 1;
      ComposerImpl impl = (ComposerImpl)composer;
      if(impl.shouldExecute(forceBit, shouldRun)) {
         ShareCell cell = (ShareCell)CollectionsKt.getOrNull(this.items, index);
         if(cell instanceof WorkoutShareCell) {
            impl.startReplaceGroup(-2054372544);
            ShareComposablesKt.workoutShareCell((WorkoutShareCell)cell, impl, 0);
            impl.end(false);
         } else if(cell instanceof ImageShareCell) {
            impl.startReplaceGroup(-2054370609);
            ShareComposablesKt.workoutShareImageCell((ImageShareCell)cell, this.imageSize, impl, 0);
            impl.end(false);
         } else {
            // A null cell, which getOrNull returns for an out-of-range index, falls through to the
            // loading indicator; any other unknown type throws.
            if(!(cell instanceof LoadingShareCell) && cell != null) {
               throw HashCombiner.unexpectedGroup(impl, -2054375001, false);
            }
            impl.startReplaceGroup(-2054368005);
            ShareComposablesKt.shareLoadingIndicator(impl, 0);
            impl.end(false);
         }
      } else {
         impl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
