/*
 * Action carrying a snackbar message resource id; it is compared, hashed and printed by that id
 * alone.
 */
package unnamed;

public final class ShowSnackbarAction extends SealedBase {
   public final int messageResId;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ShowSnackbarAction)) {
         return false;
      } else {
         ShowSnackbarAction action = (ShowSnackbarAction)other;
         return this.messageResId == action.messageResId;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.messageResId);
   }

   public ShowSnackbarAction(int messageResId) {
      this.messageResId = messageResId;
   }

   @Override
   public final String toString() {
      // The text is built by PageValidator.wrapInt from the id and the given prefix and suffix.
      return PageValidator.wrapInt(this.messageResId, "ShowSnackbar(messageResId=", ")");
   }
}
