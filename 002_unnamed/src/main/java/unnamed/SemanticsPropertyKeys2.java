/*
 * Holds two shared semantics property keys, each built from a name, a boolean and a merge policy
 * from SemanticsMergePolicy.
 */
package unnamed;

public abstract class SemanticsPropertyKeys2 {
    public static final SemanticsPropertyKey TEST_TAGS_AS_RESOURCE_ID = new SemanticsPropertyKey("TestTagsAsResourceId", false, SemanticsMergePolicy.testTagsPolicy);
    public static final SemanticsPropertyKey ACCESSIBILITY_CLASS_NAME = new SemanticsPropertyKey("AccessibilityClassName", true, SemanticsMergePolicy.keepFloat);
}
