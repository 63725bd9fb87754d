/*
 * Holds reflective property references for two semantics properties. applyTestTagsAsResourceId
 * sets the testTagsAsResourceId key to true on a receiver, so its test tags are exposed as
 * resource IDs.
 */
package unnamed;

public abstract class SemanticsPropertyKeys {
   public static final PropertyAccessor[] properties = {new ReflectivePropertyRef(SemanticsPropertyKeys.class, "testTagsAsResourceId",
         "getTestTagsAsResourceId(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Z", 1),
         new ReflectivePropertyRef(SemanticsPropertyKeys.class, "accessibilityClassName",
         "getAccessibilityClassName(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;", 1)};

   static {
      SemanticsPropertyKey key = SemanticsKeys.testTagsAsResourceId;
   }

   // Exposes the receiver's test tags as resource ids.
   public static final void applyTestTagsAsResourceId(SemanticsPropertyReceiver $this$applyTestTagsAsResourceId) {
      SemanticsPropertyKey key = SemanticsKeys.testTagsAsResourceId;
      PropertyAccessor property = SemanticsPropertyKeys.properties[0];
      $this$applyTestTagsAsResourceId.set(key, Boolean.TRUE);
   }
}
