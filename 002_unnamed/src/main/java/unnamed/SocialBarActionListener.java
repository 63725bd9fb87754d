package unnamed;

/**
 * Callbacks for user actions on the story social bar, one method per action.
 */
public interface SocialBarActionListener {

  /** Invoked when the back button is pressed. */
  void onBackPressed();

  /** Invoked when the story comment is clicked. */
  void onCommentClicked();

  /** Invoked when the story sharing is clicked. */
  void onStoryShared();

  /** Invoked when the story is liked. */
  void onStoryLiked();

  /** Invoked when the story is unliked. */
  void onStoryUnliked();

  /**
   * Invoked when the story is commented.
   *
   * @param text The comment text.
   */
  void onStoryCommented(String text);

  /** Invoked on a privacy error. */
  void onPrivacyError();
}
