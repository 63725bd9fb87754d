/*
 * Step operation that sets the environment's result to slot 0 of the frame and ignores its other
 * arguments. The shared instance is built with base values 0, 1, 1.
 */
package unnamed;

public final class FirstSlotCopier extends BaseStepOperation {
    public static final FirstSlotCopier DEFAULT_INSTANCE = new FirstSlotCopier(0, 1, 1);

    @Override
    public final void execute(Frame frame, ExecutionContext executionContext, Environment2 environment2, ScopeState scopeState, StepArguments stepArguments) {
        environment2.setResult(frame.get(0));
    }

    public FirstSlotCopier(int first, int second, int third) {
        super(first, second, third);
    }
}
