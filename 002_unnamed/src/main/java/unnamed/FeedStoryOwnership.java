package unnamed;

public interface FeedStoryOwnership {

    /**
     * Returns true if the given story is the user's own.
     */
    boolean isOwnStory(FeedStoryModel story);
}
