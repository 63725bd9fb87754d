/*
 * Collects a stream of user interactions into an ExclusionSet, so the set holds the interactions
 * that have begun but not ended. A start event is added as itself, and an end or cancel event
 * removes the start object it carries. The mode fixed at construction decides whether drag events
 * count.
 */
package unnamed;

import kotlin.Unit;

public final class ListCollector implements FlowCollector {
    // 0 tracks hover, focus and press; any other value also tracks drag
    public final byte mode;
    public final ExclusionSet list;

    public ListCollector(ExclusionSet exclusionSet, byte b) {
        this.mode = b;
        this.list = exclusionSet;
    }

    @Override
    public final Object emit(Object obj, Continuation2 continuation) {
        byte b = this.mode;
        ExclusionSet exclusionSet = this.list;
        switch (b) {
            // Drag events match no branch here and are ignored.
            case 0:
                {
                    UserInteraction interaction = (UserInteraction) obj;
                    if (interaction instanceof HoverStart) {
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof HoverEnd) {
                        // The object removed is the HoverStart stored in the end event, not the
                        // end event itself.
                        exclusionSet.remove(((HoverEnd) interaction).start);
                    } else if (interaction instanceof FocusGained) {
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof FocusLost) {
                        exclusionSet.remove(((FocusLost) interaction).gained);
                    } else if (interaction instanceof PressStart) {
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof PressRelease) {
                        // Release and cancel both end a press, so either one removes the
                        // PressStart it carries.
                        exclusionSet.remove(((PressRelease) interaction).press);
                    } else if (interaction instanceof PressCancel) {
                        exclusionSet.remove(((PressCancel) interaction).press);
                    }
                    return Unit.INSTANCE;
                }
            // Every nonzero mode lands here. It repeats the mode 0 cases before the drag cases.
            default:
                {
                    UserInteraction interaction = (UserInteraction) obj;
                    if (interaction instanceof HoverStart) {
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof HoverEnd) {
                        exclusionSet.remove(((HoverEnd) interaction).start);
                    } else if (interaction instanceof FocusGained) {
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof FocusLost) {
                        exclusionSet.remove(((FocusLost) interaction).gained);
                    } else if (interaction instanceof PressStart) {
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof PressRelease) {
                        exclusionSet.remove(((PressRelease) interaction).press);
                    } else if (interaction instanceof PressCancel) {
                        exclusionSet.remove(((PressCancel) interaction).press);
                    } else if (interaction instanceof DragStart) {
                        // Example: DragStart d is added; a later DragStop or DragCancel carrying d
                        // removes it, leaving the set as it was before the drag.
                        exclusionSet.add(interaction);
                    } else if (interaction instanceof DragStop) {
                        exclusionSet.remove(((DragStop) interaction).start);
                    } else if (interaction instanceof DragCancel) {
                        exclusionSet.remove(((DragCancel) interaction).start);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
