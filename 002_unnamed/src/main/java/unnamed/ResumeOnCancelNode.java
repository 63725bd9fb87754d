/*
 * Completion handler that resumes its continuation with Unit and reports itself as not removable.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeOnCancelNode extends CompletionNode {
    public final Continuation3 continuation;

    public ResumeOnCancelNode(Continuation3 continuation3) {
        this.continuation = continuation3;
    }

    @Override
    public final boolean isRemovable() {
        return false;
    }

    @Override
    public final void invoke(Throwable th) {
        ResultCompanion companion = OutcomeValue.Companion;
        Unit unit = Unit.INSTANCE;
        // Resumes the same way whatever throwable is passed in.
        this.continuation.resumeWith(unit);
    }
}
