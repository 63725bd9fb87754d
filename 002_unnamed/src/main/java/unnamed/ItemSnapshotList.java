/*
 * Read-only list view of loaded items framed by counts of placeholders before and after them,
 * where every placeholder position reads as null.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemSnapshotList extends AbstractReadOnlyList {
   public final int placeholdersBefore;
   public final int placeholdersAfter;
   public final ArrayList items;

   public ItemSnapshotList(ArrayList items, int placeholdersBefore, int placeholdersAfter) {
      super(0);
      this.placeholdersBefore = placeholdersBefore;
      this.placeholdersAfter = placeholdersAfter;
      this.items = items;
   }

   @Override
   public final int getSize() {
      return this.items.size() + this.placeholdersBefore + this.placeholdersAfter;
   }

   @Override
   public final Object get(int index) {
      int before = this.placeholdersBefore;
      // Example with 2 before, 3 items and 1 after: size is 6, indices 0, 1 and 5 give null, 2 to
      // 4 give items 0 to 2, and index 6 or a negative index throws.
      if (index < 0 || index >= before) {
         ArrayList items = this.items;
         if (index < items.size() + before && before <= index) {
            return items.get(index - before);
         }

         if (index >= this.getSize() || items.size() + before > index) {
            StringBuilder message = Messages.indexMessage(index, "Illegal attempt to access index ", " in ItemSnapshotList of size ");
            Errors.throwOutOfBounds(this.getSize(), message);
            return null;
         }
      }

      return null;
   }
}
