/*
 * Clears the execution context as many times as the integer in frame slot 0, so a count of zero or
 * less clears nothing.
 */
package unnamed;

public final class RepeatingStepOperation extends BaseStepOperation {
    public static final RepeatingStepOperation DEFAULT_INSTANCE = new RepeatingStepOperation(1, 0, 2);

    @Override
    public final void invoke(Frame stack, ExecutionContext context, StepEnvironment builder, ScopeState simpleLabels, StepArguments scopeOutputs) {
        int count = stack.getInt(0);
        for (int i = 0; i < count; i++) {
            context.clear();
        }
    }

    public RepeatingStepOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
