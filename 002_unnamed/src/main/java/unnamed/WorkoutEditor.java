/*
 * Declares two operations that each take a FeedStoryModel and a Continuation2 and return an
 * Object.
 */
package unnamed;

public interface WorkoutEditor {
    Object deleteWorkout_gIAlu_s(FeedStoryModel feedStoryModel, Continuation2 continuation2);

    Object prepareEdit_gIAlu_s(FeedStoryModel feedStoryModel, Continuation2 continuation2);
}
