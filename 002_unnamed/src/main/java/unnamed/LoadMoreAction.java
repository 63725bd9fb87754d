/*
 * Value object asking for more items in one FeedTab; toString gives "LoadMore(tab=...)".
 */
package unnamed;

public final class LoadMoreAction implements PrivacyUpdate {
   public final FeedTab tab;

   public LoadMoreAction(FeedTab tab) {
      this.tab = tab;
   }


   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof LoadMoreAction) {
            LoadMoreAction it = (LoadMoreAction)other;
            // Compares tabs by reference, so two distinct tab objects that are equal by equals
            // still count as different actions.
            if (this.tab == it.tab) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return this.tab.hashCode();
   }

   @Override
   public String toString() {
      return "LoadMore(tab=" + this.tab + ')';
   }
}
