/*
 * ChallengeVisibility that always reports itself disabled and returns the state object given at
 * construction.
 */
package unnamed;

public final class FixedResultCallback implements ChallengeVisibility {
    public final ConstantTrueState source;

    public FixedResultCallback(ConstantTrueState source) {
        this.source = source;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final ConstantTrueState getStatus() {
        return source;
    }
}
