/*
 * Zero-argument callback bound to a presenter, whose kind byte picks the action on each
 * invocation: kind 0 navigates back, and every other kind marks the previous back-stack entry's
 * saved state with a bookmark-changed flag.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookmarkCallback implements Function0 {
    public final byte kind;
    public final PrivacyCenterPresenter presenter;

    public BookmarkCallback(PrivacyCenterPresenter privacyCenterPresenter, byte b) {
        this.kind = b;
        this.presenter = privacyCenterPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.presenter.navigateBack();
                return Unit.INSTANCE;
            default:
                // When no previous entry exists, or its saved state holds null, nothing is flagged
                // and Unit is still returned.
                ConnectionId entry = this.presenter.getPreviousEntry();
                if (entry != null) {
                    RoundedFrameLayout roundedFrameLayout = (RoundedFrameLayout) entry.savedState.getValue();
                    if (roundedFrameLayout != null) {
                        roundedFrameLayout.set(Boolean.TRUE, "bookmark_changed");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
