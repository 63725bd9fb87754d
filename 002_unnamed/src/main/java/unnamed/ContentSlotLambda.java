/*
 * Function2 used as a composable slot that receives a Composer and an int of change bits. Every
 * kind branch runs the same steps, so kind does not change the output. Each branch asks the
 * composer whether to execute; on yes it calls SnackbarHostFromState with content, two null
 * arguments, the composer and 6, 6, and on no it skips to the end of the current group. Each call
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda rendering {@link #content}.
 */
public final class ContentSlotLambda implements Function2 {

    /**
     * Selects a switch branch in invoke; because the branches are identical, any value behaves the
     * same.
     */
    public final byte kind;
    /**
     * Passed unchanged as the first argument of SnackbarHostFromState in every branch.
     */
    public final SingleFlightFetcher content;

    public ContentSlotLambda(SingleFlightFetcher content, byte kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) composerArg;
                // Unboxing fails with NullPointerException if changedArg is null and with
                // ClassCastException if it is not an Integer.
                final int changed = (Integer) changedArg;

                // The cast requires the concrete ComposerImpl, since shouldExecute and
                // skipToGroupEnd are called on it.
                final ComposerImpl composerImpl = (ComposerImpl) composer;
                // Two values derived from the low bits of changed are passed. For changed 2 they
                // are 0 and false, since 2 & 3 equals 2. For changed 3 they are 1 and true. For
                // changed 0 they are 0 and true.
                if (composerImpl.shouldExecute((changed & 1), ((changed & 3) != 2))) {
                    ObfuscatedUtils.SnackbarHostFromState(
                        content, null, null, composerImpl, 6, 6);
                } else {
                    // When execution is declined, the group is skipped so the composer's group
                    // structure stays balanced without emitting content.
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;

                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 1), ((changed & 3) != 2))) {
                    ObfuscatedUtils.SnackbarHostFromState(
                        content, null, null, composerImpl, 6, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;

                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 1), ((changed & 3) != 2))) {
                    ObfuscatedUtils.SnackbarHostFromState(
                        content, null, null, composerImpl, 6, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;

                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 1), ((changed & 3) != 2))) {
                    ObfuscatedUtils.SnackbarHostFromState(
                        content, null, null, composerImpl, 6, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;

                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 1), ((changed & 3) != 2))) {
                    ObfuscatedUtils.SnackbarHostFromState(
                        content, null, null, composerImpl, 6, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Reached for any kind outside 0 to 4 and behaves exactly like the numbered cases.
            default: {
                final Composer composer = (Composer) composerArg;
                final int changed = (Integer) changedArg;

                final ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.shouldExecute((changed & 1), ((changed & 3) != 2))) {
                    ObfuscatedUtils.SnackbarHostFromState(
                        content, null, null, composerImpl, 6, 6);
                } else {
                    composerImpl.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
