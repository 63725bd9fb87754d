/*
 * Collects ScopeEntry objects into a RangeState, each added with a count. The constructor runs the
 * init function on the new builder, which adds entries through addEntry or addDefaultEntry.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ScopeBuilder extends AppUtils {
   public final RangeState entries = new RangeState((byte) 14);

   public ScopeBuilder(Function1 init) {
      // Field initializers run before this call, so entries already exists when init adds to it.
      init.invoke(this);
   }

   public static void addDefaultEntry(ScopeBuilder builder, ComposableContent content) {
      RangeState entries = builder.entries;
      DefaultEntryFunction entryFunction = new DefaultEntryFunction((byte) 13);
      DefaultEntryContent wrapper = new DefaultEntryContent(content, (byte) 0);
      ComposableContent lambda = new ComposableContent(-857469575, true, wrapper);
      // The default entry takes a count of 1 and has a null first function.
      entries.add(1, new ScopeEntry(null, entryFunction, lambda));
   }

   public final void addEntry(int count, Function1 function, Function1 function1, ComposableContent content) {
      ScopeEntry entry = new ScopeEntry(function, function1, content);
      this.entries.add(count, entry);
   }

   @Override
   public final RangeState getEntries() {
      return this.entries;
   }
}
