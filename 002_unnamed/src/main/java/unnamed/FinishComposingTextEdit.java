/*
 * Edit command that ends text composition by setting the buffer's composition start and end to -1.
 * All instances are equal, and hashCode comes from the class's Kotlin class object, so every
 * instance hashes alike.
 */
package unnamed;

public final class FinishComposingTextEdit implements EditCommand {
   @Override
   public final void apply(EditingBuffer buffer) {
      buffer.compositionStart = -1;
      buffer.compositionEnd = -1;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof FinishComposingTextEdit;
   }

   @Override
   public final int hashCode() {
      return Reflection.factory.getOrCreateKotlinClass(FinishComposingTextEdit.class).hashCode();
   }

   @Override
   public final String toString() {
      return "FinishComposingTextCommand()";
   }
}
