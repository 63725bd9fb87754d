/*
 * Abstract node element whose inspector info is built lazily by the first getItems or getLabel
 * call and then cached in inspectorInfo.
 */
package unnamed;

import kotlin.sequences.Sequence;

public abstract class gz7 implements NodeElement, SequenceSource {
   public xb6 inspectorInfo;

   public ModifierNode createRootModifier() {
      // Each call returns a new RootModifierNode.
      return new RootModifierNode();
   }

   public void initInspectable(xb6 info) {
      info.a = "rootModifier";
   }

   public void checkModifier(ModifierNode modifier) {
      // Only the cast happens, so an argument that is not a ModifierNodeImpl throws
      // ClassCastException.
      ModifierNodeImpl casted = (ModifierNodeImpl)modifier;
   }

   @Override
   public final Sequence getItems() {
      xb6 info = this.inspectorInfo;
      if(info == null) {
         info = new xb6();
         Class type = this.getClass();
         // The class's simple Kotlin name is set first, and initInspectable may then replace it;
         // the base version sets "rootModifier".
         info.a = i0a.a.getOrCreateKotlinClass(type).getSimpleName();
         this.initInspectable(info);
         this.inspectorInfo = info;
      }

      return info.c;
   }

   @Override
   public final String getLabel() {
      xb6 info = this.inspectorInfo;
      if(info == null) {
         info = new xb6();
         Class type = this.getClass();
         info.a = i0a.a.getOrCreateKotlinClass(type).getSimpleName();
         this.initInspectable(info);
         this.inspectorInfo = info;
      }

      return info.a;
   }
}
