/*
 * Runs one step that removes the entry for the frame's first argument from the scope's lookup
 * table. Before removing it, the step pops the scope's node stack and makes the popped node
 * current. Nothing happens when the table is missing or holds no value for the key.
 */
package unnamed;

import java.util.ArrayList;

public final class SlotLookupStep extends BaseStepOperation {

    public static final SlotLookupStep DEFAULT;

    static {
        DEFAULT = new SlotLookupStep(0, 1, 1);
    }

    public SlotLookupStep(int first, int second, int third) {
        super(first, second, third);
    }

    @Override
    public final void runStep(Frame frame, ExecutionContext context, Environment2 environment, ScopeState scope, StepArguments args) {
        SlotKey key = (SlotKey) frame.getArgument(0);
        LookupTable table = (LookupTable) scope.lookupTable;
        if (table == null) {
            return;
        }
        LookupValue val = (LookupValue) table.find(key);
        if (val == null) {
            return;
        }

        ArrayList stack = (ArrayList) scope.nodeStack;
        if (stack != null) {
            // A present stack must not be empty, since remove(size - 1) on an empty ArrayList
            // throws IndexOutOfBoundsException; a null popped entry leaves currentNode unchanged.
            NodeEntry entry = (NodeEntry) stack.remove(stack.size() - 1);
            if (entry != null) {
                scope.currentNode = entry;
            }
        }
        table.remove(key);
    }
}
