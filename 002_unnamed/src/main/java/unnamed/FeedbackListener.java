/*
 * Callback with one method for completed feedback and one for failed feedback.
 */
package unnamed;

public interface FeedbackListener {
   void onFeedbackCompleted();

   void onFeedbackFailed();
}
