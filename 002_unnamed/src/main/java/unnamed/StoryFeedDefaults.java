/*
 * Abstract StoryFeedContract base sharing one companion instance built with a null argument.
 */
package unnamed;

public abstract class StoryFeedDefaults implements StoryFeedContract {
    public static final StoryFeedDefaultsCompanion DEFAULTS = new StoryFeedDefaultsCompanion(null);
}
