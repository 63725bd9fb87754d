/*
 * Mutable holder for in-app message display state: the current prompt, the id of the message
 * showing, when one was last dismissed, and whether display is paused. Each field has a plain
 * getter and setter with no checks.
 */
package unnamed;

public final class InAppMessageState {
    private InAppMessagePrompt currentPrompt;
    private String inAppMessageIdShowing;
    /**
     * Boxed Long, so it stays null until a value is set.
     */
    private Long lastTimeInAppDismissed;
    /**
     * False until setPaused is called.
     */
    private boolean paused;

    public final InAppMessagePrompt getCurrentPrompt() {
        return currentPrompt;
    }

    public final String getInAppMessageIdShowing() {
        return inAppMessageIdShowing;
    }

    public final Long getLastTimeInAppDismissed() {
        return lastTimeInAppDismissed;
    }

    public final boolean getPaused() {
        return paused;
    }

    public final void setCurrentPrompt(InAppMessagePrompt value) {
        this.currentPrompt = value;
    }

    public final void setInAppMessageIdShowing(String value) {
        this.inAppMessageIdShowing = value;
    }

    public final void setLastTimeInAppDismissed(Long value) {
        this.lastTimeInAppDismissed = value;
    }

    public final void setPaused(boolean value) {
        this.paused = value;
    }
}
