/*
 * A Comparator whose behaviour is fixed by mode. Modes 0, 2 and every higher value first apply the
 * delegate and compare a secondary key only when the delegate returns 0. Mode 1 compares two files
 * by keys built from their names and the delegate's prefix.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

import kotlin.text.StringsKt;

public final class ChainedComparator implements Comparator {
   public final byte mode;
   public final Object delegate;

   public ChainedComparator(byte mode, Object delegate) {
      this.mode = mode;
      this.delegate = delegate;
   }

   /**
    * Always builds a mode 2 comparator that uses the given Comparator with the sort-key tie-break.
    */
   public ChainedComparator(Comparator delegate) {
      this.mode = 2;
      SortOrder defaultOrder = LayoutNode.defaultOrder;
      this.delegate = delegate;
   }

   @Override
   public final int compare(Object first, Object second) {
      byte mode = this.mode;
      Object delegate = this.delegate;
      // The delegate is cast to a type that depends on the mode, so a delegate of the wrong type
      // fails with ClassCastException only when compare runs.
      switch (mode) {
         case 0: {
            int result = ((PrimaryComparator)delegate).compare(first, second);
            // Ties are broken by the integer class that classifyMedia gives each entry.
            return result == 0 ? DoubleComparator.compareValues(Integer.valueOf(MediaTypeResolver.classifyMedia((MediaEntry)first)), Integer.valueOf(MediaTypeResolver.classifyMedia((MediaEntry)second))) : result;
         }
         case 1: {
            // Strip the prefix and left-pad the part before the first '-' so names compare in numeric order
            String firstName = FileUtils.getNameWithoutExtension((File)first);
            String prefix = ((FileCacheStore)delegate).prefix;
            String firstRest = kotlin.text.c.p(firstName, prefix + "-", "");
            int firstDash = StringsKt.J(firstRest, '-', 0, 6);
            // A name with no '-' after the prefix is keyed as a whole.
            String firstKey = firstDash >= 0 ? StringsKt.P(10, firstRest.substring(0, firstDash)) + firstRest.substring(firstDash) : StringsKt.P(10, firstRest);
            String secondRest = kotlin.text.c.p(FileUtils.getNameWithoutExtension((File)second), prefix + "-", "");
            int secondDash = StringsKt.J(secondRest, '-', 0, 6);
            // The second file's key is built inline in the same way as firstKey.
            return DoubleComparator.compareValues(firstKey,
                  secondDash >= 0 ? StringsKt.P(10, secondRest.substring(0, secondDash)) + secondRest.substring(secondDash) : StringsKt.P(10, secondRest));
         }
         case 2: {
            int result = ((Comparator)delegate).compare(first, second);
            // Equal results fall back to comparing sortKey with keyComparator.
            return result == 0 ? LayoutNode.keyComparator.compare(((SortEntry)first).sortKey, ((SortEntry)second).sortKey) : result;
         }
         // Covers every mode other than 0 to 2. Ties here are ordered by each entry's position.
         default: {
            int result = ((ChainedComparator)delegate).compare(first, second);
            return result == 0 ? DoubleComparator.compareValues(Integer.valueOf(((SortEntry)first).position), Integer.valueOf(((SortEntry)second).position)) : result;
         }
      }
   }
}
