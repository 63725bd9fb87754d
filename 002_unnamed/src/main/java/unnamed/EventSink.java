/*
 * Contract for a handler that dispatches events to modifier nodes by priority; accepts returns
 * true by default, so every layout node passes unless overridden.
 */
package unnamed;

public interface EventSink {
    default boolean accepts(LayoutNode layoutNode) {
        return true;
    }

    void dispatchEvent(ModifierNode modifierNode, long j, HitResult hitResult, int i, boolean z);

    int getPriority();

    boolean isSupported(ModifierNode modifierNode);

    boolean isValid(LayoutNode layoutNode);

    boolean tryConsume(HitResult hitResult, ModifierNode modifierNode);
}
